/*
 * Hosts one class-related screen chosen by the "fragmentTitle" intent extra. initView maps that
 * title to a new fragment and puts it into R.id.main_content. The activity also starts the camera
 * (request code 1000) or the gallery (request code 1001) for its fragments, and it passes every
 * activity result on to whatever fragment is held in lifeSubmitFragment.
 */
package com.galdabex.homeandschool.activity.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.config.Constants;
import com.galdabex.homeandschool.fragment.ContactsFragment;
import com.galdabex.homeandschool.fragment.myclass.ClassFoodFragment;
import com.galdabex.homeandschool.fragment.myclass.ClassLifeFragment;
import com.galdabex.homeandschool.fragment.myclass.ClassMyLifeFragment;
import com.galdabex.homeandschool.fragment.myclass.ClassNoticeFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyClassDetailActivity extends BaseActivity {


    private Fragment fragLife;
    private Fragment fragNotice;
    private Fragment fragMember;
    private Fragment fragFood;
    private Fragment fragCycle;


    /**
     * Public so hosted fragments can set and swap them; upFragment is only assigned here for the
     * class-life title.
     */
    public Fragment upFragment, nextFragment, lifeSubmitFragment;

    public String fragmentTitle;
    ImageView lifeLike;
    ImageView lifeComment;
    ImageView lifeShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myscholl_detail_main;
    }

    @Override
    public void initView() {
        // The extra must be present, because a switch on a null String throws
        // NullPointerException; a title that matches no case leaves main_content empty.
        fragmentTitle = getIntent().getStringExtra("fragmentTitle");

        switch (fragmentTitle) {
            case "课间生活"://课间生活
                upFragment = new ClassLifeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, upFragment).commit();

                break;
            case "班级成员"://班级成员
                fragMember = new ContactsFragment();
                // The contacts fragment reads these arguments: show its back button and load
                // members from this endpoint.
                Bundle bundle = new Bundle();
                bundle.putBoolean("backIsShow", true);
                bundle.putString("url", "https://homeschool.example/parentapi/myclass");
                fragMember.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragMember).commit();
                break;
            case "班级通知"://班级通知
                fragNotice = new ClassNoticeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragNotice).commit();

                break;
            case "班级食谱"://班级食谱
                fragFood = new ClassFoodFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragFood).commit();

                break;
            case "班级圈"://班级圈
                fragCycle = new ClassMyLifeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragCycle).commit();
                break;

        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }



    /**
     * Needs both upFragment and nextFragment non-null and already added to the manager, or the
     * transaction fails; it only toggles visibility and keeps both instances alive.
     */
    public void returnUpFragment() {
        getSupportFragmentManager().beginTransaction().hide(nextFragment).show(upFragment).commit();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results from startCamera and startPhotoSelect come back to the activity with the raw
        // codes 1000 and 1001, so they are forwarded by hand to the fragment that asked for them.
        if (lifeSubmitFragment != null) {
            lifeSubmitFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开启拍照，
     * @return 返回图片文件名
     */
    public String startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //用当前时间给取得的图片命名
        String fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".jpg";
        File dir = new File(Constants.cachedir);
        // The camera app writes to the EXTRA_OUTPUT location, so the cache directory has to exist
        // before the intent is sent.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(Constants.cachedir, fileName);

        Uri uri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1000);
        // The caller keeps this name to find the photo in Constants.cachedir when result 1000
        // arrives, because with EXTRA_OUTPUT set the result intent may not carry the image.
        return fileName;
    }
    public void startPhotoSelect() {
        // The picked image comes back in onActivityResult under code 1001, with its content Uri in
        // the result intent's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports that the screen is visible to the JPush SDK; the matching onPause call keeps the
        // two calls paired.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }



}
