/*
 * Fills the seven widget fields of one list-row holder from the inflated row view, and fails at
 * bind time if a required ID is missing or of the wrong type. unbind nulls the fields again. No
 * click listeners are attached here; the adapter sets those on confirmReciveBtn and queryDetailBtn
 * each time a row is shown.
 */
package com.galdabex.homeandschool.activity.homework;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class HomeworkQueryActivity$MyAdapter$ViewHolder$$ViewBinder<T extends HomeworkQueryActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from the holder's constructor through ButterKnife.bind with the freshly inflated row
   * as source, so the lookups search only that row and each recycled row keeps its own references.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.questionDateView, "field 'questionDateView'");
    target.questionDateView = finder.castView(view, R.id.questionDateView, "field 'questionDateView'");
    view = finder.findRequiredView(source, R.id.subjectNameView, "field 'subjectNameView'");
    target.subjectNameView = finder.castView(view, R.id.subjectNameView, "field 'subjectNameView'");
    view = finder.findRequiredView(source, R.id.teacherNameView, "field 'teacherNameView'");
    target.teacherNameView = finder.castView(view, R.id.teacherNameView, "field 'teacherNameView'");
    view = finder.findRequiredView(source, R.id.questionContextView, "field 'questionContextView'");
    target.questionContextView = finder.castView(view, R.id.questionContextView, "field 'questionContextView'");
    view = finder.findRequiredView(source, R.id.questionRequestView, "field 'questionRequestView'");
    target.questionRequestView = finder.castView(view, R.id.questionRequestView, "field 'questionRequestView'");
    view = finder.findRequiredView(source, R.id.confirmReciveBtn, "field 'confirmReciveBtn'");
    target.confirmReciveBtn = finder.castView(view, R.id.confirmReciveBtn, "field 'confirmReciveBtn'");
    view = finder.findRequiredView(source, R.id.queryDetailBtn, "field 'queryDetailBtn'");
    target.queryDetailBtn = finder.castView(view, R.id.queryDetailBtn, "field 'queryDetailBtn'");
  }

  /**
   * The row's views themselves are left untouched; only the holder's references are dropped.
   */
  @Override public void unbind(T target) {
    target.questionDateView = null;
    target.subjectNameView = null;
    target.teacherNameView = null;
    target.questionContextView = null;
    target.questionRequestView = null;
    target.confirmReciveBtn = null;
    target.queryDetailBtn = null;
  }
}
