/*
 * Connects a CourseScheduleActivity to its layout: bind looks up each view by resource id in
 * source, stores it in the activity's matching field, and attaches click handlers to backBtn and
 * title_edit_btn that call the activity's onClick. unbind nulls every field that bind set, so the
 * fields hold views only between a bind and the next unbind.
 */
package com.galdabex.homeandschool.activity.courses;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class CourseScheduleActivity$$ViewBinder<T extends com.galdabex.homeandschool.activity.courses.CourseScheduleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so all ten of these views must
   * exist in the layout; castView converts the found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener ignores repeat clicks that come in quick succession, then hands the
    // clicked view to the activity's onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn' and method 'onClick'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCursorView, "field 'mCursorView'");
    // mCursorView is declared as a plain View, so it is stored without a cast.
    target.mCursorView = view;
    view = finder.findRequiredView(source, R.id.oneLayout, "field 'oneLayout'");
    target.oneLayout = finder.castView(view, R.id.oneLayout, "field 'oneLayout'");
    view = finder.findRequiredView(source, R.id.twoLayout, "field 'twoLayout'");
    target.twoLayout = finder.castView(view, R.id.twoLayout, "field 'twoLayout'");
    view = finder.findRequiredView(source, R.id.threeLayout, "field 'threeLayout'");
    target.threeLayout = finder.castView(view, R.id.threeLayout, "field 'threeLayout'");
    view = finder.findRequiredView(source, R.id.fourLayout, "field 'fourLayout'");
    target.fourLayout = finder.castView(view, R.id.fourLayout, "field 'fourLayout'");
    view = finder.findRequiredView(source, R.id.fiveLayout, "field 'fiveLayout'");
    target.fiveLayout = finder.castView(view, R.id.fiveLayout, "field 'fiveLayout'");
    view = finder.findRequiredView(source, R.id.downloadBtn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.downloadBtn, "field 'downloadBtn'");
  }

  /**
   * Clears the same ten fields that bind assigned; the click listeners set in bind stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.mCursorView = null;
    target.oneLayout = null;
    target.twoLayout = null;
    target.threeLayout = null;
    target.fourLayout = null;
    target.fiveLayout = null;
    target.downloadBtn = null;
  }
}
