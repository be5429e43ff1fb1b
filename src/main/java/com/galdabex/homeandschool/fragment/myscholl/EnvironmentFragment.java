/*
 * Shows one school-environment entry in a list under the host activity's title. initView casts the
 * host activity and attaches the adapter. initData resets the adapter's list, then adds one
 * entity: from the "object" argument when arguments exist, otherwise built from the server's
 * school data. initData runs again each time the fragment is shown after being hidden, so the list
 * is rebuilt rather than added to.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.SchollEnvironmentAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.SchollEnvironmentEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 校园环境
 */
public class EnvironmentFragment extends BaseFragment {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.fragmentEnvironmentLV)
    ListView fragmentEnvironmentLV;
    private SchollEnvironmentAdapter adapter;

    MySchollDetailActivity activity;

    @Override
    public int getLayoutId() {
        // 返回当前fragment的layout布局id
        return R.layout.fragment_myscholl_environment_main;
    }

    @Override
    public void initView() {

        //当前 activity
        activity = (MySchollDetailActivity) getActivity();

        //设置导航条头部title
        headTitleView.setText(activity.fragmentTitle);

        //设置adapter
        adapter = new SchollEnvironmentAdapter(activity);
        fragmentEnvironmentLV.setAdapter(adapter);

    }

    @Override
    public void initEvent() {

        //backBtn返回按钮点击事件
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole activity instead of switching fragments.
                activity.finish();
            }
        });

    }

    @Override
    public void initData() {
        // A fresh list on every call keeps a re-shown fragment from showing the entry twice.
        adapter.setArrayList(new ArrayList<SchollEnvironmentEntity>());
        Bundle bundle = getArguments();
        // When arguments exist, their entity is used and no request is made.
        if(bundle!=null){
            SchollEnvironmentEntity entity = bundle.getParcelable("object");
            adapter.addEntity(entity);
        }else{
            Map<String,String> parameter = new HashMap<>();
            parameter.put("token", UserUtil.getToken(activity));
            RequestUtil.getIntance().executeFromGet(activity, "https://api.school-app.example/myschool_api", parameter, new RequestUtil.CallBack() {
                @Override
                public void executeResult(String result) {
                    if(!"".equals(result)){
                        JSONObject json = JSON.parseObject(result);
                        // A status of "1" is the success case; other statuses add nothing, leaving
                        // the list empty.
                        if(json!=null&&"1".equals(json.getString("status")))
                        {
                            // The school data arrives as a nested JSON string and is parsed again
                            // before its text and image fields are read.
                            JSONObject data = JSON.parseObject(json.getString("data"));
                            SchollEnvironmentEntity entity = new SchollEnvironmentEntity();
                            entity.setContent(data.getString("schoolenvironmentinfo"));
                            entity.setImgUrl(data.getString("schoolenvironmentpic"));
                            adapter.addEntity(entity);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if(!hidden){
            initData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
