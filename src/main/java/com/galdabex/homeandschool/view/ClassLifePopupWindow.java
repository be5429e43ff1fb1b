/*
 * PopupWindow subclass that only passes its content view and size to PopupWindow; showing and
 * dismissing are left to the base class.
 */
package com.galdabex.homeandschool.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 班级生活条目的弹出菜单（分享、点赞、评论）
 */
public class ClassLifePopupWindow extends PopupWindow {

    public ClassLifePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
