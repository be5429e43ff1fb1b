/*
 * Wires HomeFragment to its layout for Butter Knife. bind finds eleven views by id in source and
 * stores each, cast, in the target field of the same name. The eight layouts (school, class,
 * course, homework, leave, teacher, activity, score) get debounced click listeners that all call
 * target.onClick, which tells them apart by view id. unbind clears the same eleven fields, so
 * binding must happen before the fragment reads them.
 */
package com.galdabex.homeandschool.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class HomeFragment$$ViewBinder<T extends com.galdabex.homeandschool.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the layout lacks the id, findRequiredView throws with the
    // quoted field description in its message, and binding stops there.
    view = finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
    // castView casts the found view to the field's declared type, here an ImageView, and fails
    // with the same description if the view has another type.
    target.portraitView = finder.castView(view, R.id.portraitView, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.schoolLayout, "field 'schoolLayout' and method 'onClick'");
    target.schoolLayout = finder.castView(view, R.id.schoolLayout, "field 'schoolLayout'");
    // Each listener captures target and passes the clicked view on unchanged, so onClick must
    // switch on v.getId() rather than on which listener fired.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Debouncing suppresses a rapid repeat click, so a quick double tap normally starts only
        // one activity.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.classLayout, "field 'classLayout' and method 'onClick'");
    target.classLayout = finder.castView(view, R.id.classLayout, "field 'classLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.courseLayout, "field 'courseLayout' and method 'onClick'");
    target.courseLayout = finder.castView(view, R.id.courseLayout, "field 'courseLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.homeworkLayout, "field 'homeworkLayout' and method 'onClick'");
    target.homeworkLayout = finder.castView(view, R.id.homeworkLayout, "field 'homeworkLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.leaveLayout, "field 'leaveLayout' and method 'onClick'");
    target.leaveLayout = finder.castView(view, R.id.leaveLayout, "field 'leaveLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.teacherLayout, "field 'teacherLayout' and method 'onClick'");
    target.teacherLayout = finder.castView(view, R.id.teacherLayout, "field 'teacherLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activityLayout, "field 'activityLayout' and method 'onClick'");
    target.activityLayout = finder.castView(view, R.id.activityLayout, "field 'activityLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scoreLayout, "field 'scoreLayout' and method 'onClick'");
    target.scoreLayout = finder.castView(view, R.id.scoreLayout, "field 'scoreLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // studentNameView gets no listener; the fragment only fills in its text.
    view = finder.findRequiredView(source, R.id.studentNameView, "field 'studentNameView'");
    target.studentNameView = finder.castView(view, R.id.studentNameView, "field 'studentNameView'");
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.portraitView = null;
    target.nameView = null;
    target.schoolLayout = null;
    target.classLayout = null;
    target.courseLayout = null;
    target.homeworkLayout = null;
    target.leaveLayout = null;
    target.teacherLayout = null;
    target.activityLayout = null;
    target.scoreLayout = null;
    target.studentNameView = null;
  }
}
