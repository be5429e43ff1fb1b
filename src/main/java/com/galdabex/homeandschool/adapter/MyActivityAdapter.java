/*
 * Shows school activities as list rows, drawing on the inherited allList. Each row has a date, a
 * name, a picture loaded from the entry's URL and an optional type label. getView recycles rows
 * through a CurrentHolder kept in the tag and resets every shown field for the current entry.
 */
package com.galdabex.homeandschool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.activities.MyActivityActivity;
import com.galdabex.homeandschool.entity.myscholl.SchollMoralEducationEntity;

public class MyActivityAdapter extends MBaseAdapter<SchollMoralEducationEntity>{
	
	/**
	 * Used as the inflater context and as the source of the application's image display options.
	 */
	MyActivityActivity activity;
	public MyActivityAdapter(MyActivityActivity activity) {
	    this.activity = activity;
    }

	@Override
	public int getCount() {
	
		return allList.size();
	}

	@Override
	public Object getItem(int position) {
		
		return allList.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		
		return position;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    CurrentHolder current;
		if(convertView == null){
		    convertView  = LayoutInflater.from(activity).inflate(R.layout.listview_activity_item, parent,false);
		    current = new CurrentHolder(convertView);
		    convertView.setTag(current);
		}else{
		    current = (CurrentHolder) convertView.getTag();
		}
		
		SchollMoralEducationEntity see = allList.get(position);
		current.activityDate.setText(see.getTime());
		current.activityTitle.setText(see.getName());
		ImageLoader.getInstance().displayImage(see.getActivity_pic(), current.actvityShowImg,activity.application.options);
		// The type is shown in the noticeTitle widget. A null type hides it; any other value, an
		// empty string included, sets the text and shows it. Both branches set visibility, because
		// a recycled row may come from an entry whose type was handled the other way.
		String see_type = see.getType();
		if(see_type == null){
			current.noticeTitle.setVisibility(View.GONE);
		}else{
			current.noticeTitle.setText(see_type);
			current.noticeTitle.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	
	static class CurrentHolder {
	    @Bind(R.id.noticeTitle) TextView noticeTitle;
	    @Bind(R.id.actvityShowImg) ImageView actvityShowImg;
	    @Bind(R.id.activityDate) TextView activityDate;
	    @Bind(R.id.activityTitle) TextView activityTitle;
	    @Bind(R.id.activityScanAll) ImageView activityScanAll;

	    CurrentHolder(View view) {
	        ButterKnife.bind(this, view);
		}
	}
}
