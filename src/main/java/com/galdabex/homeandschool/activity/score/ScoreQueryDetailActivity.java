/*
 * Shows the per-course scores, class ranks and teacher remark for one exam, chosen by the id extra
 * that ScoreQueryActivity's rows pass in. initView reads the id and attaches MyAdapter to the
 * grid. initData calls geScoresDetail, which fetches the exam with the user's token, adds one map
 * per course to mData and refreshes the adapter. getView colors each cell from two matching
 * five-entry background tables and picks the end variant for the final cell or cells.
 */
package com.galdabex.homeandschool.activity.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class ScoreQueryDetailActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.coursesScoreGridView)
    GridView coursesScoreGridView;
    @Bind(R.id.teacherCommentView)
    TextView teacherCommentView;

    private MyAdapter mAdapter;
    private String mMsg,id;
    private Context mContext;
    /**
     * Holds the cell backgrounds, chosen by position modulo 5. drawablesEnd keeps the matching
     * variants in the same order, so index i in one table pairs with index i in the other.
     */
    private int[] drawables = {R.mipmap.orange_item_bg, R.mipmap.red_item_bg, R.mipmap.blue_item_bg,
            R.mipmap.green_item_bg, R.mipmap.yellow_item_bg};
    private int[] drawablesEnd = {R.mipmap.orange_end_item_bg, R.mipmap.red_end_item_bg, R.mipmap.blue_end_item_bg,
            R.mipmap.green_end_item_bg, R.mipmap.yellow_end_item_bg};
    /**
     * Holds one map per course with the keys rank, name and score; geScoresDetail fills it and
     * getView reads it.
     */
    private List<HashMap<String,String>> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_query_detail;
    }

    @Override
    public void initView() {
        mContext = this;
        // id is read here and later sent by geScoresDetail; getStringExtra gives null if the extra
        // is missing.
        id = getIntent().getStringExtra("id");
        headTitleView.setText("成绩查询");
        mAdapter = new MyAdapter();
        coursesScoreGridView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        geScoresDetail();
    }

    /**
     * Fetches one exam's detail by GET, with token and id as parameters. On status 1 the reply's
     * data object holds the course array, also under the key data, and a pingyu object whose
     * remark becomes the teacher comment. Any other status shows msg as a toast.
     */
    private void geScoresDetail() {
        String url = "https://api.school-service.example/parentapi/studentscore";
        HashMap<String,String> map = new HashMap<>();
        map.put("token",UserUtil.getToken(mContext));
        map.put("id",id);
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    if(mResult.optInt("status") == 1){
                        JSONObject mObject = mResult.optJSONObject("data");
                        JSONArray mArray = mObject.optJSONArray("data");
                        // The null check sits in the loop condition, so a reply with no course
                        // array skips the loop but still refreshes the adapter and the comment.
                        for (int i=0;mArray != null && i<mArray.length();i++){
                            JSONObject mObjectJson = (JSONObject) mArray.get(i);
                            HashMap<String,String> hashMap = new HashMap<>();
                            // The server's paiming value is stored under rank, which getView shows
                            // in classRank.
                            hashMap.put("rank",mObjectJson.optString("paiming"));
                            hashMap.put("name",mObjectJson.optString("name"));
                            hashMap.put("score",mObjectJson.optString("score"));
                            mData.add(hashMap);
                        }
                        mAdapter.notifyDataSetChanged();
                        JSONObject pingyuObject = mObject.optJSONObject("pingyu");
                        // Without a pingyu object the comment view is left unchanged.
                        if(pingyuObject != null && !pingyuObject.equals("null")) {
                            String pingyu = pingyuObject.optString("remark");
                            teacherCommentView.setText(pingyu==null?"":pingyu);
                        }
                    }else{
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; no toast appears.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only the back button is routed here, so the handler needs no view parameter.
     */
    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }

    /**
     * Adapter over the activity's mData list, so changes appear only after notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter{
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
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if(view==null) {
                view = inflater.inflate(R.layout.item_score_detail, null);
               holder = new ViewHolder(view);
                view.setTag(holder);
            }else{
               holder = (ViewHolder) view.getTag();
            }

            // Every cell first gets the regular background for its position, cycling through five
            // colors; position 7, for example, uses drawables[2]. The end variant below may then
            // replace it.
            holder.itemLayout.setBackgroundResource(drawables[position%5]);
            // items in the last grid row get the "end" background
            if(mData.size()%2 == 0){
                // With an even count the last two positions get end backgrounds. For 6 courses,
                // positions 4 and 5 use drawablesEnd[4] and drawablesEnd[0].
                if (position==mData.size()-2||position== mData.size()-1) {
                    holder.itemLayout.setBackgroundResource(drawablesEnd[position%5]);
                }
            }else{
                // With an odd count only the final position gets one. For 5 courses, position 4
                // uses drawablesEnd[4].
                if (position==mData.size()-1) {
                    holder.itemLayout.setBackgroundResource(drawablesEnd[position%5]);
                }
            }
            holder.courseNameView.setText(mData.get(position).get("name"));
            // A fixed suffix is added to the score, so an empty score shows the suffix alone.
            holder.courseScoreView.setText(mData.get(position).get("score")+"分");
            holder.classRank.setText(mData.get(position).get("rank"));

            return view;
        }

        /**
         * Holds one cell's views, bound through
         * ScoreQueryDetailActivity$MyAdapter$ViewHolder$$ViewBinder.
         */
        class ViewHolder
        {
            @Bind(R.id.itemLayout)
            LinearLayout itemLayout;
            @Bind(R.id.courseNameView)
            TextView courseNameView;
            @Bind(R.id.courseScoreView)
            TextView courseScoreView;
            @Bind(R.id.classRank)
            TextView classRank;

            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }


    }
}
