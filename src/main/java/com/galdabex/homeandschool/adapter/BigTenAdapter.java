/*
 * Fills a grid of school cards, each showing a name and a picture loaded asynchronously with
 * Universal Image Loader. Item data comes from allList, which is inherited from MBaseAdapter.
 * getView recycles row views through a ViewHolder stored as the view tag, and ButterKnife binds
 * that holder's fields.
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
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.entity.myscholl.BigTenEntity;

public class BigTenAdapter extends MBaseAdapter<BigTenEntity> {

    MySchollDetailActivity activity;

    public BigTenAdapter(MySchollDetailActivity activity){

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
    public View getView(int position,  View convertView, ViewGroup parent) {
        ViewHolder bHolder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder cached in the tag; otherwise the cached holder is reused, and both fields are
        // overwritten below.
        if (convertView == null){

            convertView = LayoutInflater.from(activity).inflate(R.layout.gridview_big_ten_item, parent, false);

            bHolder = new ViewHolder(convertView);

            convertView.setTag(bHolder);

        } else {

            bHolder = (ViewHolder) convertView.getTag();
        }

        BigTenEntity bigten = allList.get(position);

        bHolder.activityTitleTV.setText(bigten.getSchoolname());

        // Uses the options object held by the activity's application; calling displayImage on a
        // reused ImageView replaces any earlier request for that view.
        ImageLoader.getInstance().displayImage(bigten.getSchoolpic(), bHolder.activityImg, activity.application.options);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.activityImg)
        ImageView activityImg;
        @Bind(R.id.activityTitleTV)
        TextView activityTitleTV;

        /**
         * ButterKnife.bind runs the generated BigTenAdapter$ViewHolder$$ViewBinder on this holder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
