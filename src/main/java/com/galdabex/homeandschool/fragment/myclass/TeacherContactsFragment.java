/*
 * Shows the user's teachers as an alphabetically indexed contact list. initData fetches the
 * teachers with the user's token and builds a ContactEntity per entry with a display name, phone
 * number, image URL and a one-letter sort key. It then sorts them with PinYinComparator and hands
 * them to contactAdapter. Touching a letter on myLetterListView looks that letter up in the
 * adapter's alphaIndexer and scrolls the list there. isGetData records whether a load succeeded,
 * and onHiddenChanged retries the load when the fragment is shown again without one.
 */
package com.galdabex.homeandschool.fragment.myclass;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TeacherContactsFragment extends BaseFragment {


    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.searchLayout)
    LinearLayout searchLayout;
    @Bind(R.id.contact_listview)
    ListView contactListview;
    ContactAdapter contactAdapter;
    @Bind(R.id.myLetterListView)
    MyLetterListView myLetterListView;
    ArrayList<ContactEntity> arrayList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_main;
    }

    @Override
    public void initView() {
        contactAdapter = new ContactAdapter((BaseActivity) getActivity());
        contactListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        contactListview.setAdapter(contactAdapter);
        headTitleView.setText("通讯录");
        // With no arguments the back button keeps its layout visibility. With arguments that lack
        // backIsShow, getBoolean yields false and the button is hidden.
        Bundle bundle = getArguments();
        if(bundle!=null){
            boolean backIsShow = bundle.getBoolean("backIsShow");
            backBtn.setVisibility(backIsShow?View.VISIBLE:View.GONE);
        }

    }

    @Override
    public void initEvent() {
        myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
    }

    @Override
    public void initData() {
        Map<String,String> map=new HashMap<>();
        map.put("token", UserUtil.getToken(getActivity()));
        RequestUtil.getIntance().executeFromGet(getActivity(), "https://api.example/parentapi/myteacher", map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                if(!"".equals(result)) {
                    JSONObject object = JSON.parseObject(result);
                    if(object!=null&&"1".equals(object.getString("status"))){
                        // The list is emptied only after a successful status, so a failed reply
                        // keeps the previous contacts.
                        arrayList.clear();
                        String json = object.getString("data");
                        if(json!=null){
                            JSONArray jsonArray = JSON.parseArray(json);
                            if(jsonArray!=null){
                                int length=jsonArray.size();
                                for(int i=0;i<length;i++){
                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    ContactEntity contactEntity=new ContactEntity();
                                    String coursename=dataObject.getString("coursesname");
                                    // The course name is appended in parentheses when present:
                                    // name X with coursesname Math shows as "X(Math)".
                                    contactEntity.setName(dataObject.getString("name")+(coursename==null?"":"("+coursename+")"));
                                    contactEntity.setTelephone(dataObject.getString("mobile"));
                                    contactEntity.setImgUrl(dataObject.getString("header_img"));
                                    // The sort key comes from the plain name, not from the display
                                    // name with the course appended.
                                    String sortString = PingYinUtils.getSimpleCharsOfStringByTrim(dataObject.getString("name"));
                                    // matches needs the whole string to be one uppercase letter:
                                    // "Z" is kept, while "z" or "ZS" fall back to "#".
                                    if(sortString.matches("[A-Z]")){
                                        contactEntity.setSortKey(sortString);
                                    }else{
                                        contactEntity.setSortKey("#");
                                    }
                                    arrayList.add(contactEntity);
                                }
                            }
                        }

                        // Sorting by the sort keys groups contacts by letter before the adapter
                        // receives them.
                        Collections.sort(arrayList, new PinYinComparator());
                        isGetData = true;
                    }
                    // Runs for every non-empty reply, including one with a failed status, and
                    // hands the adapter whatever arrayList currently holds.
                    contactAdapter.setArrayList(arrayList);
                }
            }
        });
    }

    /**
     * Set only after a status "1" reply. It stays false after errors so that onHiddenChanged can
     * retry.
     */
    private boolean isGetData = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads only when the fragment turns visible and no successful load has happened yet.
        if(!hidden){
            if(!isGetData) {
                initData();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.searchLayout, R.id.myLetterListView, R.id.backBtn})
    public void onClick(View view) {
        // backBtn closes the host activity; the other two bound ids have no case in the switch.
        switch (view.getId()) {
            case R.id.backBtn:
                getActivity().finish();
                break;
        }
    }


    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            if(contactAdapter!=null){
                // Letters with no entry in alphaIndexer are skipped, leaving the list where it is.
                // Otherwise the list jumps to the stored position.
                if(contactAdapter.alphaIndexer.get(s) != null){
                    int position = contactAdapter.alphaIndexer.get(s);
                    contactListview.setSelection(position);
                }
            }
        }

    }

}
