/*
 * Fills the six view fields of MySchollActivity from the inflated layout, one id at a time, and
 * clears them again. bind can only run once the activity's layout exists, because each id must
 * resolve to a view. unbind drops every reference bind set, so the activity stops holding on to
 * its views.
 */
package com.galdabex.homeandschool.activity.school;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class MySchollActivity$$ViewBinder<T extends MySchollActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView resolves the id and reports the quoted
   * field name if the view is missing. castView then converts the view to the declared field type,
   * for example CustomGridView for mySchollGridView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mySchollViewpager, "field 'mySchollViewpager'");
    target.mySchollViewpager = finder.castView(view, R.id.mySchollViewpager, "field 'mySchollViewpager'");
    view = finder.findRequiredView(source, R.id.pointsLayout, "field 'pointsLayout'");
    target.pointsLayout = finder.castView(view, R.id.pointsLayout, "field 'pointsLayout'");
    view = finder.findRequiredView(source, R.id.mySchollGridView, "field 'mySchollGridView'");
    target.mySchollGridView = finder.castView(view, R.id.mySchollGridView, "field 'mySchollGridView'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    // The id title_edit_btn maps to the camel-case field titleEditBtn; the quoted text names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
  }

  /**
   * Nulls exactly the six fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mySchollViewpager = null;
    target.pointsLayout = null;
    target.mySchollGridView = null;
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
  }
}
