/*
 * Adapter for a list of ClassMyLifeEntity items kept in the inherited allList, which getCount,
 * getItem and getItemId index directly. getView inflates the food item layout when no recycled
 * view is given and caches three child views in a CurrentHolder tag. It then returns the row
 * without writing entity data into it.
 */
package com.galdabex.homeandschool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.activities.MyClassDetailActivity;
import com.galdabex.homeandschool.entity.myclass.ClassMyLifeEntity;

public class ClassMyLifeAdapter extends MBaseAdapter<ClassMyLifeEntity>{

MyClassDetailActivity activity;

	public ClassMyLifeAdapter(MyClassDetailActivity activity){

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
	  CurrentHolder holder;
	    // A holder is created only for newly inflated rows; recycled rows take the one stored in
	    // their tag.
	    if (convertView == null) {
	      holder = new CurrentHolder();
	      convertView = LayoutInflater.from(activity).inflate(
	          R.layout.listview_class_food_item, parent, false);
	      holder.myLifeImageView = (ImageView) convertView
	          .findViewById(R.id.myLifeImageView);
	      holder.myLifeTime = (TextView) convertView.findViewById(R.id.myLifeTime);
	      holder.myLifeContent = (TextView) convertView.findViewById(R.id.myLifeContent);
	      convertView.setTag(holder);
	    } else {
	      holder = (CurrentHolder) convertView.getTag();
	    }

	    return convertView;
	}
	
/**
 * Non-static inner class holding the image view and two text views, each looked up by id once when
 * a row is inflated.
 */
public class CurrentHolder{

	public ImageView myLifeImageView;
	public TextView myLifeTime;
	public TextView myLifeContent;
	
}

}
