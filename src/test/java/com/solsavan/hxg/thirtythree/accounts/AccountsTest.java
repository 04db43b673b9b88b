/*
 * Drives LoginActivity and ChangePwdActivity with filled fields and clicks, waiting on toasts or
 * on the screen finishing, then checks what Preferences holds. Codes and accounts are made by
 * posting forms straight to the server's /site1/<id> paths, so each test sets up its own phone
 * number without going through the screens.
 */
package com.solsavan.hxg.thirtythree.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.ServerTest;
import com.solsavan.hxg.thirtythree.activity.ChangePwdActivity;
import com.solsavan.hxg.thirtythree.activity.LoginActivity;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.solsavan.hxg.thirtythree.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** Log in, register, reset and change the password through the screens, against the stand-in server. */
public class AccountsTest extends ServerTest {
    /**
     * Added to the time so two numbers asked within one microsecond still differ.
     */
    private static int next;

    /** a phone number no other test has used */
    private static String newPhone() {
        // Microseconds plus the counter, kept to 8 digits and zero-padded after 139: a value of 42
        // gives 13900000042.
        return String.format("139%08d", (System.nanoTime() / 1000 + next++) % 100000000);
    }

    /** asks the server straight over HTTP, as the user reads the code from its log */
    private static JSONObject post(int id, String form) throws Exception {
        // Posts the form body as it is to /site1/<id>; the id picks the server action.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/site1/" + id).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // The \A delimiter makes the whole reply one token; an empty reply makes next() throw.
        return JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    private static String codeFor(String phone) throws Exception {
        // 10007 answers with the code under data.code.
        return post(10007, "phone=" + phone).getJSONObject("data").getString("code");
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Only clicks submit; callers wait for the result themselves.
     */
    private static LoginActivity logIn(String phone, String password) throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(a, R.id.login_phone, phone);
        fill(a, R.id.login_password, password);
        click(a, R.id.login_submit);
        return a;
    }

    @Test
    public void loginKeepsTheUserAndCloses() throws Exception {
        LoginActivity a = logIn("13800000001", "123456");
        waitUntil(a::isFinishing);
        assertTrue(NetworkUtils.isLoggedIn());
        // The server's account for 13800000001 carries user id 1.
        assertEquals("1", Preferences.getInstance().getString(Preferences.PrefKey.USERID, ""));
        assertEquals("金友小王", Preferences.getInstance().getString(Preferences.PrefKey.USERNAME, ""));
        assertFalse(Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN, "").isEmpty());
    }

    @Test
    public void emptyFieldSendsNothingAndWrongPasswordKeepsTheScreen() throws Exception {
        LoginActivity a = logIn("", "123456");
        // Checked without waiting: the empty-phone toast comes during the click itself.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.login_phone, "13800000001");
        fill(a, R.id.login_password, "wrong");
        click(a, R.id.login_submit);
        waitForToast("手机号或密码错误");
        assertFalse(a.isFinishing());
        assertFalse(NetworkUtils.isLoggedIn());
    }

    @Test
    public void registerWithTheServersCodeLogsIn() throws Exception {
        String phone = newPhone();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // After the switch, submit registers with the phone, code and password.
        click(a, R.id.login_switch);
        fill(a, R.id.login_phone, phone);
        fill(a, R.id.login_code, codeFor(phone));
        fill(a, R.id.login_password, "pw1");
        click(a, R.id.login_submit);
        waitUntil(a::isFinishing);
        assertTrue(NetworkUtils.isLoggedIn());
        // A new account's stored user name is its phone number.
        assertEquals(phone, Preferences.getInstance().getString(Preferences.PrefKey.USERNAME, ""));
    }

    @Test
    public void askingForACodeTellsTheUser() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.login_switch);
        fill(a, R.id.login_phone, newPhone());
        click(a, R.id.login_get_code);
        // The toast appears only once the server answers, so the test waits for it.
        waitForToast("验证码已发送");
    }

    @Test
    public void resetWithTheCodeThenLogIn() throws Exception {
        String phone = newPhone();
        // 10008 with a code registers the phone with password old, so there is an account to
        // reset; a second code is asked for the reset itself.
        post(10008, "phone=" + phone + "&password=old&code=" + codeFor(phone));
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.login_forget);
        fill(a, R.id.login_phone, phone);
        fill(a, R.id.login_code, codeFor(phone));
        fill(a, R.id.login_password, "new");
        click(a, R.id.login_submit);
        waitForToast("密码已重置，请登录");
        // The fields still hold the phone and the new password, so a second submit logs in with
        // them.
        click(a, R.id.login_submit);
        waitUntil(a::isFinishing);
        assertTrue(NetworkUtils.isLoggedIn());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        String phone = newPhone();
        post(10008, "phone=" + phone + "&password=old&code=" + codeFor(phone));
        // The method reference is taken from the returned screen once; waitUntil polls that
        // screen's isFinishing.
        waitUntil(logIn(phone, "old")::isFinishing);
        ChangePwdActivity c = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        fill(c, R.id.pwd_new, "new");
        fill(c, R.id.pwd_again, "new");
        click(c, R.id.pwd_submit);
        waitUntil(c::isFinishing);
        // Marks the login state false so the next login starts from logged out.
        Preferences.getInstance().put(Preferences.PrefKey.LOGINSTATE, "false");
        waitUntil(logIn(phone, "new")::isFinishing);
        assertTrue(NetworkUtils.isLoggedIn());
    }

    @Test
    public void mismatchedOrEmptyNewPasswordSendsNothing() throws Exception {
        ChangePwdActivity c = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        click(c, R.id.pwd_submit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fill(c, R.id.pwd_new, "a");
        fill(c, R.id.pwd_again, "b");
        click(c, R.id.pwd_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Any pending work on the main looper runs; the toast staying the same shows no answer
        // came back to replace it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
    }
}
