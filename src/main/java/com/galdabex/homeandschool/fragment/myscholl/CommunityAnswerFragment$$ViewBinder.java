/*
 * Connects CommunityAnswerFragment's four view fields to its layout and routes clicks on the back
 * and send views to the fragment's single onClick method. Each click listener is a
 * DebouncingOnClickListener, which guards against rapid repeat clicks. unbind nulls the four
 * fields, while the listeners stay attached to the views.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class CommunityAnswerFragment$$ViewBinder<T extends CommunityAnswerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description mentions both the field and onClick because this view is required for
        // both the binding and the listener.
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onClick tell back from send by its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
        target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
        view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn' and method 'onClick'");
        target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sendEmailContent, "field 'sendEmailContent'");
        target.sendEmailContent = finder.castView(view, R.id.sendEmailContent, "field 'sendEmailContent'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, so onClick must not be reached through them.
        target.backBtn = null;
        target.headTitleView = null;
        target.titleEditBtn = null;
        target.sendEmailContent = null;
    }
}
