/*
 * Hosts one of three teacher fragments in R.id.main_content, chosen by the fragmentTitle string
 * extra sent from MyTeacherActivity. fragmentTitle, upFragment and nextFragment are not declared
 * here, so they come from BaseActivity. initView places the chosen fragment, and returnUpFragment
 * later hides nextFragment and shows upFragment.
 */
package com.galdabex.homeandschool.activity.teachers;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.fragment.TeacherIntroduceFragment;
import com.galdabex.homeandschool.fragment.TeacherShareFragment;
import com.galdabex.homeandschool.fragment.myclass.TeacherContactsFragment;

public class MyTeacherDetailActivity extends BaseActivity {
	
	private Fragment fragContact;
    private Fragment fragLeaveMsg;
    private Fragment fragTeacherIntrduce;
	private Fragment fragShare;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_myscholl_detail_main;
	}

	@Override
	public void initView() {
		// A switch on a String throws NullPointerException when the extra is absent, so callers
		// must always supply it; an unknown title falls to default and leaves the container empty.
		fragmentTitle = getIntent().getStringExtra("fragmentTitle");
		switch (fragmentTitle) {
			case "老师介绍":
				upFragment = new TeacherIntroduceFragment();
				getSupportFragmentManager().beginTransaction().replace(R.id.main_content, upFragment).commit();
				break;
			case "通讯录":
				fragContact = new TeacherContactsFragment();
				// backIsShow is put into the arguments before the transaction is committed, so the
				// fragment receives it through getArguments.
				Bundle bundle = new Bundle();
				bundle.putBoolean("backIsShow", true);
				fragContact.setArguments(bundle);
				getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragContact).commit();
				break;
			case "老师分享":
				fragLeaveMsg = new TeacherShareFragment();
				getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragLeaveMsg).commit();
				break;
			default:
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
	  * Hides nextFragment and shows upFragment in one transaction; only the introduce branch of
	  * initView assigns upFragment, so both fields must already refer to fragments in this
	  * activity before this is called.
	  */
	 public void returnUpFragment() {
	        getSupportFragmentManager().beginTransaction().hide(nextFragment)
	                .show(upFragment).commit();

	    }
}
