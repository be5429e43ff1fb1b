/*
 * Robolectric tests that drive the contacts tab of MainActivity, plus the chat connection and the
 * message tab, against the stub server that setUp starts before each test. Most tests log in with
 * TestSupport.loginAs and then call openContacts, which clicks the tab and waits for its progress
 * dialog to close. After that they read the rows straight from the list adapter. The rows and
 * names helpers turn adapter items and expected names into lists that assertEquals compares
 * element by element. touchLetter turns a letter into a tap on the index bar, and the remaining
 * tests check the comparator and token handling directly.
 */
package com.galdabex.homeandschool;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdabex.homeandschool.activity.ConversationActivity;
import com.galdabex.homeandschool.activity.MainActivity;
import com.galdabex.homeandschool.activity.mine.LoginActivity;
import com.galdabex.homeandschool.entity.ContactEntity;
import com.galdabex.homeandschool.fragment.MessageFragment;
import com.galdabex.homeandschool.tool.PinYinComparator;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.MyLetterListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts tab (list, letter index, search, dial, chat), the chat connection and the message tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Slot order that touchLetter assumes for the index bar: '#' first, then A to Z, 27 equal
     * slots, so a letter's position in this string is its slot number.
     */
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void contactsListSortedByInitialWithHeadersAndIndex() {
        TestSupport.loginAs("13800000001");
        MainActivity main = openContacts();
        ListView list = (ListView) main.findViewById(R.id.contact_listview);
        // Expected order: the '~' name sorts first under '#', then C, then the two L rows, then S.
        assertEquals(names("~晴天 ( 家长 )", "陈老师 ( 教师 )", "刘老师 ( 教师 )", "李娜 ( 家长 )", "Smith ( 教师 )"), rows(list));
        // One entry per row: null means the row continues the previous row's letter group, so its
        // header must be hidden rather than repeated.
        String[] headers = {"#", "C", "L", null, "S"};
        for (int i = 0; i < headers.length; i++) {
            // A null convertView makes the adapter build a fresh row each time, so no header state
            // carries over from an earlier row.
            TextView alpha = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.alpha);
            assertEquals(headers[i] == null ? View.GONE : View.VISIBLE, alpha.getVisibility());
            if (headers[i] != null) {
                assertEquals(headers[i], alpha.getText().toString());
            }
        }
        // Each tap must select the first row of that letter's group: S selects row 4, and L
        // selects row 2 rather than row 3.
        touchLetter(main, 'S');
        assertEquals(4, list.getSelectedItemPosition());
        touchLetter(main, 'L');
        assertEquals(2, list.getSelectedItemPosition());
    }

    @Test
    public void searchNarrowsAndEmptySearchShowsAll() {
        TestSupport.loginAs("13800000001");
        MainActivity main = openContacts();
        ListView list = (ListView) main.findViewById(R.id.contact_listview);
        EditText search = (EditText) main.findViewById(R.id.searcheTextContent);
        // This search text matches only the two teacher rows, and the list shows them only after
        // the search button is clicked.
        search.setText("老师");
        TestSupport.click(main.findViewById(R.id.searcheBtn));
        assertEquals(names("陈老师 ( 教师 )", "刘老师 ( 教师 )"), rows(list));
        // Clearing the text alone, without a click, hides the button and brings back all five
        // rows.
        search.setText("");
        assertEquals(View.GONE, main.findViewById(R.id.searcheBtn).getVisibility());
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void phoneButtonDialsTheContact() {
        TestSupport.loginAs("13800000001");
        MainActivity main = openContacts();
        ListView list = (ListView) main.findViewById(R.id.contact_listview);
        // Row 1 is the first teacher; its phone icon should open the dialer with that contact's
        // number.
        TestSupport.click(list.getAdapter().getView(1, null, list).findViewById(R.id.contactPhoneImgView));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number arrives as a tel: URI, and ACTION_DIAL only fills in the dialer without
        // placing the call.
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void teacherChatOpensConversationWithTheNameAndBackCloses() {
        TestSupport.loginAs("13800000001");
        MainActivity main = openContacts();
        ListView list = (ListView) main.findViewById(R.id.contact_listview);
        // parents have no chat id, so only the teachers' rows offer a chat
        assertEquals(View.GONE, list.getAdapter().getView(3, null, list).findViewById(R.id.contactChatImgView).getVisibility());
        // Row 1 is a teacher, so its chat icon is visible and clickable.
        TestSupport.click(list.getAdapter().getView(1, null, list).findViewById(R.id.contactChatImgView));
        Intent chat = shadowOf(main).getNextStartedActivity();
        // Resolving through the package manager shows which activity would receive the intent,
        // however the intent is addressed.
        ResolveInfo target = main.getPackageManager().resolveActivity(chat, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        // The chat id travels as the targetId query parameter of the intent's data URI, and "t1"
        // is the id that chatAsksForEachContactByItsOwnChatId also queries.
        assertEquals("t1", chat.getData().getQueryParameter("targetId"));
        // Building the conversation from the same intent checks that the screen finds the
        // contact's display name from what the intent carries.
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("陈老师 ( 教师 )", ((TextView) conversation.findViewById(R.id.headTitleView)).getText().toString());
        TestSupport.click(conversation.findViewById(R.id.backBtn));
        assertTrue(conversation.isFinishing());
    }

    @Test
    public void failedLoadLeavesListEmptyAndIsRetriedWhenTheTabShowsAgain() {
        // No one is logged in yet, so the contacts request fails and the adapter stays empty.
        MainActivity main = openContacts();
        ListView list = (ListView) main.findViewById(R.id.contact_listview);
        assertEquals(0, list.getAdapter().getCount());
        TestSupport.loginAs("13800000001");
        // Switching to another tab and back, now logged in, must trigger a fresh request; waitFor
        // polls until the fifth row arrives.
        TestSupport.click(main.findViewById(R.id.homeRadioBtn));
        TestSupport.click(main.findViewById(R.id.contactsRadioBtn));
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
    }

    @Test
    public void loginStoresChatTokenThatMainConnectsWith() {
        // Goes through the real login screen so the chat token stored by the login reply is the
        // one MainActivity later connects with.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneView)).setText("13800000002");
        ((EditText) login.findViewById(R.id.pwdView)).setText("123456");
        TestSupport.click(login.findViewById(R.id.loginBtn));
        TestSupport.waitFor(login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // A one-element array lets the callback lambda write the result, because a captured local
        // must be effectively final.
        String[] connected = new String[1];
        RequestUtil.connect(main, result -> connected[0] = result);
        TestSupport.waitFor(() -> connected[0] != null);
        // The second account's login is expected to yield "2" through the connect callback.
        assertEquals("2", connected[0]);
    }

    @Test
    public void messageTabShowsItsTitleBar() {
        TestSupport.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.messageRadioBtn));
        TestSupport.waitFor(() -> true);
        View message = null;
        // Keeps the view of the MessageFragment that is not hidden. Other fragments leave message
        // unchanged, so it stays null if no such fragment is shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            message = f instanceof MessageFragment && !f.isHidden() ? f.getView() : message;
        }
        assertEquals("消息", ((TextView) message.findViewById(R.id.headTitleView)).getText().toString());
        // The message tab is a top-level screen, so its title bar hides the back button.
        assertEquals(View.GONE, message.findViewById(R.id.backBtn).getVisibility());
    }

    /**
     * Copies the names into an ArrayList so that assertEquals against rows(list) compares the
     * lists element by element.
     */
    private static List<String> names(String... names) {
        List<String> out = new ArrayList<>();
        for (String n : names) {
            out.add(n);
        }
        return out;
    }

    /**
     * Reads each adapter item as a ContactEntity and collects its display name in list order.
     */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((ContactEntity) list.getAdapter().getItem(i)).getName());
        }
        return out;
    }

    private static void touchLetter(MainActivity main, char letter) {
        MyLetterListView index = (MyLetterListView) main.findViewById(R.id.myLetterListView);
        // Aims at the middle of the letter's slot. For 'S', at index 19 on a bar of height H, y =
        // 19.5 × H / 27; the x of 5 stays inside the bar.
        float y = (LETTERS.indexOf(letter) + 0.5f) * index.getHeight() / LETTERS.length();
        long now = SystemClock.uptimeMillis();
        // A DOWN followed by an UP at the same time and point acts as a single tap.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        TestSupport.waitFor(() -> true);
    }

    /** Opens the contacts tab and waits until its request has been answered. */
    private static MainActivity openContacts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.contactsRadioBtn));
        // Waiting on the progressDialog field means the request has been answered, whether it
        // succeeded or failed.
        TestSupport.waitFor(() -> !main.progressDialog.isShowing());
        return main;
    }

    @Test
    public void chatAsksForEachContactByItsOwnChatId() {
        TestSupport.loginAs("13800000001");
        // Opening the tab loads the contacts, and the chat library's user info is then looked up
        // by each teacher's own chat id.
        openContacts();
        UserInfo chen = RongIM.getUserInfo("t1");
        assertEquals("陈老师 ( 教师 )", chen.getName());
        assertEquals("http://cdn.school.example/t1.png", chen.getPortraitUri().toString());
        assertEquals("刘老师 ( 教师 )", RongIM.getUserInfo("t2").getName());
    }

    @Test
    public void anEmptyReplyStillClosesTheProgressDialog() {
        TestSupport.loginAs("13800000001");
        // For the duration of the runnable, the contacts route answers 200 with an empty body;
        // openContacts returning at all shows that the dialog still closed.
        TestSupport.withRoute("/parentapi/contacts", req -> new StubServer.Raw(200, "application/json; charset=utf-8", new byte[0]), () -> {
            MainActivity main = openContacts();
            assertEquals(0, ((ListView) main.findViewById(R.id.contact_listview)).getAdapter().getCount());
        });
    }

    @Test
    public void contactsWithoutALetterCompareEqualBothWays() {
        ContactEntity one = new ContactEntity();
        one.setSortKey("#");
        ContactEntity two = new ContactEntity();
        two.setSortKey("#");
        // Two '#' keys must compare as 0 in both argument orders, so the sort stays consistent for
        // contacts without a letter.
        assertEquals(0, new PinYinComparator().compare(one, two));
        assertEquals(0, new PinYinComparator().compare(two, one));
    }

    @Test
    public void aTokenWithAPlusSignReachesTheServerWhole() {
        String token = TestSupport.loginAs("13800000001");
        // Registers a token containing '+' as another key for the same user, so the server accepts
        // it only if the '+' arrives unchanged and is not turned into a space.
        StubServer.tokens.put("3q2+7w==", StubServer.tokens.get(token));
        UserUtil.saveToken(TestSupport.context(), "3q2+7w==");
        MainActivity main = openContacts();
        // Five rows show that the request carrying the '+' token was authenticated.
        assertEquals(5, ((ListView) main.findViewById(R.id.contact_listview)).getAdapter().getCount());
    }
}
