/*
 * Attaches MineFragment's views to its fields and to its click handler. bind looks up each view by
 * id in the given source, casts it to the field's type and stores it on the target. It also sets a
 * listener on every row button and on the logout button that forwards the click to the target's
 * single onClick. unbind later clears each of those fields. bind must run after the layout exists
 * and before the fields are read, and unbind undoes only the field assignments, not the listeners.
 */
package com.galdabex.homeandschool.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

/**
 * Typed to MineFragment or a subclass so it can write that fragment's package-private fields
 * directly, which only works because both sit in the same package.
 */
public class MineFragment$$ViewBinder<T extends com.galdabex.homeandschool.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of calls first finds the view and then casts it. findRequiredView throws, quoting
     * the given description, if the id is absent from source. castView does the same if the view's
     * class does not fit the field. So a layout missing any of these ids fails here at bind time
     * rather than later with a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
        target.portraitView = finder.castView(view, R.id.portraitView, "field 'portraitView'");
        view = finder.findRequiredView(source, R.id.parentsNameView, "field 'parentsNameView'");
        target.parentsNameView = finder.castView(view, R.id.parentsNameView, "field 'parentsNameView'");
        view = finder.findRequiredView(source, R.id.studentNameView, "field 'studentNameView'");
        target.studentNameView = finder.castView(view, R.id.studentNameView, "field 'studentNameView'");
        view = finder.findRequiredView(source, R.id.notify_imageview, "field 'notifyImageview'");
        target.notifyImageview = finder.castView(view, R.id.notify_imageview, "field 'notifyImageview'");
        view = finder.findRequiredView(source, R.id.notify_btn, "field 'notifyBtn' and method 'onClick'");
        target.notifyBtn = finder.castView(view, R.id.notify_btn, "field 'notifyBtn'");
        // DebouncingOnClickListener drops further clicks until a reset it posts runs on the main
        // thread, so a fast double tap opens one screen rather than two. Every button passes the
        // clicked view on so that onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.activity_imageview, "field 'activityImageview'");
        target.activityImageview = finder.castView(view, R.id.activity_imageview, "field 'activityImageview'");
        view = finder.findRequiredView(source, R.id.activitys_btn, "field 'activitysBtn' and method 'onClick'");
        target.activitysBtn = finder.castView(view, R.id.activitys_btn, "field 'activitysBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.payment_imageview, "field 'paymentImageview'");
        target.paymentImageview = finder.castView(view, R.id.payment_imageview, "field 'paymentImageview'");
        view = finder.findRequiredView(source, R.id.payment_btn, "field 'paymentBtn' and method 'onClick'");
        target.paymentBtn = finder.castView(view, R.id.payment_btn, "field 'paymentBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.consume_imageview, "field 'consumeImageview'");
        target.consumeImageview = finder.castView(view, R.id.consume_imageview, "field 'consumeImageview'");
        view = finder.findRequiredView(source, R.id.consume_btn, "field 'consumeBtn' and method 'onClick'");
        target.consumeBtn = finder.castView(view, R.id.consume_btn, "field 'consumeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.invote_imageview, "field 'invoteImageview'");
        target.invoteImageview = finder.castView(view, R.id.invote_imageview, "field 'invoteImageview'");
        view = finder.findRequiredView(source, R.id.invote_btn, "field 'invoteBtn' and method 'onClick'");
        target.invoteBtn = finder.castView(view, R.id.invote_btn, "field 'invoteBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.info_imageview, "field 'infoImageview'");
        target.infoImageview = finder.castView(view, R.id.info_imageview, "field 'infoImageview'");
        view = finder.findRequiredView(source, R.id.info_btn, "field 'infoBtn' and method 'onClick'");
        target.infoBtn = finder.castView(view, R.id.info_btn, "field 'infoBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.help_imageview, "field 'helpImageview'");
        target.helpImageview = finder.castView(view, R.id.help_imageview, "field 'helpImageview'");
        view = finder.findRequiredView(source, R.id.help_btn, "field 'helpBtn' and method 'onClick'");
        target.helpBtn = finder.castView(view, R.id.help_btn, "field 'helpBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        // The logout button is the only clickable view here without a matching image view, and it
        // goes through the same onClick as the menu rows.
        view = finder.findRequiredView(source, R.id.loginOutBtn, "field 'loginOutBtn' and method 'onClick'");
        target.loginOutBtn = finder.castView(view, R.id.loginOutBtn, "field 'loginOutBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Sets every field that bind assigned back to null, so the fragment stops referring to the old
   * view tree. The click listeners stay on the views, and those views still reach the target
   * through them.
   */
  @Override public void unbind(T target) {
        target.portraitView = null;
        target.parentsNameView = null;
        target.studentNameView = null;
        target.notifyImageview = null;
        target.notifyBtn = null;
        target.activityImageview = null;
        target.activitysBtn = null;
        target.paymentImageview = null;
        target.paymentBtn = null;
        target.consumeImageview = null;
        target.consumeBtn = null;
        target.invoteImageview = null;
        target.invoteBtn = null;
        target.infoImageview = null;
        target.infoBtn = null;
        target.helpImageview = null;
        target.helpBtn = null;
        target.loginOutBtn = null;
      }
}
