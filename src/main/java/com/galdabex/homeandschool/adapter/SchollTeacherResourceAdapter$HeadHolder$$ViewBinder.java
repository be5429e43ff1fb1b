/*
 * Copies six views from a header layout into the matching fields of a
 * SchollTeacherResourceAdapter.HeadHolder, and clears them again. bind looks up each view by id
 * through the finder and casts it to the field's declared type. unbind sets the same six fields
 * back to null.
 */
package com.galdabex.homeandschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class SchollTeacherResourceAdapter$HeadHolder$$ViewBinder<T extends SchollTeacherResourceAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: the finder fails with the quoted field name in its message if a view is
   * absent or has the wrong type. The header layout must therefore contain all six ids, including
   * the two the adapter later hides.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragImgIntrduce, "field 'fragImgIntrduce'");
    target.fragImgIntrduce = finder.castView(view, R.id.fragImgIntrduce, "field 'fragImgIntrduce'");
    view = finder.findRequiredView(source, R.id.teacherInfoTitleTV, "field 'teacherInfoTitleTV'");
    target.teacherInfoTitleTV = finder.castView(view, R.id.teacherInfoTitleTV, "field 'teacherInfoTitleTV'");
    view = finder.findRequiredView(source, R.id.intrduceTV, "field 'intrduceTV'");
    target.intrduceTV = finder.castView(view, R.id.intrduceTV, "field 'intrduceTV'");
    view = finder.findRequiredView(source, R.id.schoolInfoLayout, "field 'schoolInfoLayout'");
    target.schoolInfoLayout = finder.castView(view, R.id.schoolInfoLayout, "field 'schoolInfoLayout'");
    view = finder.findRequiredView(source, R.id.teacherGroupTV, "field 'teacherGroupTV'");
    target.teacherGroupTV = finder.castView(view, R.id.teacherGroupTV, "field 'teacherGroupTV'");
    view = finder.findRequiredView(source, R.id.schoolInfoHeadLayout, "field 'schoolInfoHeadLayout'");
    target.schoolInfoHeadLayout = finder.castView(view, R.id.schoolInfoHeadLayout, "field 'schoolInfoHeadLayout'");
  }

  /**
   * Nulling the fields drops the holder's references to the header views.
   */
  @Override public void unbind(T target) {
    target.fragImgIntrduce = null;
    target.teacherInfoTitleTV = null;
    target.intrduceTV = null;
    target.schoolInfoLayout = null;
    target.teacherGroupTV = null;
    target.schoolInfoHeadLayout = null;
  }
}
