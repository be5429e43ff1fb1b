/*
 * Fills a SchollTeacherResourceAdapter.ViewHolder's image and title fields from a row view by id,
 * failing if either is missing, and nulls both in unbind.
 */
package com.galdabex.homeandschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class SchollTeacherResourceAdapter$ViewHolder$$ViewBinder<T extends SchollTeacherResourceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activityImg, "field 'activityImg'");
    target.activityImg = finder.castView(view, R.id.activityImg, "field 'activityImg'");
    view = finder.findRequiredView(source, R.id.activityTitleTV, "field 'activityTitleTV'");
    target.activityTitleTV = finder.castView(view, R.id.activityTitleTV, "field 'activityTitleTV'");
  }

  /**
   * Clears exactly the two fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.activityImg = null;
    target.activityTitleTV = null;
  }
}
