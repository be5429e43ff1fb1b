/*
 * Binds the club sign-up form's views into CommunityRegisterFragment. bind looks up each view by
 * id in the source and casts it into the matching field of the target. For the back, camera,
 * gallery and sign-up views it also attaches a click listener that forwards to the target's single
 * onClick. unbind sets every field that bind filled back to null, so the fragment holds no views
 * after its view is destroyed. bind must run before any field is read, and a view id missing from
 * the layout makes findRequiredView throw instead of leaving a field null.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class CommunityRegisterFragment$$ViewBinder<T extends com.galdabex.homeandschool.fragment.myscholl.CommunityRegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener calls target, not view, so reassigning
    // view afterwards does not change which object handles a click.
    View view;
    // The description string only appears in the error raised when the view is missing. It names
    // both the field and the method because this view also gets a click handler.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    // castView casts to the field's declared type, so a layout that puts a different widget under
    // this id fails here.
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // back runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.nameContent, "field 'nameContent'");
    target.nameContent = finder.castView(view, R.id.nameContent, "field 'nameContent'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.ageContent, "field 'ageContent'");
    target.ageContent = finder.castView(view, R.id.ageContent, "field 'ageContent'");
    view = finder.findRequiredView(source, R.id.classify, "field 'classify'");
    target.classify = finder.castView(view, R.id.classify, "field 'classify'");
    view = finder.findRequiredView(source, R.id.classifyContent, "field 'classifyContent'");
    target.classifyContent = finder.castView(view, R.id.classifyContent, "field 'classifyContent'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
    target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
    view = finder.findRequiredView(source, R.id.telephoneContent, "field 'telephoneContent'");
    target.telephoneContent = finder.castView(view, R.id.telephoneContent, "field 'telephoneContent'");
    view = finder.findRequiredView(source, R.id.specialty, "field 'specialty'");
    target.specialty = finder.castView(view, R.id.specialty, "field 'specialty'");
    view = finder.findRequiredView(source, R.id.specialtyContent, "field 'specialtyContent'");
    target.specialtyContent = finder.castView(view, R.id.specialtyContent, "field 'specialtyContent'");
    view = finder.findRequiredView(source, R.id.haveOther, "field 'haveOther'");
    target.haveOther = finder.castView(view, R.id.haveOther, "field 'haveOther'");
    view = finder.findRequiredView(source, R.id.haveOtherContent, "field 'haveOtherContent'");
    target.haveOtherContent = finder.castView(view, R.id.haveOtherContent, "field 'haveOtherContent'");
    view = finder.findRequiredView(source, R.id.coa, "field 'coa'");
    target.coa = finder.castView(view, R.id.coa, "field 'coa'");
    view = finder.findRequiredView(source, R.id.upPhotoImageView, "field 'upPhotoImageView' and method 'onClick'");
    target.upPhotoImageView = finder.castView(view, R.id.upPhotoImageView, "field 'upPhotoImageView'");
    // The camera view forwards to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addPhotoImageView, "field 'addPhotoImageView' and method 'onClick'");
    target.addPhotoImageView = finder.castView(view, R.id.addPhotoImageView, "field 'addPhotoImageView'");
    // The gallery view shares the same debounced handler, so one fast tap cannot open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photoSelectGallery, "field 'photoSelectGallery'");
    target.photoSelectGallery = finder.castView(view, R.id.photoSelectGallery, "field 'photoSelectGallery'");
    view = finder.findRequiredView(source, R.id.signUpBtn, "field 'signUpBtn' and method 'onClick'");
    target.signUpBtn = finder.castView(view, R.id.signUpBtn, "field 'signUpBtn'");
    // The sign-up view is debounced too, which keeps a double tap from starting two upload chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears the fields only; the click listeners stay on the views, but nothing is left
   * pointing from the fragment to them.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.name = null;
    target.nameContent = null;
    target.age = null;
    target.ageContent = null;
    target.classify = null;
    target.classifyContent = null;
    target.telephone = null;
    target.telephoneContent = null;
    target.specialty = null;
    target.specialtyContent = null;
    target.haveOther = null;
    target.haveOtherContent = null;
    target.coa = null;
    target.upPhotoImageView = null;
    target.addPhotoImageView = null;
    target.photoSelectGallery = null;
    target.signUpBtn = null;
  }
}
