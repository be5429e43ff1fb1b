/*
 * Binds twelve views of MyActivityDetailActivity by resource id onto the target's fields. It
 * attaches click listeners to five of them: the back button, the online-donation button, the two
 * payment-choice rows and the donation button. Every listener calls the target's onClick with the
 * clicked view, so the target tells the sources apart by view id. unbind sets all twelve fields
 * back to null.
 */
package com.galdabex.homeandschool.activity.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class MyActivityDetailActivity$$ViewBinder<T extends MyActivityDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If any id is missing from the inflated layout, findRequiredView fails with the description
    // string, so the layout must define all twelve ids.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // p0 is the view that was clicked, which is what lets one onClick method serve several
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.nocationPersionList, "field 'nocationPersionList'");
    target.nocationPersionList = finder.castView(view, R.id.nocationPersionList, "field 'nocationPersionList'");
    // This listener has the same shape as the back button's; the debouncing base class ignores a
    // repeat click that comes before the previous one is released.
    view = finder.findRequiredView(source, R.id.onlineDonation, "field 'onlineDonation' and method 'onClick'");
    target.onlineDonation = finder.castView(view, R.id.onlineDonation, "field 'onlineDonation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payInfoLayout, "field 'payInfoLayout'");
    target.payInfoLayout = finder.castView(view, R.id.payInfoLayout, "field 'payInfoLayout'");
    // These two images are the selection markers that onClick toggles when the matching payment
    // row is tapped.
    view = finder.findRequiredView(source, R.id.zhifubaoImg, "field 'zhifubaoImg'");
    target.zhifubaoImg = finder.castView(view, R.id.zhifubaoImg, "field 'zhifubaoImg'");
    view = finder.findRequiredView(source, R.id.yinlianImg, "field 'yinlianImg'");
    target.yinlianImg = finder.castView(view, R.id.yinlianImg, "field 'yinlianImg'");
    view = finder.findRequiredView(source, R.id.payZhifubao, "field 'payZhifubao' and method 'onClick'");
    target.payZhifubao = finder.castView(view, R.id.payZhifubao, "field 'payZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payYinlian, "field 'payYinlian' and method 'onClick'");
    target.payYinlian = finder.castView(view, R.id.payYinlian, "field 'payYinlian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.donation, "field 'donation' and method 'onClick'");
    target.donation = finder.castView(view, R.id.donation, "field 'donation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payLayout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.payLayout, "field 'payLayout'");
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views, which still reference
   * the target through the captured final variable.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.nocationPersionList = null;
    target.onlineDonation = null;
    target.payInfoLayout = null;
    target.zhifubaoImg = null;
    target.yinlianImg = null;
    target.payZhifubao = null;
    target.payYinlian = null;
    target.donation = null;
    target.payLayout = null;
  }
}
