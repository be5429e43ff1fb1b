/*
 * Shows a conversation screen whose title comes from the "title" query parameter of the launching
 * intent's data URI. The back button finishes the screen.
 */
package com.galdabex.homeandschool.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;

public class ConversationActivity extends FragmentActivity {

    @Bind(R.id.headTitleView)
    TextView headTitleView;

    @Bind(R.id.backBtn)
    ImageButton backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 填充布局
        setContentView(R.layout.conversation);
        // 初始化注解框架
        ButterKnife.bind(this);
        // 得到传过来的标题并显示在标题栏
        Uri mUri = getIntent().getData();
        // With no data URI the title view keeps whatever text the layout gave it.
        if (mUri != null) {
            headTitleView.setText(mUri.getQueryParameter("title"));
        }
    }

    /**
     * Reached through the view binder's debounced listener. Finishing removes this screen and
     * returns to the one below it.
     */
    @OnClick(R.id.backBtn) public void onClick() {
        // 关闭当前界面，返回上一个界面
        finish();
    }
}
