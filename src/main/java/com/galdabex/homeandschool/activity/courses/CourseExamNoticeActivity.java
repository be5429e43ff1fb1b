/*
 * Shows the signed-in user's exam notices in a list. On data load it sends the stored token in a
 * GET request, turns each item of the returned data array into a string map and appends it to
 * mData, which the inner adapter reads directly for its count, items and rows. initView must run
 * first, because the request and the adapter use the mContext and mAdapter it sets. A reply with a
 * non-success status shows the server's message as a toast instead. Each row's notice button opens
 * AddNotifyActivity with that notice's title and content.
 */
package com.galdabex.homeandschool.activity.courses;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.mine.AddNotifyActivity;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseExamNoticeActivity extends BaseActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;

    @Bind(R.id.mListViews)
    ListView mListViews;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    private Context mContext;

    /**
     * The request callback writes this list and MyAdapter reads it. Entries are only appended and
     * never cleared, so each fetch adds to what is already shown.
     */
    private List<HashMap<String, String>> mData = new ArrayList<>();
    private MyAdapter mAdapter;
    private String mMsg;//错误提示信息

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initView() {

        mContext = this;
        headTitleView.setText("考试通知");
        // The adapter must exist before the request callback calls notifyDataSetChanged on it.
        mAdapter = new MyAdapter();
        mListViews.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        getExamNoticeFromServer();
    }

    /**
     * 从服务器获取考试通知
     */
    private void getExamNoticeFromServer() {
        String url = "https://server.example/parentapi/examnotice";
        HashMap<String, String> map = new HashMap<>();
        // The stored user token is the only request parameter.
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt yields 0 when status is missing or not numeric, so such a reply takes
                    // the error branch and toasts msg, which is an empty string if msg is missing
                    // too.
                    if (mResult.optInt("status") == 1) {
                        JSONArray mArray = mResult.optJSONArray("data");
                        // A missing or non-array data field makes optJSONArray return null, and
                        // the loop condition treats that as zero items, which leads to the empty
                        // view.
                        for (int i = 0; mArray != null && i < mArray.length(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            JSONObject mObject = (JSONObject) mArray.get(i);
                            // optString stores an empty string for any absent key, so rows never
                            // get null text; for example {"title":"Math"} becomes title=Math with
                            // date, content and name empty.
                            map.put("title", mObject.optString("title"));
                            map.put("date", mObject.optString("date"));
                            map.put("content", mObject.optString("content"));
                            map.put("name", mObject.optString("name"));
                            mData.add(map);
                        }
                        //判断是否为空，设置控件显示
                        if (mData.size() > 0) {
                            // The adapter was attached while mData was still empty, so rows appear
                            // only after this notify.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The empty layout is attached only when the reply held no items, and
                            // the ListView then shows it in place of the list.
                            mListViews.setEmptyView(emptyLayout);
                        }
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A reply that cannot be parsed is only logged: the list stays as it was and
                    // no message is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.backBtn})
    public void onClick() {
        finish();
    }

    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyAdapter() {
            // This needs mContext, so the adapter can only be created after initView assigns it.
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
            // The position doubles as the id, so ids are not stable if mData changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Each row is inflated once and then recycled; the holder kept in the view's tag saves
            // repeating the view lookups on reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_exam_notice, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.publisherNameView.setText(mData.get(position).get("name"));
            holder.publishDateView.setText(mData.get(position).get("date"));
            // Title and content share one text view on separate lines; for example title Math and
            // content Room 3 show as Math, a line break, then Room 3.
            holder.examContentView.setText(mData.get(position).get("title") + "\n" + mData.get(position).get("content"));
            // A new listener is set on every bind, so a recycled row opens the notice now at this
            // position, not the one it was first inflated for.
            holder.noticeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, AddNotifyActivity.class);
                    // The extra carries the same title, newline and content text that the row
                    // shows.
                    mIntent.putExtra("notifyContent", mData.get(position).get("title") + "\n" + mData.get(position).get("content"));
                    startActivity(mIntent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.publisherNameView)
            TextView publisherNameView;
            @Bind(R.id.publishDateView)
            TextView publishDateView;
            @Bind(R.id.examContentView)
            TextView examContentView;
            @Bind(R.id.noticeBtn)
            LinearLayout noticeBtn;

            ViewHolder(View view) {
                // Fills this holder's fields from the row view through the matching ViewBinder.
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to JPush; it stays paired with the onPause call below.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
