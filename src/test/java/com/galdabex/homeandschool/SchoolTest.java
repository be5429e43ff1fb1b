/*
 * Robolectric tests for the school home activity and the detail activity it opens. The detail
 * activity shows one visible fragment at a time, picked by the `fragmentTitle` extra. Each test
 * logs in for a fresh token, opens a screen, waits for its lists to fill from the stub server, and
 * taps rows or tabs. It then checks the title, the WebView URL that must carry the token, and the
 * page that URL actually serves. The shared helpers find the single non-hidden fragment, skip null
 * grid positions, tap rows by content, and simulate a pull-up drag. The last tests override stub
 * routes or stub data to check that screens keep whatever part of their data did arrive.
 */
package com.galdabex.homeandschool;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdabex.homeandschool.activity.school.MySchollActivity;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.entity.myscholl.BigTenEntity;
import com.galdabex.homeandschool.entity.myscholl.SchollMoralEducationEntity;
import com.galdabex.homeandschool.entity.myscholl.SchollTeacherResourceEntity;
import com.galdabex.homeandschool.fragment.myscholl.BigTenFragment;
import com.galdabex.homeandschool.fragment.myscholl.BigTenSchollIntroduceFragment;
import com.galdabex.homeandschool.fragment.myscholl.CommunityFragment;
import com.galdabex.homeandschool.fragment.myscholl.IntroduceFragment;
import com.galdabex.homeandschool.fragment.myscholl.MoralEducationFragment;
import com.galdabex.homeandschool.fragment.myscholl.NewsFragment;
import com.galdabex.homeandschool.fragment.myscholl.PrincipalMailFragment;
import com.galdabex.homeandschool.fragment.myscholl.TeacherRecourceFragment;
import com.galdabex.homeandschool.view.PullToRefreshView;
import com.umeng.socialize.bean.SocializeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My school: the school home, introductions, teaching staff, moral education, allied schools and school news. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SchoolTest {

    /**
     * Only the seventh home tile should pass this as `topPic`, and the news tests pass it back in
     * when opening the news screen directly.
     */
    private static final String SCHOOL_PIC = "http://cdn.school.example/school1.png";
    /**
     * Set anew before every test; the expected page URLs end in `?token=` followed by this value.
     */
    private String token;

    /**
     * Runs before each test, so every test starts with the stub server obtained and a fresh login
     * token.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        token = TestSupport.loginAs("13800000001");
    }

    @Test
    public void schoolHomeShowsBannerAndOpensEachTileInTheDetailScreen() {
        // `setup()` drives the activity through create, start and resume, so its views and first
        // requests exist before the banner is polled.
        MySchollActivity home = Robolectric.buildActivity(MySchollActivity.class).setup().get();
        ImageView banner = (ImageView) home.findViewById(R.id.mySchollViewpager);
        // A non-null drawable is taken as the sign that the banner image has loaded.
        TestSupport.waitFor(() -> banner.getDrawable() != null);
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.mySchollGridView);
        String[] titles = {"学校介绍", "校园环境", "师资力量", "校园德育", "名校联盟", "学校社团", "校园新闻", "校长信箱"};
        // Index-aligned with the titles; the first two tiles share one fragment class and differ
        // only by the title they carry.
        Class<?>[] screens = {IntroduceFragment.class, IntroduceFragment.class, TeacherRecourceFragment.class,
                MoralEducationFragment.class, BigTenFragment.class, CommunityFragment.class, NewsFragment.class,
                PrincipalMailFragment.class};
        for (int i = 0; i < titles.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            // `getNextStartedActivity` consumes the recorded intent, so each pass of the loop sees
            // only the intent started by its own click.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(MySchollDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("fragmentTitle"));
            // For i = 6 the extra must equal `SCHOOL_PIC`; for every other tile it must be absent,
            // so `getStringExtra` returns null.
            assertEquals(i == 6 ? SCHOOL_PIC : null, next.getStringExtra("topPic"));
            // Building the detail activity from the captured intent launches it exactly as the
            // home screen asked.
            MySchollDetailActivity detail = Robolectric.buildActivity(MySchollDetailActivity.class, next).setup().get();
            assertTrue(screens[i].isInstance(shown(detail)));
        }
    }

    @Test
    public void introductionAndEnvironmentLoadTheirServedPagesWithTheToken() throws Exception {
        // Each row holds the title to open, the path segment expected in the URL, and a phrase the
        // served page must contain.
        String[][] pages = {{"学校介绍", "fengcai", "创办于1952年"}, {"校园环境", "huanjing", "塑胶操场"}};
        for (String[] page : pages) {
            MySchollDetailActivity detail = detail(page[0], null);
            assertEquals(page[0], text(shown(detail), R.id.headTitleView));
            String url = loadedUrl(shown(detail));
            assertEquals("https://school.example/myschoolmobileview/" + page[1] + "?token=" + token, url);
            // The page is fetched over HTTP as well, so the test proves the stub serves content at
            // that URL and not merely that the URL string matches.
            assertTrue(get(url).contains(page[2]));
        }
    }

    @Test
    public void teachingStaffShowsThreeGroupsAndOpensEachPageAndBack() throws Exception {
        MySchollDetailActivity detail = detail("师资力量", null);
        Fragment staff = shown(detail);
        AdapterView<?> grid = (AdapterView<?>) staff.getView().findViewById(R.id.fragmentTeacherResourceGridView);
        // `items` drops null positions, so 6 counts real rows only; two leaders, two teachers and
        // two groups, as the next assertion spells out.
        TestSupport.waitFor(() -> items(grid).size() == 6);
        List<String> shown = new ArrayList<>();
        for (Object o : items(grid)) {
            SchollTeacherResourceEntity t = (SchollTeacherResourceEntity) o;
            // Groups have an empty name, which is why their expected strings end in a trailing
            // space.
            shown.add(t.getHeadText() + " " + t.getTeacherTag() + " " + t.getName());
        }
        assertEquals(Arrays.asList("学校领导介绍 校长 王建国", "学校领导介绍 副校长 孙丽", "优秀教师介绍 老师 陈老师",
                "优秀教师介绍 老师 刘老师", "校园教研组介绍 语文教研组 ", "校园教研组介绍 数学教研组 "), shown);

        // Rows are found by content rather than by a fixed position, because header and filler
        // positions shift where rows land.
        clickItem(grid, o -> "刘老师".equals(((SchollTeacherResourceEntity) o).getName()));
        String url = loadedUrl(shown(detail));
        assertEquals("https://school.example/myschoolmobileview/jiaoshi/2?token=" + token, url);
        assertTrue(get(url).contains("市优质课一等奖"));
        // Back must restore the identical fragment instance (`==`), so the staff screen is hidden
        // and shown again, never rebuilt.
        TestSupport.click(shown(detail).getView().findViewById(R.id.backBtn));
        assertTrue(shown(detail) == staff);

        // Group pages use the `jiaoyanshi` path while teacher pages use `jiaoshi`; both picks here
        // have id 2.
        clickItem(grid, o -> "数学教研组".equals(((SchollTeacherResourceEntity) o).getTeacherTag()));
        url = loadedUrl(shown(detail));
        assertEquals("https://school.example/myschoolmobileview/jiaoyanshi/2?token=" + token, url);
        assertTrue(get(url).contains("思维训练"));
    }

    @Test
    public void moralEducationShowsHonoursAndActivitiesAndOpensOne() throws Exception {
        MySchollDetailActivity detail = detail("校园德育", null);
        Fragment moral = shown(detail);
        TestSupport.waitFor(() -> text(moral, R.id.moralEducationContentTV).contains("立德树人"));
        AdapterView<?> grid = (AdapterView<?>) moral.getView().findViewById(R.id.moralEducationActivityGridView);
        // Waits for all four activity positions before reading the second one.
        TestSupport.waitFor(() -> grid.getCount() == 4);
        assertEquals("植树节社区种树", ((SchollMoralEducationEntity) grid.getItemAtPosition(1)).getName());
        // A null view is passed; the activity page is expected to open from the position alone.
        grid.performItemClick(null, 1, 1);
        TestSupport.waitFor(() -> true);
        assertEquals("实践活动", text(shown(detail), R.id.headTitleView));
        String url = loadedUrl(shown(detail));
        assertEquals("https://school.example/myschoolmobileview/shijian/2?token=" + token, url);
        assertTrue(get(url).contains("每个班认养一棵小树"));
    }

    @Test
    public void alliedSchoolShowsIntroductionNewsAndActivitiesAndSharesAnActivity() throws Exception {
        MySchollDetailActivity detail = detail("名校联盟", null);
        // The allied-school list reuses the moral-education grid id.
        AdapterView<?> schools = (AdapterView<?>) shown(detail).getView().findViewById(R.id.moralEducationActivityGridView);
        TestSupport.waitFor(() -> schools.getCount() == 2);
        schools.performItemClick(null, 0, 0);
        // The first school has three cells: introduction, news and activities.
        Fragment school = openedSchool(detail, 3);
        assertEquals("育才小学", text(school, R.id.headTitleView));
        AdapterView<?> grid = (AdapterView<?>) school.getView().findViewById(R.id.fragmentSchollIntroduceGridView);
        String[][] cells = {{"名校风采", "mingxiaofengcai/1", "省级示范学校"}, {"名校资讯", "zixun/5", "科技节持续三天"},
                {"名校活动", "shijian/5", "参观省博物馆"}};
        for (String[] cell : cells) {
            clickItem(grid, o -> cell[0].equals(((BigTenEntity) o).getHeadText()));
            Fragment page = shown(detail);
            assertEquals(cell[0], text(page, R.id.headTitleView));
            String url = loadedUrl(page);
            // Allied-school pages sit on a different host from the school's own pages, but still
            // carry the token.
            assertEquals("https://api.school.example/myschoolmobileview/" + cell[1] + "?token=" + token, url);
            assertTrue(get(url).contains(cell[2]));
            // The loop stops on the activity page so that its share button can be used below.
            if (cell[0].equals("名校活动")) {
                break;
            }
            // Going back makes the school screen load its cells again, so the test waits for a
            // data change before the next `clickItem` reads the grid.
            reloaded(grid, () -> TestSupport.click(page.getView().findViewById(R.id.backBtn)));
            assertTrue(shown(detail) == school);
        }

        TextView share = (TextView) shown(detail).getView().findViewById(R.id.title_edit_btn);
        assertEquals("分享", share.getText().toString());
        TestSupport.click(share);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Chooses the first entry of the share dialog.
        shadowOf(dialog).clickOnItem(0);
        TestSupport.waitForToast("分享成功");
        // The activity's controller keeps the last posted entity, which lets the test read what
        // was shared.
        SocializeEntity posted = detail.mController.getPostedEntity();
        assertEquals("育才小学研学旅行", posted.getShareTitle());
        assertEquals("http://cdn.school.example/a5.png", posted.getShareMedia().getUrl());
        // The shared link is the activity page without the `?token=` query.
        assertEquals("https://api.school.example/myschoolmobileview/shijian/5", posted.getShareUrl());
    }

    @Test
    public void anotherAlliedSchoolWithoutNewsStillShowsItsActivities() {
        MySchollDetailActivity detail = detail("名校联盟", null);
        Fragment list = shown(detail);
        AdapterView<?> schools = (AdapterView<?>) list.getView().findViewById(R.id.moralEducationActivityGridView);
        TestSupport.waitFor(() -> schools.getCount() == 2);
        schools.performItemClick(null, 0, 0);
        // Opens and leaves the first school so the second school is opened from the same list
        // instance.
        TestSupport.click(openedSchool(detail, 3).getView().findViewById(R.id.backBtn));
        assertTrue(shown(detail) == list);
        schools.performItemClick(null, 1, 1);
        // This school has no news, so only two cells are expected: introduction and activities.
        Fragment school = openedSchool(detail, 2);
        assertEquals("启明小学", text(school, R.id.headTitleView));
        List<Object> cells = items((AdapterView<?>) school.getView().findViewById(R.id.fragmentSchollIntroduceGridView));
        // The first cell is the introduction, identified by school name; the second is the
        // activity, identified by its own name.
        assertEquals("启明小学", ((BigTenEntity) cells.get(0)).getSchoolname());
        assertEquals("启明小学观星夜", ((BigTenEntity) cells.get(1)).getName());
    }

    @Test
    public void schoolNewsListsBothTabsWithBannerSearchesAndOpensAnItem() throws Exception {
        MySchollDetailActivity detail = detail("校园新闻", SCHOOL_PIC);
        View news = shown(detail).getView();
        ListView newsList = (ListView) news.findViewById(R.id.newsListView);
        TestSupport.waitFor(() -> newsList.getCount() == 3);
        assertEquals("春季运动会圆满落幕", ((BigTenEntity) newsList.getItemAtPosition(0)).getTitle());
        // The news screen shows the `topPic` banner in its own image view.
        TestSupport.waitFor(() -> ((ImageView) news.findViewById(R.id.mySchollViewpager1)).getDrawable() != null);

        // Switching to the activities tab makes that tab's list load its first page of three.
        TestSupport.click(news.findViewById(R.id.schollActivity1));
        ListView activityList = (ListView) news.findViewById(R.id.activityListView);
        TestSupport.waitFor(() -> activityList.getCount() == 3);
        assertEquals(View.VISIBLE, news.findViewById(R.id.activityScrollView).getVisibility());
        ((EditText) news.findViewById(R.id.searchEdit2)).setText("植树");
        // Changing the search text alone is enough to filter; no submit action is sent, and one of
        // the three activities matches.
        TestSupport.waitFor(() -> activityList.getCount() == 1);
        assertEquals("植树节社区种树", ((BigTenEntity) activityList.getItemAtPosition(0)).getName());

        TestSupport.click(news.findViewById(R.id.schollNews2));
        assertEquals(View.VISIBLE, news.findViewById(R.id.newsScrollView).getVisibility());
        ((EditText) news.findViewById(R.id.searchEdit1)).setText("足球");
        // A search with no matches is expected to show a toast and empty the news list.
        TestSupport.waitForToast("无搜索结果");
        assertEquals(0, newsList.getCount());
        ((EditText) news.findViewById(R.id.searchEdit1)).setText("文明");
        TestSupport.waitFor(() -> newsList.getCount() == 1);
        newsList.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> true);
        assertEquals("新闻详情", text(shown(detail), R.id.headTitleView));
        String url = loadedUrl(shown(detail));
        // News detail pages use yet another host from the other pages.
        assertEquals("https://app.example/myschoolmobileview/zixun/2?token=" + token, url);
        assertTrue(get(url).contains("感谢全体师生和家长的支持"));
    }

    @Test
    public void pullingUpLoadsTheNextPageAlsoAfterSwitchingTabs() {
        MySchollDetailActivity detail = detail("校园新闻", SCHOOL_PIC);
        View news = shown(detail).getView();
        PullToRefreshView pull = (PullToRefreshView) news.findViewById(R.id.fragmentPTRVEnvironment);
        ListView newsList = (ListView) news.findViewById(R.id.newsListView);
        ListView activityList = (ListView) news.findViewById(R.id.activityListView);
        TestSupport.waitFor(() -> newsList.getCount() == 3);
        TestSupport.click(news.findViewById(R.id.schollActivity1));
        TestSupport.waitFor(() -> activityList.getCount() == 3);
        // A pull-up on the activities tab adds one row, giving 3 + 1 = 4.
        pullUp(pull);
        TestSupport.waitFor(() -> activityList.getCount() == 4);
        TestSupport.click(news.findViewById(R.id.schollNews2));
        // After switching back, the same gesture must page the news list instead of the activity
        // list.
        pullUp(pull);
        TestSupport.waitFor(() -> newsList.getCount() == 4);
        assertEquals("一年级新生家长会", ((BigTenEntity) newsList.getItemAtPosition(3)).getTitle());
    }

    // ---- helpers ----

    private static MySchollDetailActivity detail(String title, String topPic) {
        // With `topPic` null, the key is still put; `getStringExtra` reads it back as null, just
        // as when it is absent.
        Intent intent = new Intent(TestSupport.context(), MySchollDetailActivity.class)
                .putExtra("fragmentTitle", title).putExtra("topPic", topPic);
        return Robolectric.buildActivity(MySchollDetailActivity.class, intent).setup().get();
    }

    /** The one fragment of the detail screen that is not hidden. */
    private static Fragment shown(MySchollDetailActivity detail) {
        // Waits with a condition that already holds before scanning the fragments; the same idiom
        // appears after row clicks elsewhere.
        TestSupport.waitFor(() -> true);
        Fragment shown = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                // Fails if a second fragment is also visible, so exactly one fragment may be shown
                // at a time.
                assertTrue(shown == null);
                shown = f;
            }
        }
        assertNotNull(shown);
        return shown;
    }

    /** The allied school's detail, once its cells (introduction, news, activities) have come. */
    private static Fragment openedSchool(MySchollDetailActivity detail, int cells) {
        Fragment school = shown(detail);
        // Every opened allied school must be shown by this fragment class.
        assertTrue(school instanceof BigTenSchollIntroduceFragment);
        AdapterView<?> grid = (AdapterView<?>) school.getView().findViewById(R.id.fragmentSchollIntroduceGridView);
        // The cell count differs per school (3, 2 or 1 in these tests), so callers pass in the
        // count they expect.
        TestSupport.waitFor(() -> items(grid).size() == cells);
        return school;
    }

    /** Runs the action and waits until the grid's rows have been set again (its screen reloads on show). */
    private static void reloaded(AdapterView<?> grid, Runnable action) {
        // A one-element array lets the anonymous observer increment a count that the wait lambda
        // can read.
        int[] changes = {0};
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        // Registered before the action runs, so a reload triggered at once by the action is not
        // missed.
        grid.getAdapter().registerDataSetObserver(observer);
        action.run();
        TestSupport.waitFor(() -> changes[0] > 0);
        // Unregistered afterwards, so later loads cannot bump a stale counter.
        grid.getAdapter().unregisterDataSetObserver(observer);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Fragment page) {
        // The shadow reports the last URL handed to `loadUrl`, or null if none was loaded.
        return shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The rows of a grid, without the headers and fillers of a sticky-header grid. */
    private static List<Object> items(AdapterView<?> grid) {
        List<Object> items = new ArrayList<>();
        // `getCount` includes headers and fillers, which return null items and are skipped.
        for (int i = 0; i < grid.getCount(); i++) {
            Object item = grid.getItemAtPosition(i);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /** Taps the grid's first row that matches, at its position in the grid. */
    private static void clickItem(AdapterView<?> grid, Function<Object, Boolean> match) {
        for (int i = 0; i < grid.getCount(); i++) {
            Object item = grid.getItemAtPosition(i);
            if (item != null && match.apply(item)) {
                // The real position and adapter id are passed, because a header grid's positions
                // differ from row indices.
                grid.performItemClick(null, i, grid.getItemIdAtPosition(i));
                TestSupport.waitFor(() -> true);
                return;
            }
        }
        // Fails the test when no row matches, rather than silently clicking nothing.
        throw new AssertionError("no such row");
    }

    /** Drags upwards on the pull-to-refresh view, as a finger pulling up at the list's end. */
    private static void pullUp(PullToRefreshView view) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y = 600 and moves to y = 300, a 300-pixel upward drag at a fixed
        // x.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        // The up event ends at the moved point; the events are 0, 50 and 100 ms after the down
        // time.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 reply fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // The loop stops when `read` returns -1 at end of stream; with a 4096-byte buffer it
            // never returns 0 here.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The body is decoded as UTF-8 so that the Chinese phrases can be matched.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void alliedSchoolsShowWhatCameWhenTheirNewsAreRefusedOrTheirActivitiesComeEmpty() {
        // Both route overrides are active inside the inner block: the first school's news is
        // refused, and the second school's activities come back as an empty JSON body.
        TestSupport.withRoute("/myschool_elite_api/schoolnews/1", req -> StubServer.fail("暂无资讯"), () ->
                TestSupport.withRoute("/myschool_elite_api/schoolact/2", req -> new StubServer.Raw(200, "application/json", new byte[0]), () -> {
            MySchollDetailActivity detail = detail("名校联盟", null);
            AdapterView<?> schools = (AdapterView<?>) shown(detail).getView().findViewById(R.id.moralEducationActivityGridView);
            TestSupport.waitFor(() -> schools.getCount() == 2);
            schools.performItemClick(null, 0, 0);
            // With its news refused, the first school shows only introduction and activity, 2
            // cells.
            Fragment school = openedSchool(detail, 2);
            List<Object> cells = items((AdapterView<?>) school.getView().findViewById(R.id.fragmentSchollIntroduceGridView));
            assertEquals("育才小学", ((BigTenEntity) cells.get(0)).getSchoolname());
            assertEquals("育才小学研学旅行", ((BigTenEntity) cells.get(1)).getName());
            TestSupport.click(school.getView().findViewById(R.id.backBtn));
            schools.performItemClick(null, 1, 1);
            // With an empty activity reply, the second school keeps just its introduction, 1 cell.
            cells = items((AdapterView<?>) openedSchool(detail, 1).getView().findViewById(R.id.fragmentSchollIntroduceGridView));
            assertEquals("启明小学", ((BigTenEntity) cells.get(0)).getSchoolname());
        }));
    }

    @Test
    public void teachingStaffShowsLeadersAndTeachersWhenTheGroupsFail() {
        // Marks the teaching-group data as broken so that request fails while the leader and
        // teacher requests still succeed.
        StubServer.db.put("teaching_groups", "broken");
        Fragment staff = shown(detail("师资力量", null));
        AdapterView<?> grid = (AdapterView<?>) staff.getView().findViewById(R.id.fragmentTeacherResourceGridView);
        TestSupport.waitForToast("请求出错");
        // An error toast is shown, yet the two leaders and two teachers remain, giving 4 rows.
        TestSupport.waitFor(() -> items(grid).size() == 4);
        assertEquals("王建国", ((SchollTeacherResourceEntity) items(grid).get(0)).getName());
    }

    @Test
    public void aNewsPageAskedForBeforeSwitchingToActivitiesJoinsTheNews() {
        View news = shown(detail("校园新闻", SCHOOL_PIC)).getView();
        ListView newsList = (ListView) news.findViewById(R.id.newsListView);
        ListView activityList = (ListView) news.findViewById(R.id.activityListView);
        TestSupport.waitFor(() -> newsList.getCount() == 3);
        // The next news page is requested while the news tab is shown, then the tab is switched
        // before that reply arrives.
        pullUp((PullToRefreshView) news.findViewById(R.id.fragmentPTRVEnvironment));
        TestSupport.click(news.findViewById(R.id.schollActivity1));
        TestSupport.waitForReplies();
        // The late reply must still extend the news list to 4 rows and leave the activity list at
        // its own 3.
        assertEquals(4, newsList.getAdapter().getCount());
        assertEquals("一年级新生家长会", ((BigTenEntity) newsList.getAdapter().getItem(3)).getTitle());
        assertEquals(3, activityList.getAdapter().getCount());
    }

    @Test
    public void aNewsSearchStaysWhenTheActivitiesFirstLoad() {
        View news = shown(detail("校园新闻", SCHOOL_PIC)).getView();
        ListView newsList = (ListView) news.findViewById(R.id.newsListView);
        TestSupport.waitFor(() -> newsList.getCount() == 3);
        ((EditText) news.findViewById(R.id.searchEdit1)).setText("文明");
        TestSupport.waitFor(() -> newsList.getCount() == 1);
        TestSupport.click(news.findViewById(R.id.schollActivity1));
        ListView activityList = (ListView) news.findViewById(R.id.activityListView);
        TestSupport.waitFor(() -> activityList.getCount() == 3);
        TestSupport.click(news.findViewById(R.id.schollNews2));
        // Returning to the news tab must keep the filtered single row, not the full list of three.
        assertEquals(1, newsList.getAdapter().getCount());
        assertEquals("我校获评市文明校园", ((BigTenEntity) newsList.getAdapter().getItem(0)).getTitle());
    }
}
