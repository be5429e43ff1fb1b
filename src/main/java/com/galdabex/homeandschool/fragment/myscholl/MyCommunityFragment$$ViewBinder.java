/*
 * Attaches the community fragment's views to its fields for ButterKnife. bind finds each of the
 * six view ids in the inflated layout, casts the view to the field's declared type and assigns it
 * to the fragment. unbind sets those fields back to null. The fragment calls bind in onCreateView
 * and unbind in onDestroyView.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import com.galdabex.homeandschool.R;

public class MyCommunityFragment$$ViewBinder<T extends MyCommunityFragment> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView stops with an error naming the quoted field if the id is missing.
		// castView fails the same way if the view's type does not fit the field.
		view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
		target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
		view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
		target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
		view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
		target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
		view = finder.findRequiredView(source, R.id.mycommunityListLayout, "field 'mycommunityListLayout'");
		target.mycommunityListLayout = finder.castView(view, R.id.mycommunityListLayout, "field 'mycommunityListLayout'");
		view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.hscrollview, "field 'hscrollview'");
		target.hscrollview = finder.castView(view, R.id.hscrollview, "field 'hscrollview'");
	}

	@Override public void unbind(T target) {
		// Each reference to the torn-down layout is dropped here. The fields are only valid again
		// after the next bind.
		target.backBtn = null;
		target.headTitleView = null;
		target.titleEditBtn = null;
		target.mycommunityListLayout = null;
		target.viewPager = null;
		target.hscrollview = null;
	}
}
