/*
 * Shows the details of one homework assignment. initView reads id, subjectName and teacherName
 * from the launching intent. initData then sends a GET request with the user's token and that id,
 * and the callback copies the fields of "data" into mData and fills the text and image views.
 * Subject and teacher names come from the intent, not from the response. getDataFromServer reads
 * mContext and id, so initView must have run before initData.
 */
package com.galdabex.homeandschool.activity.homework;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.squareup.picasso.Picasso;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作业查询详情
 */
public class HomeworkQueryDetailActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.context1ImageView)
    ImageView context1ImageView;
    @Bind(R.id.context1View)
    TextView context1View;
    @Bind(R.id.context2ImageView)
    ImageView context2ImageView;
    @Bind(R.id.context2View)
    TextView context2View;
    @Bind(R.id.questionDateView)
    TextView questionDateView;
    @Bind(R.id.subjectNameView)
    TextView subjectNameView;
    @Bind(R.id.teacherNameView)
    TextView teacherNameView;

    /**
     * Set to this in initView and null until then.
     */
    private Context mContext;
    /**
     * id is sent to the server; the two names are shown exactly as passed in.
     */
    private String id,subjectName,teacherName;
    /**
     * Holds the last response's fields keyed by their JSON names; a later response overwrites the
     * same keys.
     */
    private HashMap<String, String> mData = new HashMap<>();
    /**
     * Server message from the last response whose status was not 1.
     */
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_query_detail;
    }

    @Override
    public void initView() {

        mContext = this;
        headTitleView.setText("作业详情");
        // getStringExtra returns null when the launcher omitted an extra, and such a null is
        // passed on as is.
        id = getIntent().getStringExtra("id");
        subjectName = getIntent().getStringExtra("subjectName");
        teacherName = getIntent().getStringExtra("teacherName");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

        getDataFromServer();
    }

    /**
     * The result arrives asynchronously in executeResult, so the views stay empty until the
     * response is handled.
     */
    private void getDataFromServer() {

        String url = "https://school.example/parentapi/taskdetail";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("id", id);

        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt returns 0 when status is missing or not numeric, so such a response
                    // takes the else branch.
                    if (mResult.optInt("status") == 1) {

                        JSONObject mObject = mResult.optJSONObject("data");
                        // optString yields "" for a missing key, so an absent field shows as empty
                        // text rather than failing.
                        mData.put("id", mObject.optString("id"));
                        mData.put("title", mObject.optString("title"));
                        mData.put("content", mObject.optString("content"));
                        mData.put("remark", mObject.optString("remark"));
                        mData.put("course_id", mObject.optString("course_id"));
                        mData.put("studentnum", mObject.optString("studentnum"));
                        mData.put("teacher_id", mObject.optString("teacher_id"));
                        mData.put("created_at", mObject.optString("created_at"));
                        mData.put("time", mObject.optString("time"));
                        mData.put("class_id", mObject.optString("class_id"));
                        mData.put("fujian", mObject.optString("fujian"));
                        mData.put("biaozhu", mObject.optString("biaozhu"));

                        // Picasso is called only for a non-empty URL: "fujian" goes to the first
                        // image view and "biaozhu" to the second. An empty value leaves that image
                        // view unchanged.
                        if (mData.get("fujian") != null && !mData.get("fujian").equals("")) {
                            Picasso.with(mContext).load(mData.get("fujian")).into(context1ImageView);
                        }
                        if (mData.get("biaozhu") != null && !mData.get("biaozhu").equals("")) {
                            Picasso.with(mContext).load(mData.get("biaozhu")).into(context2ImageView);
                        }
                        context1View.setText(mData.get("content"));
                        context2View.setText(mData.get("remark"));
                        questionDateView.setText(mData.get("created_at"));
                        subjectNameView.setText(subjectName);
                        teacherNameView.setText(teacherName);

                    } else {
                        // A missing msg gives "", so the toast can be blank.
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the views keep their earlier contents.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reached through the binder's debounced listener; finish closes this screen.
     */
    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        // The JPush onResume and onPause calls are paired with the lifecycle, so JPush knows when
        // this screen is in the foreground.
        super.onResume();
        JPushInterface.onResume(HomeworkQueryDetailActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(HomeworkQueryDetailActivity.this);
    }
}
