/*
 * Shows a teacher introduction page inside MyTeacherDetailActivity. initView takes the header text
 * from the activity, and initEvent sends the back button to the activity's returnUpFragment.
 * initData reads a title and a URL from the fragment arguments and loads the URL in the web view
 * with the user's token appended. onHiddenChanged runs initData again whenever the fragment
 * becomes visible, so the page is reloaded each time it is shown.
 */
package com.galdabex.homeandschool.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.teachers.MyTeacherDetailActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.tool.UserUtil;

public class TeacherIntroduceInfoFragment extends BaseFragment {

    MyTeacherDetailActivity activity;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.fragImgIntrduce)
    ImageView fragImgIntrduce;
    @Bind(R.id.webView)
    WebView webView;
    Bundle bundle;

    @Override
    public void initView() {
        // The cast requires the host to be MyTeacherDetailActivity; the back button and the token
        // lookup in initData both use this field.
        activity = (MyTeacherDetailActivity) getActivity();
        headTitleView.setText(activity.fragmentTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_introduce_main;
    }

    @Override
    public void initEvent() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.returnUpFragment();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            //fragment显示
            initData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initData() {
        bundle = getArguments();

        if (bundle != null) {
            String title = bundle.getString("title");
            // A missing or empty title keeps the header text that initView took from the activity.
            if (title != null && !"".equals(title)) headTitleView.setText(title);

            String url = bundle.getString("url");
            if (url != null && !"".equals(url)) {
                // The image is hidden only when a URL is present, so arguments without one leave
                // the static picture showing.
                fragImgIntrduce.setVisibility(View.GONE);
                webView.loadUrl(url + "?token=" + UserUtil.getToken(activity));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
