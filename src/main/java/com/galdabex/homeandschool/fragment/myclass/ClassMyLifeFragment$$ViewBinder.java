/*
 * Connects ClassMyLifeFragment's five fields to views found by id in source and routes taps on the
 * back button and the search area to the fragment's onClick(View). unbind clears those same five
 * fields.
 */
package com.galdabex.homeandschool.fragment.myclass;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ClassMyLifeFragment$$ViewBinder<T extends ClassMyLifeFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
		target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
		target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
		// The search area also gets a click listener, so a tap reaches onClick(View) with the
		// layout as its argument.
		view = finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onClick'");
		target.searchLayout = finder.castView(view, R.id.searchLayout, "field 'searchLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.lifeListView, "field 'lifeListView'");
		target.lifeListView = finder.castView(view, R.id.lifeListView, "field 'lifeListView'");
		// The found view is cast to the custom PullToRefreshView; the cast fails if the layout
		// declares another type under this id.
		view = finder.findRequiredView(source, R.id.lifePullToRefreshView, "field 'lifePullToRefreshView'");
		target.lifePullToRefreshView = finder.castView(view, R.id.lifePullToRefreshView, "field 'lifePullToRefreshView'");
	}

	/**
	 * After this the fields are null, so a new bind must run before the fragment touches its views
	 * again.
	 */
	@Override
	public void unbind(T target) {
		target.backBtn = null;
		target.headTitleView = null;
		target.searchLayout = null;
		target.lifeListView = null;
		target.lifePullToRefreshView = null;
	}
}
