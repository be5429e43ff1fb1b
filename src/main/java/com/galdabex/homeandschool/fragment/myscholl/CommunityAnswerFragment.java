/*
 * Lets the user write a suggestion for a school and send it. initView sets up the header with a
 * visible send button, initData reads the school id from the arguments, and onClick handles the
 * back and send buttons. Sending posts the text with the school id and the user's token and shows
 * the server's message as a toast.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class CommunityAnswerFragment extends BaseFragment {
    @Bind(R.id.backBtn)
    ImageButton backBtn;//返回按钮
    /**
     * Host activity, cast in initView. It provides the fragment slots and the context for requests
     * and toasts.
     */
    MySchollDetailActivity activity;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.sendEmailContent)
    EditText sendEmailContent;
    String id;

    @Override
    public void initView() {
        activity = (MySchollDetailActivity) getActivity();
        headTitleView.setText("我的建议");
        // title_edit_btn serves as the send button here, so it is made visible and relabelled.
        titleEditBtn.setVisibility(View.VISIBLE);
        titleEditBtn.setText("发送");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_communtity_answer;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Arguments must be present with an "id" entry. The send path reads the argument again
        // instead of this field.
        id = getArguments().getString("id");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.backBtn, R.id.title_edit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                // Back hides the activity's nextnextFragment slot and shows nextFragment. This
                // fragment stays in the manager rather than being removed.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .hide(activity.nextnextFragment)
                        .show(activity.nextFragment)
                        .commit();
                break;
            case R.id.title_edit_btn:
                //发送输入的内容
                String content = sendEmailContent.getText().toString();
                // Only the exact empty string is rejected, so text made only of spaces is still
                // sent.
                if ("".equals(content)) {
                    Toast.makeText(activity, "请输入意见内容", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("content",content);
                    map.put("college_id",getArguments().getString("id"));
                    // The token goes in the query string, while content and college_id go in the
                    // POST body.
                    RequestUtil.getIntance().executeFromPost(activity, "https://api.school.example/suggestion_api?token=" + UserUtil.getToken(activity), map, new RequestUtil.CallBack() {
                        @Override
                        public void executeResult(String result) {
                            // The reply is treated as a JSON object whose msg field is shown
                            // directly. No status is checked, so success and failure messages are
                            // shown the same way.
                            JSONObject obj = JSON.parseObject(result);
                            Toast.makeText(activity,obj.getString("msg"),Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
