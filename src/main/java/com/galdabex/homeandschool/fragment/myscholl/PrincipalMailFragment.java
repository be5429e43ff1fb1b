/*
 * Lists the user's principal mailbox messages page by page and opens the shared detail fragment
 * for reading, replying or composing. initData fetches a page with the user's token, updates the
 * unread badge and hands the gathered list to the adapter. A footer pull loads the next page
 * through the same method. Opening a message or the compose form reuses activity.nextFragment: its
 * arguments Bundle is refilled, then this fragment is hidden and that one shown. When the detail
 * fragment sets activity.isRefreshMail, onHiddenChanged restarts from page 1.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.PrincipalMailAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.EmailEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息首页
 */
public class PrincipalMailFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, RequestUtil.HandlerError {

    MySchollDetailActivity activity;

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.sendEmail)
    TextView sendEmail;
    @Bind(R.id.newToast)
    TextView newToast;
    @Bind(R.id.newToastText)
    TextView newToastText;
    @Bind(R.id.mailListView)
    ListView mailListView;
    @Bind(R.id.fragmentPTRVEnvironment)
    PullToRefreshView fragmentPTRVEnvironment;


    PrincipalMailAdapter adapter;


    /**
     * Entities handed to the adapter. Each initData call clears it before the new page is added.
     */
    ArrayList<EmailEntity> allList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, rises after each non-empty response and goes back to 1
     * on refresh.
     */
    int page = 1;              //当分页时的页码
    /**
     * Unread count from the "notResponsed" field of the last successful response, used for the
     * badge and the newToast message.
     */
    String num = null;        //未回复邮件数


    @Override
    public void initView() {
        activity = (MySchollDetailActivity) getActivity();
        headTitleView.setText(activity.fragmentTitle);
        adapter = new PrincipalMailAdapter(activity);
        mailListView.setAdapter(adapter);
        fragmentPTRVEnvironment.setOnFooterRefreshListener(this);
        // Only the footer refresh is used: pulling down is disabled, and onFooterRefresh loads the
        // next page.
        fragmentPTRVEnvironment.setEnablePullTorefresh(false);
        // Registers this fragment for error callbacks, so a failed request still ends the footer
        // spinner through executeError.
        RequestUtil.getIntance().setHandlerError(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_principalmail_main;
    }

    @Override
    public void initEvent() {
        mailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail fragment is created and added only once, then reused by hiding and
                // showing. Later taps only rewrite its arguments.
                if (activity.nextFragment == null) {
                    activity.nextFragment = new PrincipalMailDetailFragment();
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content, activity.nextFragment).commit();
                }
                // 填充数据
                Bundle bundle = activity.nextFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    activity.nextFragment.setArguments(bundle);
                }
                // The detail fragment reads these keys in initView on its first showing and in
                // onHiddenChanged after that.
                bundle.putBoolean("isDetail", true);
                // 清除发送邮件时留下的标题，否则回复会被当作发送
                bundle.putString("title", "");
                bundle.putParcelable("emailObject", adapter.getEntity(position));
                // Hiding and showing fires onHiddenChanged(false) on the detail fragment, which is
                // how a reused instance picks up the new arguments.
                activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
            }
        });

    }


    @Override
    public void initData() {
        allList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(activity));
        map.put("page", page + "");
        RequestUtil.getIntance().executeFromGet(activity, "https://school-api.example/myschool_emails_api/useremail", map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // Called first on every result, empty or not, so the footer spinner stops before
                // any parsing.
                executeError();
                if (!"".equals(result)) {
                    // The page counter advances on any non-empty reply, even when status is not
                    // "1".
                    page++;
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject != null) {
                        if ("1".equals(jsonObject.getString("status"))) {
                            num = jsonObject.getString("notResponsed");
                            // A null or "0" count hides the badge. For example, "3" shows the
                            // badge with the text 3.
                            if (num != null && !"0".equals(num)) {
                                newToastText.setVisibility(View.VISIBLE);
                                newToastText.setText(num);
                            } else {
                                newToastText.setVisibility(View.GONE);
                            }
                            // The list is nested: the top-level "data" string is itself a JSON
                            // object, and that object's "data" string holds the array of entities.
                            List<EmailEntity> lists = JSON.parseArray(JSON.parseObject(jsonObject.getString("data")).getString("data"), EmailEntity.class);
                            if (lists != null && lists.size() > 0) {
                                allList.addAll(lists);
                            }
                            // Runs after every status "1" response, even when no entries were
                            // added.
                            adapter.addArrayList(-1, allList);
                        }
                    }

                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads only after a send or reply succeeded in the detail fragment. The flag is cleared
        // once the request starts, so later showings skip the reload.
        if (!hidden && activity.isRefreshMail) {
            page = 1;
            allList.clear();
            // The adapter gets the emptied list first, so old rows disappear while page 1 loads.
            adapter.setAllList(allList);
            initData();
            activity.isRefreshMail = false;
        }
        super.onHiddenChanged(hidden);
    }


    @Override
    public void executeError() {
        fragmentPTRVEnvironment.onFooterRefreshComplete();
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


    @OnClick({R.id.backBtn, R.id.sendEmail, R.id.newToast})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                // Back here ends the whole activity, while back in the detail fragment only
                // returns to this list.
                activity.finish();
                break;
            case R.id.sendEmail:
                if (activity.nextFragment == null) {
                    activity.nextFragment = new PrincipalMailDetailFragment();
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content, activity.nextFragment).commit();
                }
                // 填充数据
                Bundle bundle = activity.nextFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    activity.nextFragment.setArguments(bundle);
                }
                // This title is the exact string the detail fragment compares to choose sending
                // over replying. No emailObject is put, so the detail fragment keeps any entity it
                // already had.
                bundle.putBoolean("isDetail", false);
                bundle.putString("title", "发送邮件");
                activity.getSupportFragmentManager().beginTransaction().hide(activity.upFragment).show(activity.nextFragment).commit();
                break;
            case R.id.newToast:
                // The toast needs a loaded count; a count of "0" still produces it.
                if (num != null && !"".equals(num)) {
                    Toast.makeText(activity, "您有" + num + "条未回复邮件", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
