/*
 * Connects the login screen's views to the activity's fields and sends clicks on five of them to
 * its single onClick handler. bind finds each required view by id in source and casts it into the
 * target field. The back, forgot-password, login, register and help buttons each get a debouncing
 * listener. The title, portrait, phone and password views get no listener. unbind nulls all nine
 * fields that bind filled.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener attaches to the view found
    // just before it; the lookup and listener lines must stay together.
    View view;
    // findRequiredView fails with an error naming the field if the id is not in the layout, so all
    // nine ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a double tap on a button that opens a screen starts it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    // The portrait view is bound as a field only; taps on it are not routed to onClick.
    view = finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portraitView, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.pwdView, "field 'pwdView'");
    target.pwdView = finder.castView(view, R.id.pwdView, "field 'pwdView'");
    view = finder.findRequiredView(source, R.id.forgetPwdBtn, "field 'forgetPwdBtn' and method 'onClick'");
    target.forgetPwdBtn = finder.castView(view, R.id.forgetPwdBtn, "field 'forgetPwdBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Login taps reach onClick, which runs validate before sending the request.
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.registerBtn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.helpBtn, "field 'helpBtn' and method 'onClick'");
    target.helpBtn = finder.castView(view, R.id.helpBtn, "field 'helpBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Sets each field that bind filled back to null; after this the activity must not touch these
   * views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.portraitView = null;
    target.phoneView = null;
    target.pwdView = null;
    target.forgetPwdBtn = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.helpBtn = null;
  }
}
