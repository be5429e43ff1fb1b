/*
 * Connects ClassNoticeFragment to its inflated layout. bind looks up each required view by id,
 * casts it into the matching field of the target, and attaches debounced click listeners to
 * backBtn and searcheBtn that forward to target.onClick. unbind clears the same eight fields.
 * Those cleared fields are how the fragment's network callbacks detect, through a null field, that
 * its views are gone.
 */
package com.galdabex.homeandschool.fragment.myclass;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ClassNoticeFragment$$ViewBinder<T extends ClassNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener drops a further click that arrives before it is re-enabled on the
    // main thread, so a quick double tap reaches onClick only once.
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
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.searchLayout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.noticeListView, "field 'noticeListView'");
    target.noticeListView = finder.castView(view, R.id.noticeListView, "field 'noticeListView'");
    view = finder.findRequiredView(source, R.id.lifePullToRefreshView, "field 'lifePullToRefreshView'");
    target.lifePullToRefreshView = finder.castView(view, R.id.lifePullToRefreshView, "field 'lifePullToRefreshView'");
    view = finder.findRequiredView(source, R.id.searcheTextContent, "field 'searcheTextContent'");
    target.searcheTextContent = finder.castView(view, R.id.searcheTextContent, "field 'searcheTextContent'");
    // searcheBtn shares the same onClick as backBtn, and the fragment tells the two apart by view
    // id.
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
   * Sets every field assigned in bind back to null. It must cover the same fields so that none
   * keeps a reference to a destroyed view.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.searchLayout = null;
    target.noticeListView = null;
    target.lifePullToRefreshView = null;
    target.searcheTextContent = null;
    target.searcheBtn = null;
  }
}
