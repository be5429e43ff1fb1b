/*
 * Binds the four views of one course cell in ScoreQueryDetailActivity's grid to a
 * MyAdapter.ViewHolder and is reached when the holder's constructor calls ButterKnife.bind. Each
 * lookup is required, so an item_score_detail layout without one of these ids fails when the cell
 * is first inflated. itemLayout carries the cell background, which getView sets for each position;
 * unbind only clears the fields.
 */
package com.galdabex.homeandschool.activity.score;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class ScoreQueryDetailActivity$MyAdapter$ViewHolder$$ViewBinder<T extends ScoreQueryDetailActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.classRank, "field 'classRank'");
    target.classRank = finder.castView(view, R.id.classRank, "field 'classRank'");
    view = finder.findRequiredView(source, R.id.courseNameView, "field 'courseNameView'");
    target.courseNameView = finder.castView(view, R.id.courseNameView, "field 'courseNameView'");
    view = finder.findRequiredView(source, R.id.courseScoreView, "field 'courseScoreView'");
    target.courseScoreView = finder.castView(view, R.id.courseScoreView, "field 'courseScoreView'");
  }

  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.classRank = null;
    target.courseNameView = null;
    target.courseScoreView = null;
  }
}
