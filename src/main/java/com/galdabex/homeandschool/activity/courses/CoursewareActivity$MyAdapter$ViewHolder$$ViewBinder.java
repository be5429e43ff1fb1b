/*
 * Fills the six view fields of one list row's holder from an inflated row: bind finds each
 * required view by id and casts it to the field's type, and unbind clears those same six fields.
 * No click handler is attached here; the row's download button gets its listener in the adapter's
 * getView, which runs each time a row is drawn.
 */
package com.galdabex.homeandschool.activity.courses;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class CoursewareActivity$MyAdapter$ViewHolder$$ViewBinder<T extends CoursewareActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the row layout lacks the id, so item_courseware must define all six
    // ids; the quoted text labels the field in that error.
    view = finder.findRequiredView(source, R.id.publisherPortraitView, "field 'publisherPortraitView'");
    target.publisherPortraitView = finder.castView(view, R.id.publisherPortraitView, "field 'publisherPortraitView'");
    view = finder.findRequiredView(source, R.id.publisherNameView, "field 'publisherNameView'");
    target.publisherNameView = finder.castView(view, R.id.publisherNameView, "field 'publisherNameView'");
    view = finder.findRequiredView(source, R.id.publishDateView, "field 'publishDateView'");
    target.publishDateView = finder.castView(view, R.id.publishDateView, "field 'publishDateView'");
    view = finder.findRequiredView(source, R.id.coursewareImageView, "field 'coursewareImageView'");
    target.coursewareImageView = finder.castView(view, R.id.coursewareImageView, "field 'coursewareImageView'");
    view = finder.findRequiredView(source, R.id.coursewareNameView, "field 'coursewareNameView'");
    target.coursewareNameView = finder.castView(view, R.id.coursewareNameView, "field 'coursewareNameView'");
    view = finder.findRequiredView(source, R.id.downloadBtn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.downloadBtn, "field 'downloadBtn'");
  }

  /**
   * Nulls exactly the fields that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.publisherPortraitView = null;
    target.publisherNameView = null;
    target.publishDateView = null;
    target.coursewareImageView = null;
    target.coursewareNameView = null;
    target.downloadBtn = null;
  }
}
