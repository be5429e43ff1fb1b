/*
 * Attaches the views of a MyPaymentActivity to its fields. bind finds each required view by id
 * inside source, casts it to the field's type and stores it on the target, and sends back-button
 * clicks to the target's no-argument onClick. unbind nulls the same five fields. bind needs the
 * layout already in place, because ButterKnife's findRequiredView throws when an id is missing.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class MyPaymentActivity$$ViewBinder<T extends MyPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener ignores a click that comes too soon after a handled one, so a fast
    // double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.searchEdit1, "field 'searchEdit1'");
    target.searchEdit1 = finder.castView(view, R.id.searchEdit1, "field 'searchEdit1'");
    view = finder.findRequiredView(source, R.id.mListViews, "field 'mListViews'");
    target.mListViews = finder.castView(view, R.id.mListViews, "field 'mListViews'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.searchEdit1 = null;
    target.mListViews = null;
    target.emptyLayout = null;
  }
}
