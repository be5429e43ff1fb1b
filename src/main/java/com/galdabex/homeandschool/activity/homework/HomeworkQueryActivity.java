/*
 * Shows the user's homework for a chosen date. It posts the date with the user's token to the task
 * endpoint, copies each returned item into a map of strings in mData, and lets MyAdapter render
 * those maps as list rows. A row whose status is "0" offers a confirm button; after a dialog, it
 * sends the item's id to the confirm endpoint and reloads the list on success. The detail button
 * opens HomeworkQueryDetailActivity. The date comes from a picker opened on dateView, and the
 * title button reveals the search panel.
 */
package com.galdabex.homeandschool.activity.homework;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.squareup.picasso.Picasso;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.CustomDialog;
import com.galdabex.homeandschool.tool.DateTimePickDialogUtil;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
作业查询列表
 */
public class HomeworkQueryActivity extends BaseActivity {

    /**
     * Each bound field is null until ButterKnife binds the layout, and null again after unbind.
     */
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.mListViews)
    ListView mListViews;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @Bind(R.id.yearView)
    TextView yearView;
    @Bind(R.id.yearBtn)
    LinearLayout yearBtn;
    @Bind(R.id.monthView)
    TextView monthView;
    @Bind(R.id.monthBtn)
    LinearLayout monthBtn;
    @Bind(R.id.dayView)
    TextView dayView;
    @Bind(R.id.dayBtn)
    LinearLayout dayBtn;
    @Bind(R.id.queryBtn)
    Button queryBtn;
    /**
     * Search panel that holds the date trigger and the query button; the title button makes it
     * visible and hides itself.
     */
    @Bind(R.id.queryLayout)
    RelativeLayout queryLayout;
    /**
     * The activity itself, assigned in initView and used as the Context for requests, toasts,
     * dialogs, the adapter's inflater and Picasso.
     */
    private HomeworkQueryActivity mContext;
    /**
     * Shared between the fetch callback and MyAdapter: each successful response clears and refills
     * it, and the adapter reads it directly by position, so every change needs
     * notifyDataSetChanged before the list next lays out.
     */
    private List<HashMap<String, String>> mData = new ArrayList<>();
    /**
     * The chosen date text; the query button refuses to search while it is empty, and
     * getDataFromServer sends it as the time parameter.
     */
    @Bind(R.id.dateView)
    TextView dateView;
    private MyAdapter mAdapter;
    /**
     * Last error message returned by the server, shown in a toast.
     */
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_query_list;
    }

    @Override
    public void initView() {
        // Must be set before MyAdapter is created below, because the adapter's inflater field
        // reads mContext during construction.
        mContext = this;

        // Formats the current moment as yyyy年MM月dd日 HH:mm with the digits filled in; this string
        // is the picker's starting value in onClick.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        time = format1.format(new Date());

        headTitleView.setText("作业查询");
        titleEditBtn.setText("查询");
        titleEditBtn.setVisibility(View.VISIBLE);

        mAdapter = new MyAdapter();
        mListViews.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Loads once with whatever text dateView holds at this point.
        getDataFromServer();
    }

    private void getDataFromServer() {
        String url = "https://homeschool.example/parentapi/mytask" + "?token=" + UserUtil
                .getToken(mContext);
        HashMap<String, String> map = new HashMap<>();
        // The year and month markers become dashes and the day marker is dropped, so text shaped
        // like yyyy年MM月dd日 is sent as yyyy-MM-dd; an empty dateView sends an empty value.
        map.put("time", dateView.getText().toString().replace("年","-").replace("月","-").replace("日",""));
        RequestUtil.getIntance().executeFromPost(mContext, url, map,
                new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        try {
                            JSONObject mResult = new JSONObject(result);
                            // Only status 1 counts as success; any other value keeps the current
                            // list and shows the server's msg instead.
                            if (mResult.optInt("status") == 1) {
                                // Cleared before parsing so the list reflects only this response
                                // and repeated queries do not append duplicates.
                                mData.clear();
                                JSONArray mArray = mResult.optJSONArray("data");
                                // The null check makes a missing or non-array data field behave
                                // like an empty result.
                                for (int i = 0; mArray != null && i < mArray.length(); i++) {
                                    HashMap<String, String> map = new HashMap<>();
                                    JSONObject mObject = (JSONObject) mArray
                                            .get(i);
                                    // optString gives an empty string for an absent key and never
                                    // null, so the adapter can call string methods such as
                                    // substring on these values.
                                    map.put("id", mObject.optString("id"));
                                    map.put("teacher_id",
                                            mObject.optString("teacher_id"));
                                    map.put("title",
                                            mObject.optString("title"));
                                    map.put("content",
                                            mObject.optString("content"));
                                    map.put("type",
                                            mObject.optString("type"));
                                    map.put("created_at",
                                            mObject.optString("created_at"));
                                    map.put("remark",
                                            mObject.optString("remark"));
                                    map.put("course_id",
                                            mObject.optString("course_id"));
                                    map.put("class_id",
                                            mObject.optString("class_id"));
                                    map.put("studentnum",
                                            mObject.optString("studentnum"));
                                    map.put("time",
                                            mObject.optString("time"));
                                    map.put("fujian",
                                            mObject.optString("fujian"));
                                    map.put("biaozhu", mObject.optString("biaozhu"));
                                    map.put("name",
                                            mObject.optString("name"));
                                    map.put("coursename",
                                            mObject.optString("coursename"));
                                    map.put("status",
                                            mObject.optString("status"));
                                    mData.add(map);
                                }
                                // Both branches refresh the adapter. The empty branch also
                                // registers emptyLayout, which ListView shows in place of the rows
                                // whenever the adapter count is zero.
                                if (mData.size() > 0) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                    mListViews.setEmptyView(emptyLayout);
                                }
                            } else {
                                mMsg = mResult.optString("msg");
                                Toast.makeText(mContext, mMsg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged; the user sees no message and
                            // the list keeps its state.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the server to mark homework id as received, sending the token and id as parameters. On
     * status 1 it shows a toast and calls getDataFromServer, so the rows are rebuilt from fresh
     * data for the current dateView text.
     */
    private void confirmReceiveServer(String id) {
        String url = "https://homeschool.example/parentapi/confirmtask";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("id", id);
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    if (mResult.optInt("status") == 1) {
                        Toast.makeText(mContext, "已确认收到", Toast.LENGTH_SHORT).show();
                        getDataFromServer();
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles the four clickable views by ID; the activity's binder routes each of their clicks
     * here.
     */
    @OnClick({R.id.queryBtn, R.id.dateView, R.id.backBtn, R.id.title_edit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queryBtn:
                // The query button requires a picked date; while dateView is empty it only shows a
                // prompt toast.
                if (dateView.getText().toString().equals("")) {
                    Toast.makeText(mContext, "请选择日期搜索", Toast.LENGTH_SHORT).show();
                } else {
                    getDataFromServer();
                }
                break;
            case R.id.dateView:
                // The picker starts from the time captured in initView and is handed dateView as
                // its target view.
                DateTimePickDialogUtil dateTimePicKDialog =
                        new DateTimePickDialogUtil(mContext, time);
                dateTimePicKDialog.dateTimePicKDialog(dateView, false);
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.title_edit_btn:
                // Swaps the title button for the search panel; nothing in this class hides the
                // panel again.
                titleEditBtn.setVisibility(View.GONE);
                queryLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Set once in initView and read only as the date picker's starting value.
     */
    private String time;
    @Override
    protected void onResume() {
        super.onResume();
        // This call and the one in onPause report the activity's resume and pause to the JPush
        // library.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * Renders the rows of mData without holding a copy of it, so getCount and getItem always
     * reflect the activity's current list.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater = LayoutInflater.from(mContext);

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
            // Row IDs are positions, so they are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means a new row must be inflated and its holder stored as the
            // tag. Otherwise the recycled row's holder is reused, which skips repeated view
            // lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_homework_query, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.questionDateView.setText(mData.get(position).get("created_at"));
            // the subject's first character, or nothing when the homework names no course
            final String coursename = mData.get(position).get("coursename");
            holder.subjectNameView.setText(coursename.substring(0, Math.min(1, coursename.length())));
            holder.teacherNameView.setText(mData.get(position).get("name"));
            holder.questionRequestView.setText(mData.get(position).get("content"));
            // The attachment value is loaded as an image URL into the row only when it is
            // non-empty.
            if (mData.get(position).get("fujian") != null && !mData.get(position).get("fujian").equals("")) {
                Picasso.with(mContext).load(mData.get(position).get("fujian")).
                        into(holder.questionContextView);
            }
            // Status "0" is the only value that shows the confirm button; any other value,
            // including empty, hides it.
            if (mData.get(position).get("status") != null && mData.get(position).get("status").equals("0")) {
                holder.confirmReciveBtn.setVisibility(View.VISIBLE);
            } else {
                holder.confirmReciveBtn.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled row acts on its current position
            // rather than the one it was first built for.
            holder.confirmReciveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.showConfirmDialog(mContext, "您确认收到了吗？", new CustomDialog.Execute() {
                        @Override
                        public void executeResult() {
                            // Runs only after the user accepts the confirm dialog.
                            confirmReceiveServer(mData.get(position).get("id"));
                        }
                    });
                }
            });
            holder.queryDetailBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, HomeworkQueryDetailActivity.class);
                    mIntent.putExtra("id", mData.get(position).get("id"));
                    mIntent.putExtra("teacherName", mData.get(position).get("name"));
                    // Passes the same one-character subject label the row shows, not the full
                    // course name.
                    mIntent.putExtra("subjectName", coursename.substring(0, Math.min(1, coursename.length())));
                    startActivity(mIntent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.questionDateView)
            TextView questionDateView;
            @Bind(R.id.subjectNameView)
            TextView subjectNameView;
            @Bind(R.id.teacherNameView)
            TextView teacherNameView;
            @Bind(R.id.questionContextView)
            ImageView questionContextView;
            @Bind(R.id.questionRequestView)
            TextView questionRequestView;
            @Bind(R.id.confirmReciveBtn)
            TextView confirmReciveBtn;
            @Bind(R.id.queryDetailBtn)
            TextView queryDetailBtn;

            /**
             * Fills the fields above through the holder binder, looking up views only inside this
             * row.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
