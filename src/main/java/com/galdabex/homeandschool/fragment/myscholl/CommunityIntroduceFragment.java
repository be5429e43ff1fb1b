/*
 * Shows one community's picture, name, introduction and news, taken from the CommunityEntity
 * passed in its arguments under "object". Back hides this page, which is held in nextFragment, and
 * shows the host activity's upFragment. The register button opens a registration page in
 * nextnextFragment and hands it the same entity. Both moves are hide/show transactions on the
 * host's fragment manager, so pages stay in main_content until the community home removes them.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.CommunityEntity;

public class CommunityIntroduceFragment extends BaseFragment{

	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.title_edit_btn)
	TextView titleEditBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;

	@Bind(R.id.communityImg)
	ImageView communityImg;
	@Bind(R.id.communityName)
	TextView communityName;
	@Bind(R.id.communityIntroduce)
	TextView communityIntroduce;
	@Bind(R.id.communityNew)
	TextView communityNew;
	@Bind(R.id.onlineRegisterBtn)
	Button onlineRegisterBtn;

	MySchollDetailActivity activity;
	/**
	 * Set from the arguments in initData and later forwarded to the registration page. It stays
	 * null when no entity was passed.
	 */
	CommunityEntity communityEntity;

	@Override
	public void initView() {
		activity = (MySchollDetailActivity) getActivity();
		headTitleView.setText("社团介绍");
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_myscholl_community_introduce;
	}

	@Override
	public void initEvent() {
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.getSupportFragmentManager().beginTransaction().hide(activity.nextFragment).show(activity.upFragment).commit();
			}
		});

		onlineRegisterBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A registration page is added only when the slot is empty, so reopening it reuses
				// the existing page.
				if(activity.nextnextFragment == null){
					activity.nextnextFragment = new CommunityRegisterFragment();
					activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content,activity.nextnextFragment).commit();
				}

				// An existing arguments bundle is updated in place rather than replaced. Any other
				// keys it holds are kept, and the "object" entry is overwritten with the current
				// community.
				Bundle arg = activity.nextnextFragment.getArguments();
				if(arg == null){
					arg = new Bundle();
					activity.nextnextFragment.setArguments(arg);
				}
				arg.putParcelable("object", communityEntity);
				activity.nextnextFragment.setArguments(arg);

				activity.getSupportFragmentManager().beginTransaction().hide(activity.nextFragment).show(activity.nextnextFragment).commit();
			}
		});
	}

	@Override
	public void initData() {
		// The arguments are expected to hold the "object" entry set by CommunityFragment's item
		// click. A null entry leaves the views untouched.
		Bundle arg = getArguments();
		Parcelable p = arg.getParcelable("object");
		if(p != null){
			communityEntity = (CommunityEntity) p;
			// The picture loads with the shared display options held by the activity's application
			// object.
			ImageLoader.getInstance().displayImage(communityEntity.getCollegepic(),communityImg, activity.application.options);

			communityName.setText(communityEntity.getName());
			// info and content hold HTML markup, which is rendered here as styled text.
			communityIntroduce.setText(Html.fromHtml(communityEntity.getInfo()));
			communityNew.setText(Html.fromHtml(communityEntity.getContent()));
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
