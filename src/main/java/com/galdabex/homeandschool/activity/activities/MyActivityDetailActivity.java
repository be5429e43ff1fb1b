/*
 * Shows a detail screen titled with the name of the entity passed in the launching intent, with
 * back navigation and two payment-option rows whose marker images toggle on tap.
 */
package com.galdabex.homeandschool.activity.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.entity.myscholl.SchollMoralEducationEntity;

public class MyActivityDetailActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.nocationPersionList)
    ListView nocationPersionList;
    @Bind(R.id.onlineDonation)
    Button onlineDonation;
    @Bind(R.id.payInfoLayout)
    LinearLayout payInfoLayout;
    @Bind(R.id.zhifubaoImg)
    ImageView zhifubaoImg;
    @Bind(R.id.yinlianImg)
    ImageView yinlianImg;
    @Bind(R.id.payZhifubao)
    RelativeLayout payZhifubao;
    @Bind(R.id.payYinlian)
    RelativeLayout payYinlian;
    @Bind(R.id.donation)
    Button donation;
    @Bind(R.id.payLayout)
    RelativeLayout payLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_info_main;
    }

    @Override
    public void initView() {
        // Requires a Parcelable extra under "object"; if the intent lacks it, getParcelableExtra
        // returns null and the next line throws.
        SchollMoralEducationEntity schollMoralEducationEntity = getIntent().getParcelableExtra("object");
        headTitleView.setText(schollMoralEducationEntity.getName());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves every bound clickable view, and the case is chosen by the clicked view's
     * id.
     */
    @OnClick({R.id.payZhifubao, R.id.backBtn, R.id.payYinlian, R.id.donation, R.id.onlineDonation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.payZhifubao:
                // Flips the selected state, so false becomes true and true becomes false; the two
                // markers toggle independently, so both can be selected at once.
                zhifubaoImg.setSelected(zhifubaoImg.isSelected() ? false : true);
                break;
            case R.id.payYinlian:
                yinlianImg.setSelected(yinlianImg.isSelected() ? false : true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the JPush SDK, matched by the onPause call below.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
