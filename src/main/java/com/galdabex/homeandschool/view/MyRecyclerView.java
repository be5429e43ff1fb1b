/*
 * RecyclerView subclass that adds only the two standard constructors; all behaviour is
 * RecyclerView's own.
 */
package com.galdabex.homeandschool.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 选择图片的横向列表
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
