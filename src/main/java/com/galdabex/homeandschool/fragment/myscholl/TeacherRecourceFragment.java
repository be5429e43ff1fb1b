/*
 * Shows a school's leaders, outstanding teachers and teaching groups in a sticky-header grid, and
 * opens a detail page for a tapped entry. initView takes the hosting MySchollDetailActivity, sets
 * the title from it and attaches the adapter; initEvent wires the back button and grid clicks;
 * initData loads the entries with two chained GET requests that share one token map and one list.
 * A click hands a URL to the activity's nextFragment through its arguments bundle and switches
 * visibility from upFragment to it, so those fragments and the container id are state held on the
 * activity.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.SchollTeacherResourceAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.SchollTeacherResourceEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherRecourceFragment extends BaseFragment {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.fragmentTeacherResourceGridView)
    StickyGridHeadersGridView fragmentTeacherResourceGridView;

    /**
     * Set in initView by casting getActivity(), so the host must be a MySchollDetailActivity; the
     * click handlers and initData all dereference it.
     */
    MySchollDetailActivity activity;
    /**
     * Created in initView; both requests replace its contents with the shared list, and clicks
     * read entries back by position.
     */
    private SchollTeacherResourceAdapter adapter;

    @Override
    public void initView() {
        activity = (MySchollDetailActivity) getActivity();

        headTitleView.setText(activity.fragmentTitle);
        adapter = new SchollTeacherResourceAdapter(activity);
        fragmentTeacherResourceGridView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_teacher_resource_main;
    }

    @Override
    public void initEvent() {

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        fragmentTeacherResourceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail fragment is created and added to main_content only on the first
                // click; later clicks reuse it and only rewrite its arguments.
                if (activity.nextFragment == null) {
                    activity.nextFragment = new IntroduceFragment();
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content, activity.nextFragment).commit();
                }

                // The same arguments bundle is changed in place on each click, so the last click's
                // url overwrites the previous one; a fragment created just above has no arguments
                // yet and gets a fresh bundle here.
                Bundle bundle = activity.nextFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    activity.nextFragment.setArguments(bundle);
                }
                SchollTeacherResourceEntity teacherResourceEntity = adapter.getEntity(position);
                // headID 3 marks a teaching-group entry from the second request, which uses a
                // different path; leaders (1) and teachers (2) share the teacher path. For
                // example, a group with id 7 gets a url ending in jiaoyanshi/7.
                if (teacherResourceEntity.getHeadID()==3){
                    bundle.putString("url", "https://school.example/myschoolmobileview/jiaoyanshi/" + teacherResourceEntity.getId());
                }else{
                    bundle.putString("url", "https://school.example/myschoolmobileview/jiaoshi/" + teacherResourceEntity.getId());
                }
                // Hides upFragment and shows the detail fragment in one transaction instead of
                // replacing it, so the grid fragment stays attached underneath.
                activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
            }
        });
    }

    @Override
    public void initData() {

        // One map holding the stored token serves both requests; it is final so the nested
        // callback can reuse it.
        final Map<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(activity));
        RequestUtil.getIntance().executeFromGet(activity, "https://school.example/myschool_teacher_api", map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {

                // An empty response or a status other than "1" leaves the grid empty and skips the
                // second request; exceptions thrown while parsing here are caught by RequestUtil's
                // GET listener, which shows a toast.
                if (!"".equals(result)) {
                    JSONObject json = JSON.parseObject(result);
                    if (json != null && "1".equals(json.getString("status"))) {
                        // Entries are appended in a fixed order: principal, vice principals,
                        // outstanding teachers, then teaching groups. The adapter receives them in
                        // that order.
                        final ArrayList<SchollTeacherResourceEntity> list = new ArrayList<>();
                        // data is itself a JSON string and is parsed a second time to read the
                        // three sections.
                        JSONObject jsonObject = JSON.parseObject(json.getString("data"));
                        String schoolHeader = jsonObject.getString("schoolHeader");//校长简介
                        String schoolLittleHeader = jsonObject.getString("schoolLittleHeader");//副校长简介
                        String teacherOutstanding = jsonObject.getString("teacherOutstanding");//优异教师简介

                        // schoolHeader is a single object, so it yields at most one entry under
                        // header 1.
                        if (schoolHeader != null) {
                            JSONObject jsonObject1 = JSON.parseObject(schoolHeader);
                            SchollTeacherResourceEntity teacherResourceEntity = handlerJson(jsonObject1, 1, "学校领导介绍", "校长");
                            list.add(teacherResourceEntity);
                        }

                        // schoolLittleHeader is an array; each element becomes a header-1 entry
                        // tagged as vice principal.
                        if (schoolLittleHeader != null) {
                            JSONArray array = JSON.parseArray(schoolLittleHeader);
                            if (array != null) {
                                int size = array.size();
                                for (int i = 0; i < size; i++) {
                                    JSONObject jsonObject1 = array.getJSONObject(i);
                                    SchollTeacherResourceEntity teacherResourceEntity = handlerJson(jsonObject1, 1, "学校领导介绍", "副校长");
                                    list.add(teacherResourceEntity);
                                }
                            }
                        }

                        if (teacherOutstanding != null) {
                            // Outstanding teachers sit one level deeper, as an array under the
                            // section's own data key.
                            JSONArray array = JSON.parseArray(JSON.parseObject(teacherOutstanding).getString("data"));
                            if (array != null) {
                                int size = array.size();
                                for (int i = 0; i < size; i++) {
                                    JSONObject jsonObject1 = array.getJSONObject(i);
                                    SchollTeacherResourceEntity teacherResourceEntity = handlerJson(jsonObject1, 2, "优秀教师介绍", "老师");
                                    list.add(teacherResourceEntity);
                                }
                            }
                        }

                        // The first three sections are shown at once, before the teaching groups
                        // arrive.
                        adapter.setArrayList(list);
                        // Sent only after the first response succeeds, so the groups are appended
                        // after the teachers; it reuses the same token map.
                        RequestUtil.getIntance().executeFromGet(activity,"https://school.example/myschool_teacher_api/teachergroup",map,new RequestUtil.CallBack(){

                            @Override
                            public void executeResult(String result) {
                                if (!"".equals(result)) {
                                    JSONObject json = JSON.parseObject(result);
                                    if (json != null && "1".equals(json.getString("status"))) {
                                        JSONObject jsonObject = JSON.parseObject(json.getString("data"));
                                        String data = jsonObject.getString("data");
                                        if (data != null) {
                                            JSONArray array = JSON.parseArray(data);
                                            if (array != null) {
                                                int size = array.size();
                                                for (int i = 0; i < size; i++) {
                                                    JSONObject jsonObject1 = array.getJSONObject(i);
                                                    // Groups have no honor or personal name; the group
                                                    // name goes into teacherTag, its info into the
                                                    // introduction and its pic into the portrait.
                                                    SchollTeacherResourceEntity teacherResourceEntity=new SchollTeacherResourceEntity();
                                                    teacherResourceEntity.setHonor("");
                                                    teacherResourceEntity.setIntroduction(jsonObject1.getString("info"));
                                                    teacherResourceEntity.setProtrait(jsonObject1.getString("pic"));
                                                    teacherResourceEntity.setName("");
                                                    teacherResourceEntity.setId(jsonObject1.getString("id"));
                                                    teacherResourceEntity.setHeadID(3);
                                                    teacherResourceEntity.setHeadText("校园教研组介绍");
                                                    teacherResourceEntity.setTeacherTag(jsonObject1.getString("name"));

                                                    list.add(teacherResourceEntity);
                                                }
                                            }
                                        }
                                    }

                                    // Set again even when the status is not "1", so the first
                                    // three sections stay visible; when the status is "1", the
                                    // list now also holds the groups.
                                    adapter.setArrayList(list);
                                }
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Maps one leader or teacher object onto an entity with the given header id, header text and
     * tag, reading the portrait from the key spelled protrait; returns null when the object is
     * null.
     */
    private SchollTeacherResourceEntity handlerJson(JSONObject jsonObject, int headID, String headText, String teacherTag) {
        SchollTeacherResourceEntity teacherResourceEntity = null;
        if (jsonObject != null) {
            teacherResourceEntity = new SchollTeacherResourceEntity();
            teacherResourceEntity.setId(jsonObject.getString("id"));
            teacherResourceEntity.setHonor(jsonObject.getString("honor"));
            teacherResourceEntity.setIntroduction(jsonObject.getString("introduction"));
            teacherResourceEntity.setProtrait(jsonObject.getString("protrait"));
            teacherResourceEntity.setName(jsonObject.getString("name"));
            teacherResourceEntity.setHeadID(headID);
            teacherResourceEntity.setHeadText(headText);
            teacherResourceEntity.setTeacherTag(teacherTag);
        }
        return teacherResourceEntity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the ViewBinder's unbind once the view is gone.
        ButterKnife.unbind(this);
    }
}
