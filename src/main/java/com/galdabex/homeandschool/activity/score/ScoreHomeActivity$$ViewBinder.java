/*
 * Binds ScoreHomeActivity's back button, title and two menu layouts to its fields, and sends
 * clicks on the three clickable views to one target.onClick(View) method. unbind clears the four
 * fields.
 */
package com.galdabex.homeandschool.activity.score;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ScoreHomeActivity$$ViewBinder<T extends com.galdabex.homeandschool.activity.score.ScoreHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // Each listener passes the clicked view p0 along, so the shared onClick tells the three
    // sources apart by the view's id; the debouncing base ignores a click that comes too soon
    // after another, which keeps a quick double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The title has no handler; it is only looked up and stored.
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.scoreQueryLayout, "field 'scoreQueryLayout' and method 'onClick'");
    target.scoreQueryLayout = finder.castView(view, R.id.scoreQueryLayout, "field 'scoreQueryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scoreCommentLayout, "field 'scoreCommentLayout' and method 'onClick'");
    target.scoreCommentLayout = finder.castView(view, R.id.scoreCommentLayout, "field 'scoreCommentLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.scoreQueryLayout = null;
    target.scoreCommentLayout = null;
  }
}
