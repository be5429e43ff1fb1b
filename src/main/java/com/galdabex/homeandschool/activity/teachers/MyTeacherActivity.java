/*
 * Shows a teacher menu screen with one row per detail screen, and hides the share row. Each
 * handled row opens MyTeacherDetailActivity and passes a fragmentTitle string extra that selects
 * which fragment the detail screen shows.
 */
package com.galdabex.homeandschool.activity.teachers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

public class MyTeacherActivity extends BaseActivity {
	
	@Bind(R.id.backBtn) ImageButton backBtn;		
	@Bind(R.id.headTitleView) TextView headTitleView;
	@Bind(R.id.title_edit_btn) TextView titleEditBtn;
	@Bind(R.id.teacherIntroduce) RelativeLayout teacherIntroduce;
	@Bind(R.id.teacherContact) RelativeLayout teacherContact;
	@Bind(R.id.teacherLeaveMessage) RelativeLayout teacherLeaveMessage;
	@Bind(R.id.teacherShare) RelativeLayout teacherShare;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_teacher_main;
	}

	@Override
	public void initView() {
		headTitleView.setText("我的老师");
		// This row is also left out of the @OnClick id list, so it has no click handling.
		teacherShare.setVisibility(View.GONE);
	}

	@Override
	public void initEvent() {
		
	}

	@Override
	public void initData() {
		
	}
	
	@OnClick({R.id.backBtn,R.id.teacherIntroduce,R.id.teacherContact,R.id.teacherLeaveMessage})
	public void onClick(View view){
		// The intent is built on every click, including back, where it is not used; each extra
		// string must match a case in MyTeacherDetailActivity.initView, otherwise that screen adds
		// no fragment.
		Intent intent = new Intent(this, MyTeacherDetailActivity.class);
		switch (view.getId()) {
		case R.id.backBtn:
			finish();
			break;
		case R.id.teacherIntroduce:
			intent.putExtra("fragmentTitle", "老师介绍");
			startActivity(intent);
			break;
		case R.id.teacherContact:
			intent.putExtra("fragmentTitle", "通讯录");
			startActivity(intent);
			break;
		case R.id.teacherLeaveMessage:
			// This row sends the title string that MyTeacherDetailActivity maps to
			// TeacherShareFragment.
			intent.putExtra("fragmentTitle", "老师分享");
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
