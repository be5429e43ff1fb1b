/*
 * Shows one principal mailbox message read-only, or a compose form, inside MySchollDetailActivity,
 * and posts a new mail or a reply. The list fragment fills the arguments Bundle with "isDetail",
 * "title" and "emailObject" before showing this fragment. initView and onHiddenChanged read that
 * Bundle and call changeView, which switches between the message layout and the two EditText
 * fields. The isDetail and returnFlag flags decide whether back leaves the fragment or returns
 * from the reply form to the message. A successful post sets activity.isRefreshMail so that the
 * list reloads when it is shown again.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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
import com.galdabex.homeandschool.entity.myscholl.EmailEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 邮件内容页面
 */
public class PrincipalMailDetailFragment extends BaseFragment {


    MySchollDetailActivity activity;


    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.emailTitleTV)
    TextView emailTitleTV;
    @Bind(R.id.emailTimeTV)
    TextView emailTimeTV;
    @Bind(R.id.emailContentTV)
    TextView emailContentTV;
    @Bind(R.id.emailResponseTitle)
    TextView emailResponseTitle;
    @Bind(R.id.emailResponseContent)
    TextView emailResponseContent;
    @Bind(R.id.emailResponseTime)
    TextView emailResponseTime;
    @Bind(R.id.sendEmailResponseBtn)
    TextView sendEmailResponseBtn;
    @Bind(R.id.emailDetailLayout)
    RelativeLayout emailDetailLayout;
    @Bind(R.id.sendEmailContent)
    EditText sendEmailContent;
    @Bind(R.id.sendEmailTitle)
    EditText sendEmailTitle;


    /**
     * Message taken from the "emailObject" argument. It is kept from the previous showing when the
     * Bundle holds none, and its id is the target of a reply.
     */
    EmailEntity emailEntity;

    /**
     * True while the read-only message layout is shown; only changeView writes it.
     */
    Boolean isDetail = true;
    /**
     * Set false only when the reply button switches a shown message into the reply form, so that
     * back returns to that message instead of leaving.
     */
    boolean returnFlag = true;

    /**
     * Header title from the arguments. The submit handler compares it with the list fragment's
     * send-mail title to choose between sending a new mail and replying.
     */
    String title = "";

    @Override
    public void initView() {
        // The cast assumes MySchollDetailActivity as host; its returnUpFragment and isRefreshMail
        // are used later.
        activity = (MySchollDetailActivity) getActivity();
        // The Bundle is read without a null check, so arguments must be set before this runs.
        Bundle bundle = this.getArguments();
        Parcelable parcelable = bundle.getParcelable("emailObject");
        if (parcelable != null) {
            emailEntity = (EmailEntity) parcelable;
        }
        // The mode is applied before the title because changeView writes its own header text. A
        // non-empty "title" argument then replaces it.
        changeView(bundle.getBoolean("isDetail"));
        title = bundle.getString("title");
        if(title != null && !"".equals(title)){
            headTitleView.setText(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_email_info;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * One hidden instance is reused for every opened message. Showing it again re-reads the Bundle
     * the list fragment just refilled and redraws in the requested mode.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            Bundle bundle = this.getArguments();
            Parcelable parcelable = bundle.getParcelable("emailObject");
            if (parcelable != null) {
                emailEntity = (EmailEntity) parcelable;
            }
            changeView(bundle.getBoolean("isDetail"));
            title = bundle.getString("title");
            if(title != null && !"".equals(title)){
                headTitleView.setText(title);
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Back, opened to compose (isDetail false, returnFlag true): leaves at once. Back, opened on a
     * message and then reply pressed (isDetail false, returnFlag false): returns to the message.
     * From there isDetail is true, so the next back leaves and resets returnFlag.
     */
    @OnClick({R.id.backBtn, R.id.title_edit_btn, R.id.sendEmailResponseBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                if (returnFlag || isDetail) {
                    returnFlag = true;
                    activity.returnUpFragment();
                } else {
                    changeView(true);
                }
                break;
            case R.id.title_edit_btn:
                // Only the body is required. A blank or whitespace-only body shows the prompt
                // toast and posts nothing, while the subject may stay empty.
                if (!"".equals(sendEmailContent.getEditableText().toString().trim())) {
                    Map<String, String> map = new HashMap<>();
                    // 判断是发送，还是回复


                    if ("发送邮件".equals(title)) {
                        //发送
                        map.put("mail_content", sendEmailContent.getEditableText().toString());
                        map.put("title", sendEmailTitle.getEditableText().toString());
                        // Both callbacks count only a JSON status of "1" as success. An empty or
                        // other response leaves the form open with no message.
                        RequestUtil.getIntance().executeFromPost(activity, "https://school-api.example/myschool_emails_api?token=" + UserUtil.getToken(activity), map, new RequestUtil.CallBack() {
                            @Override
                            public void executeResult(String result) {
                                if (!"".equals(result)) {
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    if (jsonObject != null && "1".equals(jsonObject.getString("status"))) {
                                        activity.isRefreshMail = true;
                                        Toast.makeText(activity, "发送成功", Toast.LENGTH_LONG).show();
                                        activity.returnUpFragment();
                                    }
                                }
                            }
                        });

                    } else {
                        //回复
                        map.put("response_content", sendEmailContent.getEditableText().toString());
                        // A reply sends only the response text and the is_response flag, keyed by
                        // the shown message's id. The subject field is not read.
                        map.put("is_response", "1");
                        RequestUtil.getIntance().executeFromPost(activity, "http://school-api.example/myschool_emails_api/updateemail/" + emailEntity.getId(), map, new RequestUtil.CallBack() {
                            @Override
                            public void executeResult(String result) {
                                if (!"".equals(result)) {
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    if (jsonObject != null && "1".equals(jsonObject.getString("status"))) {
                                        // Setting isRefreshMail before returnUpFragment makes the
                                        // list fragment reload from page 1 when it is shown again.
                                        activity.isRefreshMail = true;
                                        Toast.makeText(activity, "回复成功", Toast.LENGTH_LONG).show();
                                        activity.returnUpFragment();
                                    }
                                }
                            }
                        });
                    }
                } else {
                    Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.sendEmailResponseBtn:
                // Cleared before changeView so that back knows the reply form was reached from a
                // message and returns there.
                returnFlag = false;
                changeView(false);
                break;
        }
    }


    /**
     * false shows the two EditTexts and the send button under the reply header and hides the
     * message. true hides the form and fills the message views from emailEntity, so it needs a
     * non-null emailEntity.
     */
    private void changeView(boolean idDetail) {
        isDetail = idDetail;
        if (!idDetail) {
            headTitleView.setText("回复邮件");
            sendEmailContent.setVisibility(View.VISIBLE);
            sendEmailTitle.setVisibility(View.VISIBLE);
            titleEditBtn.setVisibility(View.VISIBLE);
            titleEditBtn.setText("发送");
            emailDetailLayout.setVisibility(View.GONE);
        } else {
            headTitleView.setText("邮件内容");
            titleEditBtn.setVisibility(View.GONE);
            sendEmailContent.setVisibility(View.GONE);
            sendEmailTitle.setVisibility(View.GONE);
            emailDetailLayout.setVisibility(View.VISIBLE);
            // Response views appear only when is_response is "1". Any other value, including null,
            // hides them.
            if ("1".equals(emailEntity.getIs_response())) {
                emailResponseTitle.setVisibility(View.VISIBLE);
                emailResponseContent.setVisibility(View.VISIBLE);
                emailResponseTime.setVisibility(View.VISIBLE);
                emailResponseTitle.setText("校长回复");
                emailResponseContent.setText(emailEntity.getResponse_content());
                emailResponseTime.setText(emailEntity.getUpdated_at());
            } else {
                emailResponseTitle.setVisibility(View.GONE);
                emailResponseContent.setVisibility(View.GONE);
                emailResponseTime.setVisibility(View.GONE);
            }
            String titleS = emailEntity.getTitle();
            // A null or empty subject is shown as a fixed placeholder instead of a blank line.
            if (titleS == null || "".equals(titleS)) {
                titleS = "无主题";
            }
            emailTitleTV.setText(titleS);
            emailTimeTV.setText(emailEntity.getCreated_at());
            emailContentTV.setText(emailEntity.getMail_content());
        }
    }
}
