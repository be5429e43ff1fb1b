/*
 * Connects CourseAttendanceActivity's annotated fields and click handler to the inflated layout.
 * bind looks up each view id in turn, casts it to the field's type and stores it on the target.
 * The clickable views all get a listener that sends the click to target.onClick, where the view id
 * tells the buttons apart. unbind later clears the same fields.
 */
package com.galdabex.homeandschool.activity.courses;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class CourseAttendanceActivity$$ViewBinder<T extends com.galdabex.homeandschool.activity.courses.CourseAttendanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, such as the activity itself, and target receives the
   * views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in the message, if the id is missing from the
    // layout, so a removed view fails at bind time and not later.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    // castView casts to the declared field type and reports a mismatch with the same description.
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so one rapid double tap does not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Fields without a handler are only looked up and cast; no listener is attached.
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn' and method 'onClick'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yearView, "field 'yearView'");
    target.yearView = finder.castView(view, R.id.yearView, "field 'yearView'");
    view = finder.findRequiredView(source, R.id.yearBtn, "field 'yearBtn' and method 'onClick'");
    target.yearBtn = finder.castView(view, R.id.yearBtn, "field 'yearBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.monthView, "field 'monthView'");
    target.monthView = finder.castView(view, R.id.monthView, "field 'monthView'");
    view = finder.findRequiredView(source, R.id.monthBtn, "field 'monthBtn' and method 'onClick'");
    target.monthBtn = finder.castView(view, R.id.monthBtn, "field 'monthBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dayView, "field 'dayView'");
    target.dayView = finder.castView(view, R.id.dayView, "field 'dayView'");
    view = finder.findRequiredView(source, R.id.dayBtn, "field 'dayBtn' and method 'onClick'");
    target.dayBtn = finder.castView(view, R.id.dayBtn, "field 'dayBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.queryBtn, "field 'queryBtn' and method 'onClick'");
    target.queryBtn = finder.castView(view, R.id.queryBtn, "field 'queryBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.queryLayout, "field 'queryLayout'");
    target.queryLayout = finder.castView(view, R.id.queryLayout, "field 'queryLayout'");
    view = finder.findRequiredView(source, R.id.queryBottomLineView, "field 'queryBottomLineView'");
    // The field is declared as a plain View, so no cast is needed.
    target.queryBottomLineView = view;
    view = finder.findRequiredView(source, R.id.mListViews, "field 'mListViews'");
    target.mListViews = finder.castView(view, R.id.mListViews, "field 'mListViews'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.yearView = null;
    target.yearBtn = null;
    target.monthView = null;
    target.monthBtn = null;
    target.dayView = null;
    target.dayBtn = null;
    target.queryBtn = null;
    target.queryLayout = null;
    target.queryBottomLineView = null;
    target.mListViews = null;
    target.emptyLayout = null;
  }
}
