/*
 * Shows one entry passed in the arguments under "object", with its picture and HTML-formatted
 * content, and lets the user apply for it online by the entry's id. initData reads the entry and
 * stores its id, which the register button later puts in the request path. The back button steps
 * back through the host activity's fragment slots instead of always closing the screen.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.BigTenEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class BigTenSchollActivityFragment  extends BaseFragment{
    MySchollDetailActivity activity;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.fragImgIntrduce)
    ImageView fragImgIntrduce;
    @Bind(R.id.fragTvIntrduce)
    TextView fragTvIntrduce;
    @Bind(R.id.online_register)
    Button online_register;
    @Bind(R.id.activityInfoLayout)
    LinearLayout activityInfoLayout;

    Bundle bundle;

    /**
     * Entry id set in initData; it stays null when no entry was passed, and string concatenation
     * then puts "null" in the register path.
     */
    private String id;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_activity_info_main;
    }

    @Override
    public void initView() {
        activity= (MySchollDetailActivity) getActivity();
        // Fixed title, unlike the list fragment, which takes the host's fragmentTitle.
        headTitleView.setText("活动页面");
    }

    @Override
    public void initEvent() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the deepest slot first. With nextnextFragment set, it hides that fragment
                // and shows nextFragment; otherwise returnUpFragment handles a set nextFragment.
                // It finishes only when both are unset and upFragment is null. If both are unset
                // and upFragment is set, nothing happens.
                if(activity.nextnextFragment !=null){
                    activity.getSupportFragmentManager().beginTransaction().hide(activity.nextnextFragment).show(activity.nextFragment).commit();
                }
                else if(activity.nextFragment !=null){
                    activity.returnUpFragment();
                }
                else if(activity.upFragment==null){
                    activity.finish();
                }
            }
        });
        online_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> datas = new HashMap<String, String>();
                datas.put("token", UserUtil.getToken(activity));
                // Sends the token with a GET to the apply path ending in the entry id. Only a
                // status "1" reply shows its msg, so a failed apply shows nothing.
                RequestUtil.getIntance().executeFromGet(activity, "https://school.example/active_api/storeapply/" + id, datas, new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        if (!"".equals(result)) {
                            JSONObject json = JSON.parseObject(result);
                            if (json != null) {
                                if ("1".equals(json.getString("status"))) {
                                    Toast.makeText(activity,json.getString("msg"),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        bundle = getArguments();
        if(bundle !=null){
            BigTenEntity entity = bundle.getParcelable("object");
            if(entity !=null){
                id = entity.getId();
                String activityPic = entity.getSchoolpic();
                String activityContent = entity.getContent();
                // The image loads asynchronously, using the display options held by the host's
                // application object.
                ImageLoader.getInstance().displayImage(activityPic, fragImgIntrduce, activity.application.options);
                // Html.fromHtml turns the tags in the entry's content into styled text.
                fragTvIntrduce.setText(Html.fromHtml(activityContent));
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
