/*
 * Shows a list of comment rows under the title set in initView, with a back button that finishes
 * the screen. mData is shared state: initData appends five empty maps, and the inner adapter reads
 * its size and entries when the list draws rows. Rows alternate by position between a teacher
 * comment and a parent reply, and an even row gets the reply button only when it is the last one.
 */
package com.galdabex.homeandschool.activity.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 老师评语
 */

public class ScoreCommentActivity extends BaseActivity {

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
     * Each map stands for one row; they are created empty, so the adapter uses only the list's
     * size and positions.
     */
    private List<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initView() {
        // mContext must be set before the adapter is built, since MyAdapter's constructor takes
        // its LayoutInflater from it.
        mContext = this;
        headTitleView.setText("老师评语");
        mListViews.setAdapter(new MyAdapter());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        mData.add(new HashMap<String, String>());
        mData.add(new HashMap<String, String>());
        mData.add(new HashMap<String, String>());
        mData.add(new HashMap<String, String>());
        mData.add(new HashMap<String, String>());
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }

    /**
     * getItemId returns the position itself, so ids run from 0 to size-1 and are not stable if the
     * list changes.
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
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder mViewHolder;
            if(view == null) {
                // Only a new row is inflated and given a ViewHolder stored as its tag; a recycled
                // row reuses its holder, so visibility left from its previous position stays
                // unless it is set again below.
                view = inflater.inflate(R.layout.item_score_comment, null);
                mViewHolder = new ViewHolder(view);
                view.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder)view.getTag();
            }
            // Even positions show the teacher block and odd ones the parent block; with the five
            // entries from initData, rows 0, 2 and 4 are teacher comments and rows 1 and 3 are
            // parent replies.
            if(i%2 == 0) {
                mViewHolder.teacherCommentLayout.setVisibility(View.VISIBLE);
                mViewHolder.parentCommentLayout.setVisibility(View.GONE);
                // The reply area appears on the last row, here position 4 of 5; a new listener is
                // attached each time that row is drawn, replacing the previous one.
                if(i == mData.size()-1) {
                    mViewHolder.replyLayout.setVisibility(View.VISIBLE);
                    mViewHolder.replyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "点击了回复", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    mViewHolder.replyLayout.setVisibility(View.GONE);
                }
            } else {
                mViewHolder.teacherCommentLayout.setVisibility(View.GONE);
                mViewHolder.parentCommentLayout.setVisibility(View.VISIBLE);
            }
            return view;
        }

        class ViewHolder {
            @Bind(R.id.replyLayout)
            RelativeLayout replyLayout;
            @Bind(R.id.teacherCommentLayout)
            LinearLayout teacherCommentLayout;
            @Bind(R.id.parentCommentLayout)
            LinearLayout parentCommentLayout;
            @Bind(R.id.teacherNameView)
            TextView teacherNameView;
            @Bind(R.id.teacherCommentTimeView)
            TextView teacherCommentTimeView;
            @Bind(R.id.teacherPortraitView)
            ImageView teacherPortraitView;
            @Bind(R.id.teacherCommentContentView)
            TextView teacherCommentContentView;
            @Bind(R.id.replyBtn)
            TextView replyBtn;

            @Bind(R.id.parentCommentTimeView)
            TextView parentCommentTimeView;
            @Bind(R.id.parentCommentContentView)
            TextView parentCommentContentView;
            @Bind(R.id.parentPortraitView)
            ImageView parentPortraitView;

            /**
             * ButterKnife.bind fills the fields above from the row view through the matching view
             * binder, so every id must exist in item_score_comment.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
