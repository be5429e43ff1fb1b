/*
 * Shows a grid of school entries loaded from a remote endpoint and, when one is tapped, hands that
 * entry to a detail fragment kept in the host activity. initView casts the host, sets the title
 * and attaches the adapter to allList. initEvent wires the back button and the grid taps. initData
 * requests the list with the user's token, appends the parsed entries to allList and then
 * refreshes the adapter. The listeners and the request all read the activity field, so initView
 * has to run before them.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.BigTenAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.BigTenEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BigTenFragment extends BaseFragment{
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    /**
     * Host activity, assigned in initView; it supplies the title, the shared fragment slots and
     * finish().
     */
    MySchollDetailActivity activity;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;

    @Bind(R.id.fragImgIntrduce)
    ImageView fragImgIntrduce;
    @Bind(R.id.moralEducationActivityGridView)
    CustomGridView moralEducationActivityGridView;


    /**
     * Shared by the adapter and the request callback; this class only appends to it and never
     * clears it.
     */
    ArrayList<BigTenEntity> allList = new ArrayList();


    private BigTenAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_big_ten_main;
    }

    @Override
    public void initView() {
        activity= (MySchollDetailActivity) getActivity();
        headTitleView.setText(activity.fragmentTitle);
        adapter = new BigTenAdapter(activity);
        moralEducationActivityGridView.setAdapter(adapter);
        adapter.setArrayList(allList);
    }

    @Override
    public void initEvent() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        moralEducationActivityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail fragment is created and added to main_content once, on the first tap,
                // and later taps reuse it.
                if(activity.nextFragment == null){
                    activity.nextFragment = new BigTenSchollIntroduceFragment();
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content, activity.nextFragment).commit();
                }

                // Reuses the existing arguments bundle if there is one, so each tap overwrites the
                // previous "object" entry instead of replacing the bundle.
                Bundle bundle = activity.nextFragment.getArguments();
                if(bundle==null){
                    bundle = new Bundle();
                    activity.nextFragment.setArguments(bundle);
                }
                bundle.putParcelable("object", adapter.getEntity(position));
                // Hides whatever upFragment holds and shows the detail; neither fragment is
                // removed, only their visibility changes.
                activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("token",UserUtil.getToken(activity));
        RequestUtil.getIntance().executeFromGet(activity, "https://school.example/myschool_elite_api", data, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // An empty reply is skipped entirely; any other reply refreshes the adapter, even
                // when status is not "1".
                if(!"".equals(result)){
                    JSONObject json = JSON.parseObject(result);
                    if (json != null) {
                        if("1".equals(json.getString("status"))){
                            // The payload is nested: the outer "data" holds an object whose own
                            // "data" is the array. For example,
                            // {"status":"1","data":{"data":[{"id":"7",...}]}} yields one entity
                            // with id "7".
                            JSONObject data1 = JSON.parseObject(json.getString("data"));
                            String oldData = data1.getString("data");
                            if(oldData!=null){
                                JSONArray datas = JSON.parseArray(oldData);
                                if(datas!=null){
                                    int length = datas.size();
                                    for(int i=0; i<length; i++){
                                        JSONObject obj = datas.getJSONObject(i);
                                        // Copies eight string fields by key; a key absent from the
                                        // element leaves that field null.
                                        BigTenEntity entity = new BigTenEntity();
                                        entity.setId(obj.getString("id"));
                                        entity.setSchoolname(obj.getString("schoolname"));
                                        entity.setSchoolinfo(obj.getString("schoolinfo"));
                                        entity.setSchoolpic(obj.getString("schoolpic"));
                                        entity.setSchoolenvironmentinfo(obj.getString("schoolenvironmentinfo"));
                                        entity.setSchoolenvironmentpic(obj.getString("schoolenvironmentpic"));
                                        entity.setHonor(obj.getString("honor"));
                                        entity.setHonor_pic(obj.getString("honor_pic"));
                                        allList.add(entity);
                                    }
                                }
                            }
                        }

                    }
                    adapter.setArrayList(allList);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the matching ViewBinder's unbind.
        ButterKnife.unbind(this);
    }
}
