/*
 * Root LinearLayout that calls HeightChangeListener whenever its height grows after the first
 * layout, which is what happens when the soft keyboard closes and the window resizes.
 */
package com.galdabex.homeandschool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 根布局，软键盘收起（高度变大）时通知HeightChangeListener
 */
public class ResizeLayout extends LinearLayout {

    public interface HeightChangeListener {
        void handlerEnvent();
    }

    private HeightChangeListener heightChangeListener;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightChangeListener(HeightChangeListener listener) {
        this.heightChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first layout, so the initial sizing is skipped. Only growth fires: a
        // change from 1200 to 1800 calls the listener, while shrinking when the keyboard opens
        // does not.
        if (oldh != 0 && h > oldh && heightChangeListener != null) {
            heightChangeListener.handlerEnvent();
        }
    }
}
