/*
 * Robolectric tests that drive the class menu and the class detail screen against the stub server
 * in stubserver, asserting on list adapters, bound row views, toasts, popups and the rows the
 * server stores. Every test starts from setUp, which reseeds the server and saves one parent's
 * login. Tests then build a detail activity through controller or open, which pass a screen title
 * as an extra, and poll the main looper with TestSupport.waitFor until the asynchronous reply has
 * filled a list. The helpers text, shown, search and popupOf hide repeated view lookups. The last
 * three tests close a popup or destroy activities while requests are pending and check what the
 * app still reports.
 */
package com.galdabex.homeandschool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.activity.activities.MyClassActivity;
import com.galdabex.homeandschool.activity.activities.MyClassDetailActivity;
import com.galdabex.homeandschool.adapter.ContactAdapter;
import com.galdabex.homeandschool.entity.ContactEntity;
import com.galdabex.homeandschool.fragment.ContactsFragment;
import com.galdabex.homeandschool.fragment.myclass.ClassFoodFragment;
import com.galdabex.homeandschool.fragment.myclass.ClassLifeFragment;
import com.galdabex.homeandschool.fragment.myclass.ClassLifeSubmitFragment;
import com.galdabex.homeandschool.fragment.myclass.ClassMyLifeFragment;
import com.galdabex.homeandschool.fragment.myclass.ClassNoticeFragment;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.view.PullToRefreshView;
import com.umeng.socialize.bean.SocializeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My class: its menu, members, class life (feed, search, like, comment, share, post), circle, notices, recipes. */
@RunWith(RobolectricTestRunner.class)
public class MyClassTest {

