/*
 * Binds MyClassActivity's back button, title, edit text view and five section rows by resource id
 * onto the target's fields. The back button and all five rows get a debouncing click listener that
 * passes the clicked view to the target's onClick, which branches on its id. unbind nulls all
 * eight fields.
 */
package com.galdabex.homeandschool.activity.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class MyClassActivity$$ViewBinder<T extends MyClassActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is absent, so the class
    // layout must define every id bound here.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // Passing p0 rather than a fixed id is what lets one onClick serve six views; the debouncing
    // base ignores a repeat tap that comes before the previous click is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    // titleEditBtn is bound but gets no listener.
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    // Each section row follows the same find, cast and listen sequence as the back button.
    view = finder.findRequiredView(source, R.id.classMember, "field 'classMember' and method 'onClick'");
    target.classMember = finder.castView(view, R.id.classMember, "field 'classMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classLife, "field 'classLife' and method 'onClick'");
    target.classLife = finder.castView(view, R.id.classLife, "field 'classLife'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classNotice, "field 'classNotice' and method 'onClick'");
    target.classNotice = finder.castView(view, R.id.classNotice, "field 'classNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classCycle, "field 'classCycle' and method 'onClick'");
    target.classCycle = finder.castView(view, R.id.classCycle, "field 'classCycle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classFood, "field 'classFood' and method 'onClick'");
    target.classFood = finder.castView(view, R.id.classFood, "field 'classFood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.classMember = null;
    target.classLife = null;
    target.classNotice = null;
    target.classCycle = null;
    target.classFood = null;
  }
}
