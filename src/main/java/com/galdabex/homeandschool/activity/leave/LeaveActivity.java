/*
 * Lists the parent's leave requests and opens LeaveAskForActivity to file a new one. Every
 * onResume clears mData, redraws the empty list and sends a GET with the user token. The callback
 * copies each returned record into a string map in mData, then either refreshes the adapter or, if
 * nothing came back, shows emptyLayout. A status other than 1 only shows the server's msg in a
 * toast. Because the reload sits in onResume, coming back from the apply screen refreshes the list
 * on its own.
 */
package com.galdabex.homeandschool.activity.leave;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.squareup.picasso.Picasso;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveActivity extends BaseActivity {

    private Context mContext;

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.mListViews)
    RefreshListView mListViews;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    /**
     * Created in initView; onResume calls notifyDataSetChanged on it, so initView must have run
     * before the first onResume.
     */
    private MyAdapter mAdapter;
    /**
     * Last msg from the server, shown as a toast when status is not 1.
     */
    private String mMsg;
    /**
     * One map per leave request, keyed by the JSON field names copied in the request callback.
     */
    private List<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initView() {
        mContext = this;

        headTitleView.setText("我要请假");
        titleEditBtn.setVisibility(View.VISIBLE);
        titleEditBtn.setText("申请");
        mAdapter = new MyAdapter();
        mListViews.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this); // 极光推送

        // Clearing first stops each resume from appending a second copy of every request;
        // notifying at once keeps the list from asking for positions that no longer exist.
        mData.clear();
        mAdapter.notifyDataSetChanged();

        getMyLeaveFromServer();
    }

    private void getMyLeaveFromServer() {
        String url = "https://api.example/parentapi/askoffs";
        HashMap<String, String> map = new HashMap<String, String>();
        // The token is the only parameter sent.
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt yields 0 for a missing status, so a reply without one takes the toast
                    // branch.
                    int status = mResult.optInt("status");
                    mMsg = mResult.optString("msg");
                    if (status == 1) {
                        JSONArray mDataArray = mResult.optJSONArray("data");
                        // The null check in the loop condition means a missing or non-array data
                        // field runs the loop zero times, and the empty view is shown.
                        for (int i = 0; mDataArray != null && i < mDataArray.length(); i++) {
                            JSONObject mObject = (JSONObject) mDataArray.get(i);
                            HashMap<String, String> map = new HashMap<String, String>();
                            // optString gives an empty string for a missing key, so every map
                            // holds all seven keys and getView's lookups never return null for
                            // them.
                            map.put("created_at", mObject.optString("created_at"));
                            map.put("start_time", mObject.optString("start_time"));
                            map.put("end_time", mObject.optString("end_time"));
                            map.put("reason", mObject.optString("reason"));
                            map.put("name", mObject.optString("name"));
                            map.put("uploadpic", mObject.optString("uploadpic"));
                            map.put("is_agree", mObject.optString("is_agree"));
                            mData.add(map);
                        }
                        // For example, three records give a size of 3 and a redraw; zero records
                        // set emptyLayout as the list's empty view.
                        if (mData.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mListViews.setEmptyView(emptyLayout);
                        }
                    } else {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, and the list stays empty from
                    // the clear in onResume.
                    e.printStackTrace();
                }
            }
        });
    }

    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyAdapter() {
            inflater = LayoutInflater.from(mContext);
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

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                // Inflated with a null parent, so the row's root layout params are not applied
                // from the ListView.
                convertView = inflater.inflate(R.layout.item_leave, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HashMap<String, String> map = mData.get(position);
            holder.askForDateView.setText(map.get("created_at"));
            holder.leaveRessonContentView.setText(map.get("reason"));

            // An empty uploadpic hides the image, so a recycled row does not keep showing the
            // picture of the request it showed before.
            if (map.get("uploadpic") != null && !map.get("uploadpic").equals("")) {
                Picasso.with(mContext).load(map.get("uploadpic")).into(holder.leaveImageView);
                holder.leaveImageView.setVisibility(View.VISIBLE);
            } else {
                holder.leaveImageView.setVisibility(View.GONE);
            }

            // Only the exact string 0 picks leave_not_approve_icon; any other value picks
            // leave_approve_icon.
            if (map.get("is_agree").equals("0")) {
                holder.leaveApproveIcon.setBackgroundResource(R.mipmap.leave_not_approve_icon);
            } else {
                holder.leaveApproveIcon.setBackgroundResource(R.mipmap.leave_approve_icon);
            }

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.askForDateView)
            TextView askForDateView;
            @Bind(R.id.leaveRessonContentView)
            TextView leaveRessonContentView;
            @Bind(R.id.leaveApproveIcon)
            ImageView leaveApproveIcon;
            @Bind(R.id.leaveImageView)
            ImageView leaveImageView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Both header buttons arrive here through the ViewBinder's listeners, and the view id chooses
     * the action.
     */
    @OnClick({R.id.backBtn, R.id.title_edit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.title_edit_btn:
                // Opening the apply screen pauses this one, and returning runs onResume, which
                // fetches the list again.
                Intent mIntent = new Intent(mContext, LeaveAskForActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this); // 极光推送
    }
}
