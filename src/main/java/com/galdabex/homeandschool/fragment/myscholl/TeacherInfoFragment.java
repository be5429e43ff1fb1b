/*
 * Shows a profile card inside MySchollDetailActivity for one SchollTeacherResourceEntity, received
 * as a Parcelable under the "object" argument key. initData lays the card out by the entry's head
 * ID. For 3 it hides the personal block and puts the portrait in the header background. For any
 * other ID it shows the block with the avatar, name and tag, and the section titles depend on
 * whether the ID is 2. onHiddenChanged reruns initData on each show, and the back button's
 * debounced click calls onClick.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.SchollTeacherResourceEntity;

/**
 * 我的学校 教研组简介页
 */

public class TeacherInfoFragment extends BaseFragment {
    /**
     * Cast in initView; initData reads its application's image options and onClick calls its
     * returnUpFragment, so both need initView to have run first.
     */
    MySchollDetailActivity activity;

    @Bind(R.id.headTitleView)                   //标题
            TextView headTitleView;
    @Bind(R.id.title_edit_btn)                  //编辑按钮
            TextView titleEditBtn;

    @Bind(R.id.backBtn)                         //返回按钮
            ImageButton backBtn;
    @Bind(R.id.teacherImg)                      //老师的图像
            ImageView teacherImg;
    @Bind(R.id.headbg)                          //标题背景
            ImageView headbg;
    @Bind(R.id.teacherNameTV)                   //老师姓名
            TextView teacherNameTV;
    @Bind(R.id.teacherTagTV)                    //老师标签
            TextView teacherTagTV;
    @Bind(R.id.teacherInfoLayout)               //老师信息布局
            LinearLayout teacherInfoLayout;
    @Bind(R.id.teacherInfoTitleTV)              //老师信息标题
            TextView teacherInfoTitleTV;
    @Bind(R.id.teacherInfoContentTV)            //老师信息内容
            TextView teacherInfoContentTV;
    @Bind(R.id.teacherHonorTitleTV)             //荣誉标题
            TextView teacherHonorTitleTV;
    @Bind(R.id.teacherHonorContentTV)           //荣誉内容
            TextView teacherHonorContentTV;



    @Override
    public void initView() {
        activity = (MySchollDetailActivity) getActivity();
        // The title comes from the activity's shared fragmentTitle field; initData never changes
        // it.
        headTitleView.setText(activity.fragmentTitle);

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_teacher_info_main;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refills the views from the arguments each time the fragment becomes visible; hiding does
        // nothing beyond the base call.
        if(!hidden){
            initData();
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Requires arguments to be set. If the "object" entry is missing, the views keep whatever
        // they showed before.
        Parcelable parcelable=bundle.getParcelable("object");
        if (parcelable!=null){
            SchollTeacherResourceEntity schollTeacherResourceEntity=(SchollTeacherResourceEntity)parcelable;
            // For head ID 3 the portrait URL goes to headbg rather than teacherImg, and name and
            // tag are not set on this path.
            if(3==schollTeacherResourceEntity.getHeadID()){
                //老师信息隐藏
                teacherInfoLayout.setVisibility(View.GONE);
                //教研组图片作为标题背景
                ImageLoader.getInstance().displayImage(schollTeacherResourceEntity.getProtrait(),headbg,activity.application.options);
                // Both section titles are fixed strings. The honor and introduction texts are
                // parsed as HTML, so their tags render as styled text.
                teacherInfoTitleTV.setText("教研组介绍");
                teacherHonorTitleTV.setText("教学荣誉及结果");
                teacherHonorContentTV.setText(Html.fromHtml(schollTeacherResourceEntity.getHonor()));
                teacherInfoContentTV.setText(Html.fromHtml(schollTeacherResourceEntity.getIntroduction()));
            }else{
                //老师信息显示
                teacherInfoLayout.setVisibility(View.VISIBLE);
                // Resets headbg to the bundled background, replacing any portrait that an earlier
                // head-ID-3 entry loaded into it on this reused view.
                headbg.setImageResource(R.mipmap.fragment_myscholl_teacher_info_main_title_bg);
                //加上老师头像
                ImageLoader.getInstance().displayImage(schollTeacherResourceEntity.getProtrait(),teacherImg,activity.application.options);
                teacherNameTV.setText(schollTeacherResourceEntity.getName());
                teacherTagTV.setText(schollTeacherResourceEntity.getTeacherTag());
                teacherHonorContentTV.setText(Html.fromHtml(schollTeacherResourceEntity.getHonor()));
                teacherInfoContentTV.setText(Html.fromHtml(schollTeacherResourceEntity.getIntroduction()));
                // ID 2 uses the same section titles as ID 3 while still showing the personal
                // block. Every other value, for example 1 or 0, gets the individual titles.
                if(2==schollTeacherResourceEntity.getHeadID()){
                    teacherInfoTitleTV.setText("教研组介绍");
                    teacherHonorTitleTV.setText("教学荣誉及结果");
                }else{
                    teacherInfoTitleTV.setText("个人简历");
                    teacherHonorTitleTV.setText("教学荣誉");
                }
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the twelve fields and the debounced back click through the ViewBinder after the
        // base class has inflated the view.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Invoked by the ViewBinder's DebouncingOnClickListener; initEvent attaches no listener of its
     * own.
     */
    @OnClick(R.id.backBtn)
    public void onClick(View view) {
        //点击返回按钮
        activity.returnUpFragment();
    }
}
