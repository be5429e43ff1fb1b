/*
 * Drives the homework and score screens under Robolectric against StubServer, one test per user
 * path. The paths are menus that start the right activity, lists that load a parent's rows and
 * narrow them by a date picked in a dialog, homework receipt and likes that change stored records,
 * detail screens opened with the intent a list row starts, and replies that carry no data. Most
 * tests log in as one parent and then poll with TestSupport.waitFor, because lists fill after a
 * reply arrives. Rows are read back by calling the adapter afresh through row.
 */
package com.galdabex.homeandschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.galdabex.homeandschool.activity.homework.ExcellentHomeworkActivity;
import com.galdabex.homeandschool.activity.homework.HomeworkHomeActivity;
import com.galdabex.homeandschool.activity.homework.HomeworkQueryActivity;
import com.galdabex.homeandschool.activity.homework.HomeworkQueryDetailActivity;
import com.galdabex.homeandschool.activity.homework.OnlineHomeworkActivity;
import com.galdabex.homeandschool.activity.homework.OnlineHomeworkCommentActivity;
import com.galdabex.homeandschool.activity.score.ScoreCommentActivity;
import com.galdabex.homeandschool.activity.score.ScoreHomeActivity;
import com.galdabex.homeandschool.activity.score.ScoreQueryActivity;
import com.galdabex.homeandschool.activity.score.ScoreQueryDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homework (menu, list, receipt, detail, online and excellent homework) and scores (menu, list, detail, comments). */
@RunWith(RobolectricTestRunner.class)
public class HomeworkScoreTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void homeworkMenuOpensItsScreens() {
        Activity menu = Robolectric.buildActivity(HomeworkHomeActivity.class).setup().get();
        // Each menu entry is clicked in turn and checked against the next started activity, so
        // entries and screens must stay in the same order.
        int[] entries = {R.id.homeworkQueryLayout, R.id.onlineHomeworkLayout, R.id.homeworkCommentLayout, R.id.excellentHomeworkLayout};
        Class<?>[] screens = {HomeworkQueryActivity.class, OnlineHomeworkActivity.class,
                OnlineHomeworkCommentActivity.class, ExcellentHomeworkActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestSupport.click(menu.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homeworkListShowsClassHomeworkAndQueriesOneDay() {
        TestSupport.loginAs("13800000001");
        Activity a = Robolectric.buildActivity(HomeworkQueryActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        // Waits for the reply; the later asserts expect three rows, with the homework at position
        // 2 showing its subject as 语.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        View row = row(list, 2);
        assertEquals("2016-05-10 17:30", text(row, R.id.questionDateView));
        assertEquals("语", text(row, R.id.subjectNameView));
        assertEquals("陈老师", text(row, R.id.teacherNameView));
        assertEquals("背诵《静夜思》并默写一遍", text(row, R.id.questionRequestView));
        // the list's picture is the homework's attachment
        TestSupport.waitFor(() -> StubServer.requests.contains("/homework/hw1.jpg"));

        // The title edit button opens the query panel; the date is then picked and shown as
        // 2016年05月11日 before the query runs.
        TestSupport.click(a.findViewById(R.id.title_edit_btn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.queryLayout).getVisibility());
        pickDate(a, 2016, 5, 11);
        assertEquals("2016年05月11日", text(a.getWindow().getDecorView(), R.id.dateView));
        TestSupport.click(a.findViewById(R.id.queryBtn));
        // Querying that day is expected to replace the list with two rows, 英 first, then 数.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("英", text(row(list, 0), R.id.subjectNameView));
        assertEquals("数", text(row(list, 1), R.id.subjectNameView));
    }

    @Test
    public void confirmReceiptMarksItForThisParentAndReloads() {
        TestSupport.loginAs("13800000001");
        Activity a = Robolectric.buildActivity(HomeworkQueryActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        // Row 0 hides its receipt button while row 2 shows one, so only row 2 can be confirmed.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.confirmReciveBtn).getVisibility());
        View button = row(list, 2).findViewById(R.id.confirmReciveBtn);
        assertEquals(View.VISIBLE, button.getVisibility());
        TestSupport.click(button);
        // The confirmation dialog's confirm_view must be clicked before anything is sent.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_view));
        TestSupport.waitForToast("已确认收到");
        // Waits until the list is requested again after the confirmtask call, so the reload
        // follows the confirmation.
        TestSupport.waitFor(() -> StubServer.requests.lastIndexOf("/parentapi/mytask") > StubServer.requests.indexOf("/parentapi/confirmtask"));
        // row builds a fresh view on each call, so polling it sees the rebound button hide once
        // the reload lands.
        TestSupport.waitFor(() -> row(list, 2).findViewById(R.id.confirmReciveBtn).getVisibility() == View.GONE);
        // The stored homework with id 1 records "1" in received, and only once.
        assertEquals("[\"1\"]", StubServer.find("homework", "id", "1").getJSONArray("received").toJSONString());
    }

    @Test
    public void homeworkDetailShowsTextRemarkDateAndPictures() {
        TestSupport.loginAs("13800000001");
        Activity list = Robolectric.buildActivity(HomeworkQueryActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> listView.getAdapter().getCount() == 3);
        // The detail button starts the detail activity; its intent is captured and used to build
        // that screen.
        TestSupport.click(row(listView, 2).findViewById(R.id.queryDetailBtn));
        Intent next = shadowOf(list).getNextStartedActivity();

        Activity a = Robolectric.buildActivity(HomeworkQueryDetailActivity.class, next).setup().get();
        // Waits until the detail text is filled before reading the other fields.
        TestSupport.waitFor(() -> text(a.getWindow().getDecorView(), R.id.context1View).length() > 0);
        View v = a.getWindow().getDecorView();
        assertEquals("背诵《静夜思》并默写一遍", text(v, R.id.context1View));
        assertEquals("默写写在作业本上", text(v, R.id.context2View));
        assertEquals("2016-05-10 17:30", text(v, R.id.questionDateView));
        assertEquals("语", text(v, R.id.subjectNameView));
        assertEquals("陈老师", text(v, R.id.teacherNameView));
        // Both the homework picture and its marked copy must be requested from the server.
        TestSupport.waitFor(() -> StubServer.requests.contains("/homework/hw1.jpg")
                && StubServer.requests.contains("/homework/hw1_mark.jpg"));
    }

    @Test
    public void onlineHomeworkScreensShowTheirQuestionLists() {
        // Both screens are checked with the same ids and expectations; each list has its three
        // rows right after setup, with no wait.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(OnlineHomeworkActivity.class, OnlineHomeworkCommentActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            ListView list = (ListView) a.findViewById(R.id.mListViews);
            assertEquals("在线作业", text(a.getWindow().getDecorView(), R.id.headTitleView));
            assertEquals(3, list.getAdapter().getCount());
            // Row 0 is a plain TextView holding the section heading; row 1 is a question with an
            // option group.
            assertEquals("一、单选题（共21题，每题2分，共42分）", ((TextView) row(list, 0)).getText().toString());
            assertTrue(row(list, 1).findViewById(R.id.questionOptionGroupView) != null);
        }
    }

    @Test
    public void excellentHomeworkLikesOnceAndDownloadsThePicture() {
        TestSupport.loginAs("13800000001");
        Activity a = Robolectric.buildActivity(ExcellentHomeworkActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        View row = row(list, 0);
        assertEquals("陈老师", text(row, R.id.teacherNameView));
        assertEquals("字迹工整，感情真挚", text(row, R.id.homeworkCommentView));
        // Row 0 starts unliked (点赞) and row 1 is already liked (已点赞).
        assertEquals("点赞", text(row, R.id.goodView));
        assertEquals("已点赞", text(row(list, 1), R.id.goodView));

        // The first tap sends the like and is confirmed by a toast.
        TestSupport.click(row.findViewById(R.id.goodBtn));
        TestSupport.waitForToast("已点赞");
        // a second tap, or the row drawn again, sends no second like and keeps the label
        TestSupport.click(row.findViewById(R.id.goodBtn));
        // After waitForReplies, exactly one dianzan request may be in the log.
        TestSupport.waitForReplies();
        assertEquals(1, StubServer.requests.stream().filter("/parentapi/dianzan"::equals).count());
        // Passing row as convertView rebinds the same view for position 0, and its label must stay
        // 已点赞.
        assertEquals("已点赞", text(list.getAdapter().getView(0, row, list), R.id.goodView));
        // The stored likes for item 1 hold "1" once.
        assertEquals("[\"1\"]", StubServer.find("outstanding_tasks", "id", "1").getJSONArray("likes").toJSONString());

        // Download starts an ACTION_VIEW intent on the picture's full CDN URL.
        TestSupport.click(row.findViewById(R.id.downloadBtn));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://cdn.school.example/homework/best1.jpg", view.getData().toString());

        // A fresh screen reloads from the server and still shows the like, so the like was stored
        // and not only drawn.
        Activity again = Robolectric.buildActivity(ExcellentHomeworkActivity.class).setup().get();
        ListView list2 = (ListView) again.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list2.getAdapter().getCount() == 2);
        assertEquals("已点赞", text(row(list2, 0), R.id.goodView));
    }

    @Test
    public void excellentHomeworkRowReusedForALikedItemLikesNothing() {
        TestSupport.loginAs("13800000001");
        Activity a = Robolectric.buildActivity(ExcellentHomeworkActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        // Rebinds row 0's view, which was bound to the unliked item, for the liked item at
        // position 1.
        View row = list.getAdapter().getView(1, row(list, 0), list);
        assertEquals("已点赞", text(row, R.id.goodView));
        // Clears the log so that any request from the tap below shows up.
        StubServer.requests.clear();
        TestSupport.click(row.findViewById(R.id.goodBtn));
        TestSupport.waitForReplies();
        assertTrue(StubServer.requests.isEmpty());
        // Item 1, the one row 0 was first bound to, must not have gained a like through the reused
        // view's button.
        assertEquals("[]", StubServer.find("outstanding_tasks", "id", "1").getJSONArray("likes").toJSONString());
    }

    @Test
    public void homeworkWithoutCourseNameShowsNoSubject() {
        TestSupport.loginAs("13800000001");
        // Blanks teacher 1's course in the stored data before the screen loads.
        StubServer.find("teachers", "id", "1").put("course", "");
        Activity a = Robolectric.buildActivity(HomeworkQueryActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        View row = row(list, 2);
        assertEquals("", text(row, R.id.subjectNameView));
        assertEquals("背诵《静夜思》并默写一遍", text(row, R.id.questionRequestView));
        TestSupport.click(row.findViewById(R.id.queryDetailBtn));
        // The empty subject is also what the detail intent carries in subjectName.
        assertEquals("", shadowOf(a).getNextStartedActivity().getStringExtra("subjectName"));
    }

    @Test
    public void homeworkAndScoresAnsweredWithoutDataShowEmptyOrTheRemark() {
        TestSupport.loginAs("13800000001");
        for (String path : new String[]{"/parentapi/mytask", "/parentapi/outstandingtask"}) {
            // Each path picks its screen by suffix: mytask for the homework list, the other path
            // for excellent homework.
            Class<? extends Activity> screen = path.endsWith("mytask") ? HomeworkQueryActivity.class : ExcellentHomeworkActivity.class;
            // withRoute answers the path with an ok reply whose data is null while the block runs,
            // and the screen must show emptyLayout.
            TestSupport.withRoute(path, req -> StubServer.ok("", null), () -> {
                Activity a = Robolectric.buildActivity(screen).setup().get();
                TestSupport.waitFor(() -> a.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
            });
        }
        // a score sheet with the teacher's remark but no course rows yet
        JSONObject remarkOnly = new JSONObject();
        // The reply holds only a pingyu object with a remark, and the detail still shows that
        // remark.
        remarkOnly.put("pingyu", new JSONObject().fluentPut("remark", "继续努力"));
        TestSupport.withRoute("/parentapi/studentscore", req -> StubServer.ok("", remarkOnly), () -> {
            Activity a = Robolectric.buildActivity(ScoreQueryDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
            TestSupport.waitFor(() -> text(a.getWindow().getDecorView(), R.id.teacherCommentView).equals("继续努力"));
        });
    }

    @Test
    public void scoreMenuOpensItsTwoScreens() {
        Activity menu = Robolectric.buildActivity(ScoreHomeActivity.class).setup().get();
        TestSupport.click(menu.findViewById(R.id.scoreQueryLayout));
        assertEquals(ScoreQueryActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(menu.findViewById(R.id.scoreCommentLayout));
        assertEquals(ScoreCommentActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scoreListShowsExamsAndADateNarrowsIt() {
        TestSupport.loginAs("13800000001");
        Activity a = Robolectric.buildActivity(ScoreQueryActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        // Two exams load; picking 2016-04-20 below narrows the list to the one dated that day.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("五月单元测验", text(row(list, 0), R.id.titleView));
        assertEquals("期中考试", text(row(list, 1), R.id.titleView));
        assertEquals("2016-04-20", text(row(list, 1), R.id.scoreDateView));

        TestSupport.click(a.findViewById(R.id.title_edit_btn));
        // pickDate takes a one-based month, so 4 is April.
        pickDate(a, 2016, 4, 20);
        TestSupport.click(a.findViewById(R.id.queryBtn));
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("期中考试", text(row(list, 0), R.id.titleView));
    }

    @Test
    public void scoreDetailShowsEachCourseScoreRankAndRemark() {
        TestSupport.loginAs("13800000001");
        Activity list = Robolectric.buildActivity(ScoreQueryActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> listView.getAdapter().getCount() == 2);
        // Opens the detail of row 1, the exam dated 2016-04-20.
        TestSupport.click(row(listView, 1).findViewById(R.id.queryDetailBtn));

        Activity a = Robolectric.buildActivity(ScoreQueryDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.coursesScoreGridView);
        // Grid cells are built afresh with getView and a null convertView, one per course.
        TestSupport.waitFor(() -> grid.getAdapter().getCount() == 3);
        // Each row holds the course name, the score with the 分 suffix, and the class rank, in grid
        // order.
        String[][] expected = {{"语文", "92分", "2"}, {"数学", "98分", "1"}, {"英语", "88分", "2"}};
        for (int i = 0; i < expected.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(expected[i][0], text(cell, R.id.courseNameView));
            assertEquals(expected[i][1], text(cell, R.id.courseScoreView));
            assertEquals(expected[i][2], text(cell, R.id.classRank));
        }
        assertEquals("数学进步很大，语文阅读还要加强。", text(a.getWindow().getDecorView(), R.id.teacherCommentView));
    }

    @Test
    public void teacherCommentsShowRowsAndTheReplyBarOnTheLastTeacherRow() {
        Activity a = Robolectric.buildActivity(ScoreCommentActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mListViews);
        // Five rows are there right after setup, without a login or a wait.
        assertEquals(5, list.getAdapter().getCount());
        // Row 0 is a teacher row without the reply bar and row 1 is a parent row; only row 4 shows
        // replyLayout.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.teacherCommentLayout).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.replyLayout).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.parentCommentLayout).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.teacherCommentLayout).getVisibility());
        View last = row(list, 4);
        assertEquals(View.VISIBLE, last.findViewById(R.id.replyLayout).getVisibility());
        TestSupport.click(last.findViewById(R.id.replyBtn));
        // The reply button is checked by its toast text alone.
        assertEquals("点击了回复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeworkNeedsLoginADateAndTheParentsOwnClass() {
        // without a login the list says so
        Activity a = Robolectric.buildActivity(HomeworkQueryActivity.class).setup().get();
        TestSupport.waitForToast("请先登录");
        // a query without a date is refused on the screen and sends nothing
        StubServer.requests.clear();
        TestSupport.click(a.findViewById(R.id.queryBtn));
        // The date check happens before anything is sent, so the toast appears at once and the log
        // stays empty.
        assertEquals("请选择日期搜索", ShadowToast.getTextOfLatestToast());
        // Goes through waitFor once before the empty-log check.
        TestSupport.waitFor(() -> true);
        assertTrue(StubServer.requests.isEmpty());

        // another class's homework is not this parent's
        TestSupport.loginAs("13800000001");
        // Homework 4 is opened straight from an intent, and the logged-in parent should get 作业不存在
        // for it.
        Intent other = new Intent().putExtra("id", "4").putExtra("subjectName", "语").putExtra("teacherName", "陈老师");
        Robolectric.buildActivity(HomeworkQueryDetailActivity.class, other).setup();
        TestSupport.waitForToast("作业不存在");
    }

    /** Picks the date in the screen's date picker and sets it. */
    private static void pickDate(Activity a, int year, int month, int day) {
        TestSupport.click(a.findViewById(R.id.dateView));
        // The date dialog is the latest AlertDialog after the click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The DatePicker is found by type in the dialog's view tree, not by id.
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // Callers pass a one-based month and DatePicker takes a zero-based one, so pickDate(a,
        // 2016, 5, 11) calls updateDate(2016, 4, 11), which the screen shows as 2016年05月11日.
        picker.updateDate(year, month - 1, day);
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Searches the view tree depth-first in child order, checking the view itself first; returns
     * the first view of the type, or null when none is found.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row at this position, as its adapter builds it. */
    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build and bind a new row on each call, so callers
        // see the current data but never the view the ListView shows.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing or its view is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
