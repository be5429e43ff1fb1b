/*
 * Wires the password-change screen's views into the ModifyPasswordActivity fields and sends taps
 * on the back and submit buttons to its onClick(View). bind looks up each view by id in the
 * source, casts it to the field's type and stores it on the target. unbind clears the same seven
 * fields so the activity no longer holds its views. Both buttons share one onClick, which tells
 * them apart by view id.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder <T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting this description if the layout lacks the
        // id, so every id bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
        // DebouncingOnClickListener drops any tap that arrives before the main thread has run the
        // re-enable it posts after the last tap, so a quick double tap reaches onClick once.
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
        view = finder.findRequiredView(source, R.id.passwordView, "field 'passwordView'");
        target.passwordView = finder.castView(view, R.id.passwordView, "field 'passwordView'");
        view = finder.findRequiredView(source, R.id.newPasswordView, "field 'newPasswordView'");
        target.newPasswordView = finder.castView(view, R.id.newPasswordView, "field 'newPasswordView'");
        view = finder.findRequiredView(source, R.id.againPasswordView, "field 'againPasswordView'");
        target.againPasswordView = finder.castView(view, R.id.againPasswordView, "field 'againPasswordView'");
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must clear the same fields bind assigns; a field left out would keep its view referenced
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.headTitleView = null;
        target.titleEditBtn = null;
        target.passwordView = null;
        target.newPasswordView = null;
        target.againPasswordView = null;
        target.submitBtn = null;
    }
}
