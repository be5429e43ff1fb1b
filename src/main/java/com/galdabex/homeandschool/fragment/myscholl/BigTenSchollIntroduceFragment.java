/*
 * Shows one school's profile together with its news and activity lists in a sticky-header grid,
 * and opens a detail page when an item is tapped. initData builds the profile entry from the
 * "object" argument as header 1. It fetches news (header 2) and then, inside that callback,
 * activities (header 3), appending each to allList. Only after the second reply does it hand
 * allList to the adapter. Navigation swaps fragments held in the host activity's upFragment,
 * nextFragment and nextnextFragment slots. onHiddenChanged reloads the list and discards the
 * detail page whenever this fragment is shown again.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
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
import com.galdabex.homeandschool.adapter.SchollBigTenIntroduceAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.BigTenEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
*简介界面
*/
public class BigTenSchollIntroduceFragment extends BaseFragment{


    @Bind(R.id.backBtn)
    ImageButton backBtn;//返回按钮
    @Bind(R.id.headTitleView)
    TextView headTitleView;//标题
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.fragmentSchollIntroduceGridView)
    StickyGridHeadersGridView fragmentSchollIntroduceGridView;
    /**
     * Host activity, cast in initView. Every fragment swap and every share field goes through it.
     */
    MySchollDetailActivity activity;
    private SchollBigTenIntroduceAdapter adapter;//名校风采、资讯、活动的适配器
    /**
     * Holds entries from all three sources in header order. initData only appends, so it must be
     * cleared before each reload.
     */
    ArrayList<BigTenEntity> allList = new ArrayList<BigTenEntity>();
    /**
     * School id taken from the "object" argument and appended to both request URLs. It stays empty
     * if no arguments were set.
     */
    String id = "";

    @Override
    public void initView() {
        // The cast requires this fragment to be hosted by MySchollDetailActivity.
        activity = (MySchollDetailActivity) getActivity();
        adapter = new SchollBigTenIntroduceAdapter(activity);
        fragmentSchollIntroduceGridView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_big_ten_scholl_introduce_main;
    }

    @Override
    public void initEvent() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back hides whatever sits in the activity's nextFragment slot and shows
                // upFragment. Both slots must already hold fragments.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .hide(activity.nextFragment)
                        .show(activity.upFragment)
                        .commit();
            }
        });

        fragmentSchollIntroduceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps to an entry through the adapter, so its header id decides
                // which detail page to build.
                BigTenEntity data = adapter.getEntity(position);
                String url = "";
                String title = "";
                // The detail page is built and added only when the slot is empty. If one already
                // exists, it is shown again unchanged, keeping the URL from the item that created
                // it.
                if (activity.nextnextFragment ==null){

                    activity.nextnextFragment = new IntroduceFragment();
                    // An unexpected header id matches no case and leaves url and title empty.
                    switch (data.getHeadID()){
                        case 1 ://名校风采
                            url = "https://api.school.example/myschoolmobileview/mingxiaofengcai/"+data.getId();
                            title = "名校风采";
                            break;
                        case 2:
                            url = "https://api.school.example/myschoolmobileview/zixun/"+data.getId();
                            title = "名校资讯";
                            break;
                        case 3:
                            url = "https://api.school.example/myschoolmobileview/shijian/"+data.getId();
                            title = "名校活动";
                            activity.shareTitle = data.getName();
                            // Only activities fill the activity's share fields (title, image from
                            // activity_pic, url and content), which the detail page can then
                            // share.
                            activity.shareImage = new UMImage(activity,data.getActivity_pic());
                            activity.shareUrl = url;
                            activity.shareContent = activity.shareTitle;
                            break;
                    }
                    // A freshly created fragment has no arguments yet, so a new Bundle is attached
                    // before url and title are stored in it.
                    Bundle bundle = activity.nextnextFragment.getArguments();
                    if (bundle == null){
                        bundle = new Bundle();
                        activity.nextnextFragment.setArguments(bundle);
                    }
                    bundle.putString("url",url);
                    bundle.putString("title",title);
                    // The page is added to main_content once and then made visible by the
                    // transaction below.
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.main_content,activity.nextnextFragment)
                            .commit();
                }

                // This runs on every click, whether the detail page is new or reused.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .hide(activity.nextFragment)
                        .show(activity.nextnextFragment)
                        .commit();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloading on show clears allList first so the three sources are not appended twice. The
        // detail page is removed and its slot nulled so the next tap builds a fresh page for the
        // tapped item.
        if(!hidden){
            allList.clear();
            initData();
            if (activity.nextnextFragment != null){
                activity.getSupportFragmentManager().beginTransaction().remove(activity.nextnextFragment).commit();
                activity.nextnextFragment  = null;
            }
        }

        super.onHiddenChanged(hidden);
    }

    /**
     * 获取传入进来的数据
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            // The profile entry copies the school's id, pictures, name and info from the passed
            // object and is tagged header 1 so it sorts ahead of news and activities.
            BigTenEntity bigTenEntity = bundle.getParcelable("object");
            BigTenEntity introEntity = new BigTenEntity();
            introEntity.setId(bigTenEntity.getId());
            introEntity.setSchoolenvironmentpic(bigTenEntity.getSchoolenvironmentpic());
            introEntity.setSchoolenvironmentinfo(bigTenEntity.getSchoolenvironmentinfo());
            introEntity.setSchoolpic(bigTenEntity.getSchoolpic());
            introEntity.setHeadID(1);
            introEntity.setHeadText("名校风采");
            introEntity.setSchoolname(bigTenEntity.getSchoolname());
            introEntity.setSchoolinfo(bigTenEntity.getSchoolinfo());

            allList.add(introEntity);
            headTitleView.setText(bigTenEntity.getSchoolname());
            id = bigTenEntity.getId();
        }
        // The same token map serves both requests, so it is final for use inside the callbacks.
        final Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(activity));
        //请求名校资讯
        RequestUtil.getIntance().executeFromGet(activity, "https://api.school.example/myschool_elite_api/schoolnews/" + id , params, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // An empty reply skips parsing but still goes on to the activities request.
                if(!"".equals(result)){
                    JSONObject obj = JSON.parseObject(result);
                    if (obj!= null && "1".equals(obj.getString("status"))){
                        // The list sits two levels deep, e.g.
                        // {"status":"1","data":{"data":[{"id":"7",...}]}}. Here the outer data is
                        // parsed again and its own data field holds the array text.
                        String mData = JSON.parseObject(obj.getString("data")).getString("data");
                        if(mData!=null) {
                            JSONArray mDataArray = JSON.parseArray(mData);
                            if (mDataArray != null) {
                                int arrLength = mDataArray.size();
                                // Each news object becomes a header 2 entry with its id, picture,
                                // title, publisher, summary, content and date.
                                for (int x = 0; x < arrLength; x++) {
                                    JSONObject data = mDataArray.getJSONObject(x);
                                    BigTenEntity item = new BigTenEntity();
                                    item.setHeadText("名校资讯");
                                    item.setHeadID(2);
                                    item.setId(data.getString("id"));
                                    item.setNewpic(data.getString("newpic"));
                                    item.setTitle(data.getString("title"));
                                    item.setPublisher(data.getString("publisher"));
                                    item.setSummary(data.getString("summary"));
                                    item.setContent(data.getString("content"));
                                    item.setDate(data.getString("date"));
                                    allList.add(item);
                                }
                            }
                        }
                    }
                }

                //请求名校活动
                RequestUtil.getIntance().executeFromGet(activity, "https://api.school.example/myschool_elite_api/schoolact/" + id, params, new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        if(!"".equals(result)){
                            JSONObject obj = JSON.parseObject(result);
                            if (obj!= null && "1".equals(obj.getString("status"))){
                                String mData = JSON.parseObject(obj.getString("data")).getString("data");
                                if(mData!=null){
                                    JSONArray mDataArray = JSON.parseArray(mData);
                                    if (mDataArray != null){
                                        int arrLength = mDataArray.size();
                                        // Each activity object becomes a header 3 entry with its
                                        // name, id, picture, content and start and end times.
                                        for (int x = 0;x<arrLength;x++){
                                            JSONObject data = mDataArray.getJSONObject(x);
                                            BigTenEntity item = new BigTenEntity();
                                            item.setHeadText("名校活动");
                                            item.setHeadID(3);
                                            item.setName(data.getString("name"));
                                            item.setId(data.getString("id"));
                                            item.setActivity_pic(data.getString("activity_pic"));
                                            item.setContent(data.getString("content"));
                                            item.setStart_time(data.getString("start_time"));
                                            item.setEnd_time(data.getString("end_time"));
                                            allList.add(item);
                                        }
                                    }
                                }

                            }
                        }
                        // The adapter gets the list only here, after both replies, even when
                        // either reply was empty or had a status other than "1".
                        adapter.setArrayList(allList);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the view fields so the destroyed view
        // hierarchy is not kept.
        ButterKnife.unbind(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound against the root view returned by the base class before it is handed
        // back.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
