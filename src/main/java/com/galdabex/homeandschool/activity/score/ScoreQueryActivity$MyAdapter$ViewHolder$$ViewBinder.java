/*
 * Binds the three row views of a ScoreQueryActivity list item to a MyAdapter.ViewHolder and is
 * reached through ButterKnife.bind in the holder's constructor. Every lookup is required, so an
 * item_score layout lacking one of these ids fails when the row is first inflated. No click
 * listener is set here, because getView attaches the queryDetailBtn listener for each row.
 */
package com.galdabex.homeandschool.activity.score;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class ScoreQueryActivity$MyAdapter$ViewHolder$$ViewBinder<T extends ScoreQueryActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scoreDateView, "field 'scoreDateView'");
    target.scoreDateView = finder.castView(view, R.id.scoreDateView, "field 'scoreDateView'");
    view = finder.findRequiredView(source, R.id.queryDetailBtn, "field 'queryDetailBtn'");
    target.queryDetailBtn = finder.castView(view, R.id.queryDetailBtn, "field 'queryDetailBtn'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.scoreDateView = null;
    target.queryDetailBtn = null;
    target.titleView = null;
  }
}
