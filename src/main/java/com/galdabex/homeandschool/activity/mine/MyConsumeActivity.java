/*
 * Shows the user's consumption records as a list. initView creates MyAdapter over the shared mData
 * list and attaches it to the ListView, then initData fetches the records with a GET that carries
 * the user's token. The callback turns each JSON record into a map keyed name, amount and
 * created_at and appends it to mData. It then refreshes the adapter, or attaches the empty layout
 * when no records came back. MyAdapter reads mData directly, and each row shows the date, the name
 * and the amount followed by 元 (yuan).
 */
package com.galdabex.homeandschool.activity.mine;

import android.content.Context;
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

public class MyConsumeActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.mListViews)
    ListView mListViews;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    private Context mContext;
    private MyAdapter mAdapter;
    /**
     * Owned by the activity and read by MyAdapter in getCount and getView. Nothing here clears it,
     * so each call of getConsumeFromServer appends to the rows already present.
     */
    private List<HashMap<String,String>> mData = new ArrayList<>();
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list1;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("我的消费");

        // The adapter must exist before the request callback runs, because the callback calls
        // notifyDataSetChanged on it.
        mAdapter = new MyAdapter();
        mListViews.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getConsumeFromServer();
    }

    private void getConsumeFromServer(){
        // Here the token goes in the parameter map, which executeFromGet receives together with
        // the URL.
        String url = "https://school-api.example/parentapi/consumerecords";
        HashMap<String,String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));

        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    if(mResult.optInt("status")==1){
                        JSONArray mArray = mResult.optJSONArray("data");
                        // The null check in the loop condition makes a missing or non-array data
                        // field behave like an empty list.
                        for(int i=0;mArray!=null&&i<mArray.length();i++){
                            HashMap<String,String> map = new HashMap<String, String>();
                            // Each element is expected to be a JSON object; optString yields an
                            // empty string for any of the three keys it lacks.
                            JSONObject mObject = (JSONObject)mArray.get(i);
                            map.put("name",mObject.optString("name"));
                            map.put("amount",mObject.optString("amount"));
                            map.put("created_at",mObject.optString("created_at"));
                            mData.add(map);
                        }
                        // Example: on a first load, a reply with data [] leaves mData empty, so
                        // the empty layout is attached and the adapter is not refreshed.
                        if(mData.size()>0){
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // ListView shows the empty view only while the adapter count is zero,
                            // so attaching it here is enough to hide the list.
                            mListViews.setEmptyView(emptyLayout);
                        }
                    }else {
                        mMsg= mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }


    /**
     * Inner class so it can read mContext and mData; its constructor needs mContext, which
     * initView sets before creating it.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public MyAdapter(){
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
            // The position doubles as the id because the record maps carry no id of their own.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder mHolder;
            // A row is inflated only when the ListView has no recycled view to offer. A reused row
            // carries its ViewHolder in its tag, so the id lookups happen once per inflated row.
            if(convertView==null){
                // Inflating with a null parent means the row root's layout params are ignored.
                convertView=inflater.inflate(R.layout.item_consume, null);
                mHolder=new ViewHolder(convertView);
                convertView.setTag(mHolder);
            }else{
                mHolder = (ViewHolder)convertView.getTag();
            }

            mHolder.consumeDateView.setText(mData.get(i).get("created_at"));
            mHolder.consumeTitleView.setText(mData.get(i).get("name"));
            // Example: an amount of "12.50" is shown as "12.50元".
            mHolder.consumeDetailView.setText(mData.get(i).get("amount") + "元");

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.consumeTitleView)
            TextView consumeTitleView;
            @Bind(R.id.consumeDateView)
            TextView consumeDateView;
            @Bind(R.id.consumeDetailView)
            TextView consumeDetailView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
