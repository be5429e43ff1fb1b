/*
 * Registers a new account by phone number with an SMS code. The send button checks the phone,
 * starts a one-minute button countdown and a ten-minute timer, and posts the number to the
 * verify-code endpoint. While the screen is resumed, an SMS receiver pulls a six-digit code from
 * incoming messages into msgView. The register button checks phone, password and code, posts them
 * with role 1, and on success saves the returned token and moves on to CompleteRegisterActivity.
 * phoneNumber is set by the validation methods and read by both requests.
 */
package com.galdabex.homeandschool.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.CommonUtil;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.StringUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.phoneView)
    EditText phoneView;
    @Bind(R.id.sendMsgBtn)
    TextView sendMsgBtn;
    @Bind(R.id.msgView)
    EditText msgView;
    @Bind(R.id.pwdView)
    EditText pwdView;
    @Bind(R.id.registerBtn)
    TextView registerBtn;

    private String phoneNumber;
    private String mMsg;
    private Context mContext;
    /**
     * Matches a run of exactly six digits with no digit on either side. For example, "code 482913,
     * valid" gives 482913, while a seven-digit run gives no match.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
    private IntentFilter filter;
    private BroadcastReceiver smsReceiver;
    private TimeCount time;
    private ActiveTimeCount randomActiveTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("注册");
        // 60000 ms total with a 1000 ms tick means the send button counts down about once a second
        // for a minute. ActiveTimeCount runs for ten minutes.
        time = new TimeCount(60000, 1000);
        randomActiveTime = new ActiveTimeCount(10 * 60000, 1000);
    }

    /**
     * The SMS receiver lives only between onResume and onPause, so codes fill in automatically
     * only while the screen is in front. Each resume builds a fresh receiver and onPause
     * unregisters that same instance, which keeps the register and unregister calls paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //注册接收短信广播
        filter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //注销
        unregisterReceiver(smsReceiver);
    }

    /**
     * Both timers are cancelled so their callbacks stop touching sendMsgBtn after the screen
     * closes. Cancelling a timer that never started does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 界面关闭时停止倒计时
        time.cancel();
        randomActiveTime.cancel();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {

    }

    private void filter() {
        filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Maximum priority asks the system to deliver this ordered SMS broadcast to this receiver
        // ahead of lower-priority ones.
        filter.setPriority(Integer.MAX_VALUE);

        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                // The pdus extra holds one raw byte array per message part; each part is parsed
                // and searched separately.
                Object[] messages = (Object[]) bundle.get("pdus");
                for (Object message : messages) {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) message);

                    String body = sms.getMessageBody();// 短信内容
                    String number = sms.getOriginatingAddress();// 电话号码
                    // Only messages with a sender address are searched, and each part that
                    // contains a code overwrites msgView, so the last match wins.
                    if (!TextUtils.isEmpty(number)) {
                        String code = patternCode(body);
                        if (!TextUtils.isEmpty(code)) {
                            msgView.setText(code);
                        }
                    }
                }
            }
        };
        registerReceiver(smsReceiver, filter);
    }

    /**
     * Returns the first six-digit run in the text, or null for empty text or no match; callers
     * check the result with TextUtils.isEmpty.
     */
    private String patternCode(String patternContent) {
        if (TextUtils.isEmpty(patternContent)) {
            return null;
        }
        Pattern p = Pattern.compile(patternCoder);
        Matcher matcher = p.matcher(patternContent);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * Both timers start before the request goes out, so the button stays locked for a minute
     * whatever the server answers.
     */
    private void sendMsg() {
        time.start();
        randomActiveTime.start();
        String url = "https://api.school-app.example/get_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);

        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {

                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    mMsg = mResult.optString("msg");
                    // Status 1 gets a fixed success toast; any other status shows the server's
                    // msg.
                    if (status == 1) {
                        Toast.makeText(mContext, "短信发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void submitRegister() {
        String url = "https://api.school-app.example/mregister";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("role", "1");
        map.put("verify_code", msgView.getText().toString().trim());
        map.put("password", pwdView.getText().toString().trim());

        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {

                try {
                    JSONObject mResult = new JSONObject(result);
                    // On status 1 the token is stored through UserUtil before
                    // CompleteRegisterActivity starts, and finish() removes this screen so back
                    // does not return to it.
                    if (mResult.optInt("status") == 1) {
                        String token = mResult.optString("token");
                        UserUtil.saveToken(mContext, token);

                        Intent mIntent = new Intent(mContext, CompleteRegisterActivity.class);
                        startActivity(mIntent);
                        finish();
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks only the phone, for the send-code button. An empty or invalid number gets a toast and
     * a shake and returns false. It also stores the trimmed number in phoneNumber for sendMsg.
     */
    private boolean validate() {
        boolean isValidate = false;
        phoneNumber = phoneView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    /**
     * Checks phone, password and code in that order and reports only the first failure. For
     * example, a valid phone with an empty password gets a password toast, and the code is never
     * checked.
     */
    private boolean validateRegister() {
        boolean isValidate = false;
        phoneNumber = phoneView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else if ("".equals(pwdView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, pwdView);
        } else if ("".equals(msgView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, msgView);
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    /**
     * One handler for all three buttons, chosen by the clicked view's id. Sending and registering
     * run only after their own validation passes.
     */
    @OnClick({R.id.backBtn, R.id.sendMsgBtn, R.id.registerBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.sendMsgBtn:
                if (validate()) {
                    sendMsg();
                }
                break;
            case R.id.registerBtn:
                if (validateRegister()) {
                    submitRegister();
                }
                break;
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the minute runs out, the button becomes clickable again with its blue
            // background and retry label.
            sendMsgBtn.setText("重新获取");
            sendMsgBtn.setClickable(true);
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_blue);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Every tick keeps the button unclickable and shows the whole seconds left: 45000 ms
            // remaining gives "45秒重新获取".
            sendMsgBtn.setClickable(false);
            sendMsgBtn.setText(millisUntilFinished / 1000 + "秒重新获取");
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_disable);
        }
    }

    /**
     * A ten-minute timer started with each code request and cancelled in onDestroy; its onTick and
     * onFinish do nothing.
     */
    class ActiveTimeCount extends CountDownTimer {
        public ActiveTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long time) {
        }
    }
}
