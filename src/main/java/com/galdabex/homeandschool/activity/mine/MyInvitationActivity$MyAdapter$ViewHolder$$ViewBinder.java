/*
 * Binds the three views of one invitation row into a MyInvitationActivity.MyAdapter.ViewHolder.
 * bind() finds each id under source, casts the view to the field's type and assigns it, throwing
 * on a missing id. unbind() nulls the same three fields.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class MyInvitationActivity$MyAdapter$ViewHolder$$ViewBinder<T extends MyInvitationActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dateView, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.dateView, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.registerStatusImageView, "field 'registerStatusImageView'");
    target.registerStatusImageView = finder.castView(view, R.id.registerStatusImageView, "field 'registerStatusImageView'");
  }

  /**
   * Only the holder's references are cleared; the row views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.dateView = null;
    target.nameView = null;
    target.registerStatusImageView = null;
  }
}
