/*
 * Lists reminders fetched from the server in two tabs chosen by the is_remind query value.
 * buttonOne loads "0" and shows a confirm button on each row; buttonTwo loads "1" and hides it.
 * getNotifyListFromServer() replaces mData with the parsed response and notifies MyAdapter.
 * Confirming a row opens a dialog, then calls updateNotify() with the row id, which reloads the
 * "0" list on success. The isNotNotify flag is shared state: the tab handlers, onResume and
 * updateNotify set it, and getView reads it each time a row is drawn.
 */
package com.galdabex.homeandschool.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.CustomDialog;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyNotifyActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.editBtn)
    ImageButton editBtn;
    @Bind(R.id.mListViews)
    ListView mListViews;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @Bind(R.id.btn_one)
    Button buttonOne;
    @Bind(R.id.btn_two)
    Button buttonTwo;
    @Bind(R.id.view_line_1)
    View viewLineOne;
    @Bind(R.id.view_line_2)
    View viewLineTwo;

    /**
     * Holds the msg text of the latest response that was shown in a toast; each request's callback
     * overwrites it.
     */
    private String mMsg;
    private Context mContext;
    private MyAdapter mAdapter;
    /**
     * Shared by the fetch callback, which clears and refills it, and by MyAdapter, which reads it
     * by position. Each row is a map keyed by the JSON field names copied in
     * getNotifyListFromServer.
     */
    private List<HashMap<String, String>> mData = new ArrayList<>();
    /**
     * True while the "0" list is selected. getView reads it when drawing each row to decide
     * whether confirmBtn is shown.
     */
    private  boolean isNotNotify = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_notify;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("我的提醒");
        // editBtn is shown with the add icon here; its click handler is set in initEvent().
        editBtn.setVisibility(View.VISIBLE);
        editBtn.setImageResource(R.mipmap.head_add);
        mAdapter = new MyAdapter();
        // The adapter is attached before any data arrives, so the list has no rows until the first
        // response fills mData.
        mListViews.setAdapter(mAdapter);

    }

    @Override
    public void initEvent() {
        // Both tab handlers restyle the tabs, set isNotNotify and then request the matching list.
        // The flag is set before the request, so the redraw after the response uses it.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOne.setTextColor(getResources().getColor(R.color.mainColor));
                buttonTwo.setTextColor(getResources().getColor(R.color.contentColorTwo));
                viewLineOne.setVisibility(View.VISIBLE);
                viewLineTwo.setVisibility(View.GONE);
                isNotNotify = true;
                 getNotifyListFromServer("0");
            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOne.setTextColor(getResources().getColor(R.color.contentColorTwo));
                buttonTwo.setTextColor(getResources().getColor(R.color.mainColor));
                viewLineTwo.setVisibility(View.VISIBLE);
                viewLineOne.setVisibility(View.GONE);
                isNotNotify = false;
                getNotifyListFromServer("1");

            }
        });


        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the add screen pauses this activity. Coming back runs onResume, which
                // reloads the first tab.
                Intent mIntent = new Intent(mContext, AddNotifyActivity.class);
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        buttonOne.setTextColor(getResources().getColor(R.color.mainColor));
        buttonTwo.setTextColor(getResources().getColor(R.color.contentColorTwo));
        viewLineOne.setVisibility(View.VISIBLE);
        viewLineTwo.setVisibility(View.GONE);
        isNotNotify= true;

        getNotifyListFromServer("0");
        getNotifyListFromServer("0");
    }


    /**
     * Sends a GET with the token and the row id to the update endpoint. On status 1 it toasts msg,
     * sets isNotNotify and refetches the "0" list. Any other status only toasts msg.
     */
    private void updateNotify(String id){
        String url = "https://homeschool.example/parentapi/updateremind";
        HashMap<String,String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("id",id);
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    // A body that is not valid JSON lands in the catch below, which only prints
                    // the stack trace and leaves the list unchanged.
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    if(status==1){
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                        isNotNotify = true;
                        getNotifyListFromServer("0");
                    }else{
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * isNotified is sent as is_remind: "0" for the first tab and "1" for the second. A status-1
     * response replaces mData entirely; any other status toasts msg and keeps the current rows.
     */
    private void getNotifyListFromServer(String isNotified) {
        String url = "https://homeschool.example/parentapi/remindlist";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("is_remind",isNotified);
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");

                    if (status == 1) {

                        // Clearing happens before parsing. So a status-1 response without a data
                        // array leaves the list empty, because the loop guard stops at once when
                        // mArray is null.
                        mData.clear();
                        JSONArray mArray = mResult.optJSONArray("data");
                        // For example, a data array of three objects yields three maps with nine
                        // string entries each. optString supplies a default instead of throwing
                        // when an object lacks a key, so every map gets all nine keys.
                        for (int i = 0; mArray != null && i < mArray.length(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            JSONObject mObject = (JSONObject) mArray.get(i);
                            map.put("id", mObject.optString("id"));
                            map.put("notification_id", mObject.optString("notification_id"));
                            map.put("activity_id", mObject.optString("activity_id"));
                            map.put("user_id", mObject.optString("user_id"));
                            map.put("info", mObject.optString("info"));
                            map.put("content", mObject.optString("content"));
                            map.put("remind_time", mObject.optString("remind_time"));
                            map.put("status", mObject.optString("status"));
                            map.put("updated_at", mObject.optString("updated_at"));
                            mData.add(map);
                        }
                        if (mData.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // the list was cleared, so the adapter has to be told as well
                            mAdapter.notifyDataSetChanged();
                            // The empty view is set up only once a fetch returns no rows. From
                            // then on, ListView shows emptyLayout whenever the adapter reports
                            // zero items.
                            mListViews.setEmptyView(emptyLayout);
                        }
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Adapter over mData for reminder rows inflated from item_notify. Each row keeps a ViewHolder
     * in its tag, so recycled rows skip the view lookup.
     */
    class MyAdapter extends BaseAdapter {

        /**
         * Built when the adapter is constructed in initView(), after mContext has been set there.
         */
        private LayoutInflater inflater = LayoutInflater.from(mContext);

        public MyAdapter() {
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder mViewHolder = null;
            if (convertView != null) {
                mViewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_notify, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            }


            // The flag is read at draw time, and both branches set confirmBtn's visibility. So a
            // recycled row never keeps the state of the row it showed before.
            if(isNotNotify){
                mViewHolder.confirmBtn.setVisibility(View.VISIBLE);
                // A new listener replaces the one from the row's previous position on each bind.
                // Because position is final, the dialog callback uses the position drawn here; for
                // example, confirming the row at position 2 sends mData.get(2).get("id").
                mViewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // updateNotify runs only from the dialog's confirm callback, not on the
                        // tap itself.
                        CustomDialog.showConfirmDialog(mContext, "您确定收到提醒了吧？", new CustomDialog.Execute() {
                            @Override
                            public void executeResult() {
                               updateNotify(mData.get(position).get("id"));
                            }
                        });
                    }
                });
            }else{
                mViewHolder.confirmBtn.setVisibility(View.GONE);
            }

            // The text comes from the remind_time and content keys copied in
            // getNotifyListFromServer.
            mViewHolder.timeView.setText(mData.get(position).get("remind_time"));
            mViewHolder.notifyContentView.setText(mData.get(position).get("content"));

            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.timeView)
            TextView timeView;
            @Bind(R.id.portraitView)
            ImageView portraitView;
            @Bind(R.id.teacherNameView)
            TextView teacherNameView;
            @Bind(R.id.notifyContentView)
            TextView notifyContentView;
            @Bind(R.id.confirmBtn)
            TextView confirmBtn;

            /**
             * ButterKnife fills the five annotated fields from this row view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * The activity's binder attaches this no-argument method to the back button through a
     * debounced listener.
     */
    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }
}
