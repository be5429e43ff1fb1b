/*
 * Shows a list of coursewares fetched from the server and lets the user open or download each one.
 * initView sets mContext and attaches MyAdapter to the list, and initData requests the list with
 * the user's token. The response callback turns each JSON entry into a string map in mData, then
 * either refreshes the adapter or shows the empty layout. mData is shared state: MyAdapter draws
 * rows from it, row download buttons open its links, and tapping a row passes that row's title,
 * content and link to CoursewareDetailActivity.
 */
package com.galdabex.homeandschool.activity.courses;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.galdabex.homeandschool.view.portrait.CircularImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级课件
 */
public class CoursewareActivity extends BaseActivity {

    @Bind(R.id.mListViews)
    ListView mListViews;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    private Context mContext;
    private MyAdapter mAdapter;
    /**
     * Rows in server order, one map per courseware with the keys title, created_at, link, content,
     * pic, name and header_img; the adapter and the item click handler both index it by list
     * position.
     */
    private List<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initView() {
        // mContext must be set before the adapter is built and before the request runs, because
        // both read it.
        mContext = this;
        headTitleView.setText("课件");
        mAdapter = new MyAdapter();
        mListViews.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        mListViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CoursewareDetailActivity.class);
                // position indexes mData directly, matching the adapter's order; the detail screen
                // reads these same three extra keys.
                intent.putExtra("title", mData.get(position).get("title"));
                intent.putExtra("content", mData.get(position).get("content"));
                intent.putExtra("link", mData.get(position).get("link"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getCoursewaresFromServer();
    }

    /**
     * 根据token获取课件列表
     */
    private void getCoursewaresFromServer() {
        String url = "https://school.example/parentapi/lessonlists";
        HashMap<String, String> map = new HashMap<String, String>();
        // UserUtil.getToken reads through mContext, so this request relies on initView having
        // already run.
        map.put("token", UserUtil.getToken(mContext));

        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    if (mResult.optInt("status") == 1) {  //success
                        JSONArray mArray = mResult.optJSONArray("data");
                        // The null check in the loop condition means a missing or non-array data
                        // field gives zero rows instead of a NullPointerException.
                        for (int i = 0; mArray != null && i < mArray.length(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            JSONObject mObject = (JSONObject) mArray.get(i);
                            // optString returns an empty string for a missing key, so every map
                            // holds all seven keys with non-null values.
                            map.put("title", mObject.optString("title")); //课件标题
                            map.put("created_at", mObject.optString("created_at")); //创建时间
                            map.put("link", mObject.optString("link")); //课件下载路径
                            map.put("content", mObject.optString("content")); //课件名称
                            map.put("pic", mObject.optString("pic")); //课件图片
                            map.put("name", mObject.optString("name")); //创建人name
                            map.put("header_img", mObject.optString("header_img")); //创建人头像
                            mData.add(map);
                        }

                        // With at least one row, notifyDataSetChanged makes the list re-read
                        // getCount and getView; with none, emptyLayout becomes the list's empty
                        // view and is shown in its place.
                        if (mData.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mListViews.setEmptyView(emptyLayout);
                        }
                    } else {
                        // A failure status shows the server's msg in a toast; if msg is missing
                        // the toast is empty.
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, and any rows already added stay in the
                    // list.
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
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
     * Adapter over mData; getCount, getItem and getItemId all follow the list index, so an item's
     * id equals its position.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public MyAdapter() {
            // Uses mContext, which initView sets on the line before it creates this adapter.
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row is inflated once and keeps its holder in its tag; a recycled row reuses
            // that holder, so views are bound only once per inflated row.
            if (view == null) {
                // With a null parent, the layout_* attributes on the item's root are not applied
                // against the list.
                view = inflater.inflate(R.layout.item_courseware, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Picasso refuses an empty path; a null one clears the row's picture left from another item
            String pic = mData.get(position).get("pic");
            String headerImg = mData.get(position).get("header_img");
            Picasso.with(mContext).load(TextUtils.isEmpty(pic) ? null : pic).into(holder.coursewareImageView);
            Picasso.with(mContext).load(TextUtils.isEmpty(headerImg) ? null : headerImg).into(holder.publisherPortraitView);
            holder.coursewareNameView.setText(mData.get(position).get("content"));
            holder.publishDateView.setText(mData.get(position).get("created_at"));
            holder.publisherNameView.setText(mData.get(position).get("name"));
            // A new listener replaces the one left from the row's previous item; the final
            // position it captures ties the button to this item's link.
            holder.downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW passes the link's URI to whatever app handles it, for example a
                    // browser for an http link.
                    Uri uri = Uri.parse(mData.get(position).get("link"));
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(downloadIntent);
                }
            });

            return view;
        }


        /**
         * Holds one row's subviews; the constructor binds them through ButterKnife from the
         * inflated row view.
         */
        class ViewHolder {
            @Bind(R.id.publisherPortraitView)
            CircularImage publisherPortraitView;
            @Bind(R.id.publisherNameView)
            TextView publisherNameView;
            @Bind(R.id.publishDateView)
            TextView publishDateView;
            @Bind(R.id.coursewareImageView)
            ImageView coursewareImageView;
            @Bind(R.id.coursewareNameView)
            TextView coursewareNameView;
            @Bind(R.id.downloadBtn)
            LinearLayout downloadBtn;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

}
