/*
 * Connects a ClassLifeFragment to its inflated layout. bind looks up eleven views by id in the
 * source, casts each to its field's type and stores it on the target. For the four clickable views
 * it also installs a listener that forwards to the fragment's single onClick. unbind clears the
 * same eleven fields, so bind must run before the fragment touches any of them, and after unbind
 * they are null again.
 */
package com.galdabex.homeandschool.fragment.myclass;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ClassLifeFragment$$ViewBinder<T extends com.galdabex.homeandschool.fragment.myclass.ClassLifeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with that id,
    // so a renamed or removed view stops binding here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener collapses rapid repeated taps. Every click goes to target.onClick,
    // which tells the buttons apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.titleRightImg, "field 'titleRightImg' and method 'onClick'");
    target.titleRightImg = finder.castView(view, R.id.titleRightImg, "field 'titleRightImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.searchLayout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.lifeListView, "field 'lifeListView'");
    target.lifeListView = finder.castView(view, R.id.lifeListView, "field 'lifeListView'");
    view = finder.findRequiredView(source, R.id.lifePullToRefreshView, "field 'lifePullToRefreshView'");
    target.lifePullToRefreshView = finder.castView(view, R.id.lifePullToRefreshView, "field 'lifePullToRefreshView'");
    // The send button and the comment text box are bound separately. The fragment reads the text
    // box only when the send button's click arrives.
    view = finder.findRequiredView(source, R.id.lifeCommentSendBtn, "field 'lifeCommentSendBtn' and method 'onClick'");
    target.lifeCommentSendBtn = finder.castView(view, R.id.lifeCommentSendBtn, "field 'lifeCommentSendBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lifeCommentSendContent, "field 'lifeCommentSendContent'");
    target.lifeCommentSendContent = finder.castView(view, R.id.lifeCommentSendContent, "field 'lifeCommentSendContent'");
    view = finder.findRequiredView(source, R.id.commentSendLayout, "field 'commentSendLayout'");
    target.commentSendLayout = finder.castView(view, R.id.commentSendLayout, "field 'commentSendLayout'");
    view = finder.findRequiredView(source, R.id.searcheTextContent, "field 'searcheTextContent'");
    target.searcheTextContent = finder.castView(view, R.id.searcheTextContent, "field 'searcheTextContent'");
    view = finder.findRequiredView(source, R.id.searcheBtn, "field 'searcheBtn' and method 'onClick'");
    target.searcheBtn = finder.castView(view, R.id.searcheBtn, "field 'searcheBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field set in bind. This is why the fragment's network callbacks check a bound view
   * for null before using it.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleRightImg = null;
    target.searchLayout = null;
    target.lifeListView = null;
    target.lifePullToRefreshView = null;
    target.lifeCommentSendBtn = null;
    target.lifeCommentSendContent = null;
    target.commentSendLayout = null;
    target.searcheTextContent = null;
    target.searcheBtn = null;
  }
}
