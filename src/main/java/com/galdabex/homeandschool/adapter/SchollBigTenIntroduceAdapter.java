/*
 * Feeds a sticky-header grid of school pictures from the inherited list allList. getHeaderId
 * groups items by their head ID. getHeaderView fills the header for a position: head ID 1 shows
 * the school's title, HTML introduction and picture, and any other ID shows only the heading text.
 * getView shows one picture per cell, with an optional title. Both views reuse recycled layouts
 * through holders kept in the view tags.
 */
package com.galdabex.homeandschool.adapter;

import android.text.Html;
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
import com.galdabex.homeandschool.entity.myscholl.BigTenEntity;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

public class SchollBigTenIntroduceAdapter extends MBaseAdapter<BigTenEntity> implements StickyGridHeadersSimpleAdapter {

    BaseActivity activity;
    LinearLayout.LayoutParams activityImgLayoutParams;
    LinearLayout.LayoutParams headPhotoLayoutParams;
    /**
     * Each size is read from dimension resources and truncated to whole pixels before use. The
     * head-photo side is twice the truncated radius, so a radius of 20.5 px becomes 20 and gives a
     * 40 by 40 box. Both layout params are centred.
     */
    public SchollBigTenIntroduceAdapter(BaseActivity activity){
        this.activity = activity;
        int actiivtyImgWidth = (int)activity.getResources().getDimension(R.dimen.actiivtyImgWidth);
        int activityImgHeight = (int)activity.getResources().getDimension(R.dimen.activityImgHeight);
        int headPhotoDiameter = (int)activity.getResources().getDimension(R.dimen.headPhotoRadius20) *2;
        activityImgLayoutParams = new LinearLayout.LayoutParams(actiivtyImgWidth,activityImgHeight);
        headPhotoLayoutParams =  new LinearLayout.LayoutParams(headPhotoDiameter,headPhotoDiameter);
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
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    /**
     * A fresh layout is inflated only when nothing is recycled. Otherwise the holder stored in the
     * tag is reused, which relies on every recycled view having been built by this method.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder bHolder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.gridview_big_ten_item,
                    parent, false);
            bHolder = new ViewHolder(convertView);
            convertView.setTag(bHolder);
        }else{
            bHolder = (ViewHolder)convertView.getTag();
        }
        BigTenEntity bigTenEntity = allList.get(position);
        // Picture priority: the environment picture first, then the activity picture, then the
        // news picture. Null and empty strings both count as absent. Environment cells hide the
        // title, and a cell with none of the three is emptied. The other branches set it back to
        // VISIBLE because a recycled cell may have hidden it.
        if (bigTenEntity.getSchoolenvironmentpic() != null && !"".equals(bigTenEntity.getSchoolenvironmentpic())){
            ImageLoader.getInstance().displayImage(bigTenEntity.getSchoolenvironmentpic(), bHolder.activityImg, activity.application.options);
            bHolder.activityTitleTV.setVisibility(View.GONE);
        }else if (bigTenEntity.getActivity_pic() != null && !"".equals(bigTenEntity.getActivity_pic())) {
            bHolder.activityTitleTV.setVisibility(View.VISIBLE);
            bHolder.activityTitleTV.setText(bigTenEntity.getName());
            ImageLoader.getInstance().displayImage(bigTenEntity.getActivity_pic(), bHolder.activityImg, activity.application.options);
        } else if (bigTenEntity.getNewpic() != null && !"".equals(bigTenEntity.getNewpic())){
            bHolder.activityTitleTV.setVisibility(View.VISIBLE);
            bHolder.activityTitleTV.setText(bigTenEntity.getTitle());
            ImageLoader.getInstance().displayImage(bigTenEntity.getNewpic(), bHolder.activityImg, activity.application.options);
        } else {
            ImageLoader.getInstance().displayImage(null, bHolder.activityImg, activity.application.options);
            bHolder.activityTitleTV.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return allList.get(position).getHeadID();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeadHolder holder = null;
        if (convertView == null){
            convertView  = LayoutInflater.from(activity).inflate(R.layout.gridview_teacher_resource_item_heard,
                    parent, false);
            holder = new HeadHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (HeadHolder)convertView.getTag();
        }
        BigTenEntity bigTenEntity = allList.get(position);
        // Head ID 1 marks the school section. Both blocks are made visible again here because a
        // recycled header may have hidden them in the other branch.
        if (1 == bigTenEntity.getHeadID()){//头
            holder.schoolInfoLayout.setVisibility(View.VISIBLE);
            // The school name is prefixed with a fixed label, and the school info is rendered as
            // HTML markup rather than as plain text.
            holder.teacherInfoTitleTV.setText("关于" + bigTenEntity.getSchoolname());
            holder.intrduceTV.setText(Html.fromHtml(bigTenEntity.getSchoolinfo()));
            holder.fragImgIntrduce.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(bigTenEntity.getSchoolpic(), holder.fragImgIntrduce, activity.application.options);
        }else{
            holder.schoolInfoLayout.setVisibility(View.GONE);
            holder.fragImgIntrduce.setVisibility(View.GONE);
        }
        // The heading text is set in both branches, so a recycled header never keeps the previous
        // section's heading.
        holder.teacherGroupTV.setText(bigTenEntity.getHeadText());
        return convertView;
    }

    /**
     * Static holder for grid cells; ButterKnife fills both fields from the inflated cell in the
     * constructor.
     */
    static class ViewHolder{
        @Bind({R.id.activityImg})
        ImageView activityImg;
        @Bind({R.id.activityTitleTV})
        TextView activityTitleTV;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Holder for section headers, bound the same way. Unlike ViewHolder it is an inner class, so
     * each instance keeps a reference to its adapter.
     */
    class HeadHolder{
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
        HeadHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
