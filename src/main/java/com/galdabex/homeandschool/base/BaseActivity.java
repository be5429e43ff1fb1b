/*
 * Base for the app's screens. onCreate sets the layout from getLayoutId, binds views with
 * ButterKnife, keeps the Application, and prepares a progress dialog with a loading message. Only
 * after that does it call initView, initEvent and initData in that order. For sharing, initUM has
 * to run before setShareContent or postShare, since both use mController. Callers fill the share
 * fields, copy them into the service with setShareContent, then let the user pick a platform
 * through postShare.
 */
package com.galdabex.homeandschool.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.HomeAndSchollApplication;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

// 所有界面的基类
public abstract class BaseActivity extends FragmentActivity {

    public HomeAndSchollApplication application;
    public ProgressDialog progressDialog;

    // 当前fragment的标题
    public String fragmentTitle;
    // 上个Fragment
    public Fragment upFragment;
    // 下级Fragment
    public Fragment nextFragment;

    // 友盟分享
    public UMSocialService mController;
    public String shareTitle;
    public UMImage shareImage;
    public String shareUrl;
    public String shareContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind, because ButterKnife looks the bound views up
        // in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The cast throws a ClassCastException unless the running Application is a
        // HomeAndSchollApplication.
        application = (HomeAndSchollApplication) getApplication();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        // Runs last so that subclass setup can rely on the bound views, application and
        // progressDialog.
        initView();
        initEvent();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initEvent();

    public abstract void initData();

    // 初始化分享服务
    public void initUM() {
        mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    }

    // 设置分享内容
    public void setShareContent() {
        // Reads the four share fields at call time, so any field left null is passed on as null.
        mController.setShareContent(shareContent);
        mController.setShareTitle(shareTitle);
        mController.setShareUrl(shareUrl);
        mController.setShareMedia(shareImage);
    }

    // 选择平台后分享
    public void postShare() {
        // Platforms and names are index-aligned: a tap on item 1, "QQ空间", posts to QZONE.
        final SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN};
        String[] names = {"QQ", "QQ空间", "微信"};
        new AlertDialog.Builder(this).setTitle("分享到").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mController.postShare(BaseActivity.this, platforms[which], new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                        // Only the code 200 counts as success; any other code shows the failure
                        // toast.
                        Toast.makeText(BaseActivity.this, eCode == 200 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).show();
    }
}
