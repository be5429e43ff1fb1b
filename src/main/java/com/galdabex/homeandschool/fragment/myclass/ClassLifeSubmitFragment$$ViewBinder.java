/*
 * Connects a ClassLifeSubmitFragment to its views: bind looks up each required view in source by
 * id and casts it into the matching field. Four of the views, the back, camera, gallery and submit
 * buttons, also get a debouncing click listener that calls back into the fragment. unbind clears
 * the same eight fields, so it pairs with an earlier bind on the same target.
 */
package com.galdabex.homeandschool.fragment.myclass;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ClassLifeSubmitFragment$$ViewBinder<T extends ClassLifeSubmitFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView reports an error naming this description when the id is missing, so the
		// layout must contain every view listed here.
		view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
		target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
		// The debouncing listener suppresses taps in quick succession and passes the tapped view
		// on, so onClick(View) can switch on its id.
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
		view = finder.findRequiredView(source, R.id.upPhotoImageView, "field 'upPhotoImageView' and method 'onClick'");
		target.upPhotoImageView = finder.castView(view, R.id.upPhotoImageView, "field 'upPhotoImageView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.addPhotoImageView, "field 'addPhotoImageView' and method " +
				"'onClick'");
		target.addPhotoImageView = finder.castView(view, R.id.addPhotoImageView, "field 'addPhotoImageView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.photoSelectGallery, "field 'photoSelectGallery'");
		target.photoSelectGallery = finder.castView(view, R.id.photoSelectGallery, "field 'photoSelectGallery'");
		view = finder.findRequiredView(source, R.id.lifeSubmitBtn, "field 'lifeSubmitBtn' and method 'onClick'");
		target.lifeSubmitBtn = finder.castView(view, R.id.lifeSubmitBtn, "field 'lifeSubmitBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The submit button goes to the no-argument onClick overload, which starts the
				// upload, not to the id switch used by the other three buttons.
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.content, "field 'content'");
		target.content = finder.castView(view, R.id.content, "field 'content'");
	}

	/**
	 * Nulls every bound field so the fragment keeps no view references once its view is gone.
	 */
	@Override
	public void unbind(T target) {
		target.backBtn = null;
		target.headTitleView = null;
		target.titleEditBtn = null;
		target.upPhotoImageView = null;
		target.addPhotoImageView = null;
		target.photoSelectGallery = null;
		target.lifeSubmitBtn = null;
		target.content = null;
	}
}
