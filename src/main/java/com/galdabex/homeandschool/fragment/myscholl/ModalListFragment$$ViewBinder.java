/*
 * Binds ModalListFragment's nine views by id and wires the two tab labels, communityMedal and
 * studentMedal, to the fragment's single onClick method. The tab listeners are
 * DebouncingOnClickListener instances, so quick repeated taps collapse into one call. bind must
 * run on an inflated layout, because findRequiredView throws when an id is missing. unbind clears
 * every field but leaves the listeners on the views.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ModalListFragment$$ViewBinder<T extends ModalListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.communityMedal, "field 'communityMedal' and method 'onClick'");
    target.communityMedal = finder.castView(view, R.id.communityMedal, "field 'communityMedal'");
    // The listener captures target, and both tabs call the same onClick, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.studentMedal, "field 'studentMedal' and method 'onClick'");
    target.studentMedal = finder.castView(view, R.id.studentMedal, "field 'studentMedal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    // The list views and their PullToRefreshView containers come in pairs, 1 for the college list
    // and 2 for the student list.
    view = finder.findRequiredView(source, R.id.communityMedealListView, "field 'communityMedealListView'");
    target.communityMedealListView = finder.castView(view, R.id.communityMedealListView, "field 'communityMedealListView'");
    view = finder.findRequiredView(source, R.id.fragmentPTRV1, "field 'fragmentPTRV1'");
    target.fragmentPTRV1 = finder.castView(view, R.id.fragmentPTRV1, "field 'fragmentPTRV1'");
    view = finder.findRequiredView(source, R.id.studentMedealListView, "field 'studentMedealListView'");
    target.studentMedealListView = finder.castView(view, R.id.studentMedealListView, "field 'studentMedealListView'");
    view = finder.findRequiredView(source, R.id.fragmentPTRV2, "field 'fragmentPTRV2'");
    target.fragmentPTRV2 = finder.castView(view, R.id.fragmentPTRV2, "field 'fragmentPTRV2'");
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.communityMedal = null;
    target.studentMedal = null;
    target.communityMedealListView = null;
    target.fragmentPTRV1 = null;
    target.studentMedealListView = null;
    target.fragmentPTRV2 = null;
  }
}
