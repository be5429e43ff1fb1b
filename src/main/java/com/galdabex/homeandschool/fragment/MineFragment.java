/*
 * Shows the signed-in user's portrait, parent name and student name above a menu of rows that each
 * open their own screen, plus a logout button guarded by a confirmation dialog. Views arrive
 * through @Bind fields that the matching ViewBinder fills and clears. Every clickable view is
 * routed to the one onClick, which switches on the view id. The header is refreshed from UserUtil
 * on each onResume, and onDestroyView releases the bindings, so the fields are only usable between
 * binding and onDestroyView.
 */
package com.galdabex.homeandschool.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.activities.MyActivityActivity;
import com.galdabex.homeandschool.activity.mine.LoginActivity;
import com.galdabex.homeandschool.activity.mine.MyConsumeActivity;
import com.galdabex.homeandschool.activity.mine.MyHelpActivity;
import com.galdabex.homeandschool.activity.mine.MyInfoActivity;
import com.galdabex.homeandschool.activity.mine.MyInvitationActivity;
import com.galdabex.homeandschool.activity.mine.MyNotifyActivity;
import com.galdabex.homeandschool.activity.mine.MyPaymentActivity;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.User;
import com.galdabex.homeandschool.tool.CustomDialog;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.portrait.CircularImage;

public class MineFragment extends BaseFragment {

    /**
     * Held as BaseActivity rather than a plain Context because onResume reads its application's
     * image options and logout calls finish on it.
     */
    private BaseActivity mContext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // The cast throws ClassCastException if the fragment is hosted by an activity that is not
        // a BaseActivity.
        mContext = (BaseActivity) getActivity();
    }

    /**
     * Reloads the user on every resume rather than once, so returning from another screen shows
     * whatever UserUtil holds at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        User mUser = UserUtil.getUser(mContext);
        // The image is only requested when the portrait string is non-null and non-empty;
        // otherwise the view keeps whatever it already shows.
        if (mUser.getPortrait() != null && !mUser.getPortrait().equals(""))
            ImageLoader.getInstance().displayImage(mUser.getPortrait(), portraitView, mContext.application.options);
        parentsNameView.setText(mUser.getName());
        studentNameView.setText("学生：" + mUser.getStudentName());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.notify_btn, R.id.activitys_btn, R.id.payment_btn, R.id.consume_btn, R.id.invote_btn, R.id.info_btn, R.id.help_btn, R.id.loginOutBtn})
    public void onClick(View v) {
        // One Intent serves all the row buttons, and only its target class changes per case. An id
        // not listed falls through the switch without starting anything.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            // 消息通知
            case R.id.notify_btn:
                mIntent.setClass(mContext, MyNotifyActivity.class);
                startActivity(mIntent);
                break;
            // 我的活动
            case R.id.activitys_btn:
                mIntent.setClass(mContext, MyActivityActivity.class);
                startActivity(mIntent);
                break;
            // 在线缴费
            case R.id.payment_btn:
                mIntent.setClass(mContext, MyPaymentActivity.class);
                startActivity(mIntent);
                break;
            // 消费记录
            case R.id.consume_btn:
                mIntent.setClass(mContext, MyConsumeActivity.class);
                startActivity(mIntent);
                break;
            // 邀请好友
            case R.id.invote_btn:
                mIntent.setClass(mContext, MyInvitationActivity.class);
                startActivity(mIntent);
                break;
            // 我的资料
            case R.id.info_btn:
                mIntent.setClass(mContext, MyInfoActivity.class);
                startActivity(mIntent);
                break;
            // 帮助反馈
            case R.id.help_btn:
                mIntent.setClass(mContext, MyHelpActivity.class);
                startActivity(mIntent);
                break;
            // 注销登录
            case R.id.loginOutBtn:
                // Logout runs only after the user confirms. It then clears the stored login
                // through UserUtil, opens LoginActivity and finishes the host activity, so back
                // navigation cannot return to it.
                CustomDialog.showConfirmDialog(mContext, "您确定注销账号吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        UserUtil.loginOut(mContext);
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivity(intent);
                        mContext.finish();
                    }
                });
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the ViewBinder's unbind nulls the view fields once the view
        // hierarchy is gone.
        ButterKnife.unbind(this);
    }

    /**
     * Each id below must exist in fragment_mine with a compatible view type, since the binder
     * looks every one of them up as a required view.
     */
    @Bind(R.id.portraitView)
    CircularImage portraitView;
    @Bind(R.id.parentsNameView)
    TextView parentsNameView;
    @Bind(R.id.studentNameView)
    TextView studentNameView;
    @Bind(R.id.notify_imageview)
    ImageView notifyImageview;
    @Bind(R.id.notify_btn)
    RelativeLayout notifyBtn;
    @Bind(R.id.activity_imageview)
    ImageView activityImageview;
    @Bind(R.id.activitys_btn)
    RelativeLayout activitysBtn;
    @Bind(R.id.payment_imageview)
    ImageView paymentImageview;
    @Bind(R.id.payment_btn)
    RelativeLayout paymentBtn;
    @Bind(R.id.consume_imageview)
    ImageView consumeImageview;
    @Bind(R.id.consume_btn)
    RelativeLayout consumeBtn;
    @Bind(R.id.invote_imageview)
    ImageView invoteImageview;
    @Bind(R.id.invote_btn)
    RelativeLayout invoteBtn;
    @Bind(R.id.info_imageview)
    ImageView infoImageview;
    @Bind(R.id.info_btn)
    RelativeLayout infoBtn;
    @Bind(R.id.help_imageview)
    ImageView helpImageview;
    @Bind(R.id.help_btn)
    RelativeLayout helpBtn;
    @Bind(R.id.loginOutBtn)
    TextView loginOutBtn;
}
