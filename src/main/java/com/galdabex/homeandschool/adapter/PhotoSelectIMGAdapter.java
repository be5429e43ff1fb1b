/*
 * Holds a list of image paths and shows each one as a square ImageView built in code, with no
 * layout file. The size comes from a dimension resource. addOneEntry appends a path and
 * setOneEntry replaces all paths with one. Both then refresh the whole list.
 */
package com.galdabex.homeandschool.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

import java.util.ArrayList;

public class PhotoSelectIMGAdapter extends RecyclerView.Adapter<PhotoSelectIMGAdapter.ViewHolder> {
    /**
     * Public and mutable. Callers who change it directly must call a notify method themselves,
     * since only the two methods below refresh the view.
     */
    public ArrayList<String> array;
    private BaseActivity activity;

    public PhotoSelectIMGAdapter(BaseActivity activity) {
        this.activity = activity;
        array = new ArrayList<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        ImageView headImg = new ImageView(activity);
        // The dimension is truncated to an int before it is multiplied by four. For example,
        // 20.6px gives 20, so the side is 80 and the left margin below is 80 / 8 = 10.
        int width = (int) activity.getResources().getDimension(R.dimen.headPhotoRadius20) * 4;
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, width);
        llp.leftMargin = width / 8;
        headImg.setLayoutParams(llp);
        headImg.setAdjustViewBounds(false);
        // CENTER_CROP fills the fixed square and trims any overflow. With adjustViewBounds off,
        // the view keeps its set size whatever the image's aspect ratio.
        headImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(headImg);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // No display options are passed here, so the loader uses its default configuration.
        ImageLoader.getInstance().displayImage(array.get(position), holder.mImg);

    }

    @Override
    public int getItemCount() {
        return array.size();
    }


    /**
     * notifyDataSetChanged rebinds every item, not just the one that was added.
     */
    public void addOneEntry(String path) {
        array.add(path);
        notifyDataSetChanged();
    }

    /**
     * After this call the list holds exactly one path, whatever it held before.
     */
    public void setOneEntry(String path) {
        array.clear();
        array.add(path);
        notifyDataSetChanged();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;


        /**
         * The item view must itself be the ImageView, as onCreateViewHolder creates it. Any other
         * view type would fail this cast.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView;
        }
    }
}
