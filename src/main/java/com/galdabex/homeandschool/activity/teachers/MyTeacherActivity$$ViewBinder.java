/*
 * Binds the seven view fields of MyTeacherActivity to views found by id in the given source, wires
 * click handling, and clears those fields again on unbind. bind looks up each view with
 * findRequiredView and casts it into the matching field. For the four ids that MyTeacherActivity
 * lists in @OnClick, it also attaches a listener that forwards the click to target.onClick. unbind
 * assumes bind has already run on the same target.
 */
package com.galdabex.homeandschool.activity.teachers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class MyTeacherActivity$$ViewBinder<T extends MyTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming this description text, when the id is absent from source, so
    // every id here must exist in the inflated layout; the single view variable is reused for each
    // lookup.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap does not run onClick twice; every handled id goes to
    // the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.teacherIntroduce, "field 'teacherIntroduce' and method 'onClick'");
    target.teacherIntroduce = finder.castView(view, R.id.teacherIntroduce, "field 'teacherIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.teacherContact, "field 'teacherContact' and method 'onClick'");
    target.teacherContact = finder.castView(view, R.id.teacherContact, "field 'teacherContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.teacherLeaveMessage, "field 'teacherLeaveMessage' and method 'onClick'");
    target.teacherLeaveMessage = finder.castView(view, R.id.teacherLeaveMessage, "field 'teacherLeaveMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // teacherShare gets no listener, matching its absence from the activity's @OnClick id list.
    view = finder.findRequiredView(source, R.id.teacherShare, "field 'teacherShare'");
    target.teacherShare = finder.castView(view, R.id.teacherShare, "field 'teacherShare'");
  }

  /**
   * Nulls exactly the fields set in bind; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.teacherIntroduce = null;
    target.teacherContact = null;
    target.teacherLeaveMessage = null;
    target.teacherShare = null;
  }
}
