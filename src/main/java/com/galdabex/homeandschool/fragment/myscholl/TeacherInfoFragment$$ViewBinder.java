/*
 * Binds the twelve view fields of TeacherInfoFragment and routes back-button clicks to the
 * fragment's onClick through a DebouncingOnClickListener. ButterKnife.bind, called in the
 * fragment's onCreateView, looks this class up by its name and runs bind. ButterKnife.unbind,
 * called in onDestroyView, runs unbind.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class TeacherInfoFragment$$ViewBinder<T extends TeacherInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names both the field and the method, because a missing backBtn id breaks the
    // field binding and the click wiring alike.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing base ignores further clicks until a re-enable posted to the main thread has
    // run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can reach it; the click is handed to the
        // fragment's @OnClick method along with the clicked view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    // Every remaining lookup follows the same pattern: it throws if the id is missing, and the
    // cast throws if the view type differs from the field type.
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.teacherImg, "field 'teacherImg'");
    target.teacherImg = finder.castView(view, R.id.teacherImg, "field 'teacherImg'");
    view = finder.findRequiredView(source, R.id.headbg, "field 'headbg'");
    target.headbg = finder.castView(view, R.id.headbg, "field 'headbg'");
    view = finder.findRequiredView(source, R.id.teacherNameTV, "field 'teacherNameTV'");
    target.teacherNameTV = finder.castView(view, R.id.teacherNameTV, "field 'teacherNameTV'");
    view = finder.findRequiredView(source, R.id.teacherTagTV, "field 'teacherTagTV'");
    target.teacherTagTV = finder.castView(view, R.id.teacherTagTV, "field 'teacherTagTV'");
    view = finder.findRequiredView(source, R.id.teacherInfoLayout, "field 'teacherInfoLayout'");
    target.teacherInfoLayout = finder.castView(view, R.id.teacherInfoLayout, "field 'teacherInfoLayout'");
    view = finder.findRequiredView(source, R.id.teacherInfoTitleTV, "field 'teacherInfoTitleTV'");
    target.teacherInfoTitleTV = finder.castView(view, R.id.teacherInfoTitleTV, "field 'teacherInfoTitleTV'");
    view = finder.findRequiredView(source, R.id.teacherInfoContentTV, "field 'teacherInfoContentTV'");
    target.teacherInfoContentTV = finder.castView(view, R.id.teacherInfoContentTV, "field 'teacherInfoContentTV'");
    view = finder.findRequiredView(source, R.id.teacherHonorTitleTV, "field 'teacherHonorTitleTV'");
    target.teacherHonorTitleTV = finder.castView(view, R.id.teacherHonorTitleTV, "field 'teacherHonorTitleTV'");
    view = finder.findRequiredView(source, R.id.teacherHonorContentTV, "field 'teacherHonorContentTV'");
    target.teacherHonorContentTV = finder.castView(view, R.id.teacherHonorContentTV, "field 'teacherHonorContentTV'");
  }

  /**
   * Only field references are nulled; the click listener set in bind is not removed from the view.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.teacherImg = null;
    target.headbg = null;
    target.teacherNameTV = null;
    target.teacherTagTV = null;
    target.teacherInfoLayout = null;
    target.teacherInfoTitleTV = null;
    target.teacherInfoContentTV = null;
    target.teacherHonorTitleTV = null;
    target.teacherHonorContentTV = null;
  }
}
