/*
 * Lists the teachers of the user's class in a sticky-header grid and opens a teacher's detail page
 * on tap. initView reads the host MyTeacherDetailActivity's title and attaches an empty adapter;
 * it must run before initEvent and initData, which use the activity and adapter it sets. initData
 * fetches the list with the stored token and fills the adapter, and initEvent wires the back
 * button and grid taps. A tap creates or reuses the host's nextFragment, writes the teacher's page
 * URL into its arguments and swaps it in for the host's upFragment.
 */
package com.galdabex.homeandschool.fragment;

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
import com.galdabex.homeandschool.activity.teachers.MyTeacherDetailActivity;
import com.galdabex.homeandschool.adapter.SchollTeacherResourceAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.SchollTeacherResourceEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherIntroduceFragment extends BaseFragment {

    /**
     * Set in initView; the cast fails if the host is any other activity type.
     */
    MyTeacherDetailActivity activity;
    private SchollTeacherResourceAdapter adapter;
    /**
     * Filled by the request callback and then handed to the adapter whole; within this class it is
     * only appended to.
     */
    ArrayList<SchollTeacherResourceEntity> allList = new ArrayList<SchollTeacherResourceEntity>();

    @Override
    public void initView() {
        activity = (MyTeacherDetailActivity) getActivity();
        headTitleView.setText(activity.fragmentTitle);
        // Starts empty, and rows appear only once initData's callback calls setArrayList.
        adapter = new SchollTeacherResourceAdapter(activity);
        fragmentTeacherResourceGridView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_teacher_resource_main;
    }

    @Override
    public void initEvent() {
        // Back finishes the whole host activity rather than popping a fragment.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        fragmentTeacherResourceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail fragment is created and added to main_content only on the first tap.
                // Later taps reuse the same instance, so only its arguments change.
                if (activity.nextFragment == null) {
                    activity.nextFragment = new TeacherIntroduceInfoFragment();
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content, activity.nextFragment).commit();
                }
                // Reuses the existing argument bundle when there is one, so each tap overwrites
                // the same url key instead of attaching a new bundle.
                Bundle bundle = activity.nextFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    activity.nextFragment.setArguments(bundle);
                }
                SchollTeacherResourceEntity teacherResourceEntity = adapter.getEntity(position);
                // The address is the fixed prefix plus the raw id, so id 42 gives a URL ending in
                // jiaoshi/42.
                bundle.putString("url", "https://homeschool.example/myschoolmobileview/jiaoshi/" + teacherResourceEntity.getId());

                // On a first tap, the add transaction above and this hide/show transaction are
                // both committed, and the manager runs them in that order, so the fragment is
                // added before it is shown.
                activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
            }
        });
    }

    @Override
    public void initData() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", UserUtil.getToken(activity));

        RequestUtil.getIntance().executeFromGet(activity, "https://homeschool.example/parentapi/teacherintro", map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // The response is used only when it is non-empty, parses to an object and carries
                // status "1"; anything else leaves the grid unchanged.
                if (!"".equals(result)) {
                    JSONObject object = JSON.parseObject(result);
                    if (object != null && "1".equals(object.getString("status"))) {
                        String json = object.getString("data");
                        if (json != null) {
                            object = JSON.parseObject(json);
                            // Every teacher gets header id 1 and the same header text, so the grid
                            // shows them all under one header. Grade and classname are joined
                            // without a separator: "Grade 3" and "Class 2" give "Grade 3Class 2".
                            int headID = 1;
                            String grade = object.getString("grade");
                            String classname = object.getString("classname");
                            String headText = grade + classname;

                            // The teacher list is a JSON array nested inside data and is parsed on
                            // its own. If it is missing, filling is skipped.
                            JSONArray teacherArray = JSON.parseArray(object.getString("teacher"));
                            if (teacherArray != null) {
                                int length = teacherArray.size();
                                for (int i = 0; i < length; i++) {
                                    JSONObject dataObject = teacherArray.getJSONObject(i);
                                    SchollTeacherResourceEntity schollTeacherResourceEntity = new SchollTeacherResourceEntity();
                                    schollTeacherResourceEntity.setId(dataObject.getString("id"));
                                    schollTeacherResourceEntity.setProtrait(dataObject.getString("header_img"));
                                    schollTeacherResourceEntity.setName(dataObject.getString("name"));
                                    schollTeacherResourceEntity.setHeadID(headID);
                                    schollTeacherResourceEntity.setHeadText(headText);
                                    // The tag is the course name followed by 老师, so a course
                                    // "Math" becomes "Math老师".
                                    schollTeacherResourceEntity.setTeacherTag(dataObject.getString("coursesname") + "老师");
                                    allList.add(schollTeacherResourceEntity);
                                }
                                // The adapter receives the list once, after every teacher has been
                                // added.
                                adapter.setArrayList(allList);
                            }
                        }
                    }
                }
            }
        });
    }

    private SchollTeacherResourceEntity handlerJson(JSONObject dataObject, int headID, String headText, String teacherTag) {
        SchollTeacherResourceEntity schollTeacherResourceEntity = null;
        if (dataObject != null) {
            schollTeacherResourceEntity = new SchollTeacherResourceEntity();
            schollTeacherResourceEntity.setId(dataObject.getString("id"));
            schollTeacherResourceEntity.setHonor(dataObject.getString("honor"));
            schollTeacherResourceEntity.setIntroduction(dataObject.getString("introduction"));
            schollTeacherResourceEntity.setProtrait(dataObject.getString("protrait"));
            schollTeacherResourceEntity.setName(dataObject.getString("name"));
            schollTeacherResourceEntity.setHeadID(headID);
            schollTeacherResourceEntity.setHeadText(headText);
            schollTeacherResourceEntity.setTeacherTag(teacherTag);
        }
        return schollTeacherResourceEntity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.fragmentTeacherResourceGridView)
    StickyGridHeadersGridView fragmentTeacherResourceGridView;
}
