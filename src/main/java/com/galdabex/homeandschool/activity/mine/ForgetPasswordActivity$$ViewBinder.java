/*
 * Connects the forgot-password screen's views to the activity's fields and sends clicks on three
 * of them to its single onClick handler. bind finds each required view by id in source, casts it
 * into the matching target field, and gives the back, send-code and submit buttons a debouncing
 * listener. unbind sets every field that bind filled back to null, so the activity must not touch
 * those views after unbinding.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener goes on the view found just above it;
    // moving a lookup would attach the listener to the wrong view.
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id, so every
    // id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
    target.sendMsgBtn = finder.castView(view, R.id.sendMsgBtn, "field 'sendMsgBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.msgView, "field 'msgView'");
    target.msgView = finder.castView(view, R.id.msgView, "field 'msgView'");
    view = finder.findRequiredView(source, R.id.pwdView, "field 'pwdView'");
    target.pwdView = finder.castView(view, R.id.pwdView, "field 'pwdView'");
    view = finder.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.registerBtn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears the same seven fields that bind set; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.phoneView = null;
    target.sendMsgBtn = null;
    target.msgView = null;
    target.pwdView = null;
    target.registerBtn = null;
  }
}
