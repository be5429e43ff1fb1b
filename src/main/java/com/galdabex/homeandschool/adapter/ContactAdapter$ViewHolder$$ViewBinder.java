/*
 * Connects the five widgets of a ContactAdapter.ViewHolder to a contact row and later releases
 * them. bind finds each id as a required view and casts it to the field's type. unbind sets the
 * same fields back to null.
 */
package com.galdabex.homeandschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class ContactAdapter$ViewHolder$$ViewBinder<T extends ContactAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // All five ids are required. A row layout missing any of them fails here with the quoted field
    // name rather than leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.alpha, "field 'alpha'");
    target.alpha = finder.castView(view, R.id.alpha, "field 'alpha'");
    view = finder.findRequiredView(source, R.id.contactPhotoImgView, "field 'contactPhotoImgView'");
    target.contactPhotoImgView = finder.castView(view, R.id.contactPhotoImgView, "field 'contactPhotoImgView'");
    view = finder.findRequiredView(source, R.id.contactNameTV, "field 'contactNameTV'");
    target.contactNameTV = finder.castView(view, R.id.contactNameTV, "field 'contactNameTV'");
    view = finder.findRequiredView(source, R.id.contactPhoneImgView, "field 'contactPhoneImgView'");
    target.contactPhoneImgView = finder.castView(view, R.id.contactPhoneImgView, "field 'contactPhoneImgView'");
    view = finder.findRequiredView(source, R.id.contactChatImgView, "field 'contactChatImgView'");
    target.contactChatImgView = finder.castView(view, R.id.contactChatImgView, "field 'contactChatImgView'");
  }

  @Override 
  public void unbind(T target) {
    // This clears exactly the fields that bind set, so the holder keeps none of its widget
    // references.
    target.alpha = null;
    target.contactPhotoImgView = null;
    target.contactNameTV = null;
    target.contactPhoneImgView = null;
    target.contactChatImgView = null;
  }
}
