/*
 * Logs a user in by phone and password and prepares push and chat for the session. initData skips
 * this screen entirely when a token is already stored. The login tap runs validate, which stores
 * the trimmed phone and password. Login then posts them with role "1". On status 1 it saves the
 * token, and if a data object came back it saves a User, resumes push, queues the push alias,
 * stores the chat token in "user" preferences and installs a chat user-info provider. It then
 * opens MainActivity and finishes. Alias setting goes through mHandler, so a timed-out attempt can
 * be retried after 60 seconds.
 */
package com.galdabex.homeandschool.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.MainActivity;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.entity.User;
import com.galdabex.homeandschool.receiver.JPushUtil;
import com.galdabex.homeandschool.tool.CommonUtil;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.StringUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * What codes for mHandler messages; the alias message carries the alias string as its obj.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.portraitView)
    ImageView portraitView;
    @Bind(R.id.phoneView)
    EditText phoneView;
    @Bind(R.id.pwdView)
    EditText pwdView;
    @Bind(R.id.forgetPwdBtn)
    TextView forgetPwdBtn;
    @Bind(R.id.loginBtn)
    TextView loginBtn;
    @Bind(R.id.registerBtn)
    TextView registerBtn;
    @Bind(R.id.helpBtn)
    TextView helpBtn;

    private Context mContext;
    private String phoneNumber;
    /**
     * Trimmed password text captured by validate, read by Login.
     */
    private String pwdNumber;

    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("登录");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Any stored token other than the empty string counts as logged in. MainActivity opens and
        // this screen finishes, so back does not return here.
        if (!UserUtil.getToken(mContext).equals("")) {
            Intent mIntent = new Intent(mContext, MainActivity.class);
            startActivity(mIntent);
            finish();
        }
    }

    private void Login() {
        String url = "https://app.school.example/teacherapi/login";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("password", pwdNumber);
        map.put("role", "1");
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    if (status == 1) {
                        JSONObject mObject = mResult.optJSONObject("data");
                        // The token is read from the top level of the response, not from "data".
                        String token = mResult.optString("token");
                        UserUtil.saveToken(mContext, token);
                        // Without a "data" object only the token is saved, and the main screen
                        // still opens.
                        if (mObject != null) {
                            final User mUser = new User();
                            mUser.setUserId(mObject.optString("id"));
                            mUser.setName(mObject.optString("name"));
                            mUser.setStudentNum(mObject.optString("studentnum"));
                            mUser.setSchoolId(mObject.optString("school_id"));
                            mUser.setGradeId(mObject.optString("grade_id"));
                            mUser.setClassId(mObject.optString("class_id"));
                            mUser.setPortrait(mObject.optString("protrait"));
                            mUser.setStudentName(mObject.optString("studentname"));
                            UserUtil.saveUser(mContext, mUser);
                            // Push is resumed before the alias is set, in case it was stopped.
                            if (JPushInterface.isPushStopped(mContext)) {
                                JPushInterface.resumePush(mContext);
                            }
                            // The alias comes from "user_id", while the saved User's id comes from
                            // "id".
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, mObject.optString("user_id")));
                            String rongToken = mResult.optString("rong_token");
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            // commit writes the preference synchronously before moving on.
                            sp.edit().putString("rongToken", rongToken).commit();
                            // The provider returns the logged-in user for any requested id; the
                            // second argument true lets RongIM cache the returned info.
                            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                @Override
                                public UserInfo getUserInfo(String s) {
                                    return new UserInfo(mUser.getUserId(), mUser.getName(), Uri.parse(mUser.getPortrait()));
                                }
                            }, true);
                        }
                        Intent mIntent = new Intent(mContext, MainActivity.class);
                        startActivity(mIntent);
                        // Finishing means back from the main screen does not return to login.
                        finish();
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike a rejected login, an unparseable response shows a generic error
                    // toast.
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stores the trimmed phone and password, then checks in order phone empty, phone format,
     * password empty. The first failure shows a toast, shakes that field and returns false.
     */
    private boolean validate() {
        phoneNumber = phoneView.getText().toString().trim();
        pwdNumber = pwdView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        } else if ("".equals(pwdNumber)) {
            Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, pwdView);
            return false;
        }
        return true;
    }

    @OnClick({R.id.forgetPwdBtn, R.id.loginBtn, R.id.registerBtn, R.id.backBtn, R.id.helpBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetPwdBtn:
                // Forgot-password opens on top of this screen without finishing it, so back
                // returns to login.
                Intent mIntent = new Intent(mContext, ForgetPasswordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.loginBtn:
                if (validate()) {
                    Login();
                }
                break;
            case R.id.registerBtn:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
                // Register finishes the login screen after opening registration.
                finish();
                break;
            case R.id.helpBtn:

                break;

            case R.id.backBtn:
                finish();
                break;
        }
    }

    /**
     * Created with the activity, so its messages run on the main thread; the delay in the alias
     * callback relies on it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Sets the alias only, passing null tags, and reports the result to
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, null);
                    break;
            }
        }
    };
    /**
     * Code 0 means success and needs nothing. 6002 schedules a new alias attempt, and other codes
     * only build a log string.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // timed out: retry setting the alias after 60s
                    if (JPushUtil.isConnected(getApplicationContext())) {
                        // 1000 * 60 = 60000 ms. Each further 6002 schedules another attempt, so
                        // repeated timeouts retry once a minute while the device is connected.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The push SDK is told when this screen comes to the foreground, paired with onPause
        // below.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
