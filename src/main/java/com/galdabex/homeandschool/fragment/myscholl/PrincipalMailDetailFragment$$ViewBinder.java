/*
 * Wires the mail detail fragment's fields to views in its inflated layout and routes clicks to
 * that fragment's single onClick handler. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target. Three of these views (backBtn, titleEditBtn and
 * sendEmailResponseBtn) also get a click listener. unbind nulls the same thirteen fields, so the
 * fragment must not touch them after that until bind runs again.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

/**
 * The type bound lets bind assign the fragment's package-private fields directly, which is why
 * this class must sit in the fragment's package.
 */
public class PrincipalMailDetailFragment$$ViewBinder<T extends com.galdabex.homeandschool.fragment.myscholl.PrincipalMailDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // All three click listeners forward to the same target.onClick, which tells the buttons apart
    // by view id, so any new clickable view also needs a case there. ButterKnife's debouncing
    // listener keeps quick repeated taps from all being delivered.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Views bound without a listener are only stored as fields; the fragment's changeView sets
    // their text and visibility.
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn' and method 'onClick'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.emailTitleTV, "field 'emailTitleTV'");
    target.emailTitleTV = finder.castView(view, R.id.emailTitleTV, "field 'emailTitleTV'");
    view = finder.findRequiredView(source, R.id.emailTimeTV, "field 'emailTimeTV'");
    target.emailTimeTV = finder.castView(view, R.id.emailTimeTV, "field 'emailTimeTV'");
    view = finder.findRequiredView(source, R.id.emailContentTV, "field 'emailContentTV'");
    target.emailContentTV = finder.castView(view, R.id.emailContentTV, "field 'emailContentTV'");
    view = finder.findRequiredView(source, R.id.emailResponseTitle, "field 'emailResponseTitle'");
    target.emailResponseTitle = finder.castView(view, R.id.emailResponseTitle, "field 'emailResponseTitle'");
    view = finder.findRequiredView(source, R.id.emailResponseContent, "field 'emailResponseContent'");
    target.emailResponseContent = finder.castView(view, R.id.emailResponseContent, "field 'emailResponseContent'");
    view = finder.findRequiredView(source, R.id.emailResponseTime, "field 'emailResponseTime'");
    target.emailResponseTime = finder.castView(view, R.id.emailResponseTime, "field 'emailResponseTime'");
    view = finder.findRequiredView(source, R.id.sendEmailResponseBtn, "field 'sendEmailResponseBtn' and method 'onClick'");
    target.sendEmailResponseBtn = finder.castView(view, R.id.sendEmailResponseBtn, "field 'sendEmailResponseBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.emailDetailLayout, "field 'emailDetailLayout'");
    target.emailDetailLayout = finder.castView(view, R.id.emailDetailLayout, "field 'emailDetailLayout'");
    view = finder.findRequiredView(source, R.id.sendEmailContent, "field 'sendEmailContent'");
    target.sendEmailContent = finder.castView(view, R.id.sendEmailContent, "field 'sendEmailContent'");
    view = finder.findRequiredView(source, R.id.sendEmailTitle, "field 'sendEmailTitle'");
    target.sendEmailTitle = finder.castView(view, R.id.sendEmailTitle, "field 'sendEmailTitle'");
  }

  /**
   * Runs through ButterKnife.unbind in the fragment's onDestroyView and clears every bound field,
   * so the fragment holds no views once its view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.emailTitleTV = null;
    target.emailTimeTV = null;
    target.emailContentTV = null;
    target.emailResponseTitle = null;
    target.emailResponseContent = null;
    target.emailResponseTime = null;
    target.sendEmailResponseBtn = null;
    target.emailDetailLayout = null;
    target.sendEmailContent = null;
    target.sendEmailTitle = null;
  }
}
