/*
 * Renders a list of food entries, each with a week label, content text and an image, using the
 * food item layout. getView inflates a row only when no recycled view is given and caches its
 * three child views in a CurrentHolder tag. It then binds the entity at that position from the
 * inherited allList.
 */
package com.galdabex.homeandschool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.activities.MyClassDetailActivity;
import com.galdabex.homeandschool.entity.myclass.ClassFoodEntity;

public class ClassFoodAdapter extends MBaseAdapter<ClassFoodEntity>{

MyClassDetailActivity activity;

	public ClassFoodAdapter(MyClassDetailActivity activity){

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
	    ClassFoodEntity see;
	    // A new row is inflated and its children are looked up only once; recycled rows reuse the
	    // holder kept in their tag.
	    if (convertView == null) {
	      holder = new CurrentHolder();
	      convertView = LayoutInflater.from(activity).inflate(
	          R.layout.listview_class_food_item, parent, false);
	      holder.foodImgUrl = (ImageView) convertView
	          .findViewById(R.id.foodImgView);
	      holder.foodWeekTV = (TextView) convertView.findViewById(R.id.foodWeek);
	      holder.foodContentTV = (TextView) convertView.findViewById(R.id.foodContent);
	      convertView.setTag(holder);
	    } else {
	      holder = (CurrentHolder) convertView.getTag();
	    }
	    // All three fields are set on each call, so a recycled row never keeps the previous
	    // entry's text or image.
	    see = allList.get(position);
	    holder.foodWeekTV.setText(see.getFoodWeek());
	    holder.foodContentTV.setText(see.getFoodContent());
	    // Uses the application's imgoptions rather than the options set that BigTenAdapter uses.
	    ImageLoader.getInstance().displayImage(see.getFoodImgUrl(), holder.foodImgUrl, activity.application.imgoptions);

	    return convertView;
	}
	
/**
 * Non-static inner class, so each holder keeps a reference to its adapter; its fields are filled
 * once per inflated row.
 */
public class CurrentHolder{

	public ImageView foodImgUrl;
	public TextView foodWeekTV;
	public TextView foodContentTV;
	
}

}
