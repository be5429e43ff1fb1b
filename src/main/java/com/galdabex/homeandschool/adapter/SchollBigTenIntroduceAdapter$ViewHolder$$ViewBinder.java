/*
 * Connects the grid cell holder's image and title fields to the activityImg and activityTitleTV
 * views of a cell layout, and fails if either id is missing. unbind nulls both fields.
 */
package com.galdabex.homeandschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class SchollBigTenIntroduceAdapter$ViewHolder$$ViewBinder<T extends SchollBigTenIntroduceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activityImg, "field 'activityImg'");
    target.activityImg = finder.castView(view, R.id.activityImg, "field 'activityImg'");
    view = finder.findRequiredView(source, R.id.activityTitleTV, "field 'activityTitleTV'");
    target.activityTitleTV = finder.castView(view, R.id.activityTitleTV, "field 'activityTitleTV'");
  }

  /**
   * Drops both view references so a released cell layout is no longer held by its holder.
   */
  @Override public void unbind(T target) {
    target.activityImg = null;
    target.activityTitleTV = null;
  }
}
