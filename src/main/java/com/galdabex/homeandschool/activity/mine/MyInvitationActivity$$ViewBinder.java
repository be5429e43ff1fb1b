/*
 * Connects MyInvitationActivity's fields to views in its inflated layout and routes clicks to its
 * onClick(View). bind() looks up each id under source, casts the view to the field's declared type
 * and stores it on target. The back button and the four share rows also get a debounced listener
 * that forwards the clicked view. unbind() clears the same seven fields, so the activity keeps no
 * view references afterwards.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class MyInvitationActivity$$ViewBinder<T extends MyInvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // a layout lacking any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // Each listener passes on the view it received, which is how the single onClick(View) method
    // tells the five clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.weiboBtn, "field 'weiboBtn' and method 'onClick'");
    target.weiboBtn = finder.castView(view, R.id.weiboBtn, "field 'weiboBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qqBtn, "field 'qqBtn' and method 'onClick'");
    target.qqBtn = finder.castView(view, R.id.qqBtn, "field 'qqBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qqZoneBtn, "field 'qqZoneBtn' and method 'onClick'");
    target.qqZoneBtn = finder.castView(view, R.id.qqZoneBtn, "field 'qqZoneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechatBtn, "field 'wechatBtn' and method 'onClick'");
    target.wechatBtn = finder.castView(view, R.id.wechatBtn, "field 'wechatBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mListViews, "field 'mListViews'");
    // The list is only bound to a field here; no listener is attached to it.
    target.mListViews = finder.castView(view, R.id.mListViews, "field 'mListViews'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.weiboBtn = null;
    target.qqBtn = null;
    target.qqZoneBtn = null;
    target.wechatBtn = null;
    target.mListViews = null;
  }
}
