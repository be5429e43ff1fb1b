/*
 * Drives the leave screens under Robolectric against StubServer: the request list and its approval
 * icons, the request form with its time dialogs, confirmation and field checks, and photos taken
 * by camera or chosen from storage. Submitted requests are checked in the stored askoffs rows. For
 * a photo, the bytes the server holds and serves back are checked too. The list activity is paused
 * while the form runs and resumed afterwards, and its adapter must then show the new request
 * first.
 */
package com.galdabex.homeandschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.adapter.PhotoSelectIMGAdapter;
import com.galdabex.homeandschool.activity.leave.LeaveActivity;
import com.galdabex.homeandschool.activity.leave.LeaveAskForActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leave requests: the list, asking for leave with and without a photo, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void listShowsRequestsWithMarksOrEmptyView() {
        TestSupport.loginAs("13800000001");
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        ListView list = (ListView) leave.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 0 has no picture and the not-approved icon; row 1 has a picture and the approved
        // icon.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("2016-04-10 09:30:00", text(newest, R.id.askForDateView));
        assertEquals("家中有事", text(newest, R.id.leaveRessonContentView));
        assertEquals(View.GONE, newest.findViewById(R.id.leaveImageView).getVisibility());
        // iconOf compares the resource the icon's background was created from.
        assertEquals(R.mipmap.leave_not_approve_icon, iconOf(newest));
        View older = list.getAdapter().getView(1, null, list);
        assertEquals("发烧，去医院看病", text(older, R.id.leaveRessonContentView));
        assertEquals(View.VISIBLE, older.findViewById(R.id.leaveImageView).getVisibility());
        assertEquals(R.mipmap.leave_approve_icon, iconOf(older));

        // Parent 2 has no requests, so emptyLayout shows and the list is hidden.
        TestSupport.loginAs("13800000002");
        LeaveActivity none = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        TestSupport.waitFor(() -> none.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.mListViews).getVisibility());
    }

    @Test
    public void listAnsweredWithoutDataShowsTheEmptyView() {
        TestSupport.loginAs("13800000001");
        // An ok reply with null data must also lead to the empty view rather than a crash.
        TestSupport.withRoute("/parentapi/askoffs", req -> StubServer.ok("", null), () -> {
            LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class).setup().get();
            TestSupport.waitFor(() -> leave.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        });
    }

    @Test
    public void cameraPhotoIsKeptWhenTheScreenIsRecreatedMeanwhile() {
        // Registers ClubsTest.MediaScanner under MediaStore.AUTHORITY before the camera is used.
        Robolectric.setupContentProvider(ClubsTest.MediaScanner.class, MediaStore.AUTHORITY);
        ActivityController<LeaveAskForActivity> controller = Robolectric.buildActivity(LeaveAskForActivity.class).setup();
        TestSupport.click(controller.get().findViewById(R.id.cameraBtn));
        // The camera intent's EXTRA_OUTPUT Uri is kept to compare with the gallery later.
        Uri output = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // recreate replaces the activity, so the result below reaches a new instance.
        controller.recreate();
        // Request code 1000 comes back with null data, so the new instance has only the Uri it
        // handed out before recreation to go on.
        shadowOf(controller.get()).callOnActivityResult(1000, Activity.RESULT_OK, null);
        RecyclerView gallery = (RecyclerView) controller.get().findViewById(R.id.photoSelectGallery);
        // The gallery must hold exactly that Uri, as a string.
        assertEquals(Arrays.asList(output.toString()), ((PhotoSelectIMGAdapter) gallery.getAdapter()).array);
    }

    @Test
    public void askForLeaveStoresItAndTheListShowsItAtOnce() {
        TestSupport.loginAs("13800000001");
        ActivityController<LeaveActivity> controller = Robolectric.buildActivity(LeaveActivity.class).setup();
        LeaveActivity leave = controller.get();
        ListView list = (ListView) leave.findViewById(R.id.mListViews);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        TestSupport.click(leave.findViewById(R.id.title_edit_btn));
        Intent next = shadowOf(leave).getNextStartedActivity();
        assertEquals(LeaveAskForActivity.class.getName(), next.getComponent().getClassName());
        // Pausing the list while the form runs makes the later resume the point where it loads
        // again, and the test expects three rows after it.
        controller.pause();

        LeaveAskForActivity ask = Robolectric.buildActivity(LeaveAskForActivity.class, next).setup().get();
        ((EditText) ask.findViewById(R.id.leaveReasonView)).setText(" 感冒请假一天 ");
        // Both times are set through pickTime, so only their format is asserted, for example
        // 2016年05月03日 08:00.
        pickTime(ask.findViewById(R.id.startTimeBtn));
        pickTime(ask.findViewById(R.id.endTimeBtn));
        String start = text(ask.findViewById(android.R.id.content), R.id.leaveStartView);
        assertTrue(start.matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}"));
        submit(ask);
        TestSupport.waitFor(ask::isFinishing);
        assertEquals("请假申请已提交，请等待老师审批", ShadowToast.getTextOfLatestToast());
        // The newest stored row for parent 1 is the last one that where returns.
        JSONObject stored = last(StubServer.where("askoffs", "parent_id", "1"));
        assertEquals("感冒请假一天", stored.getString("reason"));
        // Turns the shown start into the stored form: 2016年05月03日 08:00 becomes 2016-05-03 08:00.
        assertEquals(start.replace("年", "-").replace("月", "-").replace("日", ""), stored.getString("start_time"));
        // A new request is stored unapproved, with an empty uploadpic when no photo was added.
        assertEquals("0", stored.getString("is_agree"));
        assertEquals("", stored.getString("uploadpic"));

        // Resuming the list must reload it, and the new request comes first with the not-approved
        // icon.
        controller.resume();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("感冒请假一天", text(newest, R.id.leaveRessonContentView));
        assertEquals(R.mipmap.leave_not_approve_icon, iconOf(newest));
    }

    @Test
    public void askForLeaveWithPhotoUploadsItAndStoresItsUrl() throws Exception {
        TestSupport.loginAs("13800000001");
        // Writes a real 40×30 JPEG to the cache dir so that the picked Uri points at a readable
        // file.
        File photo = new File(TestSupport.context().getCacheDir(), "leave.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LeaveAskForActivity ask = Robolectric.buildActivity(LeaveAskForActivity.class).setup().get();
        TestSupport.click(ask.findViewById(R.id.photoBtn));
        Intent pick = shadowOf(ask).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the picker's result with a file Uri, which adds one item to the gallery.
        shadowOf(ask).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView gallery = (RecyclerView) ask.findViewById(R.id.photoSelectGallery);
        assertEquals(1, gallery.getAdapter().getItemCount());

        ((EditText) ask.findViewById(R.id.leaveReasonView)).setText("看牙医");
        ((TextView) ask.findViewById(R.id.leaveStartView)).setText("2016年05月03日 08:00");
        ((TextView) ask.findViewById(R.id.leaveEndView)).setText("2016年05月03日 12:00");
        submit(ask);
        TestSupport.waitFor(ask::isFinishing);
        JSONObject stored = last(StubServer.where("askoffs", "parent_id", "1"));
        assertEquals("2016-05-03 08:00", stored.getString("start_time"));
        // The stored url must point at the CDN host, and its path after that prefix is the key
        // into StubServer.files.
        String url = stored.getString("uploadpic");
        assertTrue(url, url.startsWith("http://cdn.example/"));
        byte[] uploaded = StubServer.files.get(url.substring("http://cdn.example/".length()));
        assertTrue(uploaded != null && uploaded.length > 0);
        // Fetches the url over HTTP and compares the served bytes with the uploaded ones; the loop
        // ends when read returns -1.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            java.io.ByteArrayOutputStream served = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                served.write(buffer, 0, n);
            }
            assertTrue(Arrays.equals(uploaded, served.toByteArray()));
        }
    }

    @Test
    public void formWithoutReasonOrTimesIsRefusedAndSendsNothing() {
        TestSupport.loginAs("13800000001");
        LeaveAskForActivity ask = Robolectric.buildActivity(LeaveAskForActivity.class).setup().get();
        // Each click checks one missing field in order: reason, then start, then end, and each
        // refusal shows its own toast.
        TestSupport.click(ask.findViewById(R.id.submitBtn));
        assertEquals("请填写请假原因", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.leaveReasonView)).setText("家中有事");
        TestSupport.click(ask.findViewById(R.id.submitBtn));
        assertEquals("请填写请假开始时间", ShadowToast.getTextOfLatestToast());
        ((TextView) ask.findViewById(R.id.leaveStartView)).setText("2016年05月03日 08:00");
        TestSupport.click(ask.findViewById(R.id.submitBtn));
        assertEquals("请填写请假结束时间", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog was ever opened.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        TestSupport.waitFor(() -> true);
        // Nothing reached the server and the form stays open.
        assertTrue(StubServer.requests.isEmpty());
        assertFalse(ask.isFinishing());
    }

    /** Touches the time row and sets the picker's time with its positive button. */
    private static void pickTime(View row) {
        // The time row is driven by a touch down at 0,0 rather than a click, and the dialog it
        // opens is then accepted as it stands.
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Clicks submit and confirms in the dialog. */
    private static void submit(Activity ask) {
        TestSupport.click(ask.findViewById(R.id.submitBtn));
        // The confirm dialog is the latest AlertDialog, and submitting needs the click on its
        // confirm_view.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        TestSupport.click(confirm.findViewById(R.id.confirm_view));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int iconOf(View row) {
        // Resource id that the icon view's background drawable was loaded from, read through
        // Robolectric's shadow.
        return shadowOf(row.findViewById(R.id.leaveApproveIcon).getBackground()).getCreatedFromResId();
    }

    private static JSONObject last(JSONArray rows) {
        // Last element of rows; an empty array fails with an index error.
        return rows.getJSONObject(rows.size() - 1);
    }
}
