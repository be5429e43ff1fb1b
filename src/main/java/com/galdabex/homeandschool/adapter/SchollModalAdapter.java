/*
 * Builds the medal rows from the items held in allList with the view holder pattern. A new row is
 * inflated once and its three views are cached in a holder kept in the row's tag. Each call to
 * getView then only refills the name, the content and the picture for the item at that position.
 */
package com.galdabex.homeandschool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.entity.myscholl.ModalInfoEntity;

/**
 * Rows of the medal list (the medal picture, the winner's name and the medal text), also the suggestion lists' rows.
 */
public class SchollModalAdapter extends MBaseAdapter<ModalInfoEntity> {
    MySchollDetailActivity activity;
    public SchollModalAdapter(MySchollDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CurrentHolder holder = null;
        // Only a fresh row pays for inflation and findViewById; a recycled row already carries its
        // holder in the tag.
        if (convertView == null){
            holder = new CurrentHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.listview_myscholl_medal_item, parent, false);
            holder.imageView = (ImageView)convertView.findViewById(R.id.medalImg);
            holder.nameTV = (TextView)convertView.findViewById(R.id.medalNameTV);
            holder.contentTV = (TextView)convertView.findViewById(R.id.medalContentTV);
            convertView.setTag(holder);
        }else{
            holder = (CurrentHolder)convertView.getTag();
        }
        // The holder may still show an earlier item's values, so every view is set again here,
        // including the picture.
        ModalInfoEntity see = allList.get(position);
        holder.nameTV.setText(see.getName());
        holder.contentTV.setText(see.getContent());
        // The picture loads asynchronously, through the activity's application options, into
        // whatever ImageView the holder now points at.
        ImageLoader.getInstance().displayImage(see.getWinpic(), holder.imageView, activity.application.options);
        return convertView;
    }
    public class CurrentHolder {
        public ImageView imageView;
        public TextView nameTV;
        public TextView contentTV;
    }
}
