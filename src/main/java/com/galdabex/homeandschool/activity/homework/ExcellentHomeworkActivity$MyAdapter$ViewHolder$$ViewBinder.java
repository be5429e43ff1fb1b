/*
 * Binds the eight views of one excellent-homework list row into a ViewHolder's fields. The
 * holder's constructor calls ButterKnife.bind(this, view), and ButterKnife uses this class to do
 * that binding. No listeners are attached here: the activity's adapter sets the row's click
 * handlers again in getView each time the row is shown. As a result, a recycled row keeps its
 * bound views but gets new handlers.
 */
package com.galdabex.homeandschool.activity.homework;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class ExcellentHomeworkActivity$MyAdapter$ViewHolder$$ViewBinder<T extends ExcellentHomeworkActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the inflated row layout lacks the id, so item_excellent_homework must
    // define all eight ids, including the three clickable LinearLayouts and the goodView label.
    view = finder.findRequiredView(source, R.id.teacherNameView, "field 'teacherNameView'");
    target.teacherNameView = finder.castView(view, R.id.teacherNameView, "field 'teacherNameView'");
    view = finder.findRequiredView(source, R.id.commentTimeView, "field 'commentTimeView'");
    target.commentTimeView = finder.castView(view, R.id.commentTimeView, "field 'commentTimeView'");
    view = finder.findRequiredView(source, R.id.homeworkImageView, "field 'homeworkImageView'");
    target.homeworkImageView = finder.castView(view, R.id.homeworkImageView, "field 'homeworkImageView'");
    view = finder.findRequiredView(source, R.id.homeworkCommentView, "field 'homeworkCommentView'");
    target.homeworkCommentView = finder.castView(view, R.id.homeworkCommentView, "field 'homeworkCommentView'");
    view = finder.findRequiredView(source, R.id.downloadBtn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.downloadBtn, "field 'downloadBtn'");
    view = finder.findRequiredView(source, R.id.goodBtn, "field 'goodBtn'");
    target.goodBtn = finder.castView(view, R.id.goodBtn, "field 'goodBtn'");
    view = finder.findRequiredView(source, R.id.forwardBtn, "field 'forwardBtn'");
    target.forwardBtn = finder.castView(view, R.id.forwardBtn, "field 'forwardBtn'");
    view = finder.findRequiredView(source, R.id.goodView, "field 'goodView'");
    target.goodView = finder.castView(view, R.id.goodView, "field 'goodView'");
  }

  /**
   * Clears the eight view references held by the holder. The row View keeps the holder as its tag,
   * so a recycled row still reaches the holder through getTag.
   */
  @Override public void unbind(T target) {
    target.teacherNameView = null;
    target.commentTimeView = null;
    target.homeworkImageView = null;
    target.homeworkCommentView = null;
    target.downloadBtn = null;
    target.goodBtn = null;
    target.forwardBtn = null;
    target.goodView = null;
  }
}
