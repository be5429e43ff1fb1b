/*
 * Shows a class's food entries from the recipes endpoint inside MyClassDetailActivity, loading one
 * page per footer pull. initView wires the adapter and the footer listener and registers the
 * fragment as the request error handler. initData clears allList and sends the token and the
 * current page. On a reply with status "1", it fills allList with that page's entries and passes
 * the list to the adapter's addArrayList. Both executeError and the reply handler end the footer's
 * loading state.
 */
package com.galdabex.homeandschool.fragment.myclass;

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
import com.galdabex.homeandschool.activity.activities.MyClassDetailActivity;
import com.galdabex.homeandschool.adapter.ClassFoodAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myclass.ClassFoodEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassFoodFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, RequestUtil.HandlerError {


    MyClassDetailActivity activity;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.noticeListView)
    ListView noticeListView;
    @Bind(R.id.lifePullToRefreshView)
    PullToRefreshView lifePullToRefreshView;
    private ClassFoodAdapter adapter;

    /**
     * Starts at 1 and advances after each reply that holds a data array, so the next footer pull
     * asks for the following page.
     */
    int page = 1;
    /**
     * Holds only the latest page's entries, because initData clears it before each request.
     */
    ArrayList<ClassFoodEntity> allList = new ArrayList<>();

    @Override
    public void initView() {
        activity = (MyClassDetailActivity) getActivity();
        headTitleView.setText(activity.fragmentTitle);
        adapter = new ClassFoodAdapter(activity);
        noticeListView.setAdapter(adapter);
        // Pull-down refresh is turned off below, so only the footer pull calls onFooterRefresh.
        lifePullToRefreshView.setOnFooterRefreshListener(this);
        lifePullToRefreshView.setEnablePullTorefresh(false);
        RequestUtil.getIntance().setHandlerError(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_food_main;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        // Clearing the list here means it is empty while the request is pending. The adapter then
        // receives only the newly parsed entries.
        allList.clear();
        Map map = new HashMap<String, String>();
        String url = "https://api.example/parentapi/recipes";
        map.put("page", "" + page);
        map.put("token", UserUtil.getToken(activity));
        RequestUtil.getIntance().executeFromGet(activity, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                if (lifePullToRefreshView == null) return; // the screen was left before the reply came
                // Ends the footer's loading state before parsing, so it stops even when the reply
                // is empty or rejected.
                lifePullToRefreshView.onFooterRefreshComplete();
                if (!"".equals(result)) {
                    JSONObject object = JSON.parseObject(result);
                    if (object != null && "1".equals(object.getString("status"))) {
                        String json = object.getString("data");
                        if (json != null) {
                            JSONArray jsonArray = JSON.parseArray(json);
                            if (jsonArray != null) {
                                int length = jsonArray.size();
                                // For example, a reply with 8 items for page 2 moves page to 3. An
                                // empty array still advances it.
                                page++;
                                for (int i = 0; i < length; i++) {
                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    ClassFoodEntity classFoodEntity = new ClassFoodEntity();
                                    // The weeks, content and pic keys fill the entity's week,
                                    // content and image URL.
                                    classFoodEntity.setFoodWeek(dataObject.getString("weeks"));
                                    classFoodEntity.setFoodContent(dataObject.getString("content"));
                                    classFoodEntity.setFoodImgUrl(dataObject.getString("pic"));
                                    allList.add(classFoodEntity);
                                }
                                adapter.addArrayList(-1, allList);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void executeError() {
        if (lifePullToRefreshView != null) {
            lifePullToRefreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        // The back button finishes the host activity rather than returning to a previous fragment.
        activity.finish();
    }
}
