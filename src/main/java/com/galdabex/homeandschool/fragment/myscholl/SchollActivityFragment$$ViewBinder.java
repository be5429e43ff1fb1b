/*
 * Wires the four view fields of SchollActivityFragment to the views of an inflated layout, and
 * clears them again. ButterKnife.bind finds this class by its name and calls bind with the root
 * view as source, and ButterKnife.unbind, called from the fragment's onDestroyView, runs unbind.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class SchollActivityFragment$$ViewBinder<T extends SchollActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the quoted field when the layout lacks the id, so
    // all four ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.fragmentEnvironmentLV, "field 'fragmentEnvironmentLV'");
    target.fragmentEnvironmentLV = finder.castView(view, R.id.fragmentEnvironmentLV, "field 'fragmentEnvironmentLV'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.fragmentEnvironmentLV = null;
  }
}
