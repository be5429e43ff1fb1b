/*
 * Robolectric tests for the course screens, each run against a stub server that setUp starts
 * before the test. They check that the menu tiles start the four screens, and that the timetable
 * merges cells and switches between single and double weeks. The exported spreadsheet is read back
 * with jxl and compared to the stub's stored rows. Other tests cover the courseware, exam-notice,
 * reminder and attendance lists, and lists answered with no data or with a stale token. The
 * helpers names, timetable and text read the expected values from views and from the stub's
 * tables.
 */
package com.galdabex.homeandschool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.activity.courses.CourseAttendanceActivity;
import com.galdabex.homeandschool.activity.courses.CourseExamNoticeActivity;
import com.galdabex.homeandschool.activity.courses.CourseHomeActivity;
import com.galdabex.homeandschool.activity.courses.CourseScheduleActivity;
import com.galdabex.homeandschool.activity.courses.CoursewareActivity;
import com.galdabex.homeandschool.activity.courses.CoursewareDetailActivity;
import com.galdabex.homeandschool.activity.mine.AddNotifyActivity;
import com.galdabex.homeandschool.tool.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course menu, the timetable and its export, courseware, exam notices and attendance. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void courseMenuOpensItsFourScreens() {
        // The menu screen only starts other activities, so this test needs no login.
        CourseHomeActivity home = Robolectric.buildActivity(CourseHomeActivity.class).setup().get();
        // tiles and screens are parallel arrays: the tile at index i must start the screen at
        // index i.
        int[] tiles = {R.id.courseScheduleLayout, R.id.coursewareLayout, R.id.examNoticeLayout, R.id.attendanceLayout};
        Class<?>[] screens = {CourseScheduleActivity.class, CoursewareActivity.class,
                CourseExamNoticeActivity.class, CourseAttendanceActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            TestSupport.click(home.findViewById(tiles[i]));
            // getNextStartedActivity removes each intent as it is read, so every pass of the loop
            // sees only the activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void timetableShowsSingleWeekMergedAndSwitchesWeeks() {
        TestSupport.loginAs("13800000001");
        CourseScheduleActivity a = Robolectric.buildActivity(CourseScheduleActivity.class).setup().get();
        LinearLayout monday = (LinearLayout) a.findViewById(R.id.oneLayout);
        // The timetable loads asynchronously, so the test waits for Monday's column to fill before
        // reading it.
        TestSupport.waitFor(() -> monday.getChildCount() > 0);
        // equal neighbours merge, but the 4th period never merges with the 5th
        assertEquals(Arrays.asList("语文", "数学", "英语", "音乐", "体育"), names(monday));
        assertEquals(Arrays.asList("数学", "语文", "科学", "美术"), names(a.findViewById(R.id.twoLayout)));
        // The repeated 体育 stays as two cells here, which is the case the merge rule above allows.
        assertEquals(Arrays.asList("英语", "语文", "数学", "体育", "体育", "书法"), names(a.findViewById(R.id.threeLayout)));

        TextView weekBtn = (TextView) a.findViewById(R.id.title_edit_btn);
        // The toggle flips the label from 单周 to 双周 and reloads the columns with the double-week
        // data, so the result is polled rather than read at once.
        TestSupport.click(weekBtn);
        assertEquals("双周", weekBtn.getText().toString());
        TestSupport.waitFor(() -> names(monday).equals(Arrays.asList("数学", "英语", "语文", "科学", "体育")));
        TestSupport.click(weekBtn);
        assertEquals("单周", weekBtn.getText().toString());
        TestSupport.waitFor(() -> names(monday).equals(Arrays.asList("语文", "数学", "英语", "音乐", "体育")));
    }

    @Test
    public void timetableExportWritesTheShownWeek() throws Exception {
        TestSupport.loginAs("13800000001");
        CourseScheduleActivity a = Robolectric.buildActivity(CourseScheduleActivity.class).setup().get();
        LinearLayout monday = (LinearLayout) a.findViewById(R.id.oneLayout);
        TestSupport.waitFor(() -> monday.getChildCount() > 0);
        // Switches to the double week before exporting, so the file must match the "two" rows in
        // the stub.
        TestSupport.click(a.findViewById(R.id.title_edit_btn));
        TestSupport.waitFor(() -> names(monday).get(0).equals("数学"));

        // The export is written under the SD card root, and the toast must name this exact path.
        String path = CommonUtil.getSDPath() + "/jjx/course.xls";
        TestSupport.click(a.findViewById(R.id.downloadBtn));
        TestSupport.waitForToast("课程表已导出到" + path);
        Workbook book = Workbook.getWorkbook(new File(path));
        Sheet sheet = book.getSheet(0);
        // Days 1 to 5 map to sheet columns 0 to 4. Row 0 holds the weekday name, and each course
        // takes one row below it.
        for (int day = 1; day <= 5; day++) {
            assertEquals(new String[]{"周一", "周二", "周三", "周四", "周五"}[day - 1], sheet.getCell(day - 1, 0).getContents());
            List<Object> courses = timetable("two", day);
            // One more cell than the stored courses shows that the export writes every course in
            // its own cell, with none merged as on screen.
            assertEquals(courses.size() + 1, sheet.getColumn(day - 1).length);
            for (int row = 0; row < courses.size(); row++) {
                assertEquals(courses.get(row), sheet.getCell(day - 1, row + 1).getContents());
            }
        }
        book.close();
    }

    @Test
    public void coursewareListsClassRowsWithDownloadAndDetail() {
        TestSupport.loginAs("13800000001");
        CoursewareActivity a = Robolectric.buildActivity(CoursewareActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        // Two lessons are expected for the class.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("陈老师", text(row, R.id.publisherNameView));
        assertEquals("2016-03-07 09:00", text(row, R.id.publishDateView));
        assertEquals("《静夜思》课件", text(row, R.id.coursewareNameView));
        // The lesson picture and the teacher portrait load asynchronously, so the test polls until
        // the stub has logged both paths.
        TestSupport.waitFor(() -> StubServer.requests.contains("/lessons/jingyesi.png")
                && StubServer.requests.contains("/t1.png"));

        // The download button hands the courseware URL to a VIEW intent, with no download inside
        // the app.
        TestSupport.click(row.findViewById(R.id.downloadBtn));
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://cdn.school.example/lessons/jingyesi.ppt", download.getDataString());

        // Clicking the row opens the detail screen, and the lesson's title travels as the "title"
        // extra.
        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CoursewareDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("古诗两首", detail.getStringExtra("title"));
        Activity shown = Robolectric.buildActivity(CoursewareDetailActivity.class, detail).setup().get();
        assertEquals("课件内容", text(shown.getWindow().getDecorView(), R.id.headTitleView));
    }

    @Test
    public void coursewareWithoutPictureOrPortraitStillShowsItsRow() {
        TestSupport.loginAs("13800000001");
        // find returns the stored row itself, so blanking these fields changes what the server
        // sends for lesson 2 and its teacher.
        StubServer.find("lessons", "id", "2").put("pic", "");
        StubServer.find("teachers", "id", "2").put("header_img", "");
        CoursewareActivity a = Robolectric.buildActivity(CoursewareActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        // Passing row 0 as the convertView makes the adapter reuse a view that already holds row
        // 0's content, so the test checks that row 1's text replaces it.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("进位加法练习", text(row, R.id.coursewareNameView));
        assertEquals("刘老师", text(row, R.id.publisherNameView));
    }

    @Test
    public void courseListsAnsweredWithoutDataShowTheEmptyView() {
        TestSupport.loginAs("13800000001");
        // paths and screens are parallel: each screen is opened while its own route answers OK
        // with no data.
        String[] paths = {"/parentapi/examnotice", "/parentapi/myattendance", "/parentapi/lessonlists"};
        List<Class<? extends Activity>> screens = Arrays.asList(CourseExamNoticeActivity.class,
                CourseAttendanceActivity.class, CoursewareActivity.class);
        for (int i = 0; i < paths.length; i++) {
            Class<? extends Activity> screen = screens.get(i);
            // The route override lasts only while the runnable runs, so later screens in the loop
            // see the normal stub again.
            TestSupport.withRoute(paths[i], req -> StubServer.ok("", null), () -> {
                Activity a = Robolectric.buildActivity(screen).setup().get();
                TestSupport.waitFor(() -> a.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
            });
        }
    }

    @Test
    public void examNoticeReminderIsFilledInAndSaved() {
        TestSupport.loginAs("13800000001");
        CourseExamNoticeActivity a = Robolectric.buildActivity(CourseExamNoticeActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The expected notice is the exam title and its text joined by a newline.
        String notice = "语文期中考试\n4月20日上午9点在本班教室考试，请带好文具";
        assertEquals("陈老师", text(row, R.id.publisherNameView));
        assertEquals("2016-04-10", text(row, R.id.publishDateView));
        assertEquals(notice, text(row, R.id.examContentView));

        // The reminder button opens AddNotifyActivity with the notice text already filled in.
        TestSupport.click(row.findViewById(R.id.noticeBtn));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddNotifyActivity.class.getName(), next.getComponent().getClassName());
        AddNotifyActivity add = Robolectric.buildActivity(AddNotifyActivity.class, next).setup().get();
        assertEquals(notice, text(add.getWindow().getDecorView(), R.id.notifyContentView));
        ((TextView) add.findViewById(R.id.notifyTimeView)).setText("2016年04月19日 20:00");
        TestSupport.click(add.findViewById(R.id.saveBtn));
        // Saving first shows a confirmation dialog, and only its confirm view sends the reminder.
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_view));
        TestSupport.waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // Finds the new reminder in the stub's table by its content. user_id "1" goes with the
        // first account, and status must start at "0".
        JSONObject remind = StubServer.find("reminders", "content", notice);
        assertEquals("1", remind.getString("user_id"));
        assertEquals("2016-04-19 20:00:00", remind.getString("remind_time"));
        assertEquals("0", remind.getString("status"));
    }

    @Test
    public void attendanceListsDaysWithMarksOrShowsEmpty() {
        TestSupport.loginAs("13800000001");
        CourseAttendanceActivity a = Robolectric.buildActivity(CourseAttendanceActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount());
        // Each row gives the date, arrival time and leave time. The third day has no times, and
        // marks gives the expected icon for each row in the same order.
        String[][] rows = {{"2016-03-09", "07:45", "16:30"}, {"2016-03-10", "08:12", "16:32"}, {"2016-03-11", "", ""}};
        int[] marks = {R.mipmap.attendance_normal_icon, R.mipmap.attendance_late_icon, R.mipmap.attendance_not_arrive_icon};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], text(row, R.id.dateView));
            assertEquals(rows[i][1], text(row, R.id.arriveTimeView));
            assertEquals(rows[i][2], text(row, R.id.leaveTimeView));
            // Drawables inflated from the same resource share one ConstantState, so assertSame
            // proves that the row uses that icon.
            assertSame(a.getResources().getDrawable(marks[i]).getConstantState(),
                    ((ImageView) row.findViewById(R.id.statusView)).getBackground().getConstantState());
        }

        // The second account has no attendance records, so the list must stay empty and the empty
        // view must appear.
        TestSupport.loginAs("13800000002");
        CourseAttendanceActivity none = Robolectric.buildActivity(CourseAttendanceActivity.class).setup().get();
        View empty = none.findViewById(R.id.emptyLayout);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) none.findViewById(R.id.mListViews)).getAdapter().getCount());
    }

    @Test
    public void courseListsRefuseAStaleToken() {
        TestSupport.loginAs("13800000001");
        // With the token table cleared, the token saved at login is unknown to the server, and the
        // screen must react with the login toast.
        StubServer.tokens.clear();
        Robolectric.buildActivity(CourseAttendanceActivity.class).setup();
        TestSupport.waitForToast("请先登录");
    }

    /** The course names that a day's column shows, one a cell (a merged cell once). */
    private static List<String> names(View day) {
        List<String> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) day;
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView name = (TextView) g.getChildAt(i).findViewById(R.id.nameView);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /**
     * Finds the stored courses of class 1 for the given week and day. If none exists it fails with
     * the two joined, for example "two3".
     */
    private static List<Object> timetable(String week, int day) {
        for (Object o : StubServer.where("timetables", "class_id", "1")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("week").equals(week) && row.getIntValue("day") == day) {
                return row.getJSONArray("courses");
            }
        }
        throw new AssertionError(week + day);
    }

    /**
     * Reads the text of the TextView with this id anywhere under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
