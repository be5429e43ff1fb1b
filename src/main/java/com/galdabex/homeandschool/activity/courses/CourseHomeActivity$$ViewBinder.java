/*
 * Binds CourseHomeActivity's header views and four menu entries to its fields and sends taps on
 * the back button and on each entry to the activity's single onClick(View), which tells them apart
 * by the view passed in. Every lookup is required, so a layout lacking any of these ids fails
 * binding with the quoted description. Unbind clears all six fields.
 */
package com.galdabex.homeandschool.activity.courses;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class CourseHomeActivity$$ViewBinder<T extends CourseHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The listener passes the tapped view itself, which onClick switches on by id. The debouncing
    // base drops a repeat tap before the main thread's next pass, so a double tap does not open
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.courseScheduleLayout, "field 'courseScheduleLayout' and method 'onClick'");
    target.courseScheduleLayout = finder.castView(view, R.id.courseScheduleLayout, "field 'courseScheduleLayout'");
    // The three menu entries that follow use the same pattern as the back button, each routed to
    // the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.coursewareLayout, "field 'coursewareLayout' and method 'onClick'");
    target.coursewareLayout = finder.castView(view, R.id.coursewareLayout, "field 'coursewareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.examNoticeLayout, "field 'examNoticeLayout' and method 'onClick'");
    target.examNoticeLayout = finder.castView(view, R.id.examNoticeLayout, "field 'examNoticeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.attendanceLayout, "field 'attendanceLayout' and method 'onClick'");
    target.attendanceLayout = finder.castView(view, R.id.attendanceLayout, "field 'attendanceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clearing all six fields drops the activity's references to its bound views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.courseScheduleLayout = null;
    target.coursewareLayout = null;
    target.examNoticeLayout = null;
    target.attendanceLayout = null;
  }
}
