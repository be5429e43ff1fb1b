/*
 * Connects the five widgets of a MyActivityAdapter.CurrentHolder to an activity row and later
 * releases them. bind finds each id as a required view and casts it to the field's type. unbind
 * sets the same five fields back to null.
 */
package com.galdabex.homeandschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class MyActivityAdapter$CurrentHolder$$ViewBinder<T extends MyActivityAdapter.CurrentHolder> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each widget goes through findRequiredView and then castView. A missing id fails at bind time
    // and names the quoted field, rather than leaving the holder with a null.
    View view;
    view = finder.findRequiredView(source, R.id.noticeTitle, "field 'noticeTitle'");
    target.noticeTitle = finder.castView(view, R.id.noticeTitle, "field 'noticeTitle'");
    view = finder.findRequiredView(source, R.id.actvityShowImg, "field 'actvityShowImg'");
    target.actvityShowImg = finder.castView(view, R.id.actvityShowImg, "field 'actvityShowImg'");
    view = finder.findRequiredView(source, R.id.activityDate, "field 'activityDate'");
    target.activityDate = finder.castView(view, R.id.activityDate, "field 'activityDate'");
    view = finder.findRequiredView(source, R.id.activityTitle, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activityTitle, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activityScanAll, "field 'activityScanAll'");
    target.activityScanAll = finder.castView(view, R.id.activityScanAll, "field 'activityScanAll'");
  }

  @Override 
  public void unbind(T target) {
    // These nulls match the five assignments in bind one for one.
    target.noticeTitle = null;
    target.actvityShowImg = null;
    target.activityDate = null;
    target.activityTitle = null;
    target.activityScanAll = null;
  }
}
