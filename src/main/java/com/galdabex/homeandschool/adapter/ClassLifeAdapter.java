/*
 * Shows class life posts, each with the author's photo and name, text, time, an optional picture
 * and an optional block of comments and liked-by names. ClassLifeFragment supplies the activity
 * used for inflation and image options. It also receives comment-button clicks through showWindow,
 * with the post id and row position. setClassLifeEntity replaces one post in allList by position
 * and redraws the list. Rows are recycled through a CurrentHolder kept in the view tag.
 */
package com.galdabex.homeandschool.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.entity.myclass.ClassLifeEntity;
import com.galdabex.homeandschool.fragment.myclass.ClassLifeFragment;

public class ClassLifeAdapter extends MBaseAdapter<ClassLifeEntity> {

    ClassLifeFragment fragment;

    public ClassLifeAdapter(ClassLifeFragment fragment){

        this.fragment = fragment;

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
        final ClassLifeEntity see;
        if (convertView == null) {
            holder = new CurrentHolder();
            // Inflation and both image option sets go through fragment.activity, so that field
            // must be set before the list draws.
            convertView = LayoutInflater.from(fragment.activity).inflate(
                    R.layout.listview_class_life_item, parent, false);

            holder.lifeSubmitPhoto = (ImageView) convertView
                    .findViewById(R.id.lifeSubmitPhoto);
            holder.lifeSubmitName = (TextView) convertView.findViewById(R.id.lifeSubmitName);
            holder.lifeSubmitContent = (TextView) convertView.findViewById(R.id.lifeSubmitContent);
            holder.lifeSubmitTime = (TextView) convertView.findViewById(R.id.lifeSubmitTime);

            holder.lifeCommentContent = (TextView) convertView
                    .findViewById(R.id.lifeCommentContent);
            holder.lifeCommentContentLine = (TextView) convertView.findViewById(R.id.lifeCommentContentLine);
            holder.lifeCommentLikeFriend = (TextView) convertView
                    .findViewById(R.id.lifeCommentLikeFriend);

            holder.lifeSubmitContentImg = (ImageView) convertView.findViewById(R.id.lifeSubmitContentImg);
            holder.lifeSubmitComment = (ImageView) convertView.findViewById(R.id.lifeSubmitComment);

            holder.lifeComment = (ImageView) convertView.findViewById(R.id.lifeComment);
            holder.lifeShare = (ImageView) convertView.findViewById(R.id.lifeShare);
            holder.lifeLike = (ImageView) convertView.findViewById(R.id.lifeLike);

            holder.lifeOpreateLayout = (LinearLayout) convertView.findViewById(R.id.lifeOpreateLayout);


            convertView.setTag(holder);
        } else {
            holder = (CurrentHolder) convertView.getTag();
        }
        // Every bound field below is set on each call, so a recycled row shows no leftovers from
        // the post it showed before.
        see = allList.get(position);
        // The picture is hidden only when getPic is exactly the empty string; any other value,
        // null included, takes the visible branch and goes to the image loader.
        if(!"".equals(see.getPic())){
            holder.lifeSubmitContentImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(see.getPic(), holder.lifeSubmitContentImg, fragment.activity.application.options);
        } else {
            holder.lifeSubmitContentImg.setVisibility(View.GONE);
        }
        // An empty header image falls back to the parent icon resource instead of loading.
        if(!"".equals(see.getHeader_img())){
            ImageLoader.getInstance().displayImage(see.getHeader_img(), holder.lifeSubmitPhoto, fragment.activity.application.imgoptions);

        } else {
            // Cancelling first matters for recycled rows: an earlier load for this ImageView could
            // otherwise finish after the placeholder is set and overwrite it.
            ImageLoader.getInstance().cancelDisplayTask(holder.lifeSubmitPhoto);
            holder.lifeSubmitPhoto.setImageResource(R.mipmap.parent_ico);
        }
        holder.lifeSubmitTime.setText(see.getCreated_at());
        // A comment string or a liked-by string counts as present only when it is non-null and
        // non-empty. With neither present, the whole operation block is hidden; otherwise each
        // part is shown or hidden on its own. For example, comments "" and people "A,B" show the
        // block with only the liked-by line.
        final String conmmunt = see.getConmments();
        final String people =  see.getPeople();
        holder.lifeSubmitContent.setText(see.getContent());
        if((conmmunt == null ||"".equals(conmmunt)) && (people ==null || "".equals(people))){

            holder.lifeOpreateLayout.setVisibility(View.GONE);

        } else {
            holder.lifeOpreateLayout.setVisibility(View.VISIBLE);

            if(!(conmmunt == null || "".equals(conmmunt))){
                holder.lifeCommentContent.setVisibility(View.VISIBLE);
                // The comments string is parsed as HTML, so markup in it is rendered as styled
                // text rather than shown literally.
                holder.lifeCommentContent.setText(Html.fromHtml(see.getConmments()));
            } else {
                holder.lifeCommentContent.setVisibility(View.GONE);
            }

            if(!(people == null || "".equals(people))){
                holder.lifeCommentLikeFriend.setVisibility(View.VISIBLE);
                holder.lifeCommentLikeFriend.setText(see.getPeople());
            } else {
                holder.lifeCommentLikeFriend.setVisibility(View.GONE);
            }
        }

        holder.lifeSubmitName.setText(see.getName());
        // Captured as finals for the anonymous listener; a new listener replaces the old one on
        // each bind, so a recycled row always reports its current post id and position.
        final View view = holder.lifeSubmitComment;
        final int pos = position;
        holder.lifeSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment button view is passed as well, giving showWindow a view to place its
                // window against.
                fragment.showWindow(view, see.getId(), pos);
            }
        });


        return convertView;
    }

    /**
     * A null entity is ignored; posititon must be an existing index in allList.
     */
    public void setClassLifeEntity(int posititon, ClassLifeEntity classLifeEntity) {
        if(classLifeEntity != null){
            allList.set(posititon, classLifeEntity);

            // Makes the list call getView again, which rebinds every visible row from allList.
            notifyDataSetChanged();

        }
    }

    /**
     * Static, so holders keep no reference to the adapter; one is created for each inflated row.
     */
    static class CurrentHolder {
        ImageView lifeSubmitPhoto;
        TextView lifeSubmitName;
        TextView lifeSubmitContent;
        TextView lifeSubmitTime;
        TextView lifeCommentContent;
        TextView lifeCommentContentLine;
        TextView lifeCommentLikeFriend;
        ImageView lifeSubmitContentImg;
        ImageView lifeSubmitComment;
        ImageView lifeComment;
        ImageView lifeShare;
        ImageView lifeLike;

        LinearLayout lifeOpreateLayout;
    }

}
