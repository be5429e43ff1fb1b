/*
 * Shows a class's notices in a list that pages in more entries through a footer pull, plus a
 * keyword search that swaps the list to a separate result adapter. initData requests one page with
 * the page counter and the user's token, turns the JSON array into ClassNoticeEntity objects and
 * hands them to adapter. onFooterRefresh simply calls initData again for the next page. The search
 * button POSTs the typed text and fills adapter2, and emptying the search box puts adapter back
 * and re-enables paging. Callbacks check a bound view for null because ButterKnife.unbind in
 * onDestroyView clears the fields while a request may still be pending.
 */
package com.galdabex.homeandschool.fragment.myclass;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.galdabex.homeandschool.activity.activities.MyClassDetailActivity;
import com.galdabex.homeandschool.adapter.ClassNoticeAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myclass.ClassNoticeEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassNoticeFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,
        RequestUtil.HandlerError {


    /**
     * Host activity, cast in initView. The fragment only works inside a MyClassDetailActivity and
     * uses its fragmentTitle and progressDialog.
     */
    MyClassDetailActivity activity;

    /**
     * adapter holds the paged notice list and adapter2 the search results. noticeListView shows
     * one or the other depending on the search box.
     */
    private ClassNoticeAdapter adapter;
    private ClassNoticeAdapter adapter2;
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
    @Bind(R.id.searcheTextContent)
    EditText searcheTextContent;
    @Bind(R.id.searcheBtn)
    Button searcheBtn;
    ArrayList<ClassNoticeEntity> searcheList=new ArrayList<>();

    /**
     * Next page to request. It starts at 1 and rises by one after each successful reply that
     * carries a data array, so the first load asks for page 1 and the next footer pull for page 2.
     * An empty array still advances it.
     */
    int page=1;
    /**
     * Holds only the entries of the page being parsed; initData clears it before each request.
     */
    ArrayList<ClassNoticeEntity> allList=new ArrayList<>();

    @Override
    public void initView() {
        activity=(MyClassDetailActivity)getActivity();
        headTitleView.setText(activity.fragmentTitle);
        adapter =new ClassNoticeAdapter(activity);
        adapter2=new ClassNoticeAdapter(activity);
        noticeListView.setAdapter(adapter);
        lifePullToRefreshView.setOnFooterRefreshListener(this);
        // Only the footer pull is enabled: pulling down does nothing, and pulling up calls
        // onFooterRefresh.
        lifePullToRefreshView.setEnablePullTorefresh(false);
        // Registers this fragment as the HandlerError, so executeError can end a footer refresh
        // whose request failed.
        RequestUtil.getIntance().setHandlerError(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_notice_main;
    }

    @Override
    public void initEvent() {
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exactly empty box counts as cleared, so a single space keeps the search
                // button visible. Clearing restores the paged adapter and turns loading more back
                // on.
                if("".equals(s.toString())){
                    searcheBtn.setVisibility(View.GONE);
                    noticeListView.setAdapter(adapter);
                    lifePullToRefreshView.setEnablePullLoadMoreDataStatus(true);
                }else{
                    searcheBtn.setVisibility(View.VISIBLE);
                    // Paging is switched off while text is present, so footer pulls do not load
                    // pages into the hidden paged adapter while search results are shown.
                    lifePullToRefreshView.setEnablePullLoadMoreDataStatus(false);
                }
            }
        };
        searcheTextContent.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        allList.clear();
        String url;
        Map<String, String> map=new HashMap<>();

        url = "https://api.example/parentapi/classnotice";
        map.put("page",""+page);

        map.put("token", UserUtil.getToken(activity));
        RequestUtil.getIntance().executeFromGet(activity, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                if (lifePullToRefreshView == null) return; // the screen was left before the reply came
                // The footer spinner is stopped before any parsing, so it ends even when the reply
                // is empty or its status is not "1".
                lifePullToRefreshView.onFooterRefreshComplete();
                if (!"".equals(result)) {
                    JSONObject object = JSON.parseObject(result);
                    // Only status "1" is treated as success. Any other reply leaves both the list
                    // and page unchanged.
                    if (object != null && "1".equals(object.getString("status"))) {

                        String json = object.getString("data");
                        if(json!=null){
                            JSONArray jsonArray = JSON.parseArray(json);
                            if(jsonArray!=null){
                                int length=jsonArray.size();
                                page++;
                                for(int i=0;i<length;i++){

                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    ClassNoticeEntity classNoticeEntity=new ClassNoticeEntity();
                                    classNoticeEntity.setNoticeID(dataObject.getString("id"));
                                    classNoticeEntity.setNoticeTitle(dataObject.getString("title"));
                                    classNoticeEntity.setNoticeContent(dataObject.getString("content"));
                                    classNoticeEntity.setNoticeTime(dataObject.getString("date"));
                                    classNoticeEntity.setName(dataObject.getString("name"));
                                    classNoticeEntity.setReciver(dataObject.getString("reciver"));
                                    classNoticeEntity.setConfirm(dataObject.getString("confirm"));
                                    allList.add(classNoticeEntity);
                                }
                                // Passes the adapter only this page's entries, with -1 as the
                                // first argument.
                                adapter.addArrayList(-1,allList);
                            }


                        }

                    }

                }

            }
        });
    }


    @Override
    public void executeError() {
        // The view may already be unbound when a request fails after the screen was left.
        if(lifePullToRefreshView!=null){
            lifePullToRefreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Loads the next page, since page was advanced by the previous successful reply.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.backBtn, R.id.searcheBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
            case R.id.searcheBtn:
                // Old results are dropped before the request, and the progress dialog stays up
                // until the reply callback runs.
                searcheList.clear();
                activity.progressDialog.show();
                final String searcheTextContentt = searcheTextContent.getText().toString();
                HashMap<String, String> map = new HashMap<>();
                String url;
                url = "https://api.example/parentapi/classnotice";
                map.put("content", searcheTextContentt);
                // Unlike the paged GET, the token goes in the query string and the search text in
                // the POST field content. No page is sent, and a search never changes page.
                RequestUtil.getIntance().executeFromPost(activity, url+"?token="+UserUtil.getToken(activity), map, new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        // The dialog is dismissed before the view check, so it closes even when
                        // the screen has been left.
                        activity.progressDialog.dismiss();
                        if (noticeListView == null) return; // the screen was left before the reply came
                        if (!"".equals(result)) {
                            JSONObject object = JSON.parseObject(result);
                            if (object != null && "1".equals(object.getString("status"))) {

                                    String json = object.getString("data");
                                    if(json!=null){
                                        JSONArray jsonArray = JSON.parseArray(json);
                                        if(jsonArray!=null){
                                            int length=jsonArray.size();

                                            for(int i=0;i<length;i++){

                                                JSONObject dataObject = jsonArray.getJSONObject(i);
                                                ClassNoticeEntity classNoticeEntity=new ClassNoticeEntity();
                                                classNoticeEntity.setNoticeID(dataObject.getString("id"));
                                                classNoticeEntity.setNoticeTitle(dataObject.getString("title"));
                                                classNoticeEntity.setNoticeContent(dataObject.getString("content"));
                                                classNoticeEntity.setNoticeTime(dataObject.getString("date"));
                                                classNoticeEntity.setName(dataObject.getString("name"));
                                                classNoticeEntity.setReciver(dataObject.getString("reciver"));
                                                classNoticeEntity.setConfirm(dataObject.getString("confirm"));
                                                searcheList.add(classNoticeEntity);
                                            }
                                            // Results replace adapter2's list and the list view
                                            // switches to adapter2. It returns to adapter once the
                                            // search box is emptied.
                                            adapter2.setArrayList(searcheList);
                                            noticeListView.setAdapter(adapter2);
                                        }


                                }

                            }

                        }

                    }
                });
                break;
        }
    }
}
