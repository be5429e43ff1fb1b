/*
 * Shows a school's news and activity lists in one fragment with two tabs, paging each list from a
 * web API and filtering it locally through a search box. initView and initEvent wire the views and
 * listeners, initData loads the first news page, and the footer pull and the first switch to the
 * activity tab call getData for more pages. getData, the search Runnable and the tab switch all
 * share allList and the tag field, which decides the list, page counter and adapter a call works
 * on. Tapping a row opens a detail fragment held by the host activity, which onHiddenChanged
 * removes once this fragment shows again.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.SchollNewsAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.BigTenEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, RequestUtil.HandlerError {


    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.newsListView)
    ListView newsListView;
    @Bind(R.id.activityListView)
    ListView activityListView;
    @Bind(R.id.fragmentPTRVEnvironment)
    PullToRefreshView fragmentPTRVEnvironment;
    /**
     * Host activity, set in initView; the cast ties this fragment to MySchollDetailActivity, whose
     * fragment slots, title and image options it uses.
     */
    MySchollDetailActivity activity;
    @Bind(R.id.mySchollViewpager1)
    ImageView mySchollViewpager1;
    @Bind(R.id.searchEdit1)
    EditText searchEdit1;
    @Bind(R.id.schollNews1)
    TextView schollNews1;
    @Bind(R.id.schollActivity1)
    TextView schollActivity1;
    @Bind(R.id.mySchollViewpager2)
    ImageView mySchollViewpager2;
    @Bind(R.id.searchEdit2)
    EditText searchEdit2;
    @Bind(R.id.schollNews2)
    TextView schollNews2;
    @Bind(R.id.schollActivity2)
    TextView schollActivity2;
    @Bind(R.id.newsScrollView)
    LinearLayout newsScrollView;
    @Bind(R.id.activityScrollView)
    LinearLayout activityScrollView;


    /**
     * Scratch list reused by getData for the rows of one reply and by the search filter for its
     * matches; the filter hands it straight to an adapter, so it is the list on screen while a
     * search is in effect.
     */
    ArrayList<BigTenEntity> allList = new ArrayList<>();

    /**
     * Current tab, either "news" or "activity"; it selects the URL, page counter, list and adapter
     * in getData and in the search filter.
     */
    private String tag = "news";

    /**
     * Next page to request for each tab. It starts at 1 and grows by one only after a reply with
     * status "1" and a parseable data array, so a failed request asks for the same page again.
     */
    private int newsPage = 1;

    private int activityPage = 1;

    private SchollNewsAdapter newsAdapter, activityAdapter;


    /**
     * Every row loaded so far per tab, appended page by page; the filter reads these and never
     * changes them.
     */
    ArrayList<BigTenEntity> newsList = new ArrayList<>();
    ArrayList<BigTenEntity> activityList = new ArrayList<>();
    /**
     * Used to post the search filter to the main thread's queue, so it runs after the text-change
     * callback returns.
     */
    Handler myhandler = new Handler();

    /**
     * True while the tab's search box is empty; the tab switch and the filter use it to allow
     * footer loading only for an unfiltered list.
     */
    boolean isNews = true, isActivity = true;


    @Override
    public void initView() {
        activity = (MySchollDetailActivity) getActivity();
        headTitleView.setText(activity.fragmentTitle);
        newsAdapter = new SchollNewsAdapter(activity, "news");
        newsListView.setAdapter(newsAdapter);
        // Only footer loading is used: pull-down refresh is turned off and onFooterRefresh fetches
        // the next page. Registering as RequestUtil's error handler lets executeError stop the
        // footer spinner when a request fails.
        fragmentPTRVEnvironment.setOnFooterRefreshListener(this);
        fragmentPTRVEnvironment.setEnablePullTorefresh(false);
        RequestUtil.getIntance().setHandlerError(this);
        searchEdit2.clearFocus();
        searchEdit1.clearFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_news_main;
    }

    @Override
    public void initEvent() {
        // The top picture URL comes from the arguments and is shown in both header images; without
        // arguments the images stay as the layout sets them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String pic = bundle.getString("topPic");
            ImageLoader.getInstance().displayImage(pic, mySchollViewpager1, activity.application.options);
            ImageLoader.getInstance().displayImage(pic, mySchollViewpager2, activity.application.options);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });


        // Opens the detail page for a news row. The host's detail fragment is created and added
        // once, then reused; its arguments get the news detail path followed by the row's id plus
        // a title, and the list fragment is hidden while the detail is shown. Index i is read from
        // newsAdapter, so it refers to whatever list that adapter holds at the moment, filtered or
        // not.
        newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (activity.nextFragment == null) {
                    activity.nextFragment = new IntroduceFragment();
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(R.id.main_content, activity.nextFragment).commit();
                }
                // Writing into the existing bundle keeps one arguments object across repeated
                // taps; each tap overwrites url and title.
                Bundle bundle = activity.nextFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    activity.nextFragment.setArguments(bundle);
                }
                bundle.putString("url", "https://app.example/myschoolmobileview/zixun/"
                        + newsAdapter.getEntity(i).getId());
                bundle.putString("title", "新闻详情");

                activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment)
                        .show(activity.nextFragment).commit();
            }
        });

        // Same flow as the news list, but the row comes from activityAdapter and the activity
        // detail path is used; this list only has rows after the activity tab has created that
        // adapter.
        activityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (activity.nextFragment == null) {
                    activity.nextFragment = new IntroduceFragment();
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(R.id.main_content, activity.nextFragment).commit();
                }
                Bundle bundle = activity.nextFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    activity.nextFragment.setArguments(bundle);
                }
                bundle.putString("url", "https://app.example/myschoolmobileview/shijian/"
                        + activityAdapter.getEntity(i).getId());
                bundle.putString("title", "活动详情");
                activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment)
                        .show(activity.nextFragment).commit();
            }
        });

        // Switches to the activity tab; the news labels reach the tab switch through onClick
        // instead.
        schollActivity1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNewsAndActivityTab("activity");
            }
        });


        // One watcher serves both search boxes. Only afterTextChanged acts, queuing eChanged,
        // which reads the box that belongs to the current tab.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                myhandler.post(eChanged);
            }
        };
        searchEdit1.addTextChangedListener(textWatcher);
        searchEdit2.addTextChangedListener(textWatcher);

    }

    @Override
    public void initData() {
        getData();
    }


    // Filters the list of the current tab by the search text
    Runnable eChanged = new Runnable() {
        @Override
        public void run() {
            // Rebuilds allList from scratch on every change. Empty text restores the full list and
            // re-enables footer loading, other text turns it off. Matching is a case-sensitive
            // substring test on the news title or activity name: with text "day", titles "Sports
            // day" and "Exam week" leave one row. Empty text matches every row, so the adapter
            // still ends up with all rows.
            allList.clear();
            if (tag.equals("news")) {
                String data = searchEdit1.getText().toString();
                if ("".equals(data)) {
                    newsAdapter.setArrayList(newsList);
                    isNews = true;
                } else isNews = false;
                fragmentPTRVEnvironment.setEnablePullLoadMoreDataStatus(isNews);
                for (int i = 0; i < newsList.size(); i++) {
                    BigTenEntity bigTenEntity = newsList.get(i);
                    String title = bigTenEntity.getTitle();
                    if (title.contains(data)) {
                        allList.add(bigTenEntity);
                    }
                }
                newsAdapter.setArrayList(allList);
            } else {
                String data = searchEdit2.getText().toString();
                if ("".equals(data)) {
                    activityAdapter.setArrayList(activityList);
                    isActivity = true;
                } else isActivity = false;
                fragmentPTRVEnvironment.setEnablePullLoadMoreDataStatus(isActivity);
                for (int i = 0; i < activityList.size(); i++) {
                    BigTenEntity bigTenEntity = activityList.get(i);
                    String title = bigTenEntity.getName();
                    if (title.contains(data)) {
                        allList.add(bigTenEntity);
                    }
                }
                activityAdapter.setArrayList(allList);
            }
            // No match, which includes an empty tab searched with empty text, raises a long toast.
            if (allList.size() == 0) {
                Toast.makeText(activity, "无搜索结果", Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * Requests the current tab's next page with its page number and the user's token, then parses
     * the reply in the callback. The footer spinner is stopped first, whatever the outcome. Rows
     * are only added when status is "1" and the data holds a nested row array; an empty string, an
     * unparseable reply or another status leaves lists and page counters unchanged.
     */
    private void getData() {
        allList.clear();
        String url;
        Map<String, String> map = new HashMap<>();
        if ("news".equals(tag)) {
            url = "https://app.example/myschool_api/news";
            map.put("page", "" + newsPage);
        } else {
            url = "https://app.example/myschool_honor_api";
            map.put("page", "" + activityPage);
        }
        map.put("token", UserUtil.getToken(activity));
        // The tab is captured now, so a reply that arrives after the user switched tabs still
        // lands in the list and counter of the tab that asked for it.
        final String pageTag = tag;
        RequestUtil.getIntance().executeFromGet(activity, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                fragmentPTRVEnvironment.onFooterRefreshComplete();
                if ("".equals(result)) return;
                JSONObject object = JSON.parseObject(result);
                if (object == null) {
                    return;
                }
                String str = object.getString("status");
                if ("1".equals(str)) {
                    str = object.getString("data");
                    // The payload is nested: the outer data field is itself a JSON object string
                    // whose own data field holds the row array.
                    String answer = JSON.parseObject(str).getString("data");
                    if (answer == null) return;
                    JSONArray dataArray = JSON.parseArray(answer);
                    if (dataArray == null) return;
                    int length = dataArray.size();
                    allList.clear();
                    // News and activity rows carry different fields. Each page is gathered in
                    // allList, appended to the tab's full list, and the adapter is given that full
                    // list. Example: with newsPage 1, a reply of ten rows adds them to newsList
                    // and moves newsPage to 2 for the next footer pull.
                    if ("news".equals(pageTag)) {
                        newsPage++;
                        for (int i = 0; i < length; i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            BigTenEntity bigTenEntity = new BigTenEntity();
                            bigTenEntity.setNewpic(dataObject.getString("newpic"));
                            bigTenEntity.setId(dataObject.getString("id"));
                            bigTenEntity.setTitle(dataObject.getString("title"));
                            bigTenEntity.setPublisher(dataObject.getString("publisher"));
                            bigTenEntity.setSummary(dataObject.getString("summary"));
                            bigTenEntity.setContent(dataObject.getString("content"));
                            bigTenEntity.setDate(dataObject.getString("date"));
                            allList.add(bigTenEntity);
                        }
                        newsList.addAll(allList);
                        newsAdapter.setArrayList(newsList);
                    } else {
                        activityPage++;
                        for (int i = 0; i < length; i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            BigTenEntity bigTenEntity = new BigTenEntity();
                            bigTenEntity.setName(dataObject.getString("name"));
                            bigTenEntity.setId(dataObject.getString("id"));
                            bigTenEntity.setActivity_pic(dataObject.getString("activity_pic"));
                            bigTenEntity.setSummary(dataObject.getString("summary"));
                            allList.add(bigTenEntity);
                        }
                        activityList.addAll(allList);
                        activityAdapter.setArrayList(activityList);
                    }
                }
            }
        });
    }


    @Override
    public void executeError() {
        fragmentPTRVEnvironment.onFooterRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On returning from a detail page the detail fragment is removed and its reference
        // cleared, so the next row tap builds a fresh one; the first header image is then reloaded
        // from the arguments.
        if (!hidden) {
            if (activity.nextFragment != null) {//下一层返回到这一层，不考虑刷新，删除即可
                activity.getSupportFragmentManager().beginTransaction()
                        .remove(activity.nextFragment).commit();
                activity.nextFragment = null;
            }
            Bundle bundle = getArguments();
            if (bundle != null) {
                String pic = bundle.getString("topPic");
                ImageLoader.getInstance().displayImage(pic, mySchollViewpager1, activity.application.options);
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields after the base class has torn down the view.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.schollNews2, R.id.schollNews1})
    public void onClick(View view) {
        // Both news labels switch to the news tab; the id check only tells the two copies apart.
        switch (view.getId()) {
            case R.id.schollNews1:
                changeNewsAndActivityTab("news");
                break;
            case R.id.schollNews2:
                changeNewsAndActivityTab("news");
                break;
        }
    }

    /**
     * Records the tab and updates both copies of the labels: the selected label is disabled and
     * the other enabled, and only the chosen list's container is visible. The footer-loading flag
     * is restored from that tab's isNews or isActivity, so a tab left with search text stays
     * without paging.
     */
    private void changeNewsAndActivityTab(String tagg) {
        allList.clear();
        tag = tagg;
        if ("news".equals(tag)) {

            schollActivity1.setEnabled(true);
            schollNews1.setEnabled(false);
            schollActivity2.setEnabled(true);
            schollNews2.setEnabled(false);
            newsScrollView.setVisibility(View.VISIBLE);
            activityScrollView.setVisibility(View.GONE);
            newsAdapter.notifyDataSetChanged();
            fragmentPTRVEnvironment.setEnablePullLoadMoreDataStatus(isNews);
        } else {
            schollActivity1.setEnabled(false);
            schollNews1.setEnabled(true);
            schollActivity2.setEnabled(false);
            schollNews2.setEnabled(true);
            newsScrollView.setVisibility(View.GONE);
            activityScrollView.setVisibility(View.VISIBLE);
            // The activity adapter and its first page are created on the first switch to this tab;
            // later switches only refresh the existing adapter.
            if (activityAdapter == null) {
                activityAdapter = new SchollNewsAdapter(activity, "activity");
                activityListView.setAdapter(activityAdapter);
                getData();
            } else {
                activityAdapter.notifyDataSetChanged();
            }
            fragmentPTRVEnvironment.setEnablePullLoadMoreDataStatus(isActivity);
        }
    }
}
