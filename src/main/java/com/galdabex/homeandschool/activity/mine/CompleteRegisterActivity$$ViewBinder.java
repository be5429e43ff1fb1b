/*
 * Connects a CompleteRegisterActivity to its inflated layout. bind looks up each view by resource
 * id, casts it to the field's declared type and stores it on the target. For the back, submit,
 * school, grade and class views it also installs a click listener that forwards to target.onClick.
 * unbind clears the same fourteen fields, so the activity stops holding references to the views.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class CompleteRegisterActivity$$ViewBinder<T extends CompleteRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent under source, the finder fails, and the quoted
   * text names the field (and method, where one is bound) for that error, so those strings matter
   * only for the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not run onClick twice. All five listeners call the same
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view variable is reused for each lookup; its value matters only between a lookup and the
    // listener attached right after it.
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.schoolView, "field 'schoolView'");
    target.schoolView = finder.castView(view, R.id.schoolView, "field 'schoolView'");
    view = finder.findRequiredView(source, R.id.gradeView, "field 'gradeView'");
    target.gradeView = finder.castView(view, R.id.gradeView, "field 'gradeView'");
    view = finder.findRequiredView(source, R.id.classView, "field 'classView'");
    target.classView = finder.castView(view, R.id.classView, "field 'classView'");
    view = finder.findRequiredView(source, R.id.studentCodeView, "field 'studentCodeView'");
    target.studentCodeView = finder.castView(view, R.id.studentCodeView, "field 'studentCodeView'");
    view = finder.findRequiredView(source, R.id.parentNameView, "field 'parentNameView'");
    target.parentNameView = finder.castView(view, R.id.parentNameView, "field 'parentNameView'");
    view = finder.findRequiredView(source, R.id.relationshipView, "field 'relationshipView'");
    target.relationshipView = finder.castView(view, R.id.relationshipView, "field 'relationshipView'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.schoolBtn, "field 'schoolBtn' and method 'onClick'");
    target.schoolBtn = finder.castView(view, R.id.schoolBtn, "field 'schoolBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gradeBtn, "field 'gradeBtn' and method 'onClick'");
    target.gradeBtn = finder.castView(view, R.id.gradeBtn, "field 'gradeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classBtn, "field 'classBtn' and method 'onClick'");
    target.classBtn = finder.castView(view, R.id.classBtn, "field 'classBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mailView, "field 'mailView'");
    target.mailView = finder.castView(view, R.id.mailView, "field 'mailView'");
  }

  /**
   * Nulls exactly the fields that bind assigned. The click listeners stay on the views themselves;
   * only the activity's references are released.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.schoolView = null;
    target.gradeView = null;
    target.classView = null;
    target.studentCodeView = null;
    target.parentNameView = null;
    target.relationshipView = null;
    target.submitBtn = null;
    target.schoolBtn = null;
    target.gradeBtn = null;
    target.classBtn = null;
    target.mailView = null;
  }
}
