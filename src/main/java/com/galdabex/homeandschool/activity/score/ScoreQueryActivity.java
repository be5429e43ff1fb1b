/*
 * Shows a parent the exams that have scores for a chosen date and opens the detail screen for one
 * of them. initData and each query-button press call geScoresList. It posts the date text from
 * dateView with the user's token, parses the reply into ScoreEntity rows in mData and refreshes
 * MyAdapter, which reads mData directly. The title edit button shows the query bar, and dateView
 * opens a date picker aimed at itself. Each row's detail button starts ScoreQueryDetailActivity
 * with that exam's id.
 */
package com.galdabex.homeandschool.activity.score;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.entity.ScoreEntity;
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

public class ScoreQueryActivity extends BaseActivity {

    /**
     * These fields are filled by ScoreQueryActivity$$ViewBinder, which assigns them directly, so
     * they must not be private.
     */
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
    @Bind(R.id.mListViews)
    ListView mListViews;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @Bind(R.id.dateView)
    TextView dateView;

    private MyAdapter mAdapter;
    private String mMsg;
    private ScoreQueryActivity mContext;
    /**
     * Holds the rows that MyAdapter shows. geScoresList clears and refills it on each successful
     * reply, and the adapter only sees the new rows after notifyDataSetChanged.
     */
    private List<ScoreEntity> mData = new ArrayList<>();
    /**
     * Holds the current moment, formatted once in initView and given to the date picker as its
     * starting value; it is never refreshed afterwards.
     */
    private String time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_query;
    }

    @Override
    public void initView() {
        // mContext has to be set first, because the MyAdapter constructor a few lines below
        // inflates with it.
        mContext = this;

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        time = format1.format(new Date());

        headTitleView.setText("在线成绩查看");
        titleEditBtn.setText("查询");
        titleEditBtn.setVisibility(View.VISIBLE);

        // The adapter exists before any request is sent, so the response callback in geScoresList
        // can notify it.
        mAdapter = new MyAdapter();
        mListViews.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        geScoresList();
    }

    /**
     * Sends the search and rebuilds the list from the reply. The token travels in the URL, while
     * exam_time goes in the posted form after the date text is reformatted.
     */
    private void geScoresList() {
        String url = "https://api.school-service.example/parentapi/searchscores?token=" + UserUtil.getToken(mContext);
        HashMap<String,String> map = new HashMap<>();
        // "yyyy年MM月dd日" -> "yyyy-MM-dd"
        map.put("exam_time",dateView.getText().toString().replace("年","-").replace("月","-").replace("日",""));
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt yields 0 when status is absent, so a missing status takes the same
                    // toast branch as a failure. In that case mData keeps its old rows.
                    if(mResult.optInt("status") == 1){
                        // Clearing before parsing makes a new search replace the previous results
                        // instead of adding to them.
                        mData.clear();
                        JSONArray mArray = mResult.optJSONArray("data");
                        if(mArray != null) {
                            // optString returns empty text for a missing key, so a row is added
                            // even when some of its fields are absent.
                            for (int i = 0; i < mArray.length(); i++) {
                                JSONObject mObject = (JSONObject) mArray.get(i);
                                ScoreEntity score = new ScoreEntity();
                                score.setId(mObject.optString("id"));
                                score.setStudentNum(mObject.optString("studentnum"));
                                score.setExamTime(mObject.optString("exam_time"));
                                // exam_name is stored as the exam type, which getView shows as the
                                // row title.
                                score.setExamType(mObject.optString("exam_name"));
                                mData.add(score);
                            }
                            // Both branches refresh the list. Only an empty result installs
                            // emptyLayout as the empty view, and from then on the ListView shows
                            // it whenever the adapter has no rows.
                            if (mData.size() > 0) {
                                mAdapter.notifyDataSetChanged();
                            } else{
                                mAdapter.notifyDataSetChanged();
                                mListViews.setEmptyView(emptyLayout);
                            }
                        }else{
                            // A reply with no data array is handled like an empty result.
                            mAdapter.notifyDataSetChanged();
                            mListViews.setEmptyView(emptyLayout);
                        }
                    }else{
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; no toast is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One handler serves all four clickable views, chosen by the id of the view the binder passes
     * in.
     */
    @OnClick({R.id.queryBtn, R.id.dateView, R.id.backBtn,R.id.title_edit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.title_edit_btn:
                // The button hides itself, so this branch can run only once; nothing here hides
                // the query bar again.
                titleEditBtn.setVisibility(View.GONE);
                queryLayout.setVisibility(View.VISIBLE);
                mListViews.setPadding(10,0,10,10);
                break;
            case R.id.queryBtn:
                // An empty date stops the search with a prompt toast, and the break leaves the
                // switch without calling geScoresList.
                if(dateView.getText().toString().equals("")){
                    Toast.makeText(mContext,"请选择日期搜索",Toast.LENGTH_SHORT).show();
                    break;
                }
                geScoresList();
                break;
            case R.id.dateView:
                // The picker starts from time and is given dateView as its target; geScoresList
                // later reads and reformats that view's text.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(mContext,time);
                dateTimePicKDialog.dateTimePicKDialog(dateView, false);
                break;
        }

    }

    /**
     * Adapter over the activity's mData list. getCount and getItem read the list directly, so any
     * change to mData needs notifyDataSetChanged afterwards.
     */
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
            // The position doubles as the id, so ids do not stay stable when the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row is reused when one is offered, and the holder kept in its tag avoids
            // repeating the view lookups.
            if (view == null) {
                view = inflater.inflate(R.layout.item_score, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String mDate = mData.get(position).getExamTime();
            // A missing date and the text "null", which optString gives for a JSON null, both show
            // as blank.
            if(mDate != null && !mDate.equals("null")) {
                holder.scoreDateView.setText(mDate);
            } else {
                holder.scoreDateView.setText("");
            }
            holder.titleView.setText(mData.get(position).getExamType());
            // The listener is replaced on every bind, so a recycled row opens the exam now at this
            // position. The id extra is what ScoreQueryDetailActivity reads in initView.
            holder.queryDetailBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext,ScoreQueryDetailActivity.class);
                    mIntent.putExtra("id",mData.get(position).getId());
                    startActivity(mIntent);
                }
            });
            return view;
        }

        /**
         * Holds one row's views, bound through
         * ScoreQueryActivity$MyAdapter$ViewHolder$$ViewBinder.
         */
        class ViewHolder {
            @Bind(R.id.scoreDateView)
            TextView scoreDateView;
            @Bind(R.id.queryDetailBtn)
            TextView queryDetailBtn;
            @Bind(R.id.titleView)
            TextView titleView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
