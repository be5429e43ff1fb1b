/*
 * Shows a contacts list fetched from the server, sorted by pinyin key, that can be filtered by
 * text or jumped through by letter. initData sends a GET with the user's token, either to the url
 * in the fragment arguments or to a default endpoint. It turns the JSON reply into ContactEntity
 * items in arrayList, sorts them and hands the list to contactAdapter. The search box and
 * searcheBtn filter arrayList into searcheList, and clearing the text restores the full list.
 * isGetData records a successful load, so onHiddenChanged keeps reloading only until one succeeds.
 */
package com.galdabex.homeandschool.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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
import com.galdabex.homeandschool.adapter.ContactAdapter;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.ContactEntity;
import com.galdabex.homeandschool.tool.PinYinComparator;
import com.galdabex.homeandschool.tool.PingYinUtils;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.MyLetterListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 通讯录页面
 */
public class ContactsFragment extends BaseFragment {

    @Bind(R.id.searchLayout)
    LinearLayout searchLayout;// 搜索框
    @Bind(R.id.contact_listview)
    ListView contactListview;// 通讯录
    @Bind(R.id.myLetterListView)
    MyLetterListView myLetterListView;
    BaseActivity activity;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    ContactAdapter contactAdapter;
    @Bind(R.id.searcheTextContent)
    EditText searcheTextContent;
    @Bind(R.id.searcheBtn)
    Button searcheBtn;
    /**
     * The full loaded list; each successful load clears and refills this same list object, and
     * both the search and the chat user lookup read it.
     */
    ArrayList<ContactEntity> arrayList = new ArrayList<ContactEntity>();
    /**
     * Set true only when a reply has status "1"; an empty reply or any other status leaves it
     * false, so the next time the fragment is shown it requests again.
     */
    private boolean isGetData = false;
    /**
     * Holds the current search hits; it is reused across searches and cleared at the start of each
     * one.
     */
    ArrayList<ContactEntity> searcheList = new ArrayList<ContactEntity>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_main;
    }

    @Override
    public void initView() {
        // The host must be a BaseActivity, because initData and the search use its progressDialog;
        // initData also relies on this field being set here first.
        activity = (BaseActivity) getActivity();
        contactAdapter = new ContactAdapter(activity);
        contactListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        contactListview.setAdapter(contactAdapter);

        headTitleView.setText("通讯录");
        // Without arguments, the back button keeps its layout visibility; with arguments but no
        // backIsShow key, getBoolean returns false and the button is hidden.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean backIsShow = bundle.getBoolean("backIsShow");
            backBtn.setVisibility(backIsShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initEvent() {
        myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        /**
         * 搜索框监听
         */
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box hides searcheBtn and puts the full arrayList back into the
                // adapter, which ends a search; non-empty text only shows the button and filters
                // nothing until it is pressed.
                if ("".equals(s.toString())) {
                    searcheBtn.setVisibility(View.GONE);
                    contactAdapter.setArrayList(arrayList);
                } else {
                    searcheBtn.setVisibility(View.VISIBLE);
                }

            }
        };
        searcheTextContent.addTextChangedListener(textWatcher);
    }

    /**
     * The progress dialog is shown before the request, and whichever callback runs dismisses it
     * after handling the reply, even when the reply is empty.
     */
    @Override
    public void initData() {
        // 请求联系人列表数据
        activity.progressDialog.show();


        Bundle bundle = getArguments();

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", UserUtil.getToken(getActivity()));
        // 没有传入地址时使用默认的教师家长通讯录
        String url = bundle != null ? bundle.getString("url") : null;
        if (url != null) {
            RequestUtil.getIntance().executeFromGet(getActivity(), url, map, new RequestUtil.CallBack() {
                @Override
                public void executeResult(String result) {
                    // An empty result skips parsing and leaves the adapter as it was.
                    if (!"".equals(result)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        // Any status other than "1" keeps the previous arrayList, which is still
                        // handed to the adapter below.
                        if (jsonObject != null && "1".equals(jsonObject.getString("status"))) {
                            arrayList.clear();
                            // In this branch, data is one object holding classname and its own
                            // data array of contacts, not the separate teacher and parent arrays
                            // of the default reply.
                            String teacherS = jsonObject.getString("data");
                            if (teacherS != null) {
                                JSONObject teacherJson = JSON.parseObject(teacherS);
                                String classname = teacherJson.getString("classname");
                                JSONArray teacherArr = JSON.parseArray(teacherJson.getString("data"));
                                if (teacherArr != null) {
                                    int teacherSize = teacherArr.size();
                                    for (int i = 0; i < teacherSize; i++) {
                                        JSONObject teacherJson2 = teacherArr.getJSONObject(i);

                                        ContactEntity teacherEntity = new ContactEntity();
                                        // Each name is prefixed with the class name; for example,
                                        // classname C, name N, zhiwu P and relationname R give
                                        // "C——N(P——R)", and a missing field appears as the text
                                        // null.
                                        String name = classname + "——" + teacherJson2.getString("name") + "(" + teacherJson2.getString("zhiwu") + "——" + teacherJson2.getString("relationname") + ")";
                                        teacherEntity.setName(name);
                                        String header_img = teacherJson2.getString("header_img");
                                        teacherEntity.setTelephone(teacherJson2.getString("mobile"));
                                        teacherEntity.setImgUrl(header_img);
                                        // The sort key is computed from the bare name, not from
                                        // the prefixed display name.
                                        String sortString = PingYinUtils.getSimpleCharsOfStringByTrim(teacherJson2.getString("name"));
                                        // The key is kept only when the whole result is exactly
                                        // one letter A–Z; a result such as "ab", "AB" or an empty
                                        // string becomes "#".
                                        if (sortString.matches("[A-Z]")) {
                                            teacherEntity.setSortKey(sortString);
                                        } else {
                                            teacherEntity.setSortKey("#");
                                        }
                                        arrayList.add(teacherEntity);
                                    }
                                }
                            }
                            Collections.sort(arrayList, new PinYinComparator());
                            isGetData = true;
                        }
                        contactAdapter.setArrayList(arrayList);
                    }
                    activity.progressDialog.dismiss();
                }
            });
        } else {
            url = "https://school.example/parentapi/contacts";
            RequestUtil.getIntance().executeFromGet(getActivity(), url, map, new RequestUtil.CallBack() {
                @Override
                public void executeResult(String result) {
                    if (!"".equals(result)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject != null && "1".equals(jsonObject.getString("status"))) {
                            arrayList.clear();
                            // Teacher entries are appended before parent entries, and the sort
                            // that follows decides the order shown.
                            JSONObject dataObject = JSON.parseObject(jsonObject.getString("data"));
                            String teacher = dataObject.getString("teacher");
                            String parent = dataObject.getString("parent");
                            handlerData(teacher, "教师");
                            handlerData(parent, "家长");
                            Collections.sort(arrayList, new PinYinComparator());
                            isGetData = true;
                        }
                        contactAdapter.setArrayList(arrayList);
                    }
                    activity.progressDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible triggers a full request until one load has succeeded; after that,
        // showing the fragment again does not refresh it.
        if (!hidden && !isGetData) {
            initData();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * @param tag 标记教师家长
     */
    public void handlerData(String json, final String tag) {
        // Parses json as an array of contact objects and appends one ContactEntity per element to
        // arrayList, labelling each name with tag; for example, name N and tag T give "N ( T )". A
        // null json adds nothing. The method neither clears nor sorts arrayList, so the caller
        // does both.
        if (json != null) {
            JSONArray teacherArr = JSON.parseArray(json);
            if (teacherArr != null) {
                int teacherSize = teacherArr.size();

                for (int i = 0; i < teacherSize; i++) {
                    JSONObject teacherJson = teacherArr.getJSONObject(i);

                    ContactEntity teacherEntity = new ContactEntity();
                    final String name = teacherJson.getString("name") + " ( " + tag + " )";
                    teacherEntity.setName(name);
                    teacherEntity.setTelephone(teacherJson.getString("mobile"));
                    final String header_img = teacherJson.getString("header_img");
                    final String user_id = teacherJson.getString("user_id");
                    teacherEntity.setTelephone(teacherJson.getString("mobile"));
                    teacherEntity.setImgUrl(header_img);
                    // user_id becomes the chat id that the user info provider below matches
                    // against.
                    teacherEntity.setChartID(user_id);

                    // A provider is registered for each element. Each one resolves a chat id by
                    // scanning arrayList at lookup time, so it also sees contacts added after it
                    // was registered, and it returns null when no entry has that id.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            // the contact whose chat id is asked for, of all the contacts loaded
                            for (ContactEntity contact : arrayList) {
                                if (s.equals(contact.getChartID())) {
                                    // The first contact with an equal chat id is used, and its
                                    // display name includes the tag suffix.
                                    return new UserInfo(s, contact.getName(), Uri.parse(contact.getImgUrl()));
                                }
                            }
                            return null;
                        }
                    }, true);

                    String sortString = PingYinUtils.getSimpleCharsOfStringByTrim(teacherJson.getString("name"));
                    if (sortString.matches("[A-Z]")) {
                        teacherEntity.setSortKey(sortString);
                    } else {
                        teacherEntity.setSortKey("#");
                    }
                    arrayList.add(teacherEntity);
                }
            }
        }
    }


    private class LetterListViewListener implements
            MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // A letter missing from the adapter's alphaIndexer leaves the list where it is; a
            // letter that is present scrolls the list to the position stored for it.
            if (contactAdapter != null) {
                if (contactAdapter.alphaIndexer.get(s) != null) {
                    int position = contactAdapter.alphaIndexer.get(s);
                    contactListview.setSelection(position);
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fields set by the view binder, so the views must not be used after this.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.backBtn, R.id.searcheBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.searcheBtn:
                // 搜索
                searcheList.clear();
                // The adapter is first given the emptied searcheList, and the same list object is
                // passed again once it is filled.
                contactAdapter.setArrayList(searcheList);
                activity.progressDialog.show();
                String searcheTextContentt = searcheTextContent.getText().toString();
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ContactEntity contactEntity = arrayList.get(i);
                    // Matching is a case-sensitive substring test on the display name, which
                    // includes the class prefix or the tag; for example, searching for the tag
                    // text matches every contact that carries that tag.
                    if (contactEntity.getName().contains(searcheTextContentt)) {
                        searcheList.add(contactEntity);
                    }
                }
                activity.progressDialog.dismiss();
                contactAdapter.setArrayList(searcheList);
                break;
        }
    }
}
