/*
 * Wires AddNotifyActivity's views to its fields and its click handler. bind looks up each view by
 * id in source, casts it into the matching field of target, and gives the three clickable views a
 * listener that forwards to target.onClick. unbind clears the same six fields so the activity no
 * longer holds the views. bind must run before any of those fields are read.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class AddNotifyActivity$$ViewBinder<T extends AddNotifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: if the id is absent from source, ButterKnife fails with an error
    // naming the field and method in this description string, rather than leaving backBtn null.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // pending, so a fast double tap on backBtn, timeBtn or saveBtn does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.notifyTimeView, "field 'notifyTimeView'");
    target.notifyTimeView = finder.castView(view, R.id.notifyTimeView, "field 'notifyTimeView'");
    view = finder.findRequiredView(source, R.id.timeBtn, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = finder.castView(view, R.id.timeBtn, "field 'timeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notifyContentView, "field 'notifyContentView'");
    target.notifyContentView = finder.castView(view, R.id.notifyContentView, "field 'notifyContentView'");
    view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.saveBtn, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.notifyTimeView = null;
    target.timeBtn = null;
    target.notifyContentView = null;
    target.saveBtn = null;
  }
}
