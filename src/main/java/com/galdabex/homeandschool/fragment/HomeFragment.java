/*
 * Shows the signed-in user's portrait, name and student name on a home screen, and opens one of
 * eight feature screens when its entry is tapped. The views arrive through Butter Knife binding.
 * initView stores the host activity, onResume reads the stored user again on every resume, and
 * onClick maps each tapped layout id to an explicit Intent. initEvent and initData do nothing
 * here.
 */
package com.galdabex.homeandschool.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.MainActivity;
import com.galdabex.homeandschool.activity.activities.MyActivityActivity;
import com.galdabex.homeandschool.activity.activities.MyClassActivity;
import com.galdabex.homeandschool.activity.courses.CourseHomeActivity;
import com.galdabex.homeandschool.activity.homework.HomeworkHomeActivity;
import com.galdabex.homeandschool.activity.leave.LeaveActivity;
import com.galdabex.homeandschool.activity.school.MySchollActivity;
import com.galdabex.homeandschool.activity.score.ScoreHomeActivity;
import com.galdabex.homeandschool.activity.teachers.MyTeacherActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.User;
import com.galdabex.homeandschool.tool.UserUtil;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.portraitView)
    ImageView portraitView;
    @Bind(R.id.nameView)
    TextView nameView;
    @Bind(R.id.schoolLayout)
    LinearLayout schoolLayout;
    @Bind(R.id.classLayout)
    LinearLayout classLayout;
    @Bind(R.id.courseLayout)
    LinearLayout courseLayout;
    @Bind(R.id.homeworkLayout)
    LinearLayout homeworkLayout;
    @Bind(R.id.leaveLayout)
    LinearLayout leaveLayout;
    @Bind(R.id.teacherLayout)
    LinearLayout teacherLayout;
    @Bind(R.id.activityLayout)
    LinearLayout activityLayout;
    @Bind(R.id.scoreLayout)// 成绩
            LinearLayout scoreLayout;


    /**
     * The host activity, set in initView and used both as the context for reading the user and for
     * starting screens.
     */
    private Activity mContext;
    @Bind(R.id.studentNameView)
    TextView studentNameView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mContext = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on mContext already being set by initView.
        User mUser = UserUtil.getUser(mContext);
        // The image load is skipped for a null or empty portrait, leaving whatever image
        // portraitView already shows.
        if (mUser.getPortrait() != null
                && !mUser.getPortrait().equals("")) {
            // The cast requires the host to be a MainActivity, whose application supplies the
            // shared display options.
            ImageLoader.getInstance().displayImage(
                    mUser.getPortrait(),
                    portraitView,
                    ((MainActivity) getActivity()).application.imgoptions);
        }
        // The name fields are set on every resume, whether or not the portrait was loaded.
        nameView.setText(mUser.getName());
        studentNameView.setText(mUser.getStudentName());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.schoolLayout, R.id.classLayout, R.id.courseLayout, R.id.homeworkLayout, R.id.leaveLayout, R.id.teacherLayout, R.id.activityLayout,R.id.scoreLayout})
    public void onClick(View v) {
        // The Intent carries no extras or flags, only the target class set in the matching case.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.schoolLayout: // 我的学校
                mIntent.setClass(mContext, MySchollActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.classLayout: // 我的班级
                mIntent.setClass(mContext, MyClassActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.courseLayout:// 课程
                mIntent.setClass(mContext, CourseHomeActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.homeworkLayout:// 作业
                mIntent.setClass(mContext, HomeworkHomeActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.leaveLayout: // 请假
                mIntent.setClass(mContext, LeaveActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.teacherLayout: // 我的老师
                mIntent.setClass(mContext, MyTeacherActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.activityLayout: // 活动
                mIntent.setClass(mContext, MyActivityActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.scoreLayout: // 成绩
                mIntent.setClass(mContext, ScoreHomeActivity.class);
                mContext.startActivity(mIntent);
                break;
            // An id outside the eight cases does nothing and starts no activity.
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields set by the binder, leaving them null until the views are bound again.
        ButterKnife.unbind(this);
    }
}
