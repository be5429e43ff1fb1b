/*
 * Lists school news or school activities in one row layout, depending on the tag given at
 * construction. Each row shows a picture, a title and a summary taken from the entity. Rows are
 * recycled through a ButterKnife-bound holder kept in the view tag.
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

public class SchollNewsAdapter extends MBaseAdapter<BigTenEntity> {
    MySchollDetailActivity activity;
    String tag;
    /**
     * The tag selects the mode: the exact string "news" gives news rows, and any other value gives
     * activity rows.
     */
    public SchollNewsAdapter(MySchollDetailActivity activity, String tag){
        this.activity = activity;
        this.tag = tag;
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.listview_myscholl_news_item, parent,
                    false);
            holder = new CurrentHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (CurrentHolder)convertView.getTag();
        }
        BigTenEntity bigTenEntity = allList.get(position);
        // Putting the literal first means a null tag simply falls into the activity branch. News
        // rows use the news picture and title, activity rows use the activity picture and name,
        // and both show the summary.
        if ("news".equals(tag)){
            ImageLoader.getInstance().displayImage(bigTenEntity.getNewpic(), holder.newsImg, activity.application.options);
            holder.newsContentTV.setText(bigTenEntity.getSummary());
            holder.newsTitleTV.setText(bigTenEntity.getTitle());
        }else{
            ImageLoader.getInstance().displayImage(bigTenEntity.getActivity_pic(), holder.newsImg, activity.application.options);
            holder.newsContentTV.setText(bigTenEntity.getSummary());
            holder.newsTitleTV.setText(bigTenEntity.getName());
        }
        return convertView;
    }
    /**
     * Static holder whose three view fields are filled by ButterKnife when it is constructed on a
     * newly inflated row.
     */
    static class CurrentHolder{
        @Bind({R.id.newsImg})
        ImageView newsImg;
        @Bind({R.id.newsTitleTV})
        TextView newsTitleTV;
        @Bind({R.id.newsContentTV})
        TextView newsContentTV;
        CurrentHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
