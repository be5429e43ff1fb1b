/*
 * Connects the news row holder's image, title and content fields to views in an inflated row, and
 * fails if any of the three ids is missing. unbind nulls all three fields.
 */
package com.galdabex.homeandschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class SchollNewsAdapter$CurrentHolder$$ViewBinder<T extends SchollNewsAdapter.CurrentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsImg, "field 'newsImg'");
    target.newsImg = finder.castView(view, R.id.newsImg, "field 'newsImg'");
    view = finder.findRequiredView(source, R.id.newsTitleTV, "field 'newsTitleTV'");
    target.newsTitleTV = finder.castView(view, R.id.newsTitleTV, "field 'newsTitleTV'");
    view = finder.findRequiredView(source, R.id.newsContentTV, "field 'newsContentTV'");
    target.newsContentTV = finder.castView(view, R.id.newsContentTV, "field 'newsContentTV'");
  }

  /**
   * Releases the three view references; the holder has to be bound again before use.
   */
  @Override public void unbind(T target) {
    target.newsImg = null;
    target.newsTitleTV = null;
    target.newsContentTV = null;
  }
}
