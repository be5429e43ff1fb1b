/*
 * Copies the seven views of the community home layout into the matching fields of a
 * CommunityFragment, and clears them again later. bind looks each view up through a finder over
 * the source view. unbind undoes this when ButterKnife.unbind is called from the fragment's
 * onDestroyView.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the id in the source and then casts the view to the field's declared
    // type. The quoted text names the field in the error ButterKnife raises when the id is absent
    // or the type does not match.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.mycommunityLayout, "field 'mycommunityLayout'");
    target.mycommunityLayout = finder.castView(view, R.id.mycommunityLayout, "field 'mycommunityLayout'");
    view = finder.findRequiredView(source, R.id.modalLayout, "field 'modalLayout'");
    target.modalLayout = finder.castView(view, R.id.modalLayout, "field 'modalLayout'");
    view = finder.findRequiredView(source, R.id.mysugessionLayout, "field 'mysugessionLayout'");
    target.mysugessionLayout = finder.castView(view, R.id.mysugessionLayout, "field 'mysugessionLayout'");
    view = finder.findRequiredView(source, R.id.communityGridView, "field 'communityGridView'");
    target.communityGridView = finder.castView(view, R.id.communityGridView, "field 'communityGridView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the destroyed view hierarchy be released while the fragment
    // object itself lives on.
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.mycommunityLayout = null;
    target.modalLayout = null;
    target.mysugessionLayout = null;
    target.communityGridView = null;
  }
}
