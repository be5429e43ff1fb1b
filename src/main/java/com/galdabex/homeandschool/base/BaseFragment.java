/*
 * Base for the app's fragments. onCreateView inflates getLayoutId without attaching it to the
 * container and binds the views. It then runs initView, initEvent and initData in that order
 * before returning the view. onDestroyView unbinds the views, so they aren't used once the view is
 * gone.
 */
package com.galdabex.homeandschool.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

// 所有fragment的基类
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initEvent();

    public abstract void initData();
}
