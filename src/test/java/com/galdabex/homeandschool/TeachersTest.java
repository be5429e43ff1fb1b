package com.galdabex.homeandschool;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galdabex.homeandschool.activity.teachers.MyTeacherActivity;
import com.galdabex.homeandschool.activity.teachers.MyTeacherDetailActivity;
import com.galdabex.homeandschool.adapter.ContactAdapter;
import com.galdabex.homeandschool.adapter.SchollTeacherResourceAdapter;
import com.galdabex.homeandschool.adapter.TeacherShareAdapter;
import com.galdabex.homeandschool.entity.myscholl.SchollTeacherResourceEntity;
import com.galdabex.homeandschool.fragment.TeacherShareFragment;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.view.PullToRefreshView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My teachers: the menu, the introductions with each teacher's page, the teacher contacts and the teacher shares. */
@RunWith(RobolectricTestRunner.class)
public class TeachersTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // loginAs looks the parent up in the freshly loaded seed, so it must follow the server
        // reset.
        TestSupport.loginAs("13800000001");
    }

    @Test
    public void menuRowsOpenIntroductionsContactsAndShares() {
        MyTeacherActivity menu = Robolectric.buildActivity(MyTeacherActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.teacherShare).getVisibility());
        // The share row itself is expected to be hidden, and it is the leave-message row that is
        // expected to open the shares under the title 老师分享.
        int[] rows = {R.id.teacherIntroduce, R.id.teacherContact, R.id.teacherLeaveMessage};
        String[] titles = {"老师介绍", "通讯录", "老师分享"};
        for (int i = 0; i < rows.length; i++) {
            TestSupport.click(menu.findViewById(rows[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity that its own click started.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(MyTeacherDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("fragmentTitle"));
        }
    }

    @Test
    public void introductionsShowTheClassTeachersAndOpenEachTeachersPage() throws Exception {
        MyTeacherDetailActivity detail = open("老师介绍");
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) detail.findViewById(R.id.fragmentTeacherResourceGridView);
        // The grid wraps the adapter to slot heading rows in, so counts and positions on the
        // wrapped adapter cover teachers only: 3 teachers under 1 heading here.
        StickyGridHeadersBaseAdapter adapter = ((StickyGridHeadersBaseAdapterWrapper) grid.getAdapter()).getWrappedAdapter();
        TestSupport.waitFor(() -> adapter.getCount() == 3);
        assertEquals(1, adapter.getNumHeaders());
        TextView heading = (TextView) adapter.getHeaderView(0, null, grid).findViewById(R.id.teacherGroupTV);
        assertEquals("一年级一班", heading.getText().toString());
        View first = adapter.getView(0, null, grid);
        assertEquals("陈老师", ((TextView) first.findViewById(R.id.teacherNameTV)).getText().toString());
        assertEquals("语文老师", ((TextView) first.findViewById(R.id.teacherTagTV)).getText().toString());

        // the grid's first row is the heading, so the second teacher sits one row further on
        int columns = grid.getNumColumns();
        // For example, with 3 columns the heading row fills grid positions 0 to 2 and the teachers
        // take 3, 4 and 5. Position 4 is therefore the second teacher, whose id 2 appears in the
        // URL below.
        grid.performItemClick(null, columns + 1, 0);
        // The teacher page fragment appears only after the click is handled, so the test waits
        // until it has a view before reading its web view.
        TestSupport.waitFor(() -> detail.nextFragment != null && detail.nextFragment.getView() != null);
        WebView web = (WebView) detail.nextFragment.getView().findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://homeschool.example/myschoolmobileview/jiaoshi/2?token="));
        // Opening a teacher hides the grid fragment instead of replacing it, which is what lets
        // the back button below show it again.
        assertTrue(detail.upFragment.isHidden());
        // The page is fetched separately because Robolectric's web view records the loaded URL
        // without rendering it.
        String page = fetch(url);
        assertTrue(page, page.contains("刘老师") && page.contains("数学"));

        TestSupport.click(detail.nextFragment.getView().findViewById(R.id.backBtn));
        assertTrue(detail.nextFragment.isHidden());
        assertFalse(detail.upFragment.isHidden());
    }

    @Test
    public void contactsListTeachersByPinyinLetterAndDial() {
        // Of the two extra teachers, the expected list below keeps 安老师 and leaves out 周老师 of
        // class_id 2, so contacts are expected to show one class only.
        StubServer.table("teachers").add(JSON.parseObject(
                "{\"id\":\"9\",\"name\":\"安老师\",\"mobile\":\"13900000009\",\"course\":\"美术\",\"class_id\":\"1\",\"header_img\":\"\"}"));
        StubServer.table("teachers").add(JSON.parseObject(
                "{\"id\":\"10\",\"name\":\"周老师\",\"mobile\":\"13900000010\",\"course\":\"体育\",\"class_id\":\"2\",\"header_img\":\"\"}"));
        MyTeacherDetailActivity detail = open("通讯录");
        ListView list = (ListView) detail.findViewById(R.id.contact_listview);
        ContactAdapter adapter = (ContactAdapter) list.getAdapter();
        TestSupport.waitFor(() -> adapter.getCount() > 0);
        // Rows are sorted by the first pinyin letter of the name: 安 gives A, 陈 gives C and 刘 gives
        // L, while a Latin name keeps its own initial, which puts Smith last under S.
        String[] names = {"安老师(美术)", "陈老师(语文)", "刘老师(数学)", "Smith(英语)"};
        String[] letters = {"A", "C", "L", "S"};
        assertEquals(names.length, adapter.getCount());
        View row = null;
        for (int i = 0; i < names.length; i++) {
            row = adapter.getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.contactNameTV)).getText().toString());
            assertEquals(letters[i], ((TextView) row.findViewById(R.id.alpha)).getText().toString());
        }
        // alphaIndexer maps each letter to the position of its first row, and L sits at 2 because
        // A and C take positions 0 and 1.
        assertEquals(Integer.valueOf(2), adapter.alphaIndexer.get("L"));

        // After the loop, row holds the last row built, which is Smith's, so the dial intent
        // carries that teacher's seed mobile.
        TestSupport.click(row.findViewById(R.id.contactPhoneImgView));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
    }

    @Test
    public void sharesListAPageAndPullingUpAddsTheNextUntilTheLast() {
        MyTeacherDetailActivity detail = open("老师分享");
        ListView list = (ListView) detail.findViewById(R.id.noticeListView);
        TeacherShareAdapter adapter = (TeacherShareAdapter) list.getAdapter();
        TestSupport.waitFor(() -> adapter.getCount() == 5);
        View newest = adapter.getView(0, null, list);
        assertEquals("陈老师", ((TextView) newest.findViewById(R.id.lifeSubmitName)).getText().toString());
        assertEquals("2016-03-06 14:00:00", ((TextView) newest.findViewById(R.id.lifeSubmitTime)).getText().toString());
        assertEquals("这次作文写得好的同学的范文。", ((TextView) newest.findViewById(R.id.lifeSubmitContent)).getText().toString());
        assertEquals("作文范文", ((TextView) newest.findViewById(R.id.shareContent)).getText().toString());
        // The first share hides its link box while the second shows one, so the box is set per
        // row.
        assertEquals(View.GONE, newest.findViewById(R.id.shareContentLayout).getVisibility());
        // the picture is not inside the hidden link box
        assertEquals(View.VISIBLE, ((View) newest.findViewById(R.id.shareContentImg).getParent()).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(1, null, list).findViewById(R.id.shareContentLayout).getVisibility());

        TeacherShareFragment shares = (TeacherShareFragment) detail.getSupportFragmentManager().findFragmentById(R.id.main_content);
        PullToRefreshView pull = (PullToRefreshView) detail.findViewById(R.id.lifePullToRefreshView);
        // Called directly in place of a pull-up gesture, this asks for the next page, whose single
        // share takes the count from 5 to 6.
        shares.onFooterRefresh(pull);
        TestSupport.waitFor(() -> adapter.getCount() == 6);
        assertEquals("春天的古诗", adapter.getEntity(5).getShareContent());
        // past the last page the list is set again, with nothing added
        int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        shares.onFooterRefresh(pull);
        // The count stays at 6 past the last page, so it cannot show that the reply has come back,
        // while the change notification can.
        TestSupport.waitFor(() -> changes[0] > 0);
        assertEquals(6, adapter.getCount());
    }

    private static MyTeacherDetailActivity open(String title) {
        Intent intent = new Intent(TestSupport.context(), MyTeacherDetailActivity.class).putExtra("fragmentTitle", title);
        // The title must be one of the three menu titles, because it is what picks the fragment.
        return Robolectric.buildActivity(MyTeacherDetailActivity.class, intent).setup().get();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(c.getContentType().startsWith("text/html"));
        try (Scanner s = new Scanner(c.getInputStream(), StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only at the start of input, so next returns the whole body
            // as one token, and an empty body makes it throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void aTeacherWithoutATagStillShowsTheName() {
        MyTeacherDetailActivity detail = open("老师介绍");
        // The adapter is built by hand so that a teacher with only a name can be shown; the
        // activity serves only as its context and the grid only as the parent.
        SchollTeacherResourceAdapter adapter = new SchollTeacherResourceAdapter(detail);
        SchollTeacherResourceEntity teacher = new SchollTeacherResourceEntity();
        teacher.setName("陈老师");
        ArrayList<SchollTeacherResourceEntity> teachers = new ArrayList<>();
        teachers.add(teacher);
        adapter.setArrayList(teachers);
        View cell = adapter.getView(0, null, (StickyGridHeadersGridView) detail.findViewById(R.id.fragmentTeacherResourceGridView));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.teacherNameTV).getVisibility());
        assertEquals("陈老师", ((TextView) cell.findViewById(R.id.teacherNameTV)).getText().toString());
        // A null tag is expected to hide the tag view instead of showing empty text.
        assertEquals(View.GONE, cell.findViewById(R.id.teacherTagTV).getVisibility());
    }

    @Test
    public void leavingTheSharesWhileAPageIsOnItsWayIsQuietAndLaterErrorsAreOnlyReported() {
        Intent intent = new Intent(TestSupport.context(), MyTeacherDetailActivity.class).putExtra("fragmentTitle", "老师分享");
        ActivityController<MyTeacherDetailActivity> c = Robolectric.buildActivity(MyTeacherDetailActivity.class, intent).setup();
        ListView list = (ListView) c.get().findViewById(R.id.noticeListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        TeacherShareFragment shares = (TeacherShareFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The page 2 request sent here is still on its way when the activity is destroyed on the
        // next line.
        shares.onFooterRefresh((PullToRefreshView) c.get().findViewById(R.id.lifePullToRefreshView));
        c.pause().stop().destroy();
        // Waits until the app's request queue has nothing in flight, so the page 2 reply has been
        // handled before the toast check.
        TestSupport.waitForReplies();
        assertNull(ShadowToast.getLatestToast());
        RequestUtil.getIntance().executeFromGet(TestSupport.context(), "http://api.example/parentapi/nosuchpage", new HashMap<String, String>(), result -> { });
        TestSupport.waitForToast("请求出错");
    }
}
