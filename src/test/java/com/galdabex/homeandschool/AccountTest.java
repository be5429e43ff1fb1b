/*
 * Drives the account screens under Robolectric against StubServer: login, the audit check when
 * main opens, registration with an SMS code, completing registration by picking school, grade and
 * class, resetting and changing the password, and logout. Each test fills views by id and taps
 * them. It then checks the toast text, the activity started next and what StubServer holds
 * afterwards. Steps within a test build on earlier ones; for example, a login passes only with the
 * password set just before it.
 */
package com.galdabex.homeandschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdabex.homeandschool.activity.MainActivity;
import com.galdabex.homeandschool.activity.mine.CompleteRegisterActivity;
import com.galdabex.homeandschool.activity.mine.ForgetPasswordActivity;
import com.galdabex.homeandschool.activity.mine.LoginActivity;
import com.galdabex.homeandschool.activity.mine.ModifyPasswordActivity;
import com.galdabex.homeandschool.activity.mine.RegisterActivity;
import com.galdabex.homeandschool.tool.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs against the stand-in server: login, audit check, register, complete registration, passwords, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /**
     * Takes the next intent the activity started and gives its component class name, or null when
     * it started none. Each call consumes one intent, so a second call reads the following one.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Builds a fresh login screen through its full lifecycle, fills phone and password and taps
     * login. The caller then waits for the outcome.
     */
    private static LoginActivity login(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneView)).setText(mobile);
        ((EditText) login.findViewById(R.id.pwdView)).setText(password);
        TestSupport.click(login.findViewById(R.id.loginBtn));
        return login;
    }

    @Test
    public void loginStoresTheUserSetsTheAliasAndOpensMain() {
        LoginActivity login = login("13800000001", "123456");
        TestSupport.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        // The token saved on the device must be a key of the server's token table whose value is
        // "1".
        assertEquals("1", StubServer.tokens.get(UserUtil.getToken(login)));
        assertEquals("张小明", UserUtil.getUser(login).getStudentName());
        assertEquals("http://cdn.school.example/p1.png", UserUtil.getUser(login).getPortrait());
        // The chat token stored in the "user" preferences must end with ":1", tying it to the same
        // user.
        assertTrue(login.getSharedPreferences("user", 0).getString("rongToken", "").endsWith(":1"));
        // The push alias is awaited rather than expected at once.
        TestSupport.waitFor(() -> "1".equals(JPushInterface.getAlias()));

        // A main screen built afterwards reads the stored user, so it shows the parent's name, not
        // the student's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("张伟", ((TextView) main.findViewById(R.id.nameView)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = login("13800000001", "654321");
        TestSupport.waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        // An empty token shows that the failed attempt stored nothing.
        assertEquals("", UserUtil.getToken(login));
    }

    @Test
    public void auditCheckFollowsTheParentsState() {
        // Three parents are checked in turn: one stays on main with no dialog, one gets the review
        // prompt, and one whose audit field is set to 2 is sent to complete registration.
        TestSupport.loginAs("13800000001");
        MainActivity approved = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitForReplies();
        assertFalse(approved.isFinishing());
        // getLatestDialog is null only if no dialog has been shown in this test, so this check
        // must come before the pending case.
        assertNull(ShadowDialog.getLatestDialog());

        TestSupport.loginAs("13800000003");
        MainActivity pending = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("正在审核，请等待", ((TextView) prompt.findViewById(R.id.message_view)).getText().toString());
        // Confirming the prompt logs out: login opens next and the token is cleared.
        prompt.findViewById(R.id.confirm_view).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(pending));
        assertEquals("", UserUtil.getToken(pending));

        // The audit field is changed in the server's row before loginAs, so main sees the new
        // value on its check.
        StubServer.find("parents", "mobile", "13800000002").put("audit", 2);
        TestSupport.loginAs("13800000002");
        MainActivity incomplete = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitForToast("请完善您的信息");
        assertEquals(CompleteRegisterActivity.class.getName(), nextStarted(incomplete));
        assertTrue(incomplete.isFinishing());
    }

    /** Sends a verification code from the screen and reads it from the server's log (the SMS stand-in). */
    private static String sendCode(Activity screen, String mobile) {
        ((EditText) screen.findViewById(R.id.phoneView)).setText(mobile);
        TestSupport.click(screen.findViewById(R.id.sendMsgBtn));
        TestSupport.waitForToast("短信发送成功");
        // The code is read back from StubServer.codes, keyed by mobile.
        return StubServer.codes.get(mobile);
    }

    /**
     * Serves both the register and forgotten-password screens, which share the ids for code,
     * password and submit button.
     */
    private static void submitCode(Activity screen, String code, String password) {
        ((EditText) screen.findViewById(R.id.msgView)).setText(code);
        ((EditText) screen.findViewById(R.id.pwdView)).setText(password);
        TestSupport.click(screen.findViewById(R.id.registerBtn));
    }

    @Test
    public void registerWithTheSentCodeOnly() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = sendCode(register, "13800000009");
        assertTrue(code.matches("\\d{6}"));
        // Sends a six-digit code that surely differs from the sent one: "000000", or "111111" when
        // "000000" was the one sent.
        submitCode(register, code.equals("000000") ? "111111" : "000000", "abcdef");
        TestSupport.waitForToast("验证码错误");
        submitCode(register, code, "abcdef");
        TestSupport.waitFor(register::isFinishing);
        assertEquals(CompleteRegisterActivity.class.getName(), nextStarted(register));
        // The new parent row keeps the password as typed, and later logins are checked against it.
        assertEquals("abcdef", StubServer.find("parents", "mobile", "13800000009").getString("password"));
        // The token saved after registering must be one the server issued.
        assertTrue(StubServer.tokens.containsKey(UserUtil.getToken(register)));

        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A mobile that already has a parent row is refused, even with a valid code.
        submitCode(again, sendCode(again, "13800000001"), "abcdef");
        TestSupport.waitForToast("该手机号已注册");
    }

    /** Opens a picker of the complete-registration screen and picks the row with this name. */
    private static void pick(CompleteRegisterActivity screen, int button, String name) {
        // Opens the picker dialog, then clicks the first row whose toString contains the name;
        // fails the test when no row matches.
        TestSupport.click(screen.findViewById(button));
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.mListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains(name)) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void completeRegistrationPicksSchoolGradeClassAndStoresThem() {
        // The audit field is set before logging in so that this parent can reach the completion
        // screen.
        StubServer.find("parents", "mobile", "13800000003").put("audit", 2);
        TestSupport.loginAs("13800000003");
        CompleteRegisterActivity screen = Robolectric.buildActivity(CompleteRegisterActivity.class).setup().get();
        // Waits for the school list before opening its picker; each pick then loads the next
        // level, hence the waits in between.
        TestSupport.waitForReplies();
        pick(screen, R.id.schoolBtn, "第二小学");
        TestSupport.waitForReplies();
        TestSupport.click(screen.findViewById(R.id.gradeBtn));
        ListView grades = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.mListView);
        // The chosen school has exactly one grade, so it is picked by position 0.
        assertEquals(1, grades.getAdapter().getCount());
        shadowOf(grades).performItemClick(0);
        TestSupport.waitForReplies();
        pick(screen, R.id.classBtn, "一年级一班");
        ((EditText) screen.findViewById(R.id.studentCodeView)).setText("20169999");
        ((EditText) screen.findViewById(R.id.parentNameView)).setText("赵敏");
        ((EditText) screen.findViewById(R.id.relationshipView)).setText("母亲");
        ((EditText) screen.findViewById(R.id.mailView)).setText("zm@mail.example");
        TestSupport.click(screen.findViewById(R.id.submitBtn));
        // Submit first shows a confirm dialog; tapping confirm sends the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_view).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(screen));
        com.alibaba.fastjson.JSONObject p = StubServer.find("parents", "mobile", "13800000003");
        // The ids stored must be those of the picked class and school, along with the typed
        // student number and relation.
        assertEquals("4", p.getString("class_id"));
        assertEquals("2", p.getString("school_id"));
        assertEquals("20169999", p.getString("studentnum"));
        assertEquals("母亲", p.getString("relationname"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        submitCode(forget, sendCode(forget, "13800000001"), "newpass1");
        TestSupport.waitForToast("修改成功，请牢记您的新密码！");
        assertTrue(forget.isFinishing());

        // After the reset the old password must fail and the new one must succeed.
        login("13800000001", "123456");
        TestSupport.waitForToast("手机号或密码错误");
        LoginActivity ok = login("13800000001", "newpass1");
        TestSupport.waitFor(ok::isFinishing);
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        TestSupport.loginAs("13800000001");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((TextView) modify.findViewById(R.id.passwordView)).setText("wrong1");
        ((TextView) modify.findViewById(R.id.newPasswordView)).setText("newpass2");
        ((TextView) modify.findViewById(R.id.againPasswordView)).setText("newpass2");
        TestSupport.click(modify.findViewById(R.id.submitBtn));
        // The server refuses a wrong old password; the form is then resent with only the old
        // password corrected.
        TestSupport.waitForToast("原密码错误");
        ((TextView) modify.findViewById(R.id.passwordView)).setText("123456");
        TestSupport.click(modify.findViewById(R.id.submitBtn));
        TestSupport.waitFor(modify::isFinishing);
        // Read after the screen finishes, so the latest toast is the success message.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity ok = login("13800000001", "newpass2");
        TestSupport.waitFor(ok::isFinishing);
    }

    @Test
    public void logoutClearsTheLoginAndTheNextStartStaysOnLogin() {
        TestSupport.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.mineRadioBtn));
        TestSupport.click(main.findViewById(R.id.loginOutBtn));
        // Logout asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_view).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        assertTrue(main.isFinishing());
        assertEquals("", UserUtil.getToken(main));
        // After logout the stored user reads back with an empty name.
        assertEquals("", UserUtil.getUser(main).getName());

        // With no token saved, a new login screen neither finishes nor forwards, unlike the
        // saved-token start.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(again.isFinishing());
        assertNull(nextStarted(again));
    }
}
