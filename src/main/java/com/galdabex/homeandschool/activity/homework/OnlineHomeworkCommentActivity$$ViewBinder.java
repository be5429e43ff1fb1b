/*
 * Binds the online-homework screen's view fields by id and routes back-button clicks to the
 * activity's no-argument onClick(); unbind clears the same seven fields.
 */
package com.galdabex.homeandschool.activity.homework;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class OnlineHomeworkCommentActivity$$ViewBinder<T extends OnlineHomeworkCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails during bind if the layout lacks this id, and the text passed here
    // names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener drops a second click that comes before the first is handled, so a
    // fast double tap calls onClick, and so finish(), only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.mListViews, "field 'mListViews'");
    target.mListViews = finder.castView(view, R.id.mListViews, "field 'mListViews'");
    view = finder.findRequiredView(source, R.id.teacherNameView, "field 'teacherNameView'");
    target.teacherNameView = finder.castView(view, R.id.teacherNameView, "field 'teacherNameView'");
    view = finder.findRequiredView(source, R.id.teacherCommentTimeView, "field 'teacherCommentTimeView'");
    target.teacherCommentTimeView = finder.castView(view, R.id.teacherCommentTimeView, "field 'teacherCommentTimeView'");
    view = finder.findRequiredView(source, R.id.teacherCommentContentView, "field 'teacherCommentContentView'");
    target.teacherCommentContentView = finder.castView(view, R.id.teacherCommentContentView, "field 'teacherCommentContentView'");
    view = finder.findRequiredView(source, R.id.teacherCommentLayout, "field 'teacherCommentLayout'");
    target.teacherCommentLayout = finder.castView(view, R.id.teacherCommentLayout, "field 'teacherCommentLayout'");
  }

  /**
   * Nulling every bound field lets the activity drop its view references once it is torn down;
   * bind must run again before these fields are used.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.mListViews = null;
    target.teacherNameView = null;
    target.teacherCommentTimeView = null;
    target.teacherCommentContentView = null;
    target.teacherCommentLayout = null;
  }
}