    /**
     * Reseeding before each test matters because several tests write likes, comments, posts and
     * confirmations into the server tables, while later tests count rows, such as five feed posts
     * or three notices, that only the seed gives.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // The chosen seed parent is the logged-in user in every test, so the new post's author
        // name and the added like on a post both come from this parent.
        TestSupport.loginAs("13800000001");
    }

    @Test
    public void classMenuRowsOpenTheirScreens() {
        // setup() runs the activity through create, start and resume, so the menu rows exist and
        // can take clicks.
        MyClassActivity menu = Robolectric.buildActivity(MyClassActivity.class).setup().get();
        // rows and screens are parallel arrays. Clicking rows[i] must lead to a detail whose main
        // fragment is an instance of screens[i], so reordering one array without the other breaks
        // the loop. For example, i = 1 clicks classLife and expects ClassLifeFragment.
        int[] rows = {R.id.classMember, R.id.classLife, R.id.classNotice, R.id.classCycle, R.id.classFood};
        Class<?>[] screens = {ContactsFragment.class, ClassLifeFragment.class, ClassNoticeFragment.class,
                ClassMyLifeFragment.class, ClassFoodFragment.class};
        for (int i = 0; i < rows.length; i++) {
            TestSupport.click(menu.findViewById(rows[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent next = shadowOf(menu).getNextStartedActivity();
            // Building the detail from the recorded intent keeps whatever extras the menu put on
            // it, which is what picks the fragment shown.
            MyClassDetailActivity detail = Robolectric.buildActivity(MyClassDetailActivity.class, next).setup().get();
            assertTrue(screens[i].isInstance(shown(detail)));
        }
        TestSupport.click(menu.findViewById(R.id.backBtn));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void classMembersListTheClassSortedAndIndexed() {
        MyClassDetailActivity a = open("班级成员");
        ListView list = (ListView) a.findViewById(R.id.contact_listview);
        // The contact list fills from a server reply, so the count is polled; six is the number of
        // seeded class members.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 6);
        ContactAdapter adapter = (ContactAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            names.add(((ContactEntity) adapter.getItem(i)).getName());
            // Calling getView for each position binds every row, so a binding failure shows up
            // here even though only the names are asserted.
            adapter.getView(i, null, list);
        }
        // Only a substring is checked for the first entry; passing the name as the message shows
        // the actual value if it fails.
        assertTrue(names.get(0), names.get(0).contains("~晴天"));
        assertEquals("一年级一班——陈老师(语文老师——教师)", names.get(1));
        assertEquals("一年级一班——李娜(家长——王小红母亲)", names.get(3));
        assertEquals("一年级一班——Smith(英语老师——教师)", names.get(4));
        assertEquals("一年级一班——张伟(家长——张小明父亲)", names.get(5));
        // alphaIndexer maps a section letter to the first list position in that section. With the
        // names sorted as above, "#" starts at 0, "L" at 2 and "Z" at 5.
        assertEquals(Integer.valueOf(0), adapter.alphaIndexer.get("#"));
        assertEquals(Integer.valueOf(2), adapter.alphaIndexer.get("L"));
        assertEquals(Integer.valueOf(5), adapter.alphaIndexer.get("Z"));
        TestSupport.click(a.findViewById(R.id.backBtn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void classLifeFeedShowsPostsAndPullingUpLoadsTheNextPage() {
        MyClassDetailActivity a = open("课间生活");
        ListView list = (ListView) a.findViewById(R.id.lifeListView);
        // The first page of the seeded feed holds five posts.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("陈老师", text(row, R.id.lifeSubmitName));
        assertEquals("2016-05-13 15:30", text(row, R.id.lifeSubmitTime));
        assertEquals("六一节目排练中，小演员们加油！", text(row, R.id.lifeSubmitContent));
        assertEquals("李娜", text(row, R.id.lifeCommentLikeFriend));
        assertEquals("孩子们演得真棒！", text(row, R.id.lifeCommentContent));
        // The picture view is shown only for posts that carry a picture: the post at position 1
        // has one and the post at position 0 has none.
        assertEquals(View.VISIBLE, row.findViewById(R.id.lifeSubmitContentImg).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.lifeSubmitContentImg).getVisibility());

        // Scrolling to the last row first lets the pull-up reach the footer, since the footer
        // refresh is expected only once the last item is visible.
        list.setSelection(4);
        TestSupport.waitFor(() -> list.getLastVisiblePosition() == 4);
        View pull = a.findViewById(R.id.lifePullToRefreshView);
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t. The pointer moves from y = 300 to y = 200, an upward
        // drag of 100 pixels, which is the gesture the pull view treats as a request for the next
        // page.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        // The next page adds one post, giving six items, and that post is appended at position 5.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("今天大课间跳绳比赛，同学们都很努力！", text(list.getAdapter().getView(5, null, list), R.id.lifeSubmitContent));
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnPostsLikesAndComments() {
        // This extra like means the post at position 0 has a like list too. After the row is
        // rebound for position 0, its like text must still show that one name, and its comment
        // view must be hidden.
        StubServer.table("class_life_likes").add(JSON.parseObject("{\"life_id\": \"6\", \"parent_id\": \"2\"}"));
        MyClassDetailActivity a = open("课间生活");
        ListView list = (ListView) a.findViewById(R.id.lifeListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lifeCommentContent).getVisibility());
        // The adapter is expected to reuse the convertView it is given, so the same row object now
        // carries position 0's data. A row that kept position 1's comment visibility would fail
        // the next check.
        assertEquals(row, list.getAdapter().getView(0, row, list));
        assertEquals("李娜", text(row, R.id.lifeCommentLikeFriend));
        assertEquals(View.GONE, row.findViewById(R.id.lifeCommentContent).getVisibility());
    }

    @Test
    public void searchShowsOnlyMatchingPosts() {
        MyClassDetailActivity a = open("课间生活");
        ListView list = (ListView) a.findViewById(R.id.lifeListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        // search waits until a new adapter is installed, so the counts below read the filtered
        // list: three of the five posts contain the term.
        search(a, list, "课间");
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("课间一起读绘本，安静又温馨。", text(list.getAdapter().getView(0, null, list), R.id.lifeSubmitContent));
        assertEquals("课间做眼保健操，动作很标准。", text(list.getAdapter().getView(1, null, list), R.id.lifeSubmitContent));
        assertEquals("今天大课间跳绳比赛，同学们都很努力！", text(list.getAdapter().getView(2, null, list), R.id.lifeSubmitContent));
    }

    @Test
    public void likeCommentAndShareActOnTheSearchedPost() {
        MyClassDetailActivity a = open("课间生活");
        ListView list = (ListView) a.findViewById(R.id.lifeListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        // After this search the rehearsal post is at position 0, so every action below targets it
        // through the filtered list.
        search(a, list, "排练");
        // The popup view captured here is reused after each later popupOf call, so the test relies
        // on the fragment showing the same popup content view each time.
        View popup = popupOf(list, 0);

        TestSupport.click(popup.findViewById(R.id.lifeLike));
        TestSupport.waitForToast("点赞成功");
        popupOf(list, 0);
        // The second like on the same post is expected only to close the popup, which the next
        // line waits for.
        TestSupport.click(popup.findViewById(R.id.lifeLike));
        TestSupport.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The seed already holds one like on this post, so two rows means the first click added
        // exactly one like and the second added none.
        assertEquals(2, StubServer.where("class_life_likes", "life_id", "5").size());

        popupOf(list, 0);
        TestSupport.click(popup.findViewById(R.id.lifeComment));
        assertEquals(View.VISIBLE, a.findViewById(R.id.commentSendLayout).getVisibility());
        TestSupport.click(a.findViewById(R.id.lifeCommentSendBtn));
        // An empty comment is refused at once with a toast, with no request and no wait.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.lifeCommentSendContent)).setText("加油加油");
        TestSupport.click(a.findViewById(R.id.lifeCommentSendBtn));
        TestSupport.waitForToast("发布成功");
        // The new comment is appended after the existing one, separated by a newline.
        assertEquals("孩子们演得真棒！\n加油加油", text(list.getAdapter().getView(0, null, list), R.id.lifeCommentContent));

        popupOf(list, 0);
        TestSupport.click(popup.findViewById(R.id.lifeShare));
        // clickOnItem(2) picks the third entry of the share dialog. The posted entity must carry
        // the searched post's text and picture URL.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        SocializeEntity shared = a.mController.getPostedEntity();
        assertEquals("六一节目排练中，小演员们加油！", shared.getShareContent());
        assertEquals("http://cdn.school.example/life5.jpg", shared.getShareMedia().getUrl());

        // A freshly built activity reloads from the server, so the like and comment are checked as
        // stored and not only as shown. Unfiltered, the rehearsal post sits at position 1.
        MyClassDetailActivity again = open("课间生活");
        ListView reloaded = (ListView) again.findViewById(R.id.lifeListView);
        TestSupport.waitFor(() -> reloaded.getAdapter().getCount() == 5);
        View row = reloaded.getAdapter().getView(1, null, reloaded);
        assertEquals("李娜，张伟", text(row, R.id.lifeCommentLikeFriend));
        assertEquals("孩子们演得真棒！\n加油加油", text(row, R.id.lifeCommentContent));
    }

    @Test
    public void postToClassLifeUploadsThePictureAndRefusesEmptyText() throws Exception {
        MyClassDetailActivity a = open("课间生活");
        // The title bar's right image swaps in the submit form fragment.
        TestSupport.click(a.findViewById(R.id.titleRightImg));
        assertTrue(a.lifeSubmitFragment instanceof ClassLifeSubmitFragment && a.lifeSubmitFragment.isVisible());
        View form = a.lifeSubmitFragment.getView();
        TestSupport.click(form.findViewById(R.id.lifeSubmitBtn));
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        // The empty form is refused before any request goes out: the server's request log has no
        // post path.
        assertFalse(StubServer.requests.contains("/parentapi/addmylife"));

        ((EditText) form.findViewById(R.id.content)).setText("我们班的小菜园发芽了");
        TestSupport.click(form.findViewById(R.id.addPhotoImageView));
        // The photo button is expected to start a content picker for a result; the same intent is
        // answered below.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(a.getCacheDir(), "garden.png");
        // A real 8 by 8 PNG is written to the cache directory so the fragment has actual image
        // bytes to read and upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.click(form.findViewById(R.id.lifeSubmitBtn));
        TestSupport.waitForToast("发布成功");
        // The test expects the server to assign id 8 to the new post.
        JSONObject post = StubServer.find("class_lives", "id", "8");
        assertEquals("我们班的小菜园发芽了", post.getString("content"));
        // Stripping the image host prefix from the stored picture URL leaves the key under which
        // the upload was saved, which ties the post to the uploaded file.
        String key = post.getString("pic").substring("http://images.example/".length());
        assertTrue(StubServer.files.containsKey(key));
        // Advancing the main looper by one second runs delayed tasks; after that the feed fragment
        // should be visible again and the form removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.upFragment.isVisible());
        assertFalse(a.lifeSubmitFragment.isAdded());

        MyClassDetailActivity again = open("课间生活");
        ListView list = (ListView) again.findViewById(R.id.lifeListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("张伟", text(row, R.id.lifeSubmitName));
        assertEquals("我们班的小菜园发芽了", text(row, R.id.lifeSubmitContent));
        assertEquals(View.VISIBLE, row.findViewById(R.id.lifeSubmitContentImg).getVisibility());
    }

    /**
     * The circle list count is read right after setup with no polling, so its three rows must
     * already be in the adapter by then.
     */
    @Test
    public void classCircleShowsItsTitleAndListAndBackReturns() {
        MyClassDetailActivity a = open("班级圈");
        assertEquals("班级圈", text(a.getWindow().getDecorView(), R.id.headTitleView));
        assertEquals(3, ((ListView) a.findViewById(R.id.lifeListView)).getAdapter().getCount());
        TestSupport.click(a.findViewById(R.id.backBtn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void classNoticesListSearchAndConfirm() {
        MyClassDetailActivity a = open("班级通知");
        ListView list = (ListView) a.findViewById(R.id.noticeListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("家长会通知", text(row, R.id.noticeTitle));
        assertEquals("本周五下午三点在一年级一班教室召开家长会，请准时参加。", text(row, R.id.noticeContent));
        assertEquals("2016-05-10", text(row, R.id.noticeTime));
        assertEquals("陈老师", text(row, R.id.noticeName));
        assertEquals(View.VISIBLE, row.findViewById(R.id.noticeEnsure).getVisibility());
        // Confirming a notice is checked twice: here by its toast, and after a reload by the
        // confirm button being hidden.
        TestSupport.click(row.findViewById(R.id.noticeEnsure));
        TestSupport.waitForToast("确认成功");

        search(a, list, "春游");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("春游安排", text(list.getAdapter().getView(0, null, list), R.id.noticeTitle));

        MyClassDetailActivity again = open("班级通知");
        ListView reloaded = (ListView) again.findViewById(R.id.noticeListView);
        TestSupport.waitFor(() -> reloaded.getAdapter().getCount() == 3);
        // After the reload, only the notice that was confirmed loses its button; the one at
        // position 1 still shows it.
        assertEquals(View.GONE, reloaded.getAdapter().getView(2, null, reloaded).findViewById(R.id.noticeEnsure).getVisibility());
        assertEquals(View.VISIBLE, reloaded.getAdapter().getView(1, null, reloaded).findViewById(R.id.noticeEnsure).getVisibility());
    }

    @Test
    public void classRecipesListTheWeek() {
        MyClassDetailActivity a = open("班级食谱");
        ListView list = (ListView) a.findViewById(R.id.noticeListView);
        // One row per school day: five rows, with the first and last checked.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("星期一", text(row, R.id.foodWeek));
        assertEquals("米饭、番茄炒蛋、清炒油菜、紫菜汤", text(row, R.id.foodContent));
        assertEquals("星期五", text(list.getAdapter().getView(4, null, list), R.id.foodWeek));
    }

    private static MyClassDetailActivity open(String title) {
        return controller(title).get();
    }

    /**
     * main_content holds the fragment the detail activity is currently showing.
     */
    private static Fragment shown(MyClassDetailActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * The cast assumes the id belongs to a TextView in the given view tree.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types the text in the search box, clicks search and waits for the list to show the results. */
    private static void search(Activity a, ListView list, String text) {
        // The adapter instance is recorded so the wait can tell when a different one is set. A
        // search that only changed the existing adapter's data would time out after ten seconds.
        Object before = list.getAdapter();
        ((EditText) a.findViewById(R.id.searcheTextContent)).setText(text);
        TestSupport.click(a.findViewById(R.id.searcheBtn));
        TestSupport.waitFor(() -> list.getAdapter() != before);
    }

    /** Opens the popup of the shown row at this position by its button and returns the popup's view. */
    private static View popupOf(ListView list, int position) {
        // getChildAt indexes the rows currently laid out, not adapter positions, so it waits until
        // enough rows exist; position 0 is the first visible row.
        TestSupport.waitFor(() -> list.getChildCount() > position);
        TestSupport.click(list.getChildAt(position).findViewById(R.id.lifeSubmitComment));
        // The popup is read from the application shadow as the most recently created popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void aLikeAnsweredAfterThePopupWasClosedOnlyReportsIt() {
        MyClassDetailActivity a = open("课间生活");
        ListView list = (ListView) a.findViewById(R.id.lifeListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        View popup = popupOf(list, 0);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // performClick is called directly, not through TestSupport.click, so the main looper does
        // not run and the like's reply cannot be handled before the dismiss.
        popup.findViewById(R.id.lifeLike).performClick();
        window.dismiss();
        // The test waits until the request queue is empty and its replies are handled. The like is
        // still reported by its toast, and the popup must stay closed.
        TestSupport.waitForReplies();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertFalse(window.isShowing());
    }

    @Test
    public void leavingClassLifeWhileItsRepliesAreOnTheWayIsQuiet() {
        ActivityController<MyClassDetailActivity> c = controller("课间生活");
        MyClassDetailActivity a = c.get();
        ListView list = (ListView) a.findViewById(R.id.lifeListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        popupOf(list, 0);
        ClassLifeFragment life = (ClassLifeFragment) shown(a);
        ((EditText) a.findViewById(R.id.lifeCommentSendContent)).setText("加油加油");
        // Calling onClick on the fragment directly starts the comment send without running the
        // main looper, so the request is still pending when the activity is torn down.
        life.onClick(a.findViewById(R.id.lifeCommentSendBtn));
        ((EditText) a.findViewById(R.id.searcheTextContent)).setText("课间");
        life.onClick(a.findViewById(R.id.searcheBtn));
        // A footer refresh is started the same way, giving three pending requests from one
        // fragment.
        life.onFooterRefresh((PullToRefreshView) a.findViewById(R.id.lifePullToRefreshView));
        c.pause().stop().destroy();
        TestSupport.waitForReplies();
        // The activity is destroyed before any reply is handled, and the expectation is that no
        // reply shows a toast afterwards.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void leavingNoticesAndRecipesWhileTheirRepliesAreOnTheWayIsQuiet() {
        // Two detail activities are alive at once, and the recipes screen is built last.
        ActivityController<MyClassDetailActivity> notices = controller("班级通知");
        ListView noticeList = (ListView) notices.get().findViewById(R.id.noticeListView);
        TestSupport.waitFor(() -> noticeList.getAdapter().getCount() == 3);
        ActivityController<MyClassDetailActivity> recipes = controller("班级食谱");
        ListView foodList = (ListView) recipes.get().findViewById(R.id.noticeListView);
        TestSupport.waitFor(() -> foodList.getAdapter().getCount() == 5);
        ClassNoticeFragment notice = (ClassNoticeFragment) shown(notices.get());
        // Paging and searching on notices, then paging on recipes, leave requests from both
        // screens pending when both are destroyed.
        notice.onFooterRefresh((PullToRefreshView) notices.get().findViewById(R.id.lifePullToRefreshView));
        ((EditText) notices.get().findViewById(R.id.searcheTextContent)).setText("春游");
        notice.onClick(notices.get().findViewById(R.id.searcheBtn));
        ((ClassFoodFragment) shown(recipes.get())).onFooterRefresh((PullToRefreshView) recipes.get().findViewById(R.id.lifePullToRefreshView));
        notices.pause().stop().destroy();
        recipes.pause().stop().destroy();
        TestSupport.waitForReplies();
        assertNull(ShadowToast.getLatestToast());

        // a later request that fails is only reported, though the recipes were the last to ask for its errors
        RequestUtil.getIntance().executeFromGet(TestSupport.context(), "http://api.example/parentapi/nosuchpage", new HashMap<String, String>(), result -> { });
        TestSupport.waitForToast("请求出错");
    }

    private static ActivityController<MyClassDetailActivity> controller(String title) {
        // The fragmentTitle extra is what picks the fragment the detail activity shows.
        Intent intent = new Intent(TestSupport.context(), MyClassDetailActivity.class).putExtra("fragmentTitle", title);
        return Robolectric.buildActivity(MyClassDetailActivity.class, intent).setup();
    }
}
