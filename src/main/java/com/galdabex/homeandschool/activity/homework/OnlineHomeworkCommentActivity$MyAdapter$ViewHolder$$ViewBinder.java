/*
 * Binds one question row's views by id: the title, four RadioButton options, their RadioGroup and
 * the answer TextView. No click listeners are attached here, because the adapter sets the answer
 * button's listener itself each time it binds a row.
 */
package com.galdabex.homeandschool.activity.homework;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class OnlineHomeworkCommentActivity$MyAdapter$ViewHolder$$ViewBinder<T extends OnlineHomeworkCommentActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so an item_question layout missing any of these ids makes bind
    // fail at once rather than leave a null field for getView to hit later.
    view = finder.findRequiredView(source, R.id.questionTitleView, "field 'questionTitleView'");
    target.questionTitleView = finder.castView(view, R.id.questionTitleView, "field 'questionTitleView'");
    view = finder.findRequiredView(source, R.id.optionView1, "field 'optionView1'");
    target.optionView1 = finder.castView(view, R.id.optionView1, "field 'optionView1'");
    view = finder.findRequiredView(source, R.id.optionView2, "field 'optionView2'");
    target.optionView2 = finder.castView(view, R.id.optionView2, "field 'optionView2'");
    view = finder.findRequiredView(source, R.id.optionView3, "field 'optionView3'");
    target.optionView3 = finder.castView(view, R.id.optionView3, "field 'optionView3'");
    view = finder.findRequiredView(source, R.id.optionView4, "field 'optionView4'");
    target.optionView4 = finder.castView(view, R.id.optionView4, "field 'optionView4'");
    view = finder.findRequiredView(source, R.id.questionOptionGroupView, "field 'questionOptionGroupView'");
    target.questionOptionGroupView = finder.castView(view, R.id.questionOptionGroupView, "field 'questionOptionGroupView'");
    view = finder.findRequiredView(source, R.id.queryAnswerBtn, "field 'queryAnswerBtn'");
    target.queryAnswerBtn = finder.castView(view, R.id.queryAnswerBtn, "field 'queryAnswerBtn'");
  }

  /**
   * Clears the same seven fields that bind fills, in the same order, so a recycled holder keeps no
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.questionTitleView = null;
    target.optionView1 = null;
    target.optionView2 = null;
    target.optionView3 = null;
    target.optionView4 = null;
    target.questionOptionGroupView = null;
    target.queryAnswerBtn = null;
  }
}
