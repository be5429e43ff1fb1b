/*
 * Binds ScoreQueryDetailActivity's back button, title, course score grid and teacher comment view
 * with required lookups, so a layout missing any of these ids fails at bind time. Only the back
 * button gets a listener. It debounces taps and calls the activity's onClick, which takes no
 * argument. unbind clears the four fields but leaves that listener on the view.
 */
package com.galdabex.homeandschool.activity.score;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ScoreQueryDetailActivity$$ViewBinder<T extends ScoreQueryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // No view is passed on, because the target method takes no parameter.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.coursesScoreGridView, "field 'coursesScoreGridView'");
    target.coursesScoreGridView = finder.castView(view, R.id.coursesScoreGridView, "field 'coursesScoreGridView'");
    view = finder.findRequiredView(source, R.id.teacherCommentView, "field 'teacherCommentView'");
    target.teacherCommentView = finder.castView(view, R.id.teacherCommentView, "field 'teacherCommentView'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.coursesScoreGridView = null;
    target.teacherCommentView = null;
  }
}
