/*
 * Shows the online-homework list, a bold section header above rows of single-choice questions.
 * initView attaches the adapter and header, and initData adds two empty maps to mData. The adapter
 * takes its row count from mData, so two question rows appear. getView sets no text, so each row
 * shows whatever its layout holds. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.galdabex.homeandschool.activity.homework;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 在线作业
 */
public class OnlineHomeworkActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.mListViews)
    ListView mListViews;

    private Context mContext;
    /**
     * One map per question row; the maps are empty, so only the count matters.
     */
    private List<HashMap<String, String>> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_homework_list;
    }

    @Override
    public void initView() {

        mContext = this;
        headTitleView.setText("在线作业");

        // The header is built in code: setPadding takes pixels, and setTextSize with one argument
        // takes sp. setFakeBoldText makes the text bold without a bold font.
        TextView mTitleView = new TextView(mContext);
        mTitleView.setText("一、单选题（共21题，每题2分，共42分）");
        mTitleView.setPadding(8, 6, 8, 23);
        mTitleView.setBackgroundColor(Color.WHITE);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTextSize(20);
        mTitleView.getPaint().setFakeBoldText(true);

        mListViews.setAdapter(new MyAdapter());
        // The header takes the first list position, so ListView positions are one ahead of adapter
        // positions.
        mListViews.addHeaderView(mTitleView);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

        // getCount reads mData directly, so entries added here after the adapter was set are
        // counted when the list next lays out.
        mData.add(new HashMap<String, String>());
        mData.add(new HashMap<String, String>());
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(OnlineHomeworkActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(OnlineHomeworkActivity.this);
    }

    /**
     * An inner class, so it reads the activity's mContext and mData directly.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public MyAdapter() {
            // mContext must already be set; initView assigns it before building this adapter.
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
            // The id is just the position; ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Inflate only when there is no recycled view. Storing the holder in the tag lets
            // recycled rows skip the id lookups. Inflating with a null parent ignores the root's
            // layout params.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_question, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A fresh listener is set on every call, so a recycled row never keeps the listener
            // from its previous position.
            holder.queryAnswerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.questionTitleView)
            TextView questionTitleView;
            @Bind(R.id.optionView1)
            RadioButton optionView1;
            @Bind(R.id.optionView2)
            RadioButton optionView2;
            @Bind(R.id.optionView3)
            RadioButton optionView3;
            @Bind(R.id.optionView4)
            RadioButton optionView4;
            @Bind(R.id.questionOptionGroupView)
            RadioGroup questionOptionGroupView;
            @Bind(R.id.queryAnswerBtn)
            TextView queryAnswerBtn;

            ViewHolder(View view) {
                // Runs the ViewHolder binder against this row's view and fills all seven fields.
                ButterKnife.bind(this, view);
            }
        }
    }
}
