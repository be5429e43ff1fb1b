/*
 * Shows the class menu: tapping one of five section rows opens MyClassDetailActivity with a
 * "fragmentTitle" extra naming that section, and the back button closes the screen. The view
 * fields and click routing come from the matching ViewBinder.
 */
package com.galdabex.homeandschool.activity.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

public class MyClassActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.classMember)
    RelativeLayout classMember;
    @Bind(R.id.classLife)
    RelativeLayout classLife;
    @Bind(R.id.classNotice)
    RelativeLayout classNotice;
    @Bind(R.id.classCycle)
    RelativeLayout classCycle;
    @Bind(R.id.classFood)
    RelativeLayout classFood;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_main;
    }

    @Override
    public void initView() {
        headTitleView.setText("我的班级");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.backBtn,R.id.classMember, R.id.classLife, R.id.classNotice, R.id.classCycle, R.id.classFood})
    public void onClick(View view) {
        // One intent is built before the switch and reused by every section case; the back case
        // leaves it unused.
        Intent intent = new Intent(this,MyClassDetailActivity.class);
        switch (view.getId()){
            case R.id.backBtn:
                finish();
                break;
            // All five section cases target the same detail activity and differ only in the
            // fragmentTitle string, which is the only thing in the intent telling the detail
            // screen which section was tapped.
            case R.id.classMember:
                intent.putExtra("fragmentTitle","班级成员");
                startActivity(intent);
                break;
            case R.id.classLife:
                intent.putExtra("fragmentTitle","课间生活");
                startActivity(intent);
                break;
            case R.id.classNotice:
                intent.putExtra("fragmentTitle","班级通知");
                startActivity(intent);
                break;
            case R.id.classCycle:
                intent.putExtra("fragmentTitle","班级圈");
                startActivity(intent);
                break;
            case R.id.classFood:
                intent.putExtra("fragmentTitle","班级食谱");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to JPush, paired with the onPause call below.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
