/*
 * Shows a school's community home page: a grid of communities loaded by a web request, plus three
 * entry rows. Each entry row and each grid item opens a sub-page the same way: it stores the page
 * in the host MySchollDetailActivity's nextFragment slot, adds it to main_content once, then hides
 * upFragment and shows the page. The fragment shares the nextFragment and nextnextFragment slots
 * with the pages it opens. It clears both slots when it becomes visible again, so the next entry
 * builds a fresh sub-page. Views are bound by annotation and released in onDestroyView.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.CommunityAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.CommunityEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityFragment extends BaseFragment{

	/**
	 * Host activity, cast in initView. The listeners and initData dereference it, so they rely on
	 * initView having run first.
	 */
	MySchollDetailActivity activity;
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.title_edit_btn)
	TextView titleEditBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;

	@Bind(R.id.mycommunityLayout)
	LinearLayout mycommunityLayout;
	@Bind(R.id.modalLayout)
	LinearLayout modalLayout;
	@Bind(R.id.mysugessionLayout)
	LinearLayout mysugessionLayout;
	@Bind(R.id.communityGridView)
	GridView communityGridView;

	/**
	 * Feeds communityGridView. initData fills its list, and item clicks read entities back from it
	 * by position.
	 */
	private CommunityAdapter adapter;

	@Override
	public void initView() {
		activity = (MySchollDetailActivity) getActivity();
		headTitleView.setText("社团首页");
		adapter = new CommunityAdapter(activity);
		communityGridView.setAdapter(adapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_myscholl_community_main;
	}

	@Override
	public void initEvent() {
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		//我的社团
		mycommunityLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// nextFragment is one slot shared by all four handlers. A page is created and
				// added only when the slot is empty; otherwise whatever page already sits there is
				// shown.
				if(activity.nextFragment == null){
					activity.nextFragment = new MyCommunityFragment();
					activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content,activity.nextFragment).commit();
				}
				activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
			}
		});
		//本期模特
		modalLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(activity.nextFragment == null){
					activity.nextFragment = new ModalListFragment();
					activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content,activity.nextFragment).commit();
				}
				activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
			}
		});
		//我的建议
		mysugessionLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(activity.nextFragment == null){
					activity.nextFragment = new MySugessionListFragment();
					activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content,activity.nextFragment).commit();
				}
				activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
			}
		});
		//社团item点击
		communityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(activity.nextFragment == null){
					activity.nextFragment = new CommunityIntroduceFragment();
					activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content,activity.nextFragment).commit();
				}
				// The tapped entity travels under the key "object", which
				// CommunityIntroduceFragment reads back in its initData.
				Bundle bundle = new Bundle();
				bundle.putParcelable("object", adapter.getEntity(position));
				activity.nextFragment.setArguments(bundle);
				activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
			}
		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Runs when this page is shown again after a sub-page. The sub-page and any page it opened
		// in nextnextFragment are removed and their slots nulled, so old pages do not pile up in
		// main_content and the null checks in the click handlers create new ones.
		if(!hidden && activity.nextFragment != null){
			activity.getSupportFragmentManager().beginTransaction().remove(activity.nextFragment).commit();
			activity.nextFragment = null;
			if(activity.nextnextFragment != null){
				activity.getSupportFragmentManager().beginTransaction().remove(activity.nextnextFragment).commit();
				activity.nextnextFragment = null;
			}
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void initData() {
		Map<String,String> map = new HashMap<>();
		map.put("token", UserUtil.getToken(activity));
		// The signed-in user's token is sent as a request parameter, and the callback receives the
		// response body as a string.
		RequestUtil.getIntance().executeFromGet(activity, "https://api.example/college_api", map, new RequestUtil.CallBack() {
			@Override
			public void executeResult(String result) {
				// The status must be the string "1", and the list is nested twice. For
				// {"status":"1","data":{"data":[{"id":"3",...}]}}, the outer data value is read as
				// text, parsed a second time, and its own data value parsed as the array.
				if(!"".equals(result)) {
					JSONObject object = JSON.parseObject(result);
					if (object!=null && "1".equals(object.getString("status"))) {
						String data = JSON.parseObject(object.getString("data")).getString("data");
						if(data != null) {
							JSONArray array = JSON.parseArray(data);
							if(array != null){
								// Each array element becomes one CommunityEntity with six string
								// fields copied over; a key missing from the element leaves that
								// field null.
								ArrayList<CommunityEntity> list = new ArrayList<>();
								int size = array.size();
								for(int i=0; i<size; i++){
									JSONObject jsonObject = array.getJSONObject(i);
									CommunityEntity entity = new CommunityEntity();
									entity.setId(jsonObject.getString("id"));
									entity.setContent(jsonObject.getString("content"));
									entity.setCollege_category_id(jsonObject.getString("college_category_id"));
									entity.setName(jsonObject.getString("name"));
									entity.setCollegepic(jsonObject.getString("collegepic"));
									entity.setInfo(jsonObject.getString("info"));
									list.add(entity);
								}
								// Only a fully built list reaches the adapter. Any failed check
								// above leaves the grid as it was.
								adapter.setArrayList(list);
							}
						}
					}
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields through the binder's unbind once the view is gone.
		ButterKnife.unbind(this);
	}
}
