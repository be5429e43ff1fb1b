/*
 * Fills a list-row holder for MyConsumeActivity. bind finds the title, date and detail text views
 * by id inside an inflated row and stores them on the ViewHolder, and unbind clears them. The
 * holder's constructor calls ButterKnife.bind(this, view), so this binder runs once for each newly
 * inflated row.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class MyConsumeActivity$MyAdapter$ViewHolder$$ViewBinder<T extends MyConsumeActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder <T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A row layout missing any of these ids fails here, the first time such a row is inflated.
        view = finder.findRequiredView(source, R.id.consumeTitleView, "field 'consumeTitleView'");
        target.consumeTitleView = finder.castView(view, R.id.consumeTitleView, "field 'consumeTitleView'");
        view = finder.findRequiredView(source, R.id.consumeDateView, "field 'consumeDateView'");
        target.consumeDateView = finder.castView(view, R.id.consumeDateView, "field 'consumeDateView'");
        view = finder.findRequiredView(source, R.id.consumeDetailView, "field 'consumeDetailView'");
        target.consumeDetailView = finder.castView(view, R.id.consumeDetailView, "field 'consumeDetailView'");
    }

    @Override
    public void unbind(T target) {
        target.consumeTitleView = null;
        target.consumeDateView = null;
        target.consumeDetailView = null;
    }
}
