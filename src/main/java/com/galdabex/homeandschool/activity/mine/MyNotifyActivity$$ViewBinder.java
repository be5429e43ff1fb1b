/*
 * Connects MyNotifyActivity's nine view fields to its layout. bind() looks up each id under
 * source, casts the view to the declared type and assigns it. unbind() nulls all nine fields. Only
 * the back button gets a listener here, a debounced one that calls the activity's no-argument
 * onClick(). The tab buttons and editBtn get their listeners in the activity's initEvent()
 * instead.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class MyNotifyActivity$$ViewBinder<T extends MyNotifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.editBtn, "field 'editBtn'");
    target.editBtn = finder.castView(view, R.id.editBtn, "field 'editBtn'");
    view = finder.findRequiredView(source, R.id.mListViews, "field 'mListViews'");
    target.mListViews = finder.castView(view, R.id.mListViews, "field 'mListViews'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    // The btn_one and btn_two ids are stored under the field names buttonOne and buttonTwo. The
    // error message quotes those names when an id is missing.
    view = finder.findRequiredView(source, R.id.btn_one, "field 'buttonOne'");
    target.buttonOne = finder.castView(view, R.id.btn_one, "field 'buttonOne'");
    view = finder.findRequiredView(source, R.id.btn_two, "field 'buttonTwo'");
    target.buttonTwo = finder.castView(view, R.id.btn_two, "field 'buttonTwo'");
    view = finder.findRequiredView(source, R.id.view_line_1, "field 'viewLineOne'");
    // The divider fields are declared as plain View, so the found view is stored without a cast.
    target.viewLineOne = view;
    view = finder.findRequiredView(source, R.id.view_line_2, "field 'viewLineTwo'");
    target.viewLineTwo = view;
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.editBtn = null;
    target.mListViews = null;
    target.emptyLayout = null;
    target.buttonOne = null;
    target.buttonTwo = null;
    target.viewLineOne = null;
    target.viewLineTwo = null;
  }
}
