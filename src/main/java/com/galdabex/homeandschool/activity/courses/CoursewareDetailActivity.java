/*
 * Detail screen for one courseware: initView reads the title, content and link extras that the
 * list screen puts in its intent. One onClick handles all three buttons by switching on the view
 * id: back closes the screen, download only shows a toast, and share does nothing.
 */
package com.galdabex.homeandschool.activity.courses;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

/**
 * 课件详情
 */
public class CoursewareDetailActivity extends BaseActivity {

    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.downloadBtn)
    ImageButton downloadBtn;
    @Bind(R.id.shareBtn)
    ImageButton shareBtn;

    private Context mContext;
    /**
     * Set from the intent extras under the keys title, content and link; getStringExtra gives null
     * for any key the intent lacks.
     */
    private String title, content, link;

    @Override
    public int getLayoutId() {
        return R.layout.activity_courseware_detail;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("课件内容");
        // Read in initView rather than initData, so the values are ready as soon as the view is
        // set up.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        link = getIntent().getStringExtra("link");
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    /**
     * The annotation lists the same three ids as the switch cases below; any other id would match
     * no case and do nothing.
     */
    @OnClick({R.id.backBtn, R.id.shareBtn, R.id.downloadBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.downloadBtn:
                Toast.makeText(mContext, "正在下载", Toast.LENGTH_SHORT).show();
                break;
            case R.id.shareBtn:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The JPush resume and pause calls pair with the activity lifecycle, each made after the
        // super call.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

}
