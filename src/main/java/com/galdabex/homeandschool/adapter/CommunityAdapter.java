/*
 * Shows each community as a grid cell with its name and a logo loaded from its picture URL,
 * reading entries from the inherited allList. getView reuses cells through a CurrentHolder kept in
 * the view's tag. The image is loaded with the display options held on the activity's application
 * object.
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
import com.galdabex.homeandschool.entity.myscholl.CommunityEntity;

public class CommunityAdapter extends MBaseAdapter<CommunityEntity> {


    /**
     * Used as the inflater context, and its application field supplies the image display options.
     */
    MySchollDetailActivity activity;

    public CommunityAdapter(MySchollDetailActivity activity) {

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
        CurrentHolder currentHolder = null;
        // Only a newly inflated cell looks up its two child views. Recycled cells get them from
        // the tagged holder, which avoids a findViewById call on every bind.
        if (convertView == null) {
            currentHolder = new CurrentHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.gridview_community_item, parent, false);
            currentHolder.textView = (TextView) convertView.findViewById(R.id.communityNameTV);
            currentHolder.imageView = (ImageView) convertView.findViewById(R.id.communityLogoTV);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (CurrentHolder) convertView.getTag();
        }
        CommunityEntity see = allList.get(position);
        currentHolder.textView.setText(see.getName());
        // displayImage is called on every bind, including on recycled cells, so each cell is
        // pointed at the current entry's picture rather than a previous one's.
        ImageLoader.getInstance().displayImage(see.getCollegepic(),currentHolder.imageView,activity.application.options);
        return convertView;
    }

    /**
     * Holds the two child views of a cell. It is stored as the cell's tag.
     */
    public class CurrentHolder {
        public TextView textView;
        public ImageView imageView;
    }
}
