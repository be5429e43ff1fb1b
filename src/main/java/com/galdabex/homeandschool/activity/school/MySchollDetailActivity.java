/*
 * Hosts one section of the school module in R.id.main_content, chosen by the "fragmentTitle"
 * extra. The two web-page sections share IntroduceFragment and differ only in the "url" argument.
 * The news section gets the header picture as "topPic", and the activity-zone case forwards a
 * Parcelable "object" extra. The other sections get plain fragments that are also recorded in
 * upFragment. Public fragment fields support drilling down: returnUpFragment hides nextFragment
 * and shows upFragment, and activity results go to nextnextFragment. startCamera and
 * startPhotoSelect launch the system camera and image picker with request codes 1000 and 1001.
 */
package com.galdabex.homeandschool.activity.school;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.config.Constants;
import com.galdabex.homeandschool.fragment.myscholl.BigTenFragment;
import com.galdabex.homeandschool.fragment.myscholl.BigTenSchollActivityFragment;
import com.galdabex.homeandschool.fragment.myscholl.CommunityFragment;
import com.galdabex.homeandschool.fragment.myscholl.IntroduceFragment;
import com.galdabex.homeandschool.fragment.myscholl.MoralEducationFragment;
import com.galdabex.homeandschool.fragment.myscholl.NewsFragment;
import com.galdabex.homeandschool.fragment.myscholl.PrincipalMailFragment;
import com.galdabex.homeandschool.fragment.myscholl.TeacherRecourceFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的学校模块数据
 */
public class MySchollDetailActivity extends BaseActivity {

    /**
     * Copy of the "fragmentTitle" extra; it selects which section is shown.
     */
    public String fragmentTitle;
    public DisplayMetrics display;

    // fragment对象
    private Fragment fragIntroduce;         //学校介绍
    private Fragment fragEnvironment;       //校园环境
    private Fragment fragTeacherResource;   //师资力量
    private Fragment fragMoralEducation;    //校园德育
    private Fragment fragBigTen;            //名校联盟
    private Fragment fragCommunity;         //学校社团
    private Fragment fragNews;          //校园新闻
    private Fragment fragPrincipalMailboxe;  //校长信箱

    // 上个Fragment
    public Fragment upFragment;
    // 下级Fragment
    public Fragment nextFragment;
    public Fragment nextnextFragment;
    public Fragment nextnextnextFragment;


    @Override
    public int getLayoutId() {

        return R.layout.activity_myscholl_detail_main;
    }

    @Override
    public void initView() {
        // 获取屏幕宽高
        display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);

        Intent mySchollGridViewIntent = getIntent();
        fragmentTitle = mySchollGridViewIntent.getStringExtra("fragmentTitle");
        // A switch on a String throws NullPointerException if the extra is missing. A title that
        // matches no case leaves main_content empty.
        switch (fragmentTitle) {
            case "学校介绍":
                // 用同一个fragment分别展示这几个栏目，只更换数据不更换界面
                // 1.通过new对象的方法跳转到fragment里面
                fragIntroduce = new IntroduceFragment();
                // 2.携带请求路径
                Bundle introduce = new Bundle();                 //建立Bundle对象保存链接
                introduce.putString("url", "https://school.example/myschoolmobileview/fengcai"); //传入网页路径参数
                // The page address travels only in the fragment's arguments, under the key "url".
                fragIntroduce.setArguments(introduce);
                // 3.显示到主界面
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragIntroduce).commit();
                break;
            case "校园环境":
                // Same fragment class as the introduction; only the url argument differs.
                fragEnvironment = new IntroduceFragment();
                Bundle environment = new Bundle();                 //建立Bundle对象保存链接
                environment.putString("url", "https://school.example/myschoolmobileview/huanjing"); //传入网页路径参数
                fragEnvironment.setArguments(environment);
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragEnvironment).commit();
                break;
            case "师资力量":
                fragTeacherResource = new TeacherRecourceFragment();
                // Recording the root in upFragment lets returnUpFragment bring it back after a
                // deeper fragment has been shown.
                upFragment = fragTeacherResource;
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, upFragment).commit();
                break;
            case "校园德育":
                fragMoralEducation = new MoralEducationFragment();
                upFragment = fragMoralEducation;
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, upFragment).commit();
                break;
            case "名校联盟":
                fragBigTen = new BigTenFragment();
                upFragment = fragBigTen;
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, upFragment).commit();
                break;
            case "学校社团":
                fragCommunity = new CommunityFragment();
                upFragment = fragCommunity;
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, upFragment).commit();
                break;
            case "校园新闻":
                fragNews = new NewsFragment();
                upFragment = fragNews;
                // topPic is null if the grid screen's request had not finished when the cell was
                // tapped; it is still put into the arguments.
                String topPic = mySchollGridViewIntent.getStringExtra("topPic");
                Bundle news = new Bundle();
                news.putString("topPic", topPic);
                upFragment.setArguments(news);


                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, upFragment).commit();
                break;
            case "校长信箱":
                fragPrincipalMailboxe = new PrincipalMailFragment();
                upFragment = fragPrincipalMailboxe;
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, upFragment).commit();
                break;
            // "活动专区" is not one of the grid titles, so this case is reached only by an intent from
            // elsewhere that carries the "object" extra.
            case "活动专区":
                Fragment fragBigTenActivity = new BigTenSchollActivityFragment();
                Bundle bigTenActivityBundle = new Bundle();
                // The Parcelable is passed through unchanged; if the extra is absent, null is
                // stored under "object".
                bigTenActivityBundle.putParcelable("object", this.getIntent().getParcelableExtra("object"));
                fragBigTenActivity.setArguments(bigTenActivityBundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragBigTenActivity).commit();
                break;
        }
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    public boolean isRefreshMail = false;

    /**
     * 返回最上一级的Fragment
     */
    public void returnUpFragment() {
        // Both nextFragment and upFragment must be set and already added by the time this is
        // called. The fragments are only hidden or shown, not replaced, so the upper fragment
        // keeps its state.
        getSupportFragmentManager().beginTransaction().hide(nextFragment).show(upFragment).commit();

    }

    // 调用照相机的请求码
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;
    // 从相册中选择的请求码
    private static final int PHOTO_REQUEST_GALLERY = 2;

    // 调用照相机返回图片文件
    public String startCamera() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in the pattern yyyy-MM-dd_HH-mm-ss plus ".jpg". Only
        // the name is returned, so the caller has to join it with Constants.cachedir to find the
        // photo.
        String fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".jpg";

        File diskDir = new File(Constants.cachedir);
        if (!diskDir.exists()) {
            // mkdirs also creates any missing parent directories, so the camera has a place to
            // write before it starts.
            diskDir.mkdirs();            //保证存储器存在
        }
        File tempFile = new File(Constants.cachedir, fileName);
        Uri uri = Uri.fromFile(tempFile);
        // EXTRA_OUTPUT tells the camera to write the full-size image to this file instead of
        // returning a thumbnail in the result intent.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // A value of 1 asks for high quality.
        intentFromCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The result comes back under request code 1000 and is routed through onActivityResult.
        startActivityForResult(intentFromCapture, 1000);
        return fileName;
    }

    // 调用相册
    public void startPhotoSelect() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");// 从所有图片中进行选择
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When nextnextFragment is set, it receives every result, both the camera (1000) and the
        // gallery (1001), before the base class handles it.
        if (nextnextFragment != null) {
            nextnextFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
