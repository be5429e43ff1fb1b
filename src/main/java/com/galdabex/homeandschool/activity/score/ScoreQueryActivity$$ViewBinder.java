/*
 * Binds a ScoreQueryActivity's views to its fields and routes four of them to its onClick(View).
 * bind looks up each id in the given source, casts the view to the field's type and stores it.
 * backBtn, title_edit_btn, queryBtn and dateView also get a click listener that passes the clicked
 * view along, so onClick can switch on its id. unbind clears the same fourteen fields.
 */
package com.galdabex.homeandschool.activity.score;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ScoreQueryActivity$$ViewBinder<T extends ScoreQueryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail here instead
   * of leaving the field null. The description string names the field and method in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The listener is a debouncing one, so a quick burst of taps reaches onClick once. The same
    // pattern repeats for each clickable view below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The anonymous listener captures target, so it keeps a reference to the activity for as
          // long as the view holds the listener.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn' and method 'onClick'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yearView, "field 'yearView'");
    target.yearView = finder.castView(view, R.id.yearView, "field 'yearView'");
    view = finder.findRequiredView(source, R.id.yearBtn, "field 'yearBtn'");
    target.yearBtn = finder.castView(view, R.id.yearBtn, "field 'yearBtn'");
    view = finder.findRequiredView(source, R.id.monthView, "field 'monthView'");
    target.monthView = finder.castView(view, R.id.monthView, "field 'monthView'");
    view = finder.findRequiredView(source, R.id.monthBtn, "field 'monthBtn'");
    target.monthBtn = finder.castView(view, R.id.monthBtn, "field 'monthBtn'");
    view = finder.findRequiredView(source, R.id.dayView, "field 'dayView'");
    target.dayView = finder.castView(view, R.id.dayView, "field 'dayView'");
    view = finder.findRequiredView(source, R.id.dayBtn, "field 'dayBtn'");
    target.dayBtn = finder.castView(view, R.id.dayBtn, "field 'dayBtn'");
    // A queryBtn click runs the score search through onClick, which first checks that dateView is
    // not empty.
    view = finder.findRequiredView(source, R.id.queryBtn, "field 'queryBtn' and method 'onClick'");
    target.queryBtn = finder.castView(view, R.id.queryBtn, "field 'queryBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.queryLayout, "field 'queryLayout'");
    target.queryLayout = finder.castView(view, R.id.queryLayout, "field 'queryLayout'");
    view = finder.findRequiredView(source, R.id.mListViews, "field 'mListViews'");
    target.mListViews = finder.castView(view, R.id.mListViews, "field 'mListViews'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    // dateView is both a display field and a click target; tapping it opens the date picker in
    // onClick.
    view = finder.findRequiredView(source, R.id.dateView, "field 'dateView' and method 'onClick'");
    target.dateView = finder.castView(view, R.id.dateView, "field 'dateView'");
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
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.yearView = null;
    target.yearBtn = null;
    target.monthView = null;
    target.monthBtn = null;
    target.dayView = null;
    target.dayBtn = null;
    target.queryBtn = null;
    target.queryLayout = null;
    target.mListViews = null;
    target.emptyLayout = null;
    target.dateView = null;
  }
}
