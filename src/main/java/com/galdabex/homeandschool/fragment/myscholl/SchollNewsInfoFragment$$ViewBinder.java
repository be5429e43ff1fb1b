/*
 * Binds the six view fields of SchollNewsInfoFragment from a root view and nulls them again.
 * ButterKnife.bind, called in the fragment's onCreateView, looks this class up by name and runs
 * bind, and ButterKnife.unbind in onDestroyView runs unbind.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class SchollNewsInfoFragment$$ViewBinder<T extends SchollNewsInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, if the id is absent. Each castView throws if
    // the view's class does not match the field's type; for example, newsInfoWebView must be a
    // WebView.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.newsInfoWebView, "field 'newsInfoWebView'");
    target.newsInfoWebView = finder.castView(view, R.id.newsInfoWebView, "field 'newsInfoWebView'");
    view = finder.findRequiredView(source, R.id.newsTitle, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.newsTitle, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.newsTime, "field 'newsTime'");
    target.newsTime = finder.castView(view, R.id.newsTime, "field 'newsTime'");
  }

  /**
   * Only field references are nulled, since bind attaches no listeners here.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.newsInfoWebView = null;
    target.newsTitle = null;
    target.newsTime = null;
  }
}
