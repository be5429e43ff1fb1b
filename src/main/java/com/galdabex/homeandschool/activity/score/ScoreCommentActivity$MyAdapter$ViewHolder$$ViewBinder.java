/*
 * Fills the ViewHolder of one ScoreCommentActivity list row: bind finds each of the eleven ids
 * inside source, which is the row's inflated view, casts it to its field's type and stores it, and
 * unbind sets every field back to null. No listeners are attached here; the reply button's handler
 * is set by the adapter when it draws the row. Every lookup is required, so item_score_comment
 * must hold all eleven ids, both the teacher and the parent parts, even though a given row shows
 * only one of them.
 */
package com.galdabex.homeandschool.activity.score;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class ScoreCommentActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.galdabex.homeandschool.activity.score.ScoreCommentActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three container layouts come first; the adapter switches their visibility per row, while
    // the views below them are only stored and are not filled with text or images by the adapter.
    view = finder.findRequiredView(source, R.id.replyLayout, "field 'replyLayout'");
    target.replyLayout = finder.castView(view, R.id.replyLayout, "field 'replyLayout'");
    view = finder.findRequiredView(source, R.id.teacherCommentLayout, "field 'teacherCommentLayout'");
    target.teacherCommentLayout = finder.castView(view, R.id.teacherCommentLayout, "field 'teacherCommentLayout'");
    view = finder.findRequiredView(source, R.id.parentCommentLayout, "field 'parentCommentLayout'");
    target.parentCommentLayout = finder.castView(view, R.id.parentCommentLayout, "field 'parentCommentLayout'");
    // Teacher fields come before parent fields, and the parent part has no name view, only a time,
    // content and portrait.
    view = finder.findRequiredView(source, R.id.teacherNameView, "field 'teacherNameView'");
    target.teacherNameView = finder.castView(view, R.id.teacherNameView, "field 'teacherNameView'");
    view = finder.findRequiredView(source, R.id.teacherCommentTimeView, "field 'teacherCommentTimeView'");
    target.teacherCommentTimeView = finder.castView(view, R.id.teacherCommentTimeView, "field 'teacherCommentTimeView'");
    view = finder.findRequiredView(source, R.id.teacherPortraitView, "field 'teacherPortraitView'");
    target.teacherPortraitView = finder.castView(view, R.id.teacherPortraitView, "field 'teacherPortraitView'");
    view = finder.findRequiredView(source, R.id.teacherCommentContentView, "field 'teacherCommentContentView'");
    target.teacherCommentContentView = finder.castView(view, R.id.teacherCommentContentView, "field 'teacherCommentContentView'");
    view = finder.findRequiredView(source, R.id.replyBtn, "field 'replyBtn'");
    target.replyBtn = finder.castView(view, R.id.replyBtn, "field 'replyBtn'");
    view = finder.findRequiredView(source, R.id.parentCommentTimeView, "field 'parentCommentTimeView'");
    target.parentCommentTimeView = finder.castView(view, R.id.parentCommentTimeView, "field 'parentCommentTimeView'");
    view = finder.findRequiredView(source, R.id.parentCommentContentView, "field 'parentCommentContentView'");
    target.parentCommentContentView = finder.castView(view, R.id.parentCommentContentView, "field 'parentCommentContentView'");
    view = finder.findRequiredView(source, R.id.parentPortraitView, "field 'parentPortraitView'");
    target.parentPortraitView = finder.castView(view, R.id.parentPortraitView, "field 'parentPortraitView'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views; it does not remove a
   * listener the adapter set on replyBtn.
   */
  @Override
  public void unbind(T target) {
    target.replyLayout = null;
    target.teacherCommentLayout = null;
    target.parentCommentLayout = null;
    target.teacherNameView = null;
    target.teacherCommentTimeView = null;
    target.teacherPortraitView = null;
    target.teacherCommentContentView = null;
    target.replyBtn = null;
    target.parentCommentTimeView = null;
    target.parentCommentContentView = null;
    target.parentPortraitView = null;
  }
}
