/*
 * Connects MyInfoActivity's layout to its fields and to its click handling. bind looks up each
 * view by id in source, casts it to the field's type and stores it on the target. For seven of
 * those views it also installs a debouncing listener that forwards the click to target.onClick.
 * unbind sets the same sixteen fields back to null.
 */
package com.galdabex.homeandschool.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

/**
 * The generic T lets this binder serve MyInfoActivity or a subclass; because it writes the fields
 * directly from this class, those fields cannot be private in the activity.
 */
public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, so each setOnClickListener must come right
        // after the lookup of its own id; the next findRequiredView overwrites it.
        View view;
        // findRequiredView fails with the quoted description when the id is missing from source,
        // so every id listed here must exist in the layout; the description names both a field and
        // a method because this view feeds both.
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
        // tap on back or save reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onClick, which tells the rows apart by
                // switching on the view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
        target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
        view = finder.findRequiredView(source, R.id.arrow_right_view, "field 'arrowRightView'");
        target.arrowRightView = finder.castView(view, R.id.arrow_right_view, "field 'arrowRightView'");
        view = finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
        target.portraitView = finder.castView(view, R.id.portraitView, "field 'portraitView'");
        view = finder.findRequiredView(source, R.id.portraitBtn, "field 'portraitBtn' and method 'onClick'");
        target.portraitBtn = finder.castView(view, R.id.portraitBtn, "field 'portraitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.nameBtn, "field 'nameBtn' and method 'onClick'");
        target.nameBtn = finder.castView(view, R.id.nameBtn, "field 'nameBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ageView, "field 'ageView'");
        target.ageView = finder.castView(view, R.id.ageView, "field 'ageView'");
        view = finder.findRequiredView(source, R.id.ageBtn, "field 'ageBtn' and method 'onClick'");
        target.ageBtn = finder.castView(view, R.id.ageBtn, "field 'ageBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
        target.phoneView = finder.castView(view, R.id.phoneView, "field 'phoneView'");
        // phoneBtn is bound without a listener, and its id is absent from the activity's @OnClick
        // list, so tapping the phone row triggers nothing through this binder.
        view = finder.findRequiredView(source, R.id.phoneBtn, "field 'phoneBtn'");
        target.phoneBtn = finder.castView(view, R.id.phoneBtn, "field 'phoneBtn'");
        // isPromptOn gets no listener of its own; its checked state is changed through the
        // messageNotifyBtn row.
        view = finder.findRequiredView(source, R.id.is_prompt_on, "field 'isPromptOn'");
        target.isPromptOn = finder.castView(view, R.id.is_prompt_on, "field 'isPromptOn'");
        view = finder.findRequiredView(source, R.id.messageNotifyBtn, "field 'messageNotifyBtn' and method 'onClick'");
        target.messageNotifyBtn = finder.castView(view, R.id.messageNotifyBtn, "field 'messageNotifyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.modifyPwdView, "field 'modifyPwdView'");
        target.modifyPwdView = finder.castView(view, R.id.modifyPwdView, "field 'modifyPwdView'");
        view = finder.findRequiredView(source, R.id.modifyPwdBtn, "field 'modifyPwdBtn' and method 'onClick'");
        target.modifyPwdBtn = finder.castView(view, R.id.modifyPwdBtn, "field 'modifyPwdBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = finder.castView(view, R.id.saveBtn, "field 'saveBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here match the sixteen that bind assigned; the listeners stay
        // attached to the views themselves.
        target.backBtn = null;
        target.headTitleView = null;
        target.arrowRightView = null;
        target.portraitView = null;
        target.portraitBtn = null;
        target.nameView = null;
        target.nameBtn = null;
        target.ageView = null;
        target.ageBtn = null;
        target.phoneView = null;
        target.phoneBtn = null;
        target.isPromptOn = null;
        target.messageNotifyBtn = null;
        target.modifyPwdView = null;
        target.modifyPwdBtn = null;
        target.saveBtn = null;
    }
}
