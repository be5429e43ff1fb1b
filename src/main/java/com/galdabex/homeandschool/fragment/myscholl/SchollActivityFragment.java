/*
 * Shows a titled list screen inside MySchollDetailActivity, filling a ListView through a
 * SchollEnvironmentAdapter and passing back clicks to the host activity. BaseFragment supplies the
 * lifecycle hooks: initView and initEvent read the bound view fields, so the fields must already
 * be bound when those hooks run. onDestroyView clears the fields through ButterKnife.unbind.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.SchollEnvironmentAdapter;
import com.galdabex.homeandschool.base.BaseFragment;

/**
 * 我的学校 实践活动 选择活动列表页Fragment
 */

public class SchollActivityFragment extends BaseFragment{

    private SchollEnvironmentAdapter adapter;
    /**
     * Set in initView; the back listener reads it, so initView must run before any back click.
     */
    MySchollDetailActivity activity;
    @Bind(R.id.headTitleView)                   //标题
            TextView headTitleView;
    @Bind(R.id.title_edit_btn)                  //编辑按钮
            TextView titleEditBtn;
    @Bind(R.id.fragmentEnvironmentLV)           //选择活动列表
            ListView fragmentEnvironmentLV;
    @Bind(R.id.backBtn)                         //返回按钮
            ImageButton backBtn;

    @Override
    public void initView() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity=(MySchollDetailActivity)getActivity();
        // The heading is a fixed string, unlike the sibling fragments, which take it from the
        // activity's fragmentTitle.
        headTitleView.setText("实践活动");
        adapter=new SchollEnvironmentAdapter(activity);
        fragmentEnvironmentLV.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_environment_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {

        // Going back is left to the host activity's returnUpFragment; the fragment does no
        // navigation of its own.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击返回上一页
                activity.returnUpFragment();
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which nulls the four fields so they no longer hold the
        // destroyed view tree.
        ButterKnife.unbind(this);
    }
}
