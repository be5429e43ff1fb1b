/*
 * ListView subclass that adds only the two standard constructors; scrolling and loading behaviour
 * are ListView's own.
 */
package com.galdabex.homeandschool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 请假等列表页用的ListView
 */
public class RefreshListView extends ListView {

    public RefreshListView(Context context) {
        super(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
