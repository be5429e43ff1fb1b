/*
 * Course home screen: a header whose title is set in initView and four tappable entries, each
 * opening one course screen (schedule, courseware, exam notices, attendance), plus a back button
 * that closes this screen. Every tap reaches the single onClick, which picks the target activity
 * from the tapped view's id. The screen loads no data, and its click wiring comes from the
 * ButterKnife binding.
 */
package com.galdabex.homeandschool.activity.courses;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;

public class CourseHomeActivity extends BaseActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.courseScheduleLayout)
    LinearLayout courseScheduleLayout;
    @Bind(R.id.coursewareLayout)
    LinearLayout coursewareLayout;
    @Bind(R.id.examNoticeLayout)
    LinearLayout examNoticeLayout;
    @Bind(R.id.attendanceLayout)
    LinearLayout attendanceLayout;

    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_home;
    }

    @Override
    public void initView() {

        // Kept so that onClick can build its intents.
        mContext = this;
        headTitleView.setText("我的课程");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to JPush; it must stay paired with the onPause call below.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * One handler serves five ids, so adding an entry needs its id in this list and a matching
     * case below.
     */
    @OnClick({R.id.backBtn, R.id.courseScheduleLayout, R.id.coursewareLayout, R.id.examNoticeLayout, R.id.attendanceLayout})
    public void onClick(View view) {
        // The intent gets its target class only in the navigation cases; the back case just
        // finishes, and an id matching no case does nothing.
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.courseScheduleLayout://课程表
                mIntent.setClass(mContext, CourseScheduleActivity.class);
                startActivity(mIntent);
                break;
            case R.id.coursewareLayout://课件
                mIntent.setClass(mContext, CoursewareActivity.class);
                startActivity(mIntent);
                break;
            case R.id.examNoticeLayout://考试通知
                mIntent.setClass(mContext, CourseExamNoticeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.attendanceLayout://考勤
                mIntent.setClass(mContext, CourseAttendanceActivity.class);
                startActivity(mIntent);
                break;
        }
    }
}
