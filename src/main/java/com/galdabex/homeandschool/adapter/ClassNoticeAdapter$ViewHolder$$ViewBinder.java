/*
 * Connects the five widgets of a ClassNoticeAdapter.ViewHolder to a row view and later releases
 * them. bind looks up each id in the source and casts it to the field's type. unbind sets the same
 * five fields back to null so the holder stops holding the views.
 */
package com.galdabex.homeandschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class ClassNoticeAdapter$ViewHolder$$ViewBinder<T extends ClassNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field takes the same two steps. findRequiredView fails, naming the quoted field in its
    // error, when the id is missing from the source. castView then converts the view to the
    // field's declared widget type.
    View view;
    view = finder.findRequiredView(source, R.id.noticeTitle, "field 'noticeTitle'");
    target.noticeTitle = finder.castView(view, R.id.noticeTitle, "field 'noticeTitle'");
    view = finder.findRequiredView(source, R.id.noticeTime, "field 'noticeTime'");
    target.noticeTime = finder.castView(view, R.id.noticeTime, "field 'noticeTime'");
    view = finder.findRequiredView(source, R.id.noticeName, "field 'noticeName'");
    target.noticeName = finder.castView(view, R.id.noticeName, "field 'noticeName'");
    view = finder.findRequiredView(source, R.id.noticeContent, "field 'noticeContent'");
    target.noticeContent = finder.castView(view, R.id.noticeContent, "field 'noticeContent'");
    view = finder.findRequiredView(source, R.id.noticeEnsure, "field 'noticeEnsure'");
    target.noticeEnsure = finder.castView(view, R.id.noticeEnsure, "field 'noticeEnsure'");
  }

  @Override 
  public void unbind(T target) {
    // These are the same five fields that bind fills, so a holder set up by bind ends with none of
    // its widget references left.
    target.noticeTitle = null;
    target.noticeTime = null;
    target.noticeName = null;
    target.noticeContent = null;
    target.noticeEnsure = null;
  }
}
