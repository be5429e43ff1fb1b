/*
 * Fills one payment row's ViewHolder: bind looks up the title, date, detail and status views
 * inside the row view passed as source and stores them on the holder, and unbind clears those four
 * fields. The holder constructor in MyPaymentActivity triggers bind once per inflated row, and the
 * adapter then reuses that holder whenever the row is recycled.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class MyPaymentActivity$MyAdapter$ViewHolder$$ViewBinder<T extends MyPaymentActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paymentTitleView, "field 'paymentTitleView'");
    target.paymentTitleView = finder.castView(view, R.id.paymentTitleView, "field 'paymentTitleView'");
    view = finder.findRequiredView(source, R.id.paymentDateView, "field 'paymentDateView'");
    target.paymentDateView = finder.castView(view, R.id.paymentDateView, "field 'paymentDateView'");
    view = finder.findRequiredView(source, R.id.paymentDetailView, "field 'paymentDetailView'");
    target.paymentDetailView = finder.castView(view, R.id.paymentDetailView, "field 'paymentDetailView'");
    view = finder.findRequiredView(source, R.id.paymentStatusView, "field 'paymentStatusView'");
    target.paymentStatusView = finder.castView(view, R.id.paymentStatusView, "field 'paymentStatusView'");
  }

  @Override public void unbind(T target) {
    target.paymentTitleView = null;
    target.paymentDateView = null;
    target.paymentDetailView = null;
    target.paymentStatusView = null;
  }
}
