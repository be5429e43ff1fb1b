/*
 * Binds one leave row's date text, reason text, approval icon and attached image view from an
 * item_leave row; unbind nulls the same four fields.
 */
package com.galdabex.homeandschool.activity.leave;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class LeaveActivity$MyAdapter$ViewHolder$$ViewBinder<T extends LeaveActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id in item_leave makes bind fail here, which surfaces before getView sets any
    // text.
    view = finder.findRequiredView(source, R.id.askForDateView, "field 'askForDateView'");
    target.askForDateView = finder.castView(view, R.id.askForDateView, "field 'askForDateView'");
    view = finder.findRequiredView(source, R.id.leaveRessonContentView, "field 'leaveRessonContentView'");
    target.leaveRessonContentView = finder.castView(view, R.id.leaveRessonContentView, "field 'leaveRessonContentView'");
    view = finder.findRequiredView(source, R.id.leaveApproveIcon, "field 'leaveApproveIcon'");
    target.leaveApproveIcon = finder.castView(view, R.id.leaveApproveIcon, "field 'leaveApproveIcon'");
    view = finder.findRequiredView(source, R.id.leaveImageView, "field 'leaveImageView'");
    target.leaveImageView = finder.castView(view, R.id.leaveImageView, "field 'leaveImageView'");
  }

  /**
   * Only the holder's fields are cleared; the row view and its tag stay as they are.
   */
  @Override public void unbind(T target) {
    target.askForDateView = null;
    target.leaveRessonContentView = null;
    target.leaveApproveIcon = null;
    target.leaveImageView = null;
  }
}
