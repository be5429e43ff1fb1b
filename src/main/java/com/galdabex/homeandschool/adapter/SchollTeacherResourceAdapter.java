/*
 * Feeds a sticky-header grid of teachers from the entity list kept in allList. Items are grouped
 * by headID: getHeaderId gives that value to the grid, and getHeaderView shows the group's
 * headText. getView draws each teacher cell with a photo, a name and an optional tag. Cells and
 * headers are recycled through holders stored as view tags, so each bind has to reset whatever an
 * earlier position changed. The photo's size and display options depend on whether headID is 3,
 * using two layout param objects built once in the constructor.
 */
package com.galdabex.homeandschool.adapter;

import android.view.Gravity;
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
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.entity.myscholl.SchollTeacherResourceEntity;
import com.galdabex.homeandschool.view.RoundedImageView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

public class SchollTeacherResourceAdapter extends MBaseAdapter<SchollTeacherResourceEntity> implements StickyGridHeadersSimpleAdapter {

    /**
     * Serves as the inflation context and supplies the image loader options through its
     * application field.
     */
    BaseActivity activity;
    LinearLayout.LayoutParams activityImgLayoutParams;
    LinearLayout.LayoutParams headPhotoLayoutParams;

    public SchollTeacherResourceAdapter(BaseActivity activity) {
        this.activity = activity;
        // getDimension returns pixels as a float, and the int cast truncates it. For the head
        // photo the cast happens before doubling, so a 20.6 px radius becomes 20, giving a 40 by
        // 40 square.
        int actiivtyImgWidth = (int) activity.getResources().getDimension(R.dimen.actiivtyImgWidth);
        int activityImgHeight = (int) activity.getResources().getDimension(R.dimen.activityImgHeight);
        int headPhotoDiameter = (int) activity.getResources().getDimension(R.dimen.headPhotoRadius20) * 2;
        // activityImgLayoutParams and headPhotoLayoutParams are single instances shared by every
        // image view in the grid. Changing a field on one resizes every row that uses it.
        activityImgLayoutParams = new LinearLayout.LayoutParams(actiivtyImgWidth, activityImgHeight);
        headPhotoLayoutParams = new LinearLayout.LayoutParams(headPhotoDiameter, headPhotoDiameter);
        activityImgLayoutParams.gravity = Gravity.CENTER;
        headPhotoLayoutParams.gravity = Gravity.CENTER;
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
        // A new cell looks up its three views once and stores the holder as the view's tag; a
        // recycled cell reuses that holder.
        ItemHolder holder = null;
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.gridview_teacher_resource_item_content, parent, false);
            holder.teacherImageView = (ImageView) convertView.findViewById(R.id.teacherImg);
            holder.teacherNameTV = (TextView) convertView.findViewById(R.id.teacherNameTV);
            holder.teacherTagTV = (TextView) convertView.findViewById(R.id.teacherTagTV);
            // Starts each fresh cell at the head photo size; the branch below still sets the size
            // for every entity.
            holder.teacherImageView.setLayoutParams(headPhotoLayoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        SchollTeacherResourceEntity schollTeacherResourceEntity = allList.get(position);
        String teacherTag = schollTeacherResourceEntity.getTeacherTag();
        // A null or empty tag hides the tag text view and any other value shows it; the text is
        // set either way.
        holder.teacherTagTV.setVisibility(teacherTag == null || "".equals(teacherTag) ? View.GONE : View.VISIBLE);
        holder.teacherNameTV.setText(schollTeacherResourceEntity.getName());
        holder.teacherTagTV.setText(schollTeacherResourceEntity.getTeacherTag());

        // Both branches set layout params on every bind because a recycled row may still hold the
        // other size. Entries with headID 3 get the activityImgLayoutParams box and the options
        // display set; all others get the headPhotoLayoutParams square and imgoptions.
        if (3 == schollTeacherResourceEntity.getHeadID()) {
            holder.teacherImageView.setLayoutParams(activityImgLayoutParams);
            holder.teacherImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(schollTeacherResourceEntity.getProtrait(), holder.teacherImageView, activity.application.options);
        } else {
            holder.teacherImageView.setLayoutParams(headPhotoLayoutParams);
            holder.teacherImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(schollTeacherResourceEntity.getProtrait(), holder.teacherImageView, activity.application.imgoptions);
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Returns the entity's headID, which the grid uses to decide which header a position
        // belongs to.
        return allList.get(position).getHeadID();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeadHolder holder;
        if (convertView == null) {
            // The intro image and school info sections are hidden once, when the header is
            // inflated. Recycled headers come only from this method, so they stay hidden, and only
            // the group title changes on each bind.
            convertView = LayoutInflater.from(activity).inflate(R.layout.gridview_teacher_resource_item_heard, parent, false);
            holder = new HeadHolder(convertView);
            holder.fragImgIntrduce.setVisibility(View.GONE);
            holder.schoolInfoLayout.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (HeadHolder) convertView.getTag();
        }
        // The title is read from the item at the given position, so every item in a group should
        // carry the same headText.
        holder.teacherGroupTV.setText(allList.get(position).getHeadText());
        return convertView;
    }

    static class HeadHolder {
        /**
         * ButterKnife binding fills the six annotated fields from the header view and fails if any
         * id is missing.
         */
        HeadHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.fragImgIntrduce)
        ImageView fragImgIntrduce;
        @Bind(R.id.teacherInfoTitleTV)
        TextView teacherInfoTitleTV;
        @Bind(R.id.intrduceTV)
        TextView intrduceTV;
        @Bind(R.id.schoolInfoLayout)
        LinearLayout schoolInfoLayout;
        @Bind(R.id.teacherGroupTV)
        TextView teacherGroupTV;
        @Bind(R.id.schoolInfoHeadLayout)
        LinearLayout schoolInfoHeadLayout;

    }

    /**
     * Its fields are filled by findViewById in getView, not by ButterKnife binding.
     */
    public class ItemHolder {
        public ImageView teacherImageView;
        public TextView teacherNameTV;
        public TextView teacherTagTV;
    }

    public class BigTenHolder {
        public RoundedImageView teacherImageView;
        public TextView teacherNameTV;
        public TextView teacherTagTV;
    }

    static class ViewHolder {
        @Bind(R.id.activityImg)
        ImageView activityImg;
        @Bind(R.id.activityTitleTV)
        TextView activityTitleTV;

        /**
         * Binds activityImg and activityTitleTV from the given view by id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
