/*
 * Shows a class's life feed as a paged list, with a per-item popup for sharing, liking and
 * commenting, plus a keyword search. onCreateView binds the views, then initView builds the
 * adapters and popup, initEvent attaches listeners, and initData fetches page one; each footer
 * pull calls initData again for the next page. showWindow records the item id and list position
 * that the popup actions and comment sending act on. RequestUtil callbacks parse the JSON replies
 * into ClassLifeEntity objects and feed them to whichever adapter the list shows.
 */
package com.galdabex.homeandschool.fragment.myclass;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.activities.MyClassDetailActivity;
import com.galdabex.homeandschool.adapter.ClassLifeAdapter;
import com.galdabex.homeandschool.entity.myclass.ClassLifeEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.ClassLifePopupWindow;
import com.galdabex.homeandschool.view.PullToRefreshView;
import com.galdabex.homeandschool.view.ResizeLayout;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassLifeFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, ResizeLayout.HeightChangeListener {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.titleRightImg)
    ImageView titleRightImg;
    @Bind(R.id.searchLayout)
    LinearLayout searchLayout;
    @Bind(R.id.lifeListView)
    ListView lifeListView;
    @Bind(R.id.lifePullToRefreshView)
    PullToRefreshView lifePullToRefreshView;
    @Bind(R.id.lifeCommentSendBtn)
    Button lifeCommentSendBtn;
    @Bind(R.id.lifeCommentSendContent)
    EditText lifeCommentSendContent;

    /**
     * These are icons inside the popup layout, found in initView rather than bound from the
     * fragment layout, so unbind leaves them set.
     */
    ImageView lifeShare;
    ImageView lifeLike;
    ImageView lifeComment;
    /**
     * lifeID and position hold the item chosen by the latest showWindow call. The like, comment
     * and share actions and the comment send all read them.
     */
    private String lifeID;
    ClassLifePopupWindow classLifePopupWindow;

    /**
     * adapter holds the paged feed and adapter2 holds the search results. The list shows one at a
     * time: the search reply switches to adapter2, and clearing the search box switches back.
     */
    private ClassLifeAdapter adapter,adapter2;
    /**
     * allList only ever holds the entries of the page being fetched, because initData clears it
     * before each request.
     */
    ArrayList<ClassLifeEntity> allList = new ArrayList<>();
    ArrayList<ClassLifeEntity> searcheList = new ArrayList<>();
    public MyClassDetailActivity activity;
    @Bind(R.id.searcheTextContent)
    EditText searcheTextContent;
    @Bind(R.id.searcheBtn)
    Button searcheBtn;

    /**
     * Needs the views already bound and a MyClassDetailActivity as host; any other host makes the
     * cast throw ClassCastException.
     */
    public void initView(){
        activity = (MyClassDetailActivity) getActivity();
        activity.initUM();
        headTitleView.setText(activity.fragmentTitle);
        titleRightImg.setVisibility(View.GONE);
        titleRightImg.setBackgroundResource(R.mipmap.head_add);
        adapter = new ClassLifeAdapter(this);
        adapter2 = new ClassLifeAdapter(this);
        lifeListView.setAdapter(adapter);
        // Only footer loading is enabled, so refreshing only appends further pages and never
        // reloads page one.
        lifePullToRefreshView.setEnablePullTorefresh(false);
        lifePullToRefreshView.setOnFooterRefreshListener(this);
        View view = activity.getLayoutInflater().inflate(R.layout.popup_class_life_item, null);
        float itemWidth = getResources().getDimension(R.dimen.headPhotoRadius20);
        // The popup height is 1.7 times the dimension, truncated to an int. For example, a 40px
        // dimension gives 68px.
        classLifePopupWindow = new ClassLifePopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, (int)(1.7*itemWidth));
        lifeShare = (ImageView) view.findViewById(R.id.lifeShare);
        lifeLike = (ImageView) view.findViewById(R.id.lifeLike);
        lifeComment = (ImageView) view.findViewById(R.id.lifeComment);
    }

    /**
     * Must run after initView, which creates the popup icons, the adapters and the activity
     * reference these listeners use.
     */
    public void initEvent(){
        lifeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the comment bar, focuses its text box and toggles the soft keyboard.
                // showWindow then gets the same id and position, so it closes the popup if it is
                // still showing while keeping the same target item.
                commentSendLayout.setVisibility(View.VISIBLE);
                lifeCommentSendContent.requestFocus();
                lifeCommentSendContent.didTouchFocusSelect();
                toggleInput();
                showWindow(null,lifeID,position);
            }
        });
        lifeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the like for the item in lifeID, with the user's token, as a GET request.
                Map<String, String> map = new HashMap<String, String>();
                map.put("id",lifeID);
                map.put("token", UserUtil.getToken(activity));
                String url = "https://api.example/parentapi/dianzans";
                RequestUtil.getIntance().executeFromGet(activity, url, map, new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        if (!"".equals(result)) {
                            com.alibaba.fastjson.JSONObject dataTemp = JSON.parseObject(result);
                            if (dataTemp != null) {
                                String status = dataTemp.getString("status");
                                if ("1".equals(status)) {

                                    Toast.makeText(activity, dataTemp.getString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // This runs in the callback for any non-empty response, whatever the
                            // status. The popup may already be closed, so it is only closed here.
                            classLifePopupWindow.dismiss();
                        }
                    }
                });
            }
        });
        lifeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position refers to the list shown, the feed or the search results.
                ClassLifeEntity entity = ((ClassLifeAdapter) lifeListView.getAdapter()).getEntity(position);
                // The activity's share fields are filled from the chosen entity before
                // setShareContent and postShare read them. The trailing showWindow closes the
                // popup if it is still showing.
                activity.shareTitle = entity.getName();
                activity.shareImage = new UMImage(activity, entity.getPic());
                activity.shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.galdabex.homeandschool";
                activity.shareContent = entity.getContent();
                activity.setShareContent();
                activity.postShare();
                showWindow(null, lifeID, position);
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty search box restores the feed adapter and re-enables footer loading. Any
                // text shows the search button and turns footer loading off, so no feed pages are
                // appended while searching.
                if("".equals(s.toString())){
                    searcheBtn.setVisibility(View.GONE);
                    lifeListView.setAdapter(adapter);
                    lifePullToRefreshView.setEnablePullLoadMoreDataStatus(true);
                }else{
                    searcheBtn.setVisibility(View.VISIBLE);
                    lifePullToRefreshView.setEnablePullLoadMoreDataStatus(false);
                }
            }
        };
        searcheTextContent.addTextChangedListener(watcher);
    }

    ResizeLayout view;
    /**
     * toggleSoftInput flips the keyboard between shown and hidden rather than setting one state.
     * Calls therefore come in pairs: one when the comment bar opens, one when the send reply
     * arrives.
     */
    private void toggleInput() {
        //强制显示或者关闭系统键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a ResizeLayout because the height-change listener is registered on it.
        // Binding comes before initView because initView reads the bound views. initData runs last
        // because it needs the activity that initView sets.
        view = (ResizeLayout) inflater.inflate(R.layout.fragment_class_life_main, null);
        view.setHeightChangeListener(this);
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initData();
        return view;
    }

    @Bind(R.id.commentSendLayout)
    public RelativeLayout commentSendLayout;
    private int position;
    /**
     * Toggles the popup: shows it below parent when hidden, otherwise dismisses it. The id and
     * position are stored in both cases, so a tap that closes the popup still retargets the
     * actions.
     */
    public void showWindow(View parent,String id,int position) {
        this.lifeID = id;
        this.position = position;
        if (!classLifePopupWindow.isShowing()) {
            classLifePopupWindow.showAsDropDown(parent);
        } else {
            classLifePopupWindow.dismiss();
        }
    }
    /**
     * The next page to request. It starts at 1 and advances only when a reply carries a parsable
     * data array, so a failed reply leaves the same page for the next footer pull.
     */
    int page=1;
    private void initData() {
        allList.clear();
        Map<String, String> map = new HashMap<String, String>();
        String url="https://api.example/parentapi/lessonlist";
        // The page goes as a string, so the first call sends "1".
        map.put("page",page+"");
        map.put("token", UserUtil.getToken(activity));
        RequestUtil.getIntance().executeFromGet(activity, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                if (lifePullToRefreshView == null) return; // the screen was left before the reply came
                // The footer spinner is stopped on every reply, successful or not, so the next
                // footer pull can start.
                lifePullToRefreshView.onFooterRefreshComplete();
                if (!"".equals(result)) {
                    com.alibaba.fastjson.JSONObject dataTemp = JSON.parseObject(result);
                    if (dataTemp != null) {
                        String status = dataTemp.getString("status");
                        if ("1".equals(status)) {
                            String data = dataTemp.getString("data");
                            if (data != null) {
                                com.alibaba.fastjson.JSONArray dataJsonArray = JSON.parseArray(data);
                                if (dataJsonArray != null) {
                                    int length = dataJsonArray.size();
                                    page++;
                                    for (int i = 0; i < length; i++) {
                                        com.alibaba.fastjson.JSONObject dataJsonObject = dataJsonArray.getJSONObject(i);
                                        ClassLifeEntity entity = new ClassLifeEntity();
                                        entity.setName(dataJsonObject.getString("name"));
                                        entity.setHeader_img(dataJsonObject.getString("header_img"));
                                        entity.setContent(dataJsonObject.getString("content"));
                                        entity.setCreated_at(dataJsonObject.getString("created_at"));
                                        entity.setId(dataJsonObject.getString("id"));
                                        entity.setZhiwu(dataJsonObject.getString("zhiwu"));
                                        entity.setPic(dataJsonObject.getString("pic"));
                                        // Comments arrive as an array of objects, and each content
                                        // field is appended after a "<br/>". Two comments "a" and
                                        // "b" give "<br/>a<br/>b".
                                        String conmment = dataJsonObject.getString("conmments");
                                        String conmmentStr = "";
                                        com.alibaba.fastjson.JSONArray conmmentJsonArray = JSON.parseArray(conmment);
                                        if (conmmentJsonArray != null) {
                                            int conmmentLength = conmmentJsonArray.size();
                                            for (int j = 0; j < conmmentLength; j++) {
                                                com.alibaba.fastjson.JSONObject conmmentJsonObject = conmmentJsonArray.getJSONObject(j);
                                                conmmentStr += "<br/>" + conmmentJsonObject.getString("content");
                                            }
                                        }
                                        String people = "";
                                        com.alibaba.fastjson.JSONArray peopleJsonArray = JSON.parseArray(dataJsonObject.getString("people"));
                                        if (peopleJsonArray != null) {
                                            int peopleLength = peopleJsonArray.size();
                                            for (int j = 0; j < peopleLength; j++) {
                                                com.alibaba.fastjson.JSONObject peopleJsonObject = peopleJsonArray.getJSONObject(j);
                                                // Each name is preceded by a full-width comma, so
                                                // names A and B build "，A，B".
                                                people += "，" + peopleJsonObject.getString("name");
                                            }
                                        }
                                        // substring(1) drops the first comma, so "，A，B" becomes
                                        // "A，B". A missing or empty people array leaves the field
                                        // unset.
                                        if(!"".equals(people)){
                                            entity.setPeople(people.substring(1));
                                        }
                                        // substring(5) removes the leading five-character "<br/>",
                                        // so "<br/>a<br/>b" becomes "a<br/>b". With no comments
                                        // the field stays unset.
                                        if(!"".equals(conmmentStr)) {
                                            entity.setConmments(conmmentStr.substring(5));
                                        }
                                        allList.add(entity);
                                    }
                                    // At this point allList holds only this page's entries, so
                                    // each page reaches the adapter once.
                                    adapter.addArrayList(-1, allList);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Single handler for the four clickable views wired in the view binder, told apart by id.
     */
    @OnClick({R.id.backBtn,R.id.searcheBtn,R.id.titleRightImg,R.id.lifeCommentSendBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
            case R.id.titleRightImg:
                // Adds a new ClassLifeSubmitFragment into the activity's main container and hides
                // the activity's upFragment. Each tap creates a new instance.
                activity.lifeSubmitFragment = new ClassLifeSubmitFragment();
                activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content, activity.lifeSubmitFragment)
                        .hide(activity.upFragment).show(activity.lifeSubmitFragment).commit();
                break;
            case R.id.lifeCommentSendBtn:
                Map<String, String> map = new HashMap<String, String>();
                // Declared final so the reply callback can append the same text to the entity once
                // the server accepts it. An empty text shows a toast and sends nothing.
                final String lifeCommentSendContentStr = lifeCommentSendContent.getText().toString();
                if("".equals(lifeCommentSendContentStr)){
                    Toast.makeText(activity,"请输入评论内容",Toast.LENGTH_SHORT).show();
                    return;
                }
                map.put("content",lifeCommentSendContentStr);
                // kjsh_id is the item chosen through showWindow. The token goes in the query
                // string, while the content and id go in the POST body.
                map.put("kjsh_id",lifeID);
                String url = "https://api.example/parentapi/addconmment";
                RequestUtil.getIntance().executeFromPost(activity, url+"?token="+UserUtil.getToken(activity), map, new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        if (commentSendLayout == null) return; // the screen was left before the reply came
                        // The comment bar is hidden and the keyboard toggled back on every reply,
                        // including one that failed.
                        commentSendLayout.setVisibility(View.GONE);
                        toggleInput();
                        boolean posted = false;
                        if (!"".equals(result)) {
                            com.alibaba.fastjson.JSONObject dataTemp = JSON.parseObject(result);
                            if (dataTemp != null) {
                                String status = dataTemp.getString("status");
                                if("1".equals(status)){
                                    Toast.makeText(activity,"发布成功",Toast.LENGTH_SHORT).show();
                                    posted = true;
                                }
                            }
                        }
                        // The local comment is appended only when the server stored it (status
                        // "1"). A null list starts as "<br/>" plus the text, keeping the leading
                        // separator that parsed lists drop.
                        if (!posted) return;
                        ClassLifeAdapter shown = (ClassLifeAdapter) lifeListView.getAdapter();
                        ClassLifeEntity entity = shown.getEntity(position);
                        String conmments = entity.getConmments();
                        if(conmments==null){
                            entity.setConmments("<br/>"+lifeCommentSendContentStr);
                        }else{
                            entity.setConmments(conmments+"<br/>"+lifeCommentSendContentStr);
                        }
                        allList.clear();
                        // Writes the entity back at the same position in the list shown.
                        shown.setClassLifeEntity(position,entity);
                    }
                });
                break;
            case R.id.searcheBtn:
                // Each search rebuilds the result list from empty. The progress dialog stays up
                // until the reply arrives.
                searcheList.clear();
                activity.progressDialog.show();
                final String searcheTextContentt = searcheTextContent.getText().toString();
                Map<String, String> searcheMap = new HashMap<String, String>();
                String searcheUrl = "https://api.example/parentapi/lessonlist";
                // The keyword is posted as content to the same list endpoint the feed uses, with
                // no page parameter.
                searcheMap.put("content",searcheTextContentt);
                RequestUtil.getIntance().executeFromPost(activity, searcheUrl+"?token="+UserUtil.getToken(activity), searcheMap, new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        // Dismissed before the null check, so the dialog also closes when the
                        // views are already gone.
                        activity.progressDialog.dismiss();
                        if (lifeListView == null) return; // the screen was left before the reply came
                        if (!"".equals(result)) {
                            com.alibaba.fastjson.JSONObject dataTemp = JSON.parseObject(result);
                            if (dataTemp != null) {
                                String status = dataTemp.getString("status");
                                if ("1".equals(status)) {
                                    String data = dataTemp.getString("data");
                                    if (data != null) {
                                        com.alibaba.fastjson.JSONArray dataJsonArray = JSON.parseArray(data);
                                        if (dataJsonArray != null) {
                                            int length = dataJsonArray.size();
                                            for (int i = 0; i < length; i++) {
                                                com.alibaba.fastjson.JSONObject dataJsonObject = dataJsonArray.getJSONObject(i);
                                                ClassLifeEntity entity = new ClassLifeEntity();
                                                entity.setName(dataJsonObject.getString("name"));
                                                entity.setHeader_img(dataJsonObject.getString("header_img"));
                                                entity.setContent(dataJsonObject.getString("content"));
                                                entity.setCreated_at(dataJsonObject.getString("created_at"));
                                                entity.setId(dataJsonObject.getString("id"));
                                                entity.setZhiwu(dataJsonObject.getString("zhiwu"));
                                                entity.setPic(dataJsonObject.getString("pic"));
                                                String conmment = dataJsonObject.getString("conmments");
                                                String conmmentStr = "";
                                                com.alibaba.fastjson.JSONArray conmmentJsonArray = JSON.parseArray(conmment);
                                                if (conmmentJsonArray != null) {
                                                    int conmmentLength = conmmentJsonArray.size();
                                                    for (int j = 0; j < conmmentLength; j++) {
                                                        com.alibaba.fastjson.JSONObject conmmentJsonObject = conmmentJsonArray.getJSONObject(j);
                                                        conmmentStr += "<br/>" + conmmentJsonObject.getString("content");
                                                    }
                                                }
                                                String people = "";
                                                com.alibaba.fastjson.JSONArray peopleJsonArray = JSON.parseArray(dataJsonObject.getString("people"));
                                                if (peopleJsonArray != null) {
                                                    int peopleLength = peopleJsonArray.size();
                                                    for (int j = 0; j < peopleLength; j++) {
                                                        com.alibaba.fastjson.JSONObject peopleJsonObject = peopleJsonArray.getJSONObject(j);
                                                        people += "，" + peopleJsonObject.getString("name");
                                                    }
                                                }
                                                if(!"".equals(people)){
                                                    entity.setPeople(people.substring(1));
                                                }
                                                if(!"".equals(conmmentStr)) {
                                                    entity.setConmments(conmmentStr.substring(5));
                                                }
                                                searcheList.add(entity);
                                            }
                                        }
                                    }
                                    // Reached for any status "1" reply, so a reply without a data
                                    // array shows an empty result list.
                                    adapter2.setArrayList(searcheList);
                                    lifeListView.setAdapter(adapter2);
                                }
                            }
                        }
                    }
                });
                break;
        }
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Fetches the next page, using the counter advanced by the last successful reply.
        initData();
    }


    @Override
    public void handlerEnvent() {
        lifeCommentSendContent.setText("");
        commentSendLayout.setVisibility(View.GONE);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why the reply callbacks return early when a bound view
        // is null.
        ButterKnife.unbind(this);
    }
}
