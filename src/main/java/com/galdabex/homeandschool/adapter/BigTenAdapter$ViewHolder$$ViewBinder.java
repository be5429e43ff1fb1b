/*
 * Generated ButterKnife binder for BigTenAdapter.ViewHolder: bind finds the image and title views
 * by id in the item view, throwing if either id is missing, and casts them into the holder's
 * fields; unbind clears both fields.
 */
package com.galdabex.homeandschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class BigTenAdapter$ViewHolder$$ViewBinder<T extends BigTenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activityImg, "field 'activityImg'");
    target.activityImg = finder.castView(view, R.id.activityImg, "field 'activityImg'");
    view = finder.findRequiredView(source, R.id.activityTitleTV, "field 'activityTitleTV'");
    target.activityTitleTV = finder.castView(view, R.id.activityTitleTV, "field 'activityTitleTV'");
  }

  @Override public void unbind(T target) {
    target.activityImg = null;
    target.activityTitleTV = null;
  }
}
