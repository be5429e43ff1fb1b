package com.galdabex.homeandschool.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class MyConsumeActivity$$ViewBinder<T extends MyConsumeActivity> implements ButterKnife.ViewBinder <T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
        target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
        target.headTitleView = (TextView) finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
        view = (View) finder.findRequiredView(source, R.id.mListViews, "field 'mListViews'");
        target.mListViews = (ListView) finder.castView(view, R.id.mListViews, "field 'mListViews'");
        view = (View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
        target.emptyLayout = (LinearLayout) finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.headTitleView = null;
        target.mListViews = null;
        target.emptyLayout = null;
    }
}
