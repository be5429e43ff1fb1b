/*
 * Connects ConversationActivity's views. bind finds the back button and title view in the source,
 * casts them into the target's fields and sends back-button clicks to onClick. unbind clears both
 * fields so the views are no longer held.
 */
package com.galdabex.homeandschool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that error.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener drops clicks that come too soon after one already handled, so rapid
    // taps call onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
  }
}
