/*
 * Hosts the main screen, where a bottom radio group switches among four fragments in one container
 * and the account's audit status is checked with the server. initView shows the home fragment,
 * initEvent attaches the switcher, and initData sends the audit check and opens the server
 * connection. The switcher creates each other fragment on its first selection and adds it once.
 * After that it only hides the current fragment and shows the chosen one, tracking the visible one
 * in upFragment. The back key must be pressed twice within three seconds to exit, and JPush is
 * told of each resume and pause.
 */
package com.galdabex.homeandschool.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.mine.CompleteRegisterActivity;
import com.galdabex.homeandschool.activity.mine.LoginActivity;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.fragment.ContactsFragment;
import com.galdabex.homeandschool.fragment.HomeFragment;
import com.galdabex.homeandschool.fragment.MessageFragment;
import com.galdabex.homeandschool.fragment.MineFragment;
import com.galdabex.homeandschool.tool.CustomDialog;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

// 主页界面
public class MainActivity extends BaseActivity {

    /**
     * Refers to this activity and is set in initView. The request callback, the dialog and the
     * toasts use it as their Context, so it must be set before initData sends its request.
     */
    private Activity mContext;

    // 底部导航栏
    @Bind(R.id.bottomRadioGroup) RadioGroup bottomRadioGroup;
    // 首页按钮选中
    @Bind(R.id.homeRadioBtn) RadioButton homeRadioBtn;
    // 联系人按钮选中
    @Bind(R.id.contactsRadioBtn) RadioButton contactsRadioBtn;
    // 消息按钮选中
    @Bind(R.id.messageRadioBtn) RadioButton messageRadioBtn;
    // 我的按钮选中
    @Bind(R.id.mineRadioBtn) RadioButton mineRadioBtn;

