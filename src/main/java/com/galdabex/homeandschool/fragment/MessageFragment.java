/*
 * Shows the message tab page. It gives the base fragment fragment_message as its layout id, then
 * sets the header title and hides the back button on the view the base class returns. Its three
 * init hooks do nothing.
 */
package com.galdabex.homeandschool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseFragment;

// 消息界面
public class MessageFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title and back button are looked up in this returned view. If either id were
        // missing, findViewById would return null and the next line would throw.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) view.findViewById(R.id.headTitleView)).setText("消息");
        // 底部导航栏的页面，不显示返回按钮
        view.findViewById(R.id.backBtn).setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Empty, like initEvent and initData, so the page consists only of its layout and the header
     * changes made above.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }
}
