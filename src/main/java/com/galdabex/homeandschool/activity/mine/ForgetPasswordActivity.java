/*
 * Resets a password by phone: the user enters a number, asks for an SMS code, gets or types the
 * code, enters a new password and submits. onClick sends the send-code tap through validate and
 * then sendMsg, which starts a 60-second resend countdown on the button and posts the number. The
 * submit tap goes through validateModify and then submitModifyPassword, which posts number, code
 * and password; on status 1 it stores the returned token and closes the screen. While the screen
 * is resumed, an SMS receiver copies the first standalone six-digit run from each incoming message
 * part into the code field. phoneNumber is set by the validate methods and read by both requests,
 * so validation must run before each request.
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

public class ForgetPasswordActivity extends BaseActivity {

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

    /**
     * Set to this activity in initView; used as context for toasts, requests and shake animations.
     */
    private Context mContext;
    /**
     * Trimmed phone text captured by the last validate or validateModify call.
     */
    private String phoneNumber;

    /**
     * Drives the send button's disabled countdown; it is started on every send.
     */
    private TimeCount time;

    /**
     * Started with each send in sendMsg and cancelled in onDestroy.
     */
    private ActiveTimeCount randomActiveTime;

    /**
     * Holds the server's "msg" text from the latest response, shown in a toast.
     */
    private String mMsg;

    /**
     * A new receiver is created on every onResume and unregistered in onPause.
     */
    private BroadcastReceiver smsReceiver;
    private IntentFilter filter;

    /**
     * Matches exactly six digits with no digit directly before or after, so "code 123456." yields
     * 123456, while a seven-digit run such as 1234567 yields no match.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("忘记密码");
        // 60000 ms in 1000 ms steps, so the button counts down from about 60 seconds.
        time = new TimeCount(60000, 1000);
        // 10 * 60 * 1000 = 600000 ms, a ten-minute timer.
        randomActiveTime = new ActiveTimeCount(10 * 60 * 1000, 1000);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps one receiver live, and only while
        // the screen is in the foreground.
        filter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver created by the matching onResume; onResume must always run
        // first so that smsReceiver is registered.
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 界面关闭时停止倒计时
        time.cancel();
        // Cancelling a CountDownTimer that was never started has no effect, so this is fine even
        // if no code was requested.
        randomActiveTime.cancel();
    }

    /**
     * 获取短信动态注册
     */
    private void filter() {
        // 监听短信
        filter = new IntentFilter();
        // The platform broadcast sent when an SMS arrives.
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Highest priority asks to be delivered before other receivers of the same broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();  //through bundle to take out intent SMS information
                // "pdus" holds one raw byte array per message part; a long SMS arrives as several
                // parts, and each one is decoded and matched on its own.
                Object[] objs = (Object[]) bundle.get("pdus");
                for (Object obj : objs) {
                    byte[] pdu = (byte[]) obj;
                    SmsMessage sms = SmsMessage.createFromPdu(pdu);
                    //information
                    String message = sms.getMessageBody();
                    //phone number
                    String from = sms.getOriginatingAddress();
                    // Any message with a sender address is checked, whoever sent it.
                    if (!TextUtils.isEmpty(from)) {
                        //check to get the verification code SMS
                        String code = patternCode(message);
                        if (!TextUtils.isEmpty(code)) {
                            // If several parts match, the last match stays in the field.
                            msgView.setText(code);
                        }
                    }

                }
            }
        };
        registerReceiver(smsReceiver, filter);
    }

    /**
     * 正则表达式验证短信验证码
     **/
    private String patternCode(String patternContent) {
        // A null or empty body returns null, the same as no match, so the caller leaves the field
        // untouched.
        if (TextUtils.isEmpty(patternContent)) {
            return null;
        }
        Pattern p = Pattern.compile(patternCoder);
        Matcher matcher = p.matcher(patternContent);
        // find returns the first match only; "123456 or 654321" gives 123456.
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    //CountDownTimer is a countdown class of Android
    class TimeCount extends CountDownTimer {
        /**
         * Takes the total duration and the tick interval, both in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the countdown ends, the button is clickable again, relabelled and back to its
            // enabled style.
            sendMsgBtn.setText("重新获取");
            sendMsgBtn.setClickable(true);
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_blue);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The first tick comes right after start, so the button becomes unclickable at once.
            // The label shows whole seconds left, truncated: 59500 ms gives 59.
            sendMsgBtn.setClickable(false);
            sendMsgBtn.setText(millisUntilFinished / 1000 + "秒重新获取");
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_disable);
        }
    }

    //validation code effective time of Countdown class
    class ActiveTimeCount extends CountDownTimer {
        /**
         * Takes the total duration and the tick interval in milliseconds.
         */
        public ActiveTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

        }
    }

    /**
     * Both timers start before the request is sent and whatever its outcome, so the button stays
     * locked for 60 seconds even if the server rejects the number.
     */
    private void sendMsg() {
        //开始定时器
        time.start();
        randomActiveTime.start();
        String url = "http://app.school.example/get_verify_code";
        HashMap<String, String> map = new HashMap<>();
        // phoneNumber was just set by validate in onClick.
        map.put("mobile", phoneNumber);
        // The callback receives the raw response body as a string.
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt returns 0 when "status" is missing or not a number, so only an
                    // explicit 1 counts as success.
                    int status = mResult.optInt("status");
                    mMsg = mResult.optString("msg");
                    if (status == 1) {
                        Toast.makeText(mContext, "短信发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A response that is not JSON is only logged; the user sees no toast.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the phone number from validateModify together with the code and the new password, both
     * trimmed.
     */
    private void submitModifyPassword() {
        String url = "https://app.school.example/teacherapi/editpd";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("verify_code", msgView.getText().toString().trim());
        // Trimming means leading or trailing spaces typed in the password are not sent.
        map.put("password", pwdView.getText().toString().trim());
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    if (status == 1) {
                        // optString returns an empty string if "token" is absent, and that empty
                        // value is saved all the same.
                        String token = mResult.optString("token");
                        UserUtil.saveToken(mContext, token);
                        Toast.makeText(mContext, "修改成功，请牢记您的新密码！", Toast.LENGTH_SHORT).show();
                        // On success the screen closes and the user returns to the previous
                        // screen.
                        finish();
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Unparseable responses are only logged, with no message to the user.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks only the phone: empty first, then format. On the first failure it shows a toast and
     * shakes the field. It also stores the trimmed number in phoneNumber.
     */
    private boolean validate() {
        phoneNumber = phoneView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        }
        return true;
    }

    /**
     * Checks in order phone empty, phone format, password empty, code empty; the first failure
     * shows a toast, shakes that field and stops.
     */
    private boolean validateModify() {
        phoneNumber = phoneView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        } else if ("".equals(pwdView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, pwdView);
            return false;
        } else if ("".equals(msgView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, msgView);
            return false;
        }
        return true;
    }

    @OnClick({R.id.sendMsgBtn, R.id.registerBtn, R.id.backBtn})
    public void onClick(View view) {
        // Only the three bound ids reach here: the binder attaches this handler to back, send-code
        // and submit.
        switch (view.getId()) {
            case R.id.sendMsgBtn:
                if (validate()) {
                    sendMsg();
                }
                break;
            case R.id.registerBtn:
                if (validateModify()) {
                    submitModifyPassword();
                }
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }
}
