/*
 * Binds one reminder row's five views into MyNotifyActivity.MyAdapter.ViewHolder. bind() finds
 * each id under source, casts the view to the field's type and stores it, throwing with the field
 * name when an id is missing. unbind() sets the same five fields back to null. No listeners are
 * attached here; the adapter sets confirmBtn's listener itself in getView.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class MyNotifyActivity$MyAdapter$ViewHolder$$ViewBinder<T extends MyNotifyActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.timeView, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portraitView, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.teacherNameView, "field 'teacherNameView'");
    target.teacherNameView = finder.castView(view, R.id.teacherNameView, "field 'teacherNameView'");
    view = finder.findRequiredView(source, R.id.notifyContentView, "field 'notifyContentView'");
    target.notifyContentView = finder.castView(view, R.id.notifyContentView, "field 'notifyContentView'");
    view = finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn'");
    // The view is cast to TextView, the holder's declared type, so the row layout's widget must be
    // a TextView or a subclass of it.
    target.confirmBtn = finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'");
  }

  @Override public void unbind(T target) {
    target.timeView = null;
    target.portraitView = null;
    target.teacherNameView = null;
    target.notifyContentView = null;
    target.confirmBtn = null;
  }
}