    // 首页
    private Fragment mHomeFragment;
    // 联系人界面
    private Fragment mConstactsFragment;
    // 消息界面
    private Fragment mMessageFragment;
    // 我的界面
    private Fragment mMineFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mContext = this;
        // 设置状态栏为透明
        setStatusBarTransparent();
        // 创建首页的fragment并显示
        mHomeFragment = new HomeFragment();
        upFragment = mHomeFragment;
        // Home is placed with replace, so at start it is the only fragment in main_content. The
        // other tabs are later added beside it and toggled with hide and show.
        getSupportFragmentManager().beginTransaction().replace(R.id
                .main_content, upFragment).commit();
        // Looked up directly by id so that the listener set in initEvent has a group to attach to.
        bottomRadioGroup = (RadioGroup) findViewById(R.id.bottomRadioGroup);
    }

    @Override
    public void initEvent() {
        // 底部导航栏的事件监听
        bottomRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case hides upFragment, shows the chosen fragment and records it as the new
                // upFragment, so the next switch hides the fragment that is actually visible.
                switch (checkedId) {
                    case R.id.homeRadioBtn:
                        getSupportFragmentManager().beginTransaction().hide(upFragment).show
                                (mHomeFragment).commit();
                        upFragment = mHomeFragment;
                        break;
                    case R.id.contactsRadioBtn:
                        // The fragment is created and added only on first selection. Keeping the
                        // instance means later switches reuse it and its state instead of building
                        // a new one.
                        if (mConstactsFragment == null) {
                            mConstactsFragment = new ContactsFragment();
                            Bundle data = new Bundle();
                            // Arguments are set before the fragment is added, with backIsShow
                            // false for this tab's instance.
                            data.putBoolean("backIsShow", false);
                            mConstactsFragment.setArguments(data);
                            getSupportFragmentManager().beginTransaction().add(R.id
                                    .main_content, mConstactsFragment).commit();
                        }
                        // The add transaction is committed before this hide/show transaction, and
                        // transactions run in commit order, so the fragment is already in the
                        // container when it is shown.
                        getSupportFragmentManager().beginTransaction().hide(upFragment).show
                                (mConstactsFragment).commit();
                        upFragment = mConstactsFragment;

                        break;
                    case R.id.messageRadioBtn:
                        if (mMessageFragment == null) {
                            mMessageFragment = new MessageFragment();
                            getSupportFragmentManager().beginTransaction().add(R.id
                                    .main_content, mMessageFragment).commit();
                        }
                        getSupportFragmentManager().beginTransaction().hide(upFragment).show
                                (mMessageFragment).commit();
                        upFragment = mMessageFragment;

                        break;
                    case R.id.mineRadioBtn:
                        if (mMineFragment == null) {
                            mMineFragment = new MineFragment();
                            getSupportFragmentManager().beginTransaction().add(R.id
                                    .main_content, mMineFragment).commit();
                        }
                        getSupportFragmentManager().beginTransaction().hide(upFragment).show
                                (mMineFragment).commit();
                        upFragment = mMineFragment;

                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // 检查审核状态
        String checkAuditUrl = "https://api.example/checkaudit";
        HashMap<String, String> checkAuditMap = new HashMap<>();
        checkAuditMap.put("token", UserUtil.getToken(mContext));
        // The reply is parsed as JSON with status and msg. Status 0 shows a waiting prompt, and
        // once the dialog's action runs it logs out and opens login. Status 2 shows msg and sends
        // the user to complete registration. Any other status leaves the main screen as it is.
        RequestUtil.getIntance().executeFromGet(mContext, checkAuditUrl, checkAuditMap, new RequestUtil
                .CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt yields 0 when status is missing or not numeric, so such a reply takes
                    // the waiting branch and ends in logout.
                    int status = mResult.optInt("status");
                    mMsg = mResult.optString("msg");
                    if (status == 0) {
                        CustomDialog.showPromptDialog(mContext, "正在审核，请等待", new
                                CustomDialog.Execute() {
                                    @Override
                                    public void executeResult() {
                                        // 退出登录
                                        UserUtil.loginOut(mContext);
                                        // 跳转到登录界面
                                        Intent mIntent = new Intent(mContext,
                                                LoginActivity.class);
                                        mContext.startActivity(mIntent);
                                        // Finishing after starting login takes the main screen off
                                        // the back stack, so pressing back from login does not
                                        // return here.
                                        mContext.finish();
                                    }
                                });
                    } else if (status == 2) {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                        // 跳转到完善信息界面
                        Intent mIntent = new Intent(mContext,
                                CompleteRegisterActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, no branch runs, and the user
                    // stays on the main screen.
                    e.printStackTrace();
                }
            }
        });

        // 连接服务器
        RequestUtil.connect(mContext, new RequestUtil.CallBack() {
            // The connect callback ignores its result.
            @Override
            public void executeResult(String result) {

            }
        });
    }

    /**
     * Holds the msg from the last parsed audit reply. It is set on every reply but shown only for
     * status 2.
     */
    private String mMsg;

    /**
     * Translucency needs API 19 (KITKAT) or later. The layout flags let content draw under the
     * status bar while keeping the insets stable. On older versions the state is only logged.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Log.e("CP_Common", "VERSION.SDK_INT =" + Build.VERSION.SDK_INT);
        } else {
            Log.e("CP_Common", "SDK 小于19不设置状态栏透明效果");
        }
    }

    /**
     * Clearing the count on every resume means the first back press after returning to this screen
     * never exits directly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 把点击返回的次数置为0
        clickBackCount = 0;
        JPushInterface.onResume(this);
    }

    // 点击返回次数
    private int clickBackCount = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is counted, so the ACTION_UP of the same press does not
        // add a second count. The back key is then consumed by returning true, and all other keys
        // get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent
                .ACTION_DOWN) {
            // Worked case: a press at t=0 sets the count to 1 and starts a 3000 ms timer. A second
            // press at t=2 s finds 1 and exits. If the second press comes at t=4 s, the timer has
            // already reset the count to 0, so it only shows the hint again.
            switch (clickBackCount) {
                case 0:
                    clickBackCount++;
                    Toast.makeText(mContext, "再按一次退出", Toast.LENGTH_SHORT).show();
                    // A new Timer is created on each first press. Its task runs on the timer's own
                    // thread, resets the count and cancels the timer so that thread ends.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // 重新将按钮点击次数置0，并结束计时线程
                            clickBackCount = 0;
                            timer.cancel();
                        }
                    }, 3000);
                    break;
                case 1:
                    // 退出应用程序
                    finish();
                    // System.exit ends the whole process after finish, not only this activity.
                    System.exit(0);
                    break;
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the JPushInterface.onResume call so JPush sees both halves of this screen's
        // visible period.
        JPushInterface.onPause(this);
    }
}
