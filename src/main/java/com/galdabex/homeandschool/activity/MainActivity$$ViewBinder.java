/*
 * Finds MainActivity's bottom navigation group and its four radio buttons in the source by id, and
 * stores each one, cast to the field's type, in the target. unbind sets the same five fields back
 * to null. Every lookup is required, so a layout missing any of these ids makes bind fail with the
 * quoted field name instead of leaving a field null. No listeners are attached here, since
 * MainActivity registers its own checked-change listener on the group.
 */
package com.galdabex.homeandschool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeRadioBtn, "field 'homeRadioBtn'");
    target.homeRadioBtn = finder.castView(view, R.id.homeRadioBtn, "field 'homeRadioBtn'");
    view = finder.findRequiredView(source, R.id.contactsRadioBtn, "field 'contactsRadioBtn'");
    target.contactsRadioBtn = finder.castView(view, R.id.contactsRadioBtn, "field 'contactsRadioBtn'");
    view = finder.findRequiredView(source, R.id.messageRadioBtn, "field 'messageRadioBtn'");
    target.messageRadioBtn = finder.castView(view, R.id.messageRadioBtn, "field 'messageRadioBtn'");
    view = finder.findRequiredView(source, R.id.mineRadioBtn, "field 'mineRadioBtn'");
    target.mineRadioBtn = finder.castView(view, R.id.mineRadioBtn, "field 'mineRadioBtn'");
    view = finder.findRequiredView(source, R.id.bottomRadioGroup, "field 'bottomRadioGroup'");
    target.bottomRadioGroup = finder.castView(view, R.id.bottomRadioGroup, "field 'bottomRadioGroup'");
  }

  @Override
  public void unbind(T target) {
    target.homeRadioBtn = null;
    target.contactsRadioBtn = null;
    target.messageRadioBtn = null;
    target.mineRadioBtn = null;
    target.bottomRadioGroup = null;
  }
}
