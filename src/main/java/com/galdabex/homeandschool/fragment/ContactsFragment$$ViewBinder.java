/*
 * Connects ContactsFragment to its inflated views for Butter Knife. bind looks up eight views by
 * id in source and casts each into the matching field of target. It also gives backBtn and
 * searcheBtn debounced click listeners that forward to target.onClick. unbind later clears the
 * same fields, so the fragment must not read them before bind or after unbind.
 */
package com.galdabex.homeandschool.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ContactsFragment$$ViewBinder<T extends com.galdabex.homeandschool.fragment.ContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when source lacks the id, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.searchLayout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.contact_listview, "field 'contactListview'");
    target.contactListview = finder.castView(view, R.id.contact_listview, "field 'contactListview'");
    view = finder.findRequiredView(source, R.id.myLetterListView, "field 'myLetterListView'");
    target.myLetterListView = finder.castView(view, R.id.myLetterListView, "field 'myLetterListView'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The debouncing listener suppresses a rapid repeat click, so a quick double tap normally
    // reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.searcheTextContent, "field 'searcheTextContent'");
    target.searcheTextContent = finder.castView(view, R.id.searcheTextContent, "field 'searcheTextContent'");
    view = finder.findRequiredView(source, R.id.searcheBtn, "field 'searcheBtn' and method 'onClick'");
    target.searcheBtn = finder.castView(view, R.id.searcheBtn, "field 'searcheBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.searchLayout = null;
    target.contactListview = null;
    target.myLetterListView = null;
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.searcheTextContent = null;
    target.searcheBtn = null;
  }
}
