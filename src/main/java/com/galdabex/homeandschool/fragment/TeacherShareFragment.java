/*
 * Lists teacher shares page by page inside MyTeacherDetailActivity. initView sets up the adapter,
 * turns off pull-down refresh and registers the fragment as the request error handler. Each footer
 * pull calls initData, which sends a GET with the token and the current page. The reply handler
 * appends the parsed entries to allList and gives the whole list to the adapter. The page counter
 * and allList persist across requests, so each reply extends the list, and executeError ends the
 * footer's loading state on failure and at the start of every reply.
 */
package com.galdabex.homeandschool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.teachers.MyTeacherDetailActivity;
import com.galdabex.homeandschool.adapter.TeacherShareAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.TeacherShareEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherShareFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,RequestUtil.HandlerError {


    MyTeacherDetailActivity activity;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.searchLayout)
    LinearLayout searchLayout;
    @Bind(R.id.noticeListView)
    ListView noticeListView;
    @Bind(R.id.lifePullToRefreshView)
    PullToRefreshView lifePullToRefreshView;
    private TeacherShareAdapter adapter;

    /**
     * Next page to request. It starts at 1 and rises by one after each reply that carries a data
     * array, even an empty one.
     */
    int page = 1;
    /**
     * Holds every entry loaded so far. Nothing here clears it, so the pages accumulate.
     */
    ArrayList<TeacherShareEntity> allList = new ArrayList<>();

    @Override
    public void initView() {
        activity = (MyTeacherDetailActivity) getActivity();
        headTitleView.setText(activity.fragmentTitle);
        adapter = new TeacherShareAdapter(activity);
        noticeListView.setAdapter(adapter);
        // With pull-down disabled, the footer pull is the only gesture that triggers loading here.
        lifePullToRefreshView.setEnablePullTorefresh(false);
        lifePullToRefreshView.setOnFooterRefreshListener(this);
        // Failed requests made through RequestUtil.getIntance() are then reported to this
        // fragment's executeError.
        RequestUtil.getIntance().setHandlerError(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_notice_main;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        Map map = new HashMap<String,String>();
        map.put("token",UserUtil.getToken(activity));
        // The page number is sent as a string, for example "1" on the first request.
        map.put("page",""+ page);
        RequestUtil.getIntance().executeFromGet(
                activity,
                "https://api.example/parentapi/teachershare",
                map,
                new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        // This runs first so the footer spinner stops for every reply, including
                        // replies that fail the checks below. executeError also skips the call
                        // once the views are unbound.
                        executeError();
                        if(!"".equals(result)) {
                            JSONObject object = JSON.parseObject(result);
                            // Only a reply whose status is the string "1" is parsed; any other
                            // reply leaves the list and the page unchanged.
                            if(object!=null&&"1".equals(object.getString("status"))) {
                                String json = object.getString("data");
                                if(json!=null) {
                                    JSONArray jsonArray = JSON.parseArray(json);
                                    if (jsonArray != null) {
                                        int length = jsonArray.size();
                                        // The page is incremented before the loop. For example, a
                                        // reply with 10 items for page 1 makes the next pull ask
                                        // for page 2.
                                        page++;
                                        for(int i=0;i<length;i++) {
                                            JSONObject dataObject = jsonArray.getJSONObject(i);
                                            TeacherShareEntity teacherShareEntity = new TeacherShareEntity();
                                            // Each JSON key is copied into one entity field. The
                                            // title key goes to shareContent and the content key
                                            // goes to shareComment.
                                            teacherShareEntity.setShareAvatarUrl(dataObject.getString("header_img"));
                                            teacherShareEntity.setShareComment(dataObject.getString("content"));
                                            teacherShareEntity.setShareContent(dataObject.getString("title"));
                                            teacherShareEntity.setShareFromName(dataObject.getString("name"));
                                            teacherShareEntity.setShareImg(dataObject.getString("pic"));
                                            teacherShareEntity.setShareUrl(dataObject.getString("link"));
                                            teacherShareEntity.setShareTime(dataObject.getString("created_at"));
                                            allList.add(teacherShareEntity);
                                        }
                                        // The adapter receives the full accumulated list, not just
                                        // the new page.
                                        adapter.setArrayList(allList);
                                    }
                                }
                            }
                        }
                    }
                }
        );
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds this fragment's annotated fields and its onClick handler to the inflated root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.backBtn, R.id.searchLayout})
    public void onClick(View view) {
        // The back button finishes the whole activity; the search layout falls to the default
        // branch and does nothing.
        switch (view.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
