/*
 * Shows one list of school activities built from three GET requests sent one after another with
 * the user's token: upcoming, joined and ended activities. handlerJson parses each response,
 * appends its entities to the shared allList, and tags the first entity of each batch with that
 * batch's label. The whole list goes to the adapter only after the third response arrives. Tapping
 * a row opens MySchollDetailActivity with that row's entity and a title string, and the JPush
 * calls in onResume and onPause report the page's visibility to that SDK.
 */
package com.galdabex.homeandschool.activity.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.MyActivityAdapter;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.entity.myscholl.BigTenEntity;
import com.galdabex.homeandschool.entity.myscholl.SchollMoralEducationEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyActivityActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    MyActivityAdapter adapter;
    @Bind(R.id.activityListView)
    ListView activityListView;

    /**
     * Collects entities from all three responses in request order; nothing here clears it, so the
     * adapter sees everything appended so far.
     */
    ArrayList<SchollMoralEducationEntity> allList = new ArrayList<SchollMoralEducationEntity>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_activities_main;
    }

    @Override
    public void initView() {
        headTitleView.setText("活动专区");

        // The adapter starts without data; rows appear only when the last callback in initData
        // calls setArrayList.
        adapter = new MyActivityAdapter(this);
        activityListView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        activityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyActivityActivity.this,MySchollDetailActivity.class);
                intent.putExtra("object", adapter.getEntity(position));
                intent.putExtra("fragmentTitle", "活动专区");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // One map holding the token is reused for all three requests.
        final Map map = new HashMap();
        map.put("token", UserUtil.getToken(this));
        // Each request starts inside the previous request's callback, so the batches are appended
        // to allList in a fixed order. If a callback never runs, the later requests are not sent
        // and setArrayList is not called.
        RequestUtil.getIntance().executeFromGet(MyActivityActivity.this, "https://school-api.example/myschool_elite_api/actwillstart", map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                handlerJson(result,"即将开始");
                RequestUtil.getIntance().executeFromGet(MyActivityActivity.this, "https://school-api.example/myschool_elite_api/joinedact", map, new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        handlerJson(result,"我参与的");
                        RequestUtil.getIntance().executeFromGet(MyActivityActivity.this, "https://school-api.example/myschool_elite_api/acthasended", map, new RequestUtil.CallBack() {
                            @Override
                            public void executeResult(String result) {
                                handlerJson(result,"往期活动");
                                // Example: 2 upcoming, 3 joined and 1 ended item give a 6-entry
                                // list whose labelled entries sit at indices 0, 2 and 5.
                                adapter.setArrayList(allList);
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Parses one response and appends its items; an empty result, a status other than "1", a
     * missing data field or a null array adds nothing.
     */
    private void handlerJson(String result,String type) {
        if (!"".equals(result)) {
            JSONObject object = JSON.parseObject(result);
            if (object != null && "1".equals(object.getString("status"))) {
                String json = object.getString("data");
                if (json != null) {
                    JSONArray jsonArray;
                    // The joined-activities response carries the array directly in data, while the
                    // other two wrap it in a further object whose own data field holds the array.
                    if("我参与的".equals(type)){
                        jsonArray = JSON.parseArray(json);
                    }else {
                         jsonArray = JSON.parseArray(JSON.parseObject(json).getString("data"));
                    }
                    if (jsonArray != null) {
                        int length = jsonArray.size();
                        for (int i = 0; i < length; i++) {
                            JSONObject dataObject = jsonArray.getJSONObject(i);
                            if (dataObject != null) {
                                BigTenEntity bigTenEntity = new BigTenEntity();
                                bigTenEntity.setActivity_pic(dataObject.getString("activity_pic"));
                                bigTenEntity.setId(dataObject.getString("id"));
                                bigTenEntity.setName(dataObject.getString("name"));
                                bigTenEntity.setSummary(dataObject.getString("summary"));
                                bigTenEntity.setContent(dataObject.getString("content"));
                                bigTenEntity.setTime(dataObject.getString("start_time"));
                                bigTenEntity.setSchoolpic(dataObject.getString("activity_pic"));
                                // Only the first item of a batch gets the label, so the label
                                // marks where each batch begins in the combined list.
                                if(i == 0){
                                    bigTenEntity.setType(type);
                                }
                                allList.add(bigTenEntity);

                            }
                        }
                    }
                }

            }
        }
    }


    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with JPushInterface.onPause below so the SDK sees each resume and pause of this
        // screen.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
