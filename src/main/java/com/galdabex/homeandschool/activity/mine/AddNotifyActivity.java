/*
 * Screen for adding a reminder: the user types content, picks a time through a date-time dialog
 * tied to notifyTimeView, and taps save. Save runs validate, which copies both inputs into the
 * time and content fields, then asks for confirmation, and only on confirm posts them to the
 * server. A response with status 1 shows its message and closes the screen; any other status shows
 * the message and keeps it open.
 */
package com.galdabex.homeandschool.activity.mine;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.CommonUtil;
import com.galdabex.homeandschool.tool.CustomDialog;
import com.galdabex.homeandschool.tool.DateTimePickDialogUtil;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNotifyActivity extends BaseActivity {


    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;

    @Bind(R.id.notifyTimeView)
    TextView notifyTimeView;
    @Bind(R.id.timeBtn)
    LinearLayout timeBtn;

    @Bind(R.id.notifyContentView)
    EditText notifyContentView;
    @Bind(R.id.saveBtn)
    TextView saveBtn;


    private Activity mContext;
    /**
     * Starts as the current time in the year-month-day pattern and seeds the picker; validate
     * later overwrites it with whatever notifyTimeView shows.
     */
    private String time;
    private String content;

    private String mMsg;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_notify;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("添加提醒");

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        time = format.format(new Date());
        // Optional prefill from the launching intent; null or empty leaves the content box as it
        // is.
        content = getIntent().getStringExtra("notifyContent");
        if (content != null && !content.equals("")) {
            notifyContentView.setText(content);
        }

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }


    //向服务器发送请求，添加提醒
    private void saveNotifyToServer() {

        HashMap<String, String> map = new HashMap<String, String>();
        String url = "https://api.example/parentapi/addremind?token=" + UserUtil.getToken(mContext);
        // Turns the displayed pattern into the server form, so YYYY年MM月DD日 HH:mm becomes
        // YYYY-MM-DD HH:mm:00; this relies on time having been refreshed by validate and holding
        // that pattern.
        map.put("remind_time", time.replace("年", "-").replace("月", "-").replace("日", "") + ":00");
        map.put("content", content);
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            public void executeResult(String json) {
                try {
                    JSONObject mResult = new JSONObject(json);
                    // Status 1 counts as success and closes the screen; in both branches the
                    // server's msg is what the user sees.
                    if (mResult.optInt("status") == 1) {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();

                        finish();
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON is only logged, so the user gets no
                    // message and the screen stays open.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns true only when both inputs are non-blank after trimming; content is checked first,
     * so with both empty only the content error and its shake are shown.
     */
    private boolean validate() {

        boolean ret = false;
        time = notifyTimeView.getText().toString().trim();
        content = notifyContentView.getText().toString().trim();
        if ("".equals(content)) {
            Toast.makeText(getApplication(), "请填写提醒内容", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, notifyContentView);
        } else if ("".equals(time)) {
            Toast.makeText(getApplication(), "请选择提醒时间", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, notifyTimeView);
        } else {
            ret = true;
        }
        return ret;
    }

    @OnClick({R.id.backBtn, R.id.timeBtn, R.id.saveBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timeBtn:
                // The dialog is seeded with the current value of time and given notifyTimeView as
                // its target.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(mContext,
                        time);
                dateTimePicKDialog.dateTimePicKDialog(notifyTimeView,true);
                break;
            case R.id.saveBtn:
                // saveNotifyToServer runs only from the confirm callback, after validate has
                // refreshed time and content from the views.
                if (validate()) {
                    CustomDialog.showConfirmDialog(mContext, "您确定要保存吗？", new CustomDialog.Execute() {
                        @Override
                        public void executeResult() {
                            saveNotifyToServer();
                        }
                    });
                }
                break;
            case R.id.backBtn:
                finish();
                break;

        }
    }
}
