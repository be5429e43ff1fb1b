/*
 * Copies seven views from a share row layout into the fields of a TeacherShareAdapter.ViewHolder,
 * and nulls them again. bind finds each view by id through the finder, then casts it to the
 * field's declared type. unbind resets the same seven fields.
 */
package com.galdabex.homeandschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class TeacherShareAdapter$ViewHolder$$ViewBinder<T extends TeacherShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All seven ids are required, so the row layout must define each one. A missing or mistyped view
   * fails with the quoted field name in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lifeSubmitPhoto, "field 'lifeSubmitPhoto'");
    target.lifeSubmitPhoto = finder.castView(view, R.id.lifeSubmitPhoto, "field 'lifeSubmitPhoto'");
    view = finder.findRequiredView(source, R.id.lifeSubmitName, "field 'lifeSubmitName'");
    target.lifeSubmitName = finder.castView(view, R.id.lifeSubmitName, "field 'lifeSubmitName'");
    view = finder.findRequiredView(source, R.id.lifeSubmitTime, "field 'lifeSubmitTime'");
    target.lifeSubmitTime = finder.castView(view, R.id.lifeSubmitTime, "field 'lifeSubmitTime'");
    view = finder.findRequiredView(source, R.id.lifeSubmitContent, "field 'lifeSubmitContent'");
    target.lifeSubmitContent = finder.castView(view, R.id.lifeSubmitContent, "field 'lifeSubmitContent'");
    view = finder.findRequiredView(source, R.id.shareContentImg, "field 'shareContentImg'");
    target.shareContentImg = finder.castView(view, R.id.shareContentImg, "field 'shareContentImg'");
    view = finder.findRequiredView(source, R.id.shareContent, "field 'shareContent'");
    target.shareContent = finder.castView(view, R.id.shareContent, "field 'shareContent'");
    view = finder.findRequiredView(source, R.id.shareContentLayout, "field 'shareContentLayout'");
    target.shareContentLayout = finder.castView(view, R.id.shareContentLayout, "field 'shareContentLayout'");
  }

  /**
   * Clears every field set in bind, leaving the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.lifeSubmitPhoto = null;
    target.lifeSubmitName = null;
    target.lifeSubmitTime = null;
    target.lifeSubmitContent = null;
    target.shareContentImg = null;
    target.shareContent = null;
    target.shareContentLayout = null;
  }
}
