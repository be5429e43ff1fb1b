/*
 * Lists moral-education activities in the same row layout as the environment list. Each row shows
 * the activity name, centred, and the activity picture. The list setters are overridden so that a
 * null list is ignored and every accepted change refreshes the view.
 */
package com.galdabex.homeandschool.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.entity.myscholl.SchollMoralEducationEntity;

import java.util.ArrayList;

public class SchollMoralEducationAdapter extends MBaseAdapter<SchollMoralEducationEntity> {
    MySchollDetailActivity activity;
    public SchollMoralEducationAdapter(MySchollDetailActivity activity){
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
        CurrentHolder holder = null;
        if (convertView == null){
            holder = new CurrentHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.listview_myscholl_environment_item, parent, false);
            holder.textView = (TextView)convertView.findViewById(R.id.fragEnvironmentLvTv);
            holder.imageView = (ImageView)convertView.findViewById(R.id.fragEnvironmentLvImg);
            // Centring is applied once when the row is inflated; recycled rows keep it because
            // nothing else changes the gravity.
            holder.textView.setGravity(Gravity.CENTER);
            convertView.setTag(holder);
        }else{
            holder = (CurrentHolder)convertView.getTag();
        }
        SchollMoralEducationEntity see = allList.get(position);
        holder.textView.setText(see.getName());
        ImageLoader.getInstance().displayImage(see.getActivity_pic(), holder.imageView, activity.application.options);
        return convertView;
    }
    public class CurrentHolder {
        public ImageView imageView;
        public TextView textView;
    }
    // reset
    @Override
    public void setArrayList(ArrayList<SchollMoralEducationEntity> alst) {
        // A null list leaves the current data untouched. Otherwise the caller's list object itself
        // becomes the backing list, so later changes the caller makes to it show up at the next
        // refresh.
        if (alst != null) {
            allList = alst;
            notifyDataSetChanged();
        }
    }

    @Override
    public void addArrayList(int index, ArrayList<SchollMoralEducationEntity> alst) {
        if (alst != null) {
            // A non-negative index inserts the items there, and any negative index appends them.
            // With three items, adding two at index 0 puts them at positions 0 and 1, while index
            // -1 places them at 3 and 4. An index above the current size makes addAll throw.
            if (index > -1) {
                allList.addAll(index, alst);
            } else {
                allList.addAll(alst);
            }
            notifyDataSetChanged();
        }
    }
}
