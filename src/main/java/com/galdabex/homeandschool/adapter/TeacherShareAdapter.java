/*
 * Lists teacher shares from allList for a teacher detail screen. getView inflates or recycles a
 * row whose views are bound into a ViewHolder, then fills in the sharer's avatar, name, time and
 * comment. Each entity then takes one of two paths, depending on whether it has a share image: a
 * clickable link layout, or an image with text.
 */
package com.galdabex.homeandschool.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.teachers.MyTeacherDetailActivity;
import com.galdabex.homeandschool.entity.TeacherShareEntity;

public class TeacherShareAdapter extends MBaseAdapter<TeacherShareEntity> {

    /**
     * Supplies the inflation context, starts the link intent and provides the image loader options
     * through its application field.
     */
    MyTeacherDetailActivity activity;

    public TeacherShareAdapter(MyTeacherDetailActivity activity) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.listview_teacher_share_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below can capture it and read this position's share
        // URL when tapped.
        final TeacherShareEntity tse = allList.get(position);

        ImageLoader.getInstance().displayImage(tse.getShareAvatarUrl(), holder.lifeSubmitPhoto, activity.application.imgoptions);
        holder.lifeSubmitName.setText(tse.getShareFromName());
        holder.lifeSubmitTime.setText(tse.getShareTime());
        holder.lifeSubmitContent.setText(tse.getShareComment());


        // With no share image, the link layout is shown and a new listener replaces any listener
        // set for an earlier position in a recycled row. A tap parses getShareUrl and starts an
        // ACTION_VIEW intent for it.
        if (tse.getShareImg() == null) {
            holder.shareContentLayout.setVisibility(View.VISIBLE);
            holder.shareContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(tse.getShareUrl());
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(downloadIntent);
                }
            });

        } else {
            // With a share image, the link layout is hidden, and the image and share text are
            // loaded into their views using the options set rather than imgoptions.
            holder.shareContentLayout.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(tse.getShareImg(), holder.shareContentImg, activity.application.options);
            holder.shareContent.setText(tse.getShareContent());
        }

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.lifeSubmitPhoto)
        ImageView lifeSubmitPhoto;
        @Bind(R.id.lifeSubmitName)
        TextView lifeSubmitName;
        @Bind(R.id.lifeSubmitTime)
        TextView lifeSubmitTime;
        @Bind(R.id.lifeSubmitContent)
        TextView lifeSubmitContent;
        @Bind(R.id.shareContentImg)
        ImageView shareContentImg;
        @Bind(R.id.shareContent)
        TextView shareContent;
        @Bind(R.id.shareContentLayout)
        LinearLayout shareContentLayout;

        /**
         * ButterKnife fills all seven fields from the row view by id when the holder is
         * constructed.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
