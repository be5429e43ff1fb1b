/*
 * Binds the four views of one exam-notice list row into a ViewHolder, looking each one up in the
 * row view passed as source, and clears them on unbind. Any id absent from the row layout makes
 * binding fail with the field description rather than leaving a null.
 */
package com.galdabex.homeandschool.activity.courses;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class CourseExamNoticeActivity$MyAdapter$ViewHolder$$ViewBinder<T extends CourseExamNoticeActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.publisherNameView, "field 'publisherNameView'");
    target.publisherNameView = finder.castView(view, R.id.publisherNameView, "field 'publisherNameView'");
    view = finder.findRequiredView(source, R.id.publishDateView, "field 'publishDateView'");
    target.publishDateView = finder.castView(view, R.id.publishDateView, "field 'publishDateView'");
    view = finder.findRequiredView(source, R.id.examContentView, "field 'examContentView'");
    target.examContentView = finder.castView(view, R.id.examContentView, "field 'examContentView'");
    view = finder.findRequiredView(source, R.id.noticeBtn, "field 'noticeBtn'");
    target.noticeBtn = finder.castView(view, R.id.noticeBtn, "field 'noticeBtn'");
  }

  /**
   * Only the holder is needed here; clearing its fields lets it release the row views.
   */
  @Override public void unbind(T target) {
    target.publisherNameView = null;
    target.publishDateView = null;
    target.examContentView = null;
    target.noticeBtn = null;
  }
}
