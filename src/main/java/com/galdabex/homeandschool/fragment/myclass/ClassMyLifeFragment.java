/*
 * Shows class-life entries for MyClassDetailActivity in a ListView wrapped by a PullToRefreshView.
 * initView takes the title from the activity, attaches a ClassMyLifeAdapter, turns off pull-down
 * refresh while registering this fragment for footer refresh, and fills the adapter with three
 * blank entities. Back finishes the whole activity.
 */
package com.galdabex.homeandschool.fragment.myclass;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.activities.MyClassDetailActivity;
import com.galdabex.homeandschool.adapter.ClassMyLifeAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myclass.ClassMyLifeEntity;
import com.galdabex.homeandschool.view.PullToRefreshView;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class ClassMyLifeFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener {

	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;
	@Bind(R.id.searchLayout)
	LinearLayout searchLayout;
	@Bind(R.id.lifeListView)
	ListView lifeListView;
	@Bind(R.id.lifePullToRefreshView)
	PullToRefreshView lifePullToRefreshView;

	MyClassDetailActivity activity;
	private ClassMyLifeAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_class_my_life_main;
	}

	@Override
	public void initView() {
		activity = (MyClassDetailActivity) getActivity();
		headTitleView.setText(activity.fragmentTitle);
		adapter = new ClassMyLifeAdapter(activity);
		lifeListView.setAdapter(adapter);
		// Pull-down refresh is off, while the footer gesture still reports to this fragment.
		lifePullToRefreshView.setEnablePullTorefresh(false);
		lifePullToRefreshView.setOnFooterRefreshListener(this);

		// Three default-constructed entities are handed to the adapter, so the list starts with
		// three rows.
		ArrayList<ClassMyLifeEntity> allList = new ArrayList<>();
		allList.add(new ClassMyLifeEntity());
		allList.add(new ClassMyLifeEntity());
		allList.add(new ClassMyLifeEntity());
		adapter.setArrayList(allList);
	}

	@Override
	public void initEvent() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}


	/**
	 * Returns without any action, so a footer pull does not change the list.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	@OnClick({R.id.backBtn, R.id.searchLayout})
	public void onClick(View view) {
		// Only backBtn has a case; a searchLayout tap matches none and does nothing.
		switch (view.getId()) {
			case R.id.backBtn:
				// Finishes the activity itself, unlike the submit screen's back button, which only
				// swaps fragments.
				activity.finish();
				break;
		}
	}
}
