/*
 * Serves as the score menu: it titles the screen and, on a click, either closes it or opens the
 * score query or teacher comment screen. onClick receives every click through the bound listeners
 * and picks the action from the clicked view's id.
 */
package com.galdabex.homeandschool.activity.score;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

public class ScoreHomeActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.scoreQueryLayout)
    LinearLayout scoreQueryLayout;
    @Bind(R.id.scoreCommentLayout)
    LinearLayout scoreCommentLayout;
    private Context mContext;


    @Override
    public int getLayoutId() {
        return R.layout.activity_score_home;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("我的成绩");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.backBtn, R.id.scoreQueryLayout, R.id.scoreCommentLayout})
    public void onClick(View view) {
        // One Intent is built per click; its target class is set only in the two navigating cases,
        // and the back case finishes without using it.
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.scoreQueryLayout:
                mIntent.setClass(mContext, ScoreQueryActivity.class);
                startActivity(mIntent);
                break;
            case R.id.scoreCommentLayout:
                mIntent.setClass(mContext, ScoreCommentActivity.class);
                startActivity(mIntent);
                break;
            // Any id other than the three bound ones is ignored.
            default:
                break;
        }
    }
}
