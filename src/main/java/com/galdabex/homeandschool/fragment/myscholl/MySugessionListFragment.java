/*
 * Shows two paged lists of suggestions, with two text views acting as tabs to switch between them.
 * initData loads the first page of the first tab. Each footer pull then calls getData, which picks
 * the endpoint and page counter from tag and sends a GET through RequestUtil. The nested JSON
 * reply is parsed into entities, which are appended to the adapter of the tab that made the
 * request. The second tab's adapter and first load wait until that tab is first clicked. The
 * fields tag, the two page counters and allList are shared by the click handler, the request and
 * its callback.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.SchollSugessionAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.ModalInfoEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MySugessionListFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,RequestUtil.HandlerError
{
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;//头部标题View
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.communityMedal)
    TextView communityMedal;
    @Bind(R.id.studentMedal)
    TextView studentMedal;
    @Bind(R.id.communityMedealListView)
    ListView communityMedealListView;
    @Bind(R.id.studentMedealListView) ListView studentMedealListView;
    @Bind(R.id.fragmentPTRV2)
    PullToRefreshView fragmentPTRV2;
    @Bind(R.id.fragmentPTRV1)
    PullToRefreshView fragmentPTRV1;

    /**
     * A scratch buffer for one parsed page, shared by both tabs. It is cleared before each request
     * and again before it is refilled in the callback.
     */
    ArrayList<ModalInfoEntity> allList = new ArrayList<>();//全部要填充的数据

    /**
     * Set in initView and used as the request context, the token source and the target of back
     * navigation.
     */
    MySchollDetailActivity activity;
    /**
     * newsAdapter is built in initView. activityAdapter stays null until studentMedal is first
     * clicked, and the second tab's request is only sent after it exists.
     */
    private SchollSugessionAdapter newsAdapter, activityAdapter;

    /**
     * "news" selects the first endpoint and commPage; any other value selects the second endpoint
     * and studentPage. It starts as "news", so initData loads the first tab.
     */
    private String tag = "news";
    /**
     * A counter advances only after a page has been parsed and appended, so a failed or empty
     * reply asks for the same page again. For example, the first load sends page=1, success sets
     * commPage to 2, and the next footer pull sends page=2.
     */
    private int commPage=1;//新闻页数
    private int studentPage=1;//活动页数

    /**
     * Pull-down refresh is turned off on both views, so only the footer's load-more gesture
     * triggers requests. This fragment is registered as RequestUtil's error handler so failures
     * can stop the footer spinners.
     */
    @Override
    public void initView()
    {
        activity = (MySchollDetailActivity) getActivity();
        headTitleView.setText("我的建议");

        newsAdapter = new SchollSugessionAdapter(activity);
        communityMedealListView.setAdapter(newsAdapter);
        fragmentPTRV1.setOnFooterRefreshListener(this);
        fragmentPTRV2.setOnFooterRefreshListener(this);
        fragmentPTRV2.setEnablePullTorefresh(false);
        fragmentPTRV1.setEnablePullTorefresh(false);
        RequestUtil.getIntance().setHandlerError(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_myscholl_sugession_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initEvent()
    {
        backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                activity.returnUpFragment();
            }
        });
    }

    @Override
    public void initData()
    {
        getData();
    }

    /**
     * The same method serves the first load, every footer pull and the first selection of the
     * second tab.
     */
    private void getData()
    {
        allList.clear();

        String url;
        Map<String, String> map = new HashMap<>();
        if ("news".equals(tag))
        {
            url = "https://api.example/mysuggestion_api";
            map.put("page", "" + commPage);
        }
        else
        {
            url = "https://api.example/myresponsedsuggestion_api";
            map.put("page", "" + studentPage);
        }
        map.put("token", UserUtil.getToken(activity));
        // Captures the tab at send time, because tag can change while the request is in flight.
        final String pageTag = tag;
        RequestUtil.getIntance().executeFromGet(activity, url, map, new RequestUtil.CallBack()
        {
            @Override
            public void executeResult(String result)
            {
                // Both footers are completed because only one is visible and the reply does not
                // say which one was pulled.
                fragmentPTRV2.onFooterRefreshComplete();
                fragmentPTRV1.onFooterRefreshComplete();
                // An empty reply is ignored, with no message and no page change.
                if (!"".equals(result))
                {
                    JSONObject obj = JSON.parseObject(result);
                    if (obj != null && "1".equals(obj.getString("status")))
                    {
                        // The reply's data field is itself a JSON object whose own data field
                        // holds the array of items.
                        String json = obj.getString("data");
                        if (json != null)
                        {
                            String json2 = JSON.parseObject(json).getString("data");
                            if (json2 != null)
                            {
                                JSONArray array = JSON.parseArray(json2);
                                if (array != null)
                                {
                                    allList.clear();
                                    for (int i = 0, length = array.size(); i < length; i++)
                                    {
                                        JSONObject item = array.getJSONObject(i);
                                        // Each item's nested user object supplies the avatar and
                                        // the name; the text comes from the item itself.
                                        JSONObject user = JSON.parseObject(item.getString("user"));
                                        ModalInfoEntity infoEntity = new ModalInfoEntity();

                                        infoEntity.setWinpic(user.getString("header_img"));
                                        infoEntity.setName(user.getString("name"));
                                        infoEntity.setContent(item.getString("content"));

                                        allList.add(infoEntity);
                                    }
                                    // the page goes to the tab that asked for it, also when the
                                    // tab was switched while it was loading
                                    if ("news".equals(pageTag))
                                    {
                                        commPage++;
                                        newsAdapter.addArrayList(-1, allList);
                                    }
                                    else
                                    {
                                        studentPage++;
                                        activityAdapter.addArrayList(-1, allList);
                                    }
                                }
                            }
                        }
                        else
                            Toast.makeText(activity, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Stops both footer spinners after a failed request so the list can be pulled again; the page
     * counter is left unchanged.
     */
    @Override
    public void executeError()
    {
        fragmentPTRV2.onFooterRefreshComplete();
        fragmentPTRV1.onFooterRefreshComplete();
    }

    /**
     * Both pull views share this listener, and tag decides which list loads, since the hidden view
     * cannot be pulled.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view)
    {
        getData();
    }

    /**
     * When this fragment is shown again, the fragment the activity opened on top of it is removed
     * and the activity's reference to it is cleared.
     */
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        if (!hidden && activity.nextFragment != null)
        {
            activity.getSupportFragmentManager().beginTransaction().remove(activity.nextFragment).commit();
            activity.nextFragment = null;
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * The error handler is cleared before unbinding, so a late failure does not call back into
     * view fields that unbind is about to null.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        RequestUtil.getIntance().setHandlerError(null);
        ButterKnife.unbind(this);
    }

    /**
     * Switches tabs by swapping which pull view is visible. Returning to the first tab does not
     * reload it.
     */
    @OnClick({R.id.communityMedal, R.id.studentMedal})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.communityMedal:
                tag = "news";
                studentMedal.setEnabled(true);
                communityMedal.setEnabled(false);
                fragmentPTRV2.setVisibility(View.GONE);
                fragmentPTRV1.setVisibility(View.VISIBLE);
                break;
            case R.id.studentMedal:
                tag = "activity";

                // the second tab's adapter and first page are loaded on first selection
                if (activityAdapter == null)
                {
                    activityAdapter = new SchollSugessionAdapter(activity);
                    studentMedealListView.setAdapter(activityAdapter);
                    getData();
                }
                // A disabled view fires no clicks, so the selected tab cannot be clicked again
                // until the other tab is chosen.
                studentMedal.setEnabled(false);
                communityMedal.setEnabled(true);
                fragmentPTRV1.setVisibility(View.GONE);
                fragmentPTRV2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
