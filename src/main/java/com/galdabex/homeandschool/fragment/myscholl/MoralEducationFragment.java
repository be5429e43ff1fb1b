/*
 * Shows the school's moral-education text and a grid of practice activities, and opens a detail
 * page when an activity is tapped. initView takes the host activity, sets the header title and
 * attaches the grid adapter. initEvent and initData both use the activity and adapter that
 * initView stores, so initView must run before them. initData sends two GET requests with the
 * user's token: one fills the HTML text block, and the other builds allList and passes it to the
 * adapter. Tapping a grid item reuses a single IntroduceFragment stored on the activity and swaps
 * it in place of activity.upFragment.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galdabex.homeandschool.adapter.SchollMoralEducationAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.SchollMoralEducationEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoralEducationFragment extends BaseFragment {

    /**
     * Set only in initView. It is the host activity cast to MySchollDetailActivity, whose fields
     * for sharing fragments are read and written below.
     */
    MySchollDetailActivity activity;

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.moralEducationContentTV)
    TextView moralEducationContentTV;
    @Bind(R.id.moralEducationActivityGridView)
    CustomGridView moralEducationActivityGridView;

    /**
     * Created in initView. It supplies the grid's cells and maps a tapped position back to its
     * entity through getEntity.
     */
    SchollMoralEducationAdapter adapter;

    @Override
    public void initView() {
        // The cast throws ClassCastException if a different activity hosts this fragment.
        activity = (MySchollDetailActivity) getActivity();
        headTitleView.setText(activity.fragmentTitle);
        adapter = new SchollMoralEducationAdapter(activity);

        moralEducationActivityGridView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_moraleducation_main;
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
                // The first tap creates the detail fragment and adds it to main_content. Later
                // taps reuse the same instance from the activity instead of adding another one.
                if (activity.nextFragment == null) {
                    activity.nextFragment = new IntroduceFragment();
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content, activity.nextFragment).commit();
                }
                // The Bundle is created once and then changed in place. Each tap overwrites the
                // "url" and "title" keys in the same arguments object.
                Bundle bundle = activity.nextFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    activity.nextFragment.setArguments(bundle);
                }
                SchollMoralEducationEntity shollMoralEducationEntity = adapter.getEntity(position);
                // The id is appended to the path. For example, an entity with id "42" gives
                // ".../myschoolmobileview/shijian/42".
                bundle.putString("url", "https://school.example/myschoolmobileview/shijian/" + shollMoralEducationEntity.getId());
                bundle.putString("title", "实践活动");
                // Hide and show are done in one transaction, so the current page and the detail
                // fragment swap at once and neither is removed.
                activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
            }
        });

    }

    @Override
    public void initData() {
        // Clearing first stops a repeat call to initData from adding the activities twice.
        allList.clear();
        Map<String, String> map = new HashMap<String, String>();
        // Both requests share this map, so the token is the only query value sent to either
        // endpoint.
        map.put("token", UserUtil.getToken(activity));
        RequestUtil.getIntance().executeFromGet(activity, "https://school.example/myschool_honor_api/honor", map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String responseInfo) {

                // An empty response skips all parsing. A status other than "1" or a null payload
                // also leaves the view unchanged.
                if (!"".equals(responseInfo)) {
                    JSONObject jsonObject = JSON.parseObject(responseInfo);
                    if (jsonObject != null) {
                        String status = jsonObject.getString("status");
                        if ("1".equals(status)) {
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));

                            if (jsonObject != null) {
                                // The "honor" field is HTML. Html.fromHtml turns it into styled
                                // text instead of showing the raw tags.
                                moralEducationContentTV.setText(Html.fromHtml(jsonObject.getString("honor")));
                            }
                        }
                    }
                }
            }
        });
        // This second request is sent straight after the first without waiting, so the two
        // callbacks can arrive in either order.
        RequestUtil.getIntance().executeFromGet(activity, "https://school.example/myschool_honor_api", map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String responseInfo) {
                if (!"".equals(responseInfo)) {
                    JSONObject jsonObject = JSON.parseObject(responseInfo);
                    if (jsonObject != null) {
                        String status = jsonObject.getString("status");
                        if ("1".equals(status)) {
                            // The payload is wrapped twice: the outer "data" holds a JSON object
                            // whose own "data" field is the array of activities.
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));

                            String data = jsonObject.getString("data");
                            if (data != null) {
                                JSONArray array = JSON.parseArray(data);
                                if (array != null) {
                                    int len = array.size();
                                    for (int i = 0; i < len; i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        SchollMoralEducationEntity schollMoralEducationEntity = new SchollMoralEducationEntity();
                                        schollMoralEducationEntity.setActivity_pic(object.getString("activity_pic"));
                                        schollMoralEducationEntity.setId(object.getString("id"));
                                        schollMoralEducationEntity.setName(object.getString("name"));
                                        schollMoralEducationEntity.setSummary(object.getString("summary"));
                                        schollMoralEducationEntity.setContent(object.getString("content"));
                                        // Each array element becomes one entity. Fields absent
                                        // from the JSON stay null in that entity.
                                        allList.add(schollMoralEducationEntity);
                                    }
                                    // The adapter gets the full list only after the loop ends, so
                                    // the grid refreshes once per response.
                                    adapter.setArrayList(allList);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the parsed activities. It is declared after the methods but is still initialised when
     * the instance is built, before initData can run.
     */
    ArrayList<SchollMoralEducationEntity> allList = new ArrayList<SchollMoralEducationEntity>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so the fragment holds no references
        // to destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, because it needs the inflated root view to find
        // the annotated ids.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
