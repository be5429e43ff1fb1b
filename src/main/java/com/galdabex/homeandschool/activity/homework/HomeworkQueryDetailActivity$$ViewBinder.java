/*
 * Connects the homework-detail screen's views to fields of the target activity and routes
 * back-button taps to its onClick. bind looks up each view by id inside the source, casts it to
 * the field's type and assigns it. unbind nulls the same ten fields, so the activity drops its
 * view references. bind must run before the activity reads any of these fields.
 */
package com.galdabex.homeandschool.activity.homework;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class HomeworkQueryDetailActivity$$ViewBinder<T extends HomeworkQueryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method so the failure message says which binding broke.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view is ignored because the target's onClick takes no arguments.
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    // The remaining lookups assign fields only; none of these views gets a listener here.
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.context1ImageView, "field 'context1ImageView'");
    target.context1ImageView = finder.castView(view, R.id.context1ImageView, "field 'context1ImageView'");
    view = finder.findRequiredView(source, R.id.context1View, "field 'context1View'");
    target.context1View = finder.castView(view, R.id.context1View, "field 'context1View'");
    view = finder.findRequiredView(source, R.id.context2ImageView, "field 'context2ImageView'");
    target.context2ImageView = finder.castView(view, R.id.context2ImageView, "field 'context2ImageView'");
    view = finder.findRequiredView(source, R.id.context2View, "field 'context2View'");
    target.context2View = finder.castView(view, R.id.context2View, "field 'context2View'");
    view = finder.findRequiredView(source, R.id.questionDateView, "field 'questionDateView'");
    target.questionDateView = finder.castView(view, R.id.questionDateView, "field 'questionDateView'");
    view = finder.findRequiredView(source, R.id.subjectNameView, "field 'subjectNameView'");
    target.subjectNameView = finder.castView(view, R.id.subjectNameView, "field 'subjectNameView'");
    view = finder.findRequiredView(source, R.id.teacherNameView, "field 'teacherNameView'");
    target.teacherNameView = finder.castView(view, R.id.teacherNameView, "field 'teacherNameView'");
  }

  /**
   * The click listener set in bind stays on the back button view itself; only the activity's field
   * references are cleared.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.context1ImageView = null;
    target.context1View = null;
    target.context2ImageView = null;
    target.context2View = null;
    target.questionDateView = null;
    target.subjectNameView = null;
    target.teacherNameView = null;
  }
}
