/*
 * Shows two paged medal lists, a college list and a student list, each in its own
 * PullToRefreshView, with tab labels switching between them. tag selects the active list. getData
 * sends a GET with that list's page counter and the token; its callback parses the entries,
 * appends them to the matching adapter and advances that counter. Footer refresh on either view
 * calls getData again. The fragment registers as the RequestUtil error handler in initView and
 * clears it in onDestroyView, and executeError ends the footer refresh on both views.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.SchollModalAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.ModalInfoEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModalListFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, RequestUtil.HandlerError {
	MySchollDetailActivity activity;
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;
	@Bind(R.id.title_edit_btn)
	TextView titleEditBtn;
	@Bind(R.id.communityMedal)
	TextView communityMedal;
	@Bind(R.id.studentMedal)
	TextView studentMedal;
	@Bind(R.id.communityMedealListView)
	ListView communityMedealListView;
	@Bind(R.id.fragmentPTRV1)
	PullToRefreshView fragmentPTRV1;
	@Bind(R.id.studentMedealListView)
	ListView studentMedealListView;
	@Bind(R.id.fragmentPTRV2)
	PullToRefreshView fragmentPTRV2;
	/**
	 * A scratch buffer reused by every request: it is cleared before sending and again before
	 * parsing, then handed to an adapter.
	 */
	ArrayList<ModalInfoEntity> allList = new ArrayList<ModalInfoEntity>();
	private SchollModalAdapter newsAdapter;
	private SchollModalAdapter activityAdapter;
	/**
	 * "news" selects the college list; any other value (onClick sets "activity") selects the
	 * student list.
	 */
	private String tag = "news";
	/**
	 * Next page to request for each list; it starts at 1 and advances only after a successful
	 * parse.
	 */
	private int commPage = 1;
	private int studentPage = 1;

	@Override
	public void initView() {
		activity = (MySchollDetailActivity) getActivity();
		headTitleView.setText("奖牌榜");
		// Only the college adapter exists at first; the student adapter is created on the first
		// tap on the student tab.
		newsAdapter = new SchollModalAdapter(activity);
		communityMedealListView.setAdapter(newsAdapter);
		fragmentPTRV1.setOnFooterRefreshListener(this);
		fragmentPTRV2.setOnFooterRefreshListener(this);
		fragmentPTRV2.setEnablePullTorefresh(false);
		fragmentPTRV1.setEnablePullTorefresh(false);
		// Lets executeError end footer refreshes when a request fails; the registration is undone
		// in onDestroyView.
		RequestUtil.getIntance().setHandlerError(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_myscholl_medal_main;
	}

	@Override
	public void initEvent() {
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.returnUpFragment();
			}
		});
	}

	@Override
	public void initData() {
		getData();
	}

	private void getData() {
		allList.clear();
		Map<String, String> map = new HashMap<String, String>();
		String url = "";
		if ("news".equals(tag)) {
			url = "https://api.school.example/collegemedal_api";
			map.put("page", commPage + "");
		} else {
			url = "https://api.school.example/studentmedal_api";
			map.put("page", studentPage + "");
		}
		map.put("token", UserUtil.getToken(activity));
		// Captures the tag at request time, so switching tabs before the response arrives still
		// routes the result to the list that asked for it.
		final String pageTag = tag;

		RequestUtil.getIntance().executeFromGet(activity, url, map, new RequestUtil.CallBack() {

			@Override
			public void executeResult(String result) {
				// Both footers are ended on every response because the callback does not know
				// which view triggered it.
				fragmentPTRV2.onFooterRefreshComplete();
				fragmentPTRV1.onFooterRefreshComplete();
				if (!"".equals(result)) {
					JSONObject object = JSON.parseObject(result);
					if (object != null) {
						if ("1".equals(object.getString("status"))) {
							JSONObject dataObject = JSON.parseObject(object.getString("data"));
							String data = dataObject.getString("data");
							if (data != null) {
								JSONArray jsonArray = JSON.parseArray(data);
								if (jsonArray != null) {
									int length = jsonArray.size();
									JSONObject dataObject1;
									allList.clear();
									for (int i = 0; i < length; i++) {
										dataObject1 = jsonArray.getJSONObject(i);
										ModalInfoEntity modalInfoEntity = new ModalInfoEntity();
										modalInfoEntity.setWinpic(dataObject1.getString("winpic"));
										modalInfoEntity.setName(dataObject1.getString("name"));
										modalInfoEntity.setContent(dataObject1.getString("content"));
										allList.add(modalInfoEntity);
									}
									// Example: commPage 1 sends page=1; after the parse it becomes
									// 2, so the next footer refresh asks for page 2.
									if ("news".equals(pageTag)) {
										commPage++;
										newsAdapter.addArrayList(-1, allList);
									} else {
										studentPage++;
										activityAdapter.addArrayList(-1, allList);
									}

								}
							}
						}
					}
				}

			}
		});
	}

	@Override
	public void executeError() {
		fragmentPTRV2.onFooterRefreshComplete();
		fragmentPTRV1.onFooterRefreshComplete();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		getData();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (hidden == false) {
			// On becoming visible again, any fragment the activity recorded as nextFragment is
			// removed and the reference cleared, so later back navigation starts from this list.
			if (activity.nextFragment != null) {
				activity.getSupportFragmentManager().beginTransaction().remove(activity.nextFragment).commit();
				activity.nextFragment = null;
			}
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		RequestUtil.getIntance().setHandlerError(null);
		ButterKnife.unbind(this);
	}

	@OnClick({ R.id.communityMedal, R.id.studentMedal })
	public void onClick(View view) {

		// The active tab is disabled and the other enabled. The student tab sets tag before
		// creating its adapter and fetching, so the first request uses the student endpoint; later
		// switches only swap visibility and keep loaded data.
		switch (view.getId()) {
		case R.id.communityMedal:
			tag = "news";
			studentMedal.setEnabled(true);
			communityMedal.setEnabled(false);
			fragmentPTRV2.setVisibility(View.GONE);
			fragmentPTRV1.setVisibility(View.VISIBLE);
			break;
		case R.id.studentMedal:
			tag = "activity";
			if (activityAdapter == null) {
				activityAdapter = new SchollModalAdapter(activity);
				studentMedealListView.setAdapter(activityAdapter);
				getData();
			}
			studentMedal.setEnabled(false);
			communityMedal.setEnabled(true);
			fragmentPTRV1.setVisibility(View.GONE);
			fragmentPTRV2.setVisibility(View.VISIBLE);
			break;
		}
	}

}
