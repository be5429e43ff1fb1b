/*
 * Copies the eight views of the community introduction layout into a CommunityIntroduceFragment's
 * fields, and clears them again on unbind. bind pairs a required lookup in the source with a cast
 * to each field's type. ButterKnife.unbind, called from the fragment's onDestroyView, routes to
 * unbind.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class CommunityIntroduceFragment$$ViewBinder<T extends CommunityIntroduceFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the layout lacks this id or the
    // view has another type. The order of lookups only decides which missing view is reported
    // first.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.communityImg, "field 'communityImg'");
    target.communityImg = finder.castView(view, R.id.communityImg, "field 'communityImg'");
    view = finder.findRequiredView(source, R.id.communityName, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.communityName, "field 'communityName'");
    view = finder.findRequiredView(source, R.id.communityIntroduce, "field 'communityIntroduce'");
    target.communityIntroduce = finder.castView(view, R.id.communityIntroduce, "field 'communityIntroduce'");
    view = finder.findRequiredView(source, R.id.communityNew, "field 'communityNew'");
    target.communityNew = finder.castView(view, R.id.communityNew, "field 'communityNew'");
    view = finder.findRequiredView(source, R.id.onlineRegisterBtn, "field 'onlineRegisterBtn'");
    target.onlineRegisterBtn = finder.castView(view, R.id.onlineRegisterBtn, "field 'onlineRegisterBtn'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references keeps the fragment from holding views of a destroyed layout.
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.communityImg = null;
    target.communityName = null;
    target.communityIntroduce = null;
    target.communityNew = null;
    target.onlineRegisterBtn = null;
  }
}
