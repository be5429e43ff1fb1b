/*
 * Shows the parent's attendance records in a list. initView sets the title and attaches an adapter
 * to the shared mData list. initData then fetches the records with the user's token, turns each
 * JSON entry into a map of strings, and either refreshes the adapter or shows the empty layout. A
 * header button reveals a date-query panel, and each row shows date, arrival time, departure time
 * and a status icon.
 */
package com.galdabex.homeandschool.activity.courses;

import android.content.Context;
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

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseAttendanceActivity extends BaseActivity{

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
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
    @Bind(R.id.queryLayout)
    RelativeLayout queryLayout;
    @Bind(R.id.queryBottomLineView)
    View queryBottomLineView;
    @Bind(R.id.mListViews)
    ListView mListViews;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;


    /**
     * Set in initView; the adapter constructor and the request both need it, so initView must run
     * before initData and before any MyAdapter is created.
     */
    private Context mContext;


    /**
     * Shared with MyAdapter, which reads it on every getCount and getView call; each map holds the
     * keys intime, outtime, status and created_at.
     */
    private List<HashMap<String, String>> mData = new ArrayList<>();
    private MyAdapter mAdapter;
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_attendance;
    }

    @Override
    public void initView() {
        mContext = this;

        headTitleView.setText("考勤");

        mAdapter = new MyAdapter();
        mListViews.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getAttendanceFromServer();
    }

    private void getAttendanceFromServer(){
        String url = "https://homeschool.example/parentapi/myattendance";
        HashMap<String,String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        // Sends the token as a GET parameter; the callback is where the parsed result reaches
        // mData and the list.
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt returns 0 when status is missing, so such a reply is handled like an
                    // error and its msg is shown.
                    if (mResult.optInt("status") == 1){
                        JSONArray mArray = mResult.optJSONArray("data");
                        // The null check means a success reply without a data array adds no rows
                        // and falls through to the empty view.
                        for (int i = 0 ; mArray != null && i < mArray.length() ; i ++){
                            HashMap<String,String> map = new HashMap<String, String>();
                            // The cast assumes every array element is an object; optString then
                            // gives "" for any missing key, so no map value is null.
                            JSONObject mObject = (JSONObject) mArray.get(i);
                            map.put( "intime",mObject.optString("intime"));
                            map.put( "outtime",mObject.optString("outtime"));
                            map.put("status",mObject.optString("status"));
                            map.put("created_at",mObject.optString("created_at"));
                            // Rows are appended to whatever mData already holds, in the server's
                            // order.
                            mData.add(map);
                        }
                        // The adapter must be told after mData changes, since it reads the list
                        // directly.
                        if (mData.size()>0){
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // With zero items the ListView hides itself and shows emptyLayout in
                            // its place.
                            mListViews.setEmptyView(emptyLayout);
                        }
                    }else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick({R.id.backBtn,R.id.title_edit_btn,R.id.yearBtn,R.id.monthBtn,R.id.dayBtn,R.id.queryBtn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            // Swaps the edit button for the query panel and its divider line.
            case R.id.title_edit_btn:
                titleEditBtn.setVisibility(View.GONE);
                queryLayout.setVisibility(View.VISIBLE);
                queryBottomLineView.setVisibility(View.VISIBLE);
                break;
            case R.id.yearBtn:
                break;
            case R.id.monthBtn:
                break;
            case R.id.dayBtn:
                break;
            case R.id.queryBtn:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * Builds list rows straight from mData by position, with no copy, so every change to the data
     * needs notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter{
        private LayoutInflater inflater;

        public MyAdapter(){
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
            ViewHolder holder;
            // A recycled row already carries its ViewHolder in its tag, so the binding lookup runs
            // only once for each inflated row.
            if (convertView == null){
                convertView = inflater.inflate(R.layout.item_attendance, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.dateView.setText(mData.get(position).get("created_at"));
            holder.arriveTimeView.setText(mData.get(position).get("intime"));
            holder.leaveTimeView.setText(mData.get(position).get("outtime"));
            // Status "1" shows the normal icon, "2" the late icon and "3" the not-arrived icon;
            // any other value sets no background, so a recycled row keeps the icon it showed
            // before.
            if (mData.get(position).get("status").equals("1")){
                holder.statusView.setBackgroundResource(R.mipmap.attendance_normal_icon);
            }else if (mData.get(position).get("status").equals("2")){
                holder.statusView.setBackgroundResource(R.mipmap.attendance_late_icon);
            }else if (mData.get(position).get("status").equals("3")){
                holder.statusView.setBackgroundResource(R.mipmap.attendance_not_arrive_icon);
            }
            return convertView;
        }
        class ViewHolder{
            @Bind(R.id.dateView)
            TextView dateView;
            @Bind(R.id.arriveTimeView)
            TextView arriveTimeView;
            @Bind(R.id.leaveTimeView)
            TextView leaveTimeView;
            @Bind(R.id.statusView)
            ImageView statusView;

            /**
             * Fills the four fields through the generated holder binder, which throws if
             * item_attendance lacks one of these ids.
             */
            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }



}
