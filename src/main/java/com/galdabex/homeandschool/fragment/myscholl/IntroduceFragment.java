/*
 * Shows an introduction page inside MySchollDetailActivity, either as a header image with HTML
 * text in a WebView or as a remote page loaded by URL. Content comes from the fragment arguments
 * when present: a non-empty "url" string, or a parcelable BigTenEntity whose environment or honor
 * picture and text are shown. With no arguments, a GET request returns JSON that supplies the
 * picture and text. initData runs again each time the fragment is unhidden, so the title and
 * content refresh on every show. The back button walks back through the activity's
 * nextnextFragment and nextFragment, or closes the activity.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.BigTenEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class IntroduceFragment extends BaseFragment {
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;
	@Bind(R.id.title_edit_btn)
	TextView titleEditBtn;
	@Bind(R.id.fragImgIntrduce)
	ImageView fragImgIntrduce;
	@Bind(R.id.webView)
	WebView webView;

	Bundle bundle;
	MySchollDetailActivity activity;

	@Override
	public void initView() {
		// The cast assumes the host is MySchollDetailActivity; the reference is kept for the click
		// handlers and the request callback.
		activity = (MySchollDetailActivity) getActivity();
		activity.initUM();
		// Default title from the activity; initData replaces it when the arguments carry a
		// non-empty title.
		headTitleView.setText(activity.fragmentTitle);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_myscholl_introduce_main;
	}

	@Override
	public void initEvent() {
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fallback order: an entity argument or a non-null nextnextFragment both swap the
				// display back to nextFragment; otherwise a non-null nextFragment triggers
				// returnUpFragment, and with neither the activity finishes.
				if (bundle != null && bundle.getParcelable("object") != null) {
					activity.getSupportFragmentManager().beginTransaction().hide(activity.nextnextFragment).show(activity.nextFragment).commit();
				} else {
					if (activity.nextnextFragment != null) { // 显示 二级菜单
						activity.getSupportFragmentManager().beginTransaction().hide(activity.nextnextFragment).show(activity.nextFragment).commit();
					} else {
						if (activity.nextFragment != null) {
							activity.returnUpFragment();
						} else {
							activity.finish();
						}
					}
				}
			}
		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// The activity switches fragments with hide and show rather than recreating them, so
		// content is reloaded here on every reveal.
		if (hidden == false) {
			initData();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void initData() {
		// Kept in the field so the back button can test for an entity argument.
		bundle = getArguments();
		if (bundle != null) {
			String title = bundle.getString("title");
			if (title != null && !"".equals(title)) {
				// Only the "名校活动" title gets a visible share button, which makes the activity set
				// its share content before posting; every other title hides the button.
				if ("名校活动".equals(title)) {
					titleEditBtn.setText("分享");
					titleEditBtn.setVisibility(View.VISIBLE);
					titleEditBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							activity.setShareContent();
							activity.postShare();

						}
					});
				} else {
					titleEditBtn.setVisibility(View.GONE);
				}
				headTitleView.setText(title);
			}
			String url = bundle.getString("url");
			// A non-empty url is loaded directly with the user's token appended, e.g. "page"
			// becomes "page?token=abc", and the image view is hidden.
			if (!"".equals(url)) {
				fragImgIntrduce.setVisibility(View.GONE);
				webView.loadUrl(url + "?token=" + UserUtil.getToken(activity));
			} else {
				BigTenEntity bigTenEntity = bundle.getParcelable("object");
				String schoolpic = "";
				String schoolinfo = "";
				// The environment picture and text win when a picture exists, else the honor
				// picture and text; if neither has a picture, both values stay empty strings.
				if (bigTenEntity.getSchoolenvironmentpic() != null && !"".equals(bigTenEntity.getSchoolenvironmentpic())) {
					schoolpic = bigTenEntity.getSchoolenvironmentpic();
					schoolinfo = bigTenEntity.getSchoolenvironmentinfo();
				} else {
					if (bigTenEntity.getHonor_pic() != null && !"".equals(bigTenEntity.getHonor_pic())) {
						schoolpic = bigTenEntity.getHonor_pic();
						schoolinfo = bigTenEntity.getHonor();
					}
				}
				ImageLoader.getInstance().displayImage(schoolpic, fragImgIntrduce, activity.application.options);
				// The HTML string is rendered inline as UTF-8 with no base URL.
				webView.loadDataWithBaseURL(null, schoolinfo, "text/html", "utf-8", null);
			}
		} else {
			// No arguments: the school's own introduction is fetched with the token, and the
			// callback acts only on a non-empty response whose status is "1", reading
			// data.schoolpic and data.schoolinfo.
			Map<String, String> map = new HashMap<String, String>();
			map.put("token", UserUtil.getToken(activity));
			RequestUtil.getIntance().executeFromGet(activity, "https://api.school.example/myschool_api", map, new RequestUtil.CallBack() {

				@Override
				public void executeResult(String result) {
					if (!"".equals(result)) {
						JSONObject object = JSON.parseObject(result);
						if (object != null) {
							if ("1".equals(object.getString("status"))) {
								JSONObject dataObject = JSON.parseObject(object.getString("data"));
								String schoolpic = dataObject.getString("schoolpic");
								String schoolinfo = dataObject.getString("schoolinfo");
								ImageLoader.getInstance().displayImage(schoolpic, fragImgIntrduce, activity.application.options);
								webView.loadDataWithBaseURL(null, schoolinfo, "text/html", "utf-8", null);
							}
						}
					}

				}

			});
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		ButterKnife.unbind(this);
	}
}
