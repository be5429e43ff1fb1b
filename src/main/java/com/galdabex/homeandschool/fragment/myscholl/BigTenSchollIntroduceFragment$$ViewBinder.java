/*
 * Connects BigTenSchollIntroduceFragment's four view fields to views in its layout. bind looks
 * each one up by resource id through the ButterKnife finder and casts it to the field's type.
 * unbind sets the same four fields back to null. bind has to run on the inflated root before the
 * fragment uses the fields, and unbind runs once its view is gone.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class BigTenSchollIntroduceFragment$$ViewBinder<T extends BigTenSchollIntroduceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView treats every one of these views as mandatory. The quoted text names the
        // field in the error raised when an id is absent from the layout.
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
        view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
        target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
        view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
        target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
        view = finder.findRequiredView(source, R.id.fragmentSchollIntroduceGridView, "field 'fragmentSchollIntroduceGridView'");
        target.fragmentSchollIntroduceGridView = finder.castView(view, R.id.fragmentSchollIntroduceGridView, "field 'fragmentSchollIntroduceGridView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views that no longer exist.
        target.backBtn = null;
        target.headTitleView = null;
        target.titleEditBtn = null;
        target.fragmentSchollIntroduceGridView = null;
    }
}
