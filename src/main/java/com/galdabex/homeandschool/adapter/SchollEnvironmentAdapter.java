/*
 * Lists school environment entries. Each row shows the entry's content rendered from HTML and its
 * picture, which the shared image loader fetches with the activity's display options. Rows are
 * recycled through a holder stored in the view tag.
 */
package com.galdabex.homeandschool.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.entity.myscholl.SchollEnvironmentEntity;

public class SchollEnvironmentAdapter extends MBaseAdapter<SchollEnvironmentEntity> {
    MySchollDetailActivity activity;
   public SchollEnvironmentAdapter(MySchollDetailActivity activity){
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
        // Lookups by id happen only when a row is first inflated. Recycled rows take their views
        // from the tagged holder instead.
        CurrentHolder holder = null;
        if (convertView == null){
            holder = new CurrentHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.listview_myscholl_environment_item, parent, false);
            holder.textView = (TextView)convertView.findViewById(R.id.fragEnvironmentLvTv);
            holder.imageView = (ImageView)convertView.findViewById(R.id.fragEnvironmentLvImg);
            convertView.setTag(holder);
        }else{
            holder = (CurrentHolder)convertView.getTag();
        }
        SchollEnvironmentEntity see = allList.get(position);
        // The content is treated as HTML markup, so tags in it are rendered instead of shown as
        // text.
        holder.textView.setText(Html.fromHtml(see.getContent()));
        // The image URL is handed to the loader, which shows it in the holder's ImageView using
        // the activity's application display options.
        ImageLoader.getInstance().displayImage(see.getImgUrl(), holder.imageView, activity.application.options);
        return convertView;
    }
    /**
     * Caches the two views of one row so that binding a recycled row needs no further lookups.
     */
    public class CurrentHolder {
        public ImageView imageView;
        public TextView textView;
    }
}
