/*
 * Checks the app's entry and its main shell. The launcher must resolve to login, and the login
 * form's own checks must send no request. A saved token must skip login and open main. On main it
 * taps every home tile, bottom tab and mine-tab entry, and matches each to the activity started or
 * the fragment shown. The matching uses parallel arrays, where the i-th view id pairs with the
 * i-th class.
 */
package com.galdabex.homeandschool;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdabex.homeandschool.activity.MainActivity;
import com.galdabex.homeandschool.activity.activities.MyActivityActivity;
import com.galdabex.homeandschool.activity.activities.MyClassActivity;
import com.galdabex.homeandschool.activity.courses.CourseHomeActivity;
import com.galdabex.homeandschool.activity.homework.HomeworkHomeActivity;
import com.galdabex.homeandschool.activity.leave.LeaveActivity;
import com.galdabex.homeandschool.activity.mine.LoginActivity;
import com.galdabex.homeandschool.activity.mine.MyConsumeActivity;
import com.galdabex.homeandschool.activity.mine.MyHelpActivity;
import com.galdabex.homeandschool.activity.mine.MyInfoActivity;
import com.galdabex.homeandschool.activity.mine.MyInvitationActivity;
import com.galdabex.homeandschool.activity.mine.MyNotifyActivity;
import com.galdabex.homeandschool.activity.mine.MyPaymentActivity;
import com.galdabex.homeandschool.activity.school.MySchollActivity;
import com.galdabex.homeandschool.activity.score.ScoreHomeActivity;
import com.galdabex.homeandschool.activity.teachers.MyTeacherActivity;
import com.galdabex.homeandschool.fragment.ContactsFragment;
import com.galdabex.homeandschool.fragment.HomeFragment;
import com.galdabex.homeandschool.fragment.MessageFragment;
import com.galdabex.homeandschool.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the login form's own checks and the main shell with its tabs and entries. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void launcherOpensLoginWithItsFields() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(TestSupport.context().getPackageName());
        // Asks the package manager which activity in this package answers the launcher intent; the
        // first match must be LoginActivity.
        String name = TestSupport.context().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(LoginActivity.class.getName(), name);
        Activity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        assertNotNull(login.findViewById(R.id.phoneView));
        assertNotNull(login.findViewById(R.id.pwdView));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void loginFormChecksSendNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.phoneView);
        TestSupport.click(login.findViewById(R.id.loginBtn));
        // The fields are caught in order: no phone, a 7-digit phone, then no password, each with
        // its own toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000");
        TestSupport.click(login.findViewById(R.id.loginBtn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        TestSupport.click(login.findViewById(R.id.loginBtn));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wait with an always-true condition comes before the check that StubServer received no
        // request at all.
        TestSupport.waitFor(() -> true);
        assertTrue(StubServer.requests.isEmpty());
    }

    @Test
    public void savedTokenOpensMainShellWithTabsTilesAndEntries() {
        TestSupport.loginAs("13800000001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a token saved, login starts main and finishes during its own setup, with no input.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Main is built from the intent login sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Opening main sends the audit check, which is awaited by its request path.
        TestSupport.waitFor(() -> StubServer.requests.contains("/checkaudit"));
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("张伟", ((TextView) main.findViewById(R.id.nameView)).getText().toString());
        assertEquals("张小明", ((TextView) main.findViewById(R.id.studentNameView)).getText().toString());
        ImageView portrait = (ImageView) main.findViewById(R.id.portraitView);
        // The portrait counts as loaded once its drawable is no longer one created from a resource
        // id.
        TestSupport.waitFor(() -> shadowOf(portrait.getDrawable()).getCreatedFromResId() == -1);
        int[] tiles = {R.id.schoolLayout, R.id.classLayout, R.id.courseLayout, R.id.homeworkLayout,
                R.id.leaveLayout, R.id.teacherLayout, R.id.activityLayout, R.id.scoreLayout};
        Class<?>[] modules = {MySchollActivity.class, MyClassActivity.class, CourseHomeActivity.class,
                HomeworkHomeActivity.class, LeaveActivity.class, MyTeacherActivity.class,
                MyActivityActivity.class, ScoreHomeActivity.class};
        // Each click's started intent is consumed at once, so every loop step reads only its own.
        for (int i = 0; i < tiles.length; i++) {
            TestSupport.click(main.findViewById(tiles[i]));
            assertEquals(modules[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // The tab order ends on home, which leaves the shell where it started.
        int[] tabs = {R.id.contactsRadioBtn, R.id.messageRadioBtn, R.id.mineRadioBtn, R.id.homeRadioBtn};
        Class<?>[] fragments = {ContactsFragment.class, MessageFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            TestSupport.click(main.findViewById(tabs[i]));
            TestSupport.waitFor(() -> true);
            assertTrue(fragments[i].isInstance(shown(main)));
        }

        // Mine is opened again because the loop above ended on home.
        TestSupport.click(main.findViewById(R.id.mineRadioBtn));
        TestSupport.waitFor(() -> true);
        int[] entries = {R.id.notify_btn, R.id.activitys_btn, R.id.payment_btn, R.id.consume_btn,
                R.id.invote_btn, R.id.info_btn, R.id.help_btn};
        Class<?>[] screens = {MyNotifyActivity.class, MyActivityActivity.class, MyPaymentActivity.class,
                MyConsumeActivity.class, MyInvitationActivity.class, MyInfoActivity.class, MyHelpActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestSupport.click(main.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The one fragment of the main screen that is not hidden. */
    private static Fragment shown(MainActivity main) {
        // Fails when two fragments are visible at once, and returns null when none is.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertTrue(shown == null);
                shown = f;
            }
        }
        return shown;
    }
}
