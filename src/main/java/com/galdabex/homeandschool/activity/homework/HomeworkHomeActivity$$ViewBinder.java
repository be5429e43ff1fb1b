/*
 * Binds the seven views of the homework home screen into the target activity. Six of them, the
 * back button and the five entry layouts, get a debouncing listener that passes the tapped view to
 * the activity's onClick(View). That method then chooses what to do by view id. The title view
 * gets no listener. unbind sets the same seven fields back to null.
 */
package com.galdabex.homeandschool.activity.homework;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class HomeworkHomeActivity$$ViewBinder<T extends HomeworkHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The tapped view is passed on because all six listeners share one onClick, which switches
        // on getId.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    // Each entry layout is both stored in a field and given its own listener, so the layout must
    // define every one of these ids.
    view = finder.findRequiredView(source, R.id.homeworkQueryLayout, "field 'homeworkQueryLayout' and method 'onClick'");
    target.homeworkQueryLayout = finder.castView(view, R.id.homeworkQueryLayout, "field 'homeworkQueryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.onlineHomeworkLayout, "field 'onlineHomeworkLayout' and method 'onClick'");
    target.onlineHomeworkLayout = finder.castView(view, R.id.onlineHomeworkLayout, "field 'onlineHomeworkLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout gets a click listener like the others, but the activity's switch has no case for
    // its id, so a tap falls to the default branch and nothing happens.
    view = finder.findRequiredView(source, R.id.homeworkDiscussGroupLayout, "field 'homeworkDiscussGroupLayout' and method 'onClick'");
    target.homeworkDiscussGroupLayout = finder.castView(view, R.id.homeworkDiscussGroupLayout, "field 'homeworkDiscussGroupLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homeworkCommentLayout, "field 'homeworkCommentLayout' and method 'onClick'");
    target.homeworkCommentLayout = finder.castView(view, R.id.homeworkCommentLayout, "field 'homeworkCommentLayout'");
    // The debouncing wrapper drops a second tap that arrives before the first is handled, so a
    // double tap opens only one new screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.excellentHomeworkLayout, "field 'excellentHomeworkLayout' and method 'onClick'");
    target.excellentHomeworkLayout = finder.castView(view, R.id.excellentHomeworkLayout, "field 'excellentHomeworkLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the six click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.homeworkQueryLayout = null;
    target.onlineHomeworkLayout = null;
    target.homeworkDiscussGroupLayout = null;
    target.homeworkCommentLayout = null;
    target.excellentHomeworkLayout = null;
  }
}
