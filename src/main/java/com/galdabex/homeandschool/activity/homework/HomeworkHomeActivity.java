/*
 * Home screen of the homework section: it sets the title, then sends each tap on an entry layout
 * to onClick. onClick opens the matching screen through an explicit Intent, or finishes the
 * activity for the back button. The activity holds no data and loads nothing, so initEvent and
 * initData are empty. JPush is notified on resume and pause.
 */
package com.galdabex.homeandschool.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

/**
 * 作业首页
 *
 */
public class HomeworkHomeActivity extends BaseActivity{
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;
	@Bind(R.id.homeworkQueryLayout)
	LinearLayout homeworkQueryLayout;
	@Bind(R.id.onlineHomeworkLayout)
	LinearLayout onlineHomeworkLayout;
	@Bind(R.id.homeworkDiscussGroupLayout)
	LinearLayout homeworkDiscussGroupLayout;
	@Bind(R.id.homeworkCommentLayout)
	LinearLayout homeworkCommentLayout;
	@Bind(R.id.excellentHomeworkLayout)
	LinearLayout excellentHomeworkLayout;
	
	/**
	 * Assigned in initView, then used as the Intent's package context in onClick.
	 */
	private Context mContext;
	
	@Override
	public int getLayoutId() {
		// The generated binder requires this layout to contain the back button, the title view and
		// all five entry layouts.
		return R.layout.activity_homework_home;
	}

	@Override
	public void initView() {
		mContext = HomeworkHomeActivity.this;
		//设置顶部Title
		headTitleView.setText("我的作业");
	}

	@Override
	public void initEvent() {
		
	}

	@Override
	public void initData() {
		
	}
	
	
	//点击事件
	@OnClick({R.id.backBtn, R.id.homeworkQueryLayout, R.id.onlineHomeworkLayout,
		R.id.homeworkDiscussGroupLayout, R.id.homeworkCommentLayout, R.id.excellentHomeworkLayout})
	public void onClick(View view) {
		// A new Intent is built on every tap, but only the four cases that open a screen use it.
		Intent mIntent = new Intent();
		// homeworkDiscussGroupLayout is wired to this method but has no case, so its taps reach
		// default and do nothing.
		switch (view.getId()) {
		//作业查询
		case R.id.homeworkQueryLayout:
			mIntent.setClass(mContext, HomeworkQueryActivity.class);
			startActivity(mIntent);
			break;
		//在线作业
		case R.id.onlineHomeworkLayout:
			mIntent.setClass(mContext, OnlineHomeworkActivity.class);
			startActivity(mIntent);
			break;
		//作业点评
		case R.id.homeworkCommentLayout:
			mIntent.setClass(mContext, OnlineHomeworkCommentActivity.class);
			startActivity(mIntent);
			break;
		//优秀作业
		case R.id.excellentHomeworkLayout:
			mIntent.setClass(mContext, ExcellentHomeworkActivity.class);
			startActivity(mIntent);
			break;
		// Back closes only this screen and returns to whichever activity started it.
		case R.id.backBtn:
			finish();
			break;

		default:
			break;
		}
	}
	
	
	//----------------------------------极光推送，进入和停留的时候--------------------------//
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with JPushInterface.onPause below, so JPush sees each visit to this screen begin
		// and end.
		JPushInterface.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

}
