/*
 * Wires the leave-request screen's views and click handlers to the activity, and clears them
 * again. bind looks up each required view by id through the finder and casts it into the matching
 * field of the target. For the back, submit, camera and photo controls it also attaches a listener
 * that forwards clicks to the target's single onClick. unbind nulls the same eleven fields, so the
 * activity must not touch them before bind or after unbind.
 */
package com.galdabex.homeandschool.activity.leave;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

// Generated code from Butter Knife. Do not modify!
public class LeaveAskForActivity$$ViewBinder<T extends com.galdabex.homeandschool.activity.leave.LeaveAskForActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field, and the method where a
   * listener is attached, so a missing or wrongly typed view fails with a message that says which
   * binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched. This keeps a quick double tap from running onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The title, the reason and time text views, the two time rows and the gallery only get their
    // field assigned here. Any behaviour they have is added by the activity itself.
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.leaveReasonView, "field 'leaveReasonView'");
    target.leaveReasonView = finder.castView(view, R.id.leaveReasonView, "field 'leaveReasonView'");
    view = finder.findRequiredView(source, R.id.leaveStartView, "field 'leaveStartView'");
    target.leaveStartView = finder.castView(view, R.id.leaveStartView, "field 'leaveStartView'");
    view = finder.findRequiredView(source, R.id.leaveEndView, "field 'leaveEndView'");
    target.leaveEndView = finder.castView(view, R.id.leaveEndView, "field 'leaveEndView'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // startTimeBtn and endTimeBtn get no click listener here, because initEvent in the activity
    // attaches touch listeners to them.
    view = finder.findRequiredView(source, R.id.startTimeBtn, "field 'startTimeBtn'");
    target.startTimeBtn = finder.castView(view, R.id.startTimeBtn, "field 'startTimeBtn'");
    view = finder.findRequiredView(source, R.id.endTimeBtn, "field 'endTimeBtn'");
    target.endTimeBtn = finder.castView(view, R.id.endTimeBtn, "field 'endTimeBtn'");
    view = finder.findRequiredView(source, R.id.cameraBtn, "field 'cameraBtn' and method 'onClick'");
    target.cameraBtn = finder.castView(view, R.id.cameraBtn, "field 'cameraBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.photoBtn, "field 'photoBtn' and method 'onClick'");
    target.photoBtn = finder.castView(view, R.id.photoBtn, "field 'photoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.photoSelectGallery, "field 'photoSelectGallery'");
    target.photoSelectGallery = finder.castView(view, R.id.photoSelectGallery, "field 'photoSelectGallery'");
  }

  /**
   * After this runs, every bound field reads null, and the activity no longer holds a reference to
   * its views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.leaveReasonView = null;
    target.leaveStartView = null;
    target.leaveEndView = null;
    target.submitBtn = null;
    target.startTimeBtn = null;
    target.endTimeBtn = null;
    target.cameraBtn = null;
    target.photoBtn = null;
    target.photoSelectGallery = null;
  }
}
