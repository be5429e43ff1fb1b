/*
 * Binds the mail list fragment's header, send button, unread badge, ListView and pull-to-refresh
 * container to its fields, and routes three of them to its onClick. bind requires every id to be
 * present in the layout. unbind nulls the same seven fields when the fragment's view is destroyed.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

/**
 * Assigns package-private fields directly, so this class stays in the fragment's package.
 */
public class PrincipalMailFragment$$ViewBinder<T extends com.galdabex.homeandschool.fragment.myscholl.PrincipalMailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.sendEmail, "field 'sendEmail' and method 'onClick'");
    target.sendEmail = finder.castView(view, R.id.sendEmail, "field 'sendEmail'");
    // backBtn, sendEmail and newToast share one click target; onClick separates them by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.newToast, "field 'newToast' and method 'onClick'");
    target.newToast = finder.castView(view, R.id.newToast, "field 'newToast'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // newToastText is only stored as a field here; initData sets its visibility from the unread
    // count.
    view = finder.findRequiredView(source, R.id.newToastText, "field 'newToastText'");
    target.newToastText = finder.castView(view, R.id.newToastText, "field 'newToastText'");
    view = finder.findRequiredView(source, R.id.mailListView, "field 'mailListView'");
    target.mailListView = finder.castView(view, R.id.mailListView, "field 'mailListView'");
    view = finder.findRequiredView(source, R.id.fragmentPTRVEnvironment, "field 'fragmentPTRVEnvironment'");
    target.fragmentPTRVEnvironment = finder.castView(view, R.id.fragmentPTRVEnvironment, "field 'fragmentPTRVEnvironment'");
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.sendEmail = null;
    target.newToast = null;
    target.newToastText = null;
    target.mailListView = null;
    target.fragmentPTRVEnvironment = null;
  }
}
