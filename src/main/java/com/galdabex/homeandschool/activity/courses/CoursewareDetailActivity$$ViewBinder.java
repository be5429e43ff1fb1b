/*
 * Connects CoursewareDetailActivity's six views from the source: each required view is found by id
 * and cast onto its field. The back, download and share buttons each get a debouncing listener
 * that passes the clicked view to the target's single onClick(View), which tells them apart by id.
 * imageView1 and imageView2 are only assigned to their fields. unbind sets all six fields back to
 * null.
 */
package com.galdabex.homeandschool.activity.courses;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class CoursewareDetailActivity$$ViewBinder<T extends CoursewareDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this text if the id is missing; the text names the method too
    // because this view also gets a click listener.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so a click here reaches the backBtn case of onClick's switch on
        // getId.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    // Same pattern as the back button; both this button and share route to onClick(View), which
    // chooses the branch from the id.
    view = finder.findRequiredView(source, R.id.downloadBtn, "field 'downloadBtn' and method 'onClick'");
    target.downloadBtn = finder.castView(view, R.id.downloadBtn, "field 'downloadBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = finder.castView(view, R.id.shareBtn, "field 'shareBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.downloadBtn = null;
    target.shareBtn = null;
  }
}
