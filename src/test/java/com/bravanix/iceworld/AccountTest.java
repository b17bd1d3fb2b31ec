/*
 * Drives the account screens end to end under Robolectric against the in-process server store.
 * Each test opens screens, types into fields and taps, then checks that three places agree: the
 * server's member record, the static AppConfig session and the values saved through SpUtils.
 * Screen changes are read as started intents through expect and started. Asynchronous answers are
 * awaited with Looping.until on a toast text, a flag or a log line under tag "chu". logIn is the
 * shared step for password logins and returns the intent it caused, so callers assert null where a
 * login should open nothing.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bravanix.iceworld.activity.home.FindPWActivity;
import com.bravanix.iceworld.activity.home.FindPWNextActivity;
import com.bravanix.iceworld.activity.home.RegisterActivity;
import com.bravanix.iceworld.activity.home.RegisterNextActivity;
import com.bravanix.iceworld.activity.home.SmsLoginActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.user.NormalMessageActivity;
import com.bravanix.iceworld.activity.user.SettingsActivity;
import com.bravanix.iceworld.activity.user.UserUnsubscribeActivity;
import com.bravanix.iceworld.activity.usersetting.ChangePasswordActivity;
import com.bravanix.iceworld.base.AppStatusManager;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.UserLoginBean;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import org.litepal.crud.DataSupport;

import app.util.AppConfig;
import app.util.Md5Utils;
import app.util.SpUtils;
import server.Store;

/** Logging in, registering, passwords, deregistering, logging out. */
public class AccountTest extends AppTest {

    /**
     * A member already in the store whose password is PASSWORD. The register test relies on this
     * phone being known so that registering it again is refused.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "skate2024";

    /** The app was started through SplashActivity, which marks the process as started normally. */
    @Before
    public void startedFromSplash() {
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
    }

    // ------------------------------------------------------------------ password login

    @Test
    public void passwordLoginStoresTheSessionBindsPushAndOpensTheGates() throws Exception {
        chooseStore("1", "北京朝阳冰场");
        ((BingfenApplication) app()).userAgreed();   // push registered, as after the consent dialog
        Activity login = open(LoginActivity.class);
        // Returns the intent of the screen the login's answer opened.
        Intent next = logIn(login, PHONE, PASSWORD);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The same session token must appear in the server record, in AppConfig.authToken and
        // under "auth_token" in SpUtils.
        JsonObject member = member(PHONE);
        assertFalse(Store.str(member, "token").isEmpty());
        assertEquals(Store.str(member, "token"), AppConfig.authToken);
        assertEquals(Store.str(member, "token"), SpUtils.getString(app(), "auth_token"));
        assertEquals("1", AppConfig.userId);
        assertTrue(SpUtils.getBoolean(app(), "islogin"));
        assertEquals(PHONE, DataSupport.findFirst(UserLoginBean.class).getMobile());
        // Binding reports only through the log, so the test waits up to 2000 ms for that line
        // rather than for a toast.
        assertTrue(Looping.until(() -> logged("绑定账号成功"), 2000));

        // a gate that needs a login now lets the user through
        Activity settings = open(new Intent(app(), SettingsActivity.class));
        tap(settings.findViewById(R.id.mSettingActRltIntoPassword));
        assertEquals(ChangePasswordActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void passwordLoginRefusalsAndEmptyFields() throws Exception {
        Activity login = open(LoginActivity.class);
        type(login, R.id.activity_login_et_phone, PHONE);
        // No wait follows this tap: the empty-password toast is already the latest toast, so the
        // check runs before any request goes out.
        tap(login.findViewById(R.id.activity_login_sign_in_button));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        logIn(login, PHONE, "wrong9999");
        assertTrue(Looping.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused login leaves no token on either side, and the sign-in button takes taps again.
        assertTrue(AppConfig.authToken.isEmpty());
        assertTrue(Store.str(member(PHONE), "token").isEmpty());
        assertTrue(login.findViewById(R.id.activity_login_sign_in_button).isClickable());
    }

    // ------------------------------------------------------------------ SMS-code login

    @Test
    public void smsLoginWithTheCodeTheServerKept() throws Exception {
        Activity login = open(LoginActivity.class);
        // The activity_login_tv_show link is the way from password login to SMS login.
        tap(login.findViewById(R.id.activity_login_tv_show));
        Activity sms = open(expect(SmsLoginActivity.class));

        type(sms, R.id.activity_reg_et_phone, PHONE);
        tick(sms, R.id.activity_reg_ll_tips);
        tap(sms.findViewById(R.id.activity_reg_tv_number_time));
        assertTrue(Looping.until(() -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Read from the store, the way the SMS would deliver it.
        String code = code(PHONE);

        // wrong(code) always differs from the real code, so this attempt must be refused and leave
        // the session empty.
        type(sms, R.id.activity_reg_et_phone_number, wrong(code));
        tap(sms.findViewById(R.id.activity_reg_next_button));
        assertTrue(Looping.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppConfig.authToken.isEmpty());

        type(sms, R.id.activity_reg_et_phone_number, code);
        tap(sms.findViewById(R.id.activity_reg_next_button));
        Intent main = expect(MainActivity.class);
        // A successful SMS login opens MainActivity with changePWType "None" and saves area "86".
        assertEquals("None", main.getStringExtra("changePWType"));
        assertEquals(Store.str(member(PHONE), "token"), AppConfig.authToken);
        assertEquals(AppConfig.authToken, SpUtils.getString(app(), "auth_token"));
        assertEquals("86", SpUtils.getString(app(), "area"));
        assertTrue("both login screens close", sms.isFinishing() && login.isFinishing());
        // After use the entry is gone or emptied, so code() returns null and the same code cannot
        // log in twice.
        assertNull("the code is used up", code(PHONE));
    }

    // ------------------------------------------------------------------ register

    @Test
    public void registerEndsLoggedInAsTheNewMember() throws Exception {
        // Store "2" is chosen first so the new member's storeId can be checked against it.
        chooseStore("2", "上海浦东冰场");
        Activity login = open(LoginActivity.class);
        tap(login.findViewById(R.id.activity_login_tv_ok));
        Activity reg = open(expect(RegisterActivity.class));
        type(reg, R.id.activity_reg_et_phone, "13900000009");
        type(reg, R.id.activity_reg_et_phone_number, "ice2025ab");
        tick(reg, R.id.activity_reg_tips_ck);
        tap(reg.findViewById(R.id.activity_reg_next_button));

        Activity next = open(expect(RegisterNextActivity.class));
        tap(next.findViewById(R.id.activity_reg_next_tv_number_time));
        // The code request is asynchronous, so the test waits until the store holds a code for the
        // new phone.
        assertTrue(Looping.until(() -> code("13900000009") != null, 5000));
        type(next, R.id.activity_reg_et_phone_number, code("13900000009"));
        tap(next.findViewById(R.id.activity_reg_next_button));

        expect(MainActivity.class);
        JsonObject member = member("13900000009");
        assertNotNull("the server knows the new member", member);
        // The server keeps Md5Utils.md5 of the typed password, not the plain text.
        assertEquals(Md5Utils.md5("ice2025ab"), Store.str(member, "password"));
        assertEquals("2", Store.str(member, "storeId"));
        assertEquals(Store.str(member, "token"), AppConfig.authToken);
        // The userId saved in SpUtils equals the member id the store assigned.
        assertEquals(Store.str(member, "id"), SpUtils.getString(app(), "userId"));
        assertTrue(SpUtils.getBoolean(app(), "islogin"));
    }

    @Test
    public void registerRefusesAWeakPasswordAndAKnownPhone() throws Exception {
        Activity reg = open(RegisterActivity.class);
        type(reg, R.id.activity_reg_et_phone, PHONE);
        type(reg, R.id.activity_reg_et_phone_number, "abcdef");
        tick(reg, R.id.activity_reg_tips_ck);
        tap(reg.findViewById(R.id.activity_reg_next_button));
        // Refused locally: the toast is checked with no wait, and the screen stays.
        assertEquals("输入的密码不符合规则", ShadowToast.getTextOfLatestToast());

        // This value passes the local rule, so the flow reaches the code step, where the server
        // refuses.
        type(reg, R.id.activity_reg_et_phone_number, "abc12345");
        tap(reg.findViewById(R.id.activity_reg_next_button));
        Activity next = open(expect(RegisterNextActivity.class));
        tap(next.findViewById(R.id.activity_reg_next_tv_number_time));
        // The server refuses to send a code to a registered phone and keeps none for it.
        assertTrue(Looping.until(() -> "该手机号已经注册".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(code(PHONE));
    }

    // ------------------------------------------------------------------ forgot password, forced change

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        Activity login = open(LoginActivity.class);
        tap(login.findViewById(R.id.activity_login_tv));
        Activity find = open(expect(FindPWActivity.class));
        resetPassword(find, PHONE, "newpass88");
        assertEquals(Md5Utils.md5("newpass88"), Store.str(member(PHONE), "password"));

        Activity again = open(LoginActivity.class);
        // Once reset, the old password opens no screen.
        assertNull(logIn(again, PHONE, PASSWORD));
        assertTrue(Looping.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(MainActivity.class.getName(), logIn(again, PHONE, "newpass88").getComponent().getClassName());
    }

    @Test
    public void initialPasswordForcesTheChangeDialogUntilReset() throws Exception {
        chooseStore("3", "香港九龙冰场");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.iv_open_drawer));
        Intent toLogin = expect(LoginActivity.class);
        Activity login = open(toLogin);
        // The area dialog switches to Hong Kong, so the eight-digit "61234567" is used as the
        // phone number.
        tap(login.findViewById(R.id.layout_ereaCode));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.hongkong));
        // This member still has an initial password. The login opens no screen but finishes with
        // result code 321 and sets must_modify_pw.
        assertNull(logIn(login, "61234567", "rink8888"));
        assertTrue(Looping.until(login::isFinishing, 5000));
        assertEquals(321, shadowOf(login).getResultCode());
        assertTrue(SpUtils.getBoolean(app(), "must_modify_pw"));

        // The login's result is delivered by hand through the shadow, then a pause and resume lets
        // the main screen show the forced-change dialog.
        shadowOf(main.get()).receiveResult(toLogin, 321, new Intent());
        main.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(StartApp.texts(dialog.getWindow().getDecorView()).contains("为了保证您的账号安全，请立即修改密码"));
        // The dialog's choice_cancel button leads to FindPWActivity.
        tap(dialog.findViewById(R.id.choice_cancel));
        Intent toFind = expect(FindPWActivity.class);
        Activity find = open(toFind);
        tap(find.findViewById(R.id.layout_areaCode));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.hongkong));
        resetPassword(find, "61234567", "kowloon99");

        assertFalse(SpUtils.getBoolean(app(), "must_modify_pw"));
        // The store field keeps its own spelling, passWordChenk, and turns "true" once the
        // password has been changed.
        assertEquals("true", Store.str(member("61234567"), "passWordChenk"));
        // The next resume reads the cleared flag and dismisses the dialog.
        main.pause().resume();
        assertFalse("the dialog goes once the password is changed", dialog.isShowing());
    }

    // ------------------------------------------------------------------ change password, delete the account

    @Test
    public void changePasswordFromSettings() throws Exception {
        // A second member is used, so changing its password does not touch PHONE.
        loginAs("13800000002");
        Activity settings = open(SettingsActivity.class);
        tap(settings.findViewById(R.id.mSettingActRltIntoPassword));
        Activity change = open(expect(ChangePasswordActivity.class));
        type(change, R.id.ed_yuna_mima, "wrong1234");
        type(change, R.id.ed_xing_mima, "newice2025");
        type(change, R.id.ed_queren_xing_mima, "newice2025");
        tap(change.findViewById(R.id.change_password_act_commit));
        // A wrong old password is refused by the server, and the screen stays open.
        assertTrue(Looping.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // "ice123456" is taken as this member's current password. Only the old-password field is
        // retyped; the new-password fields keep their values.
        type(change, R.id.ed_yuna_mima, "ice123456");
        tap(change.findViewById(R.id.change_password_act_commit));
        assertTrue(Looping.until(change::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject member = member("13800000002");
        assertEquals(Md5Utils.md5("newice2025"), Store.str(member, "password"));
        // Changing the password keeps the same token on the server and in AppConfig.
        assertEquals("the session stays", Store.str(member, "token"), AppConfig.authToken);
    }

    @Test
    public void deletedAccountIsLoggedOutAndRefusedByTheServer() throws Exception {
        chooseStore("1", "北京朝阳冰场");
        JsonObject me = loginAs("13800000002");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // the main screen has loaded what it asks with the session (name, message state), as before the account goes
        TextView messages = main.get().findViewById(R.id.tv_drawer_message);
        // The message icon counts as loaded once the TextView has a left compound drawable, at
        // index 0.
        assertTrue(Looping.until(() -> Store.str(me, "nickname").equals(text(main.get(), R.id.tv_drawer_user_name))
                && messages.getCompoundDrawables()[0] != null, 5000));
        // Kept so the test can later check that the server maps the old token to no member.
        String token = AppConfig.authToken;

        Activity settings = open(SettingsActivity.class);
        tap(settings.findViewById(R.id.mSettingActUnsubscribe));
        Activity unsubscribe = open(expect(UserUnsubscribeActivity.class));
        assertFalse("not before the agreement is ticked", unsubscribe.findViewById(R.id.tv_do_user_unsubscribe).isEnabled());
        tick(unsubscribe, R.id.cb_do_unsubscribe);
        tap(unsubscribe.findViewById(R.id.tv_do_user_unsubscribe));
        // btn_accept in the confirm dialog carries out the deletion.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept));
        Intent back = expect(MainActivity.class);
        assertEquals("账号注销完成", ShadowToast.getTextOfLatestToast());
        assertNull("the server no longer holds the member", member("13800000002"));

        // Handing the returned intent to the live MainActivity is what makes it open login and
        // clear the local session.
        main.newIntent(back);
        expect(LoginActivity.class);
        assertTrue(AppConfig.authToken.isEmpty());
        assertEquals("", SpUtils.getString(app(), "auth_token"));
        assertNull(server.store.memberByToken(token));
        Activity login = open(LoginActivity.class);
        assertNull(logIn(login, "13800000002", "ice123456"));
        // With the member gone, the server answers the login as it would for an unknown phone.
        assertTrue(Looping.until(() -> "该手机号未注册，请先注册".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    // ------------------------------------------------------------------ log out, session expiry

    @Test
    public void logoutFromTheDrawerDropsTheSessionAndClosesTheGates() throws Exception {
        chooseStore("1", "北京朝阳冰场");
        ((BingfenApplication) app()).userAgreed();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.iv_open_drawer));
        Activity login = open(expect(LoginActivity.class));
        logIn(login, PHONE, PASSWORD);
        // A full stop and restart after login makes the main screen reload with the new session,
        // shown by the drawer name "小雪".
        main.pause().stop().restart().resume();
        assertTrue(Looping.until(() -> logged("绑定账号成功"), 2000));
        TextView name = main.get().findViewById(R.id.tv_drawer_user_name);
        assertTrue(Looping.until(() -> "小雪".equals(name.getText().toString()), 5000));

        tap(main.get().findViewById(R.id.iv_open_drawer));
        tap(main.get().findViewById(R.id.layout_un_login));
        // Logging out needs confirmation through the AlertDialog's positive button.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Logout is asynchronous: the test waits for the server to clear the member's token, then
        // checks the local state.
        assertTrue(Looping.until(() -> Store.str(member(PHONE), "token").isEmpty(), 5000));
        assertTrue(AppConfig.authToken.isEmpty());
        assertEquals("", SpUtils.getString(app(), "auth_token"));
        assertFalse(SpUtils.getBoolean(app(), "islogin"));
        // Unbinding reports only through the log, as binding did.
        assertTrue(Looping.until(() -> logged("账号解绑成功"), 2000));
        assertEquals("用户未登录", name.getText().toString());

        // My orders needs a login, so after logout it opens LoginActivity.
        tap(main.get().findViewById(R.id.tv_drawer_my_order));
        expect(LoginActivity.class);
    }

    @Test
    public void anExpiredSessionWipesTheLoginAndOpensLogin() throws Exception {
        loginAs(PHONE);
        member(PHONE).addProperty("token", "");   // the password was reset on another phone
        open(new Intent(app(), NormalMessageActivity.class).putExtra("systemCode", "person_category"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a frame: the list's auto refresh asks
        Intent toLogin = expect(LoginActivity.class);
        // getIntExtra falls back to 0 when the extra is missing, so a 1 proves this path set
        // token_tag.
        assertEquals(1, toLogin.getIntExtra("token_tag", 0));
        assertTrue(AppConfig.authToken.isEmpty());
        assertEquals("", SpUtils.getString(app(), "auth_token"));
        assertFalse(SpUtils.getBoolean(app(), "islogin"));
    }

    // ------------------------------------------------------------------ helpers

    private static Activity open(Class<? extends Activity> cls) throws Exception {
        // The intent is built from the application context, not from an open screen.
        return Looping.open(new Intent(app(), cls));
    }

    private static Activity open(Intent intent) throws Exception {
        return Looping.open(intent);
    }

    private static Intent started() {
        // Waits up to 5000 ms; if no screen opened, the assertion fails with its message.
        Intent next = Looping.nextStarted(5000);
        assertNotNull("a screen opens", next);
        return next;
    }

    /** The next started screen, which must be the given one. */
    private static Intent expect(Class<? extends Activity> cls) {
        // Fails if the next started screen is a different class. Returns the intent so callers can
        // open it or read its extras.
        Intent next = started();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** FindPWActivity then FindPWNextActivity: asks for a code, types it, sets the new password. */
    private static void resetPassword(Activity find, String phone, String newPassword) throws Exception {
        type(find, R.id.activity_reg_et_phone, phone);
        tap(find.findViewById(R.id.activity_reg_tv_number_time));
        assertTrue(Looping.until(() -> code(phone) != null, 5000));
        type(find, R.id.activity_reg_et_phone_number, code(phone));
        tap(find.findViewById(R.id.activity_reg_next_button));
        Activity next = open(expect(FindPWNextActivity.class));
        // On FindPWNextActivity the new password goes into activity_reg_et_phone_number, the id
        // that held the code on FindPWActivity.
        type(next, R.id.activity_reg_et_phone_number, newPassword);
        tap(next.findViewById(R.id.activity_reg_next_button));
        // Success shows as the screen finishing together with the re-login toast.
        assertTrue(Looping.until(next::isFinishing, 5000));
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** The code the server keeps for the phone (as its SMS would bring it), or null. */
    private static String code(String mobile) {
        // Uses the first smsCodes entry whose mobile matches.
        JsonObject entry = server.store.first("smsCodes", c -> mobile.equals(Store.str(c, "mobile")));
        // An empty code counts as none. An entry with "" gives null; one with "482913" gives
        // "482913".
        return entry == null || Store.str(entry, "code").isEmpty() ? null : Store.str(entry, "code");
    }

    private static String wrong(String code) {
        // "912345" gives "000000" and "123456" gives "999999". The first digit always differs, so
        // the result never equals a non-empty code.
        return code.startsWith("9") ? "000000" : "999999";
    }

    /**
     * Sets the text directly, without key events; the cast fails if the id is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * setChecked runs checked-change listeners as a user tick does; on a box already ticked it
     * changes nothing.
     */
    private static void tick(Activity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    /**
     * Types phone and password, ticks the terms and taps sign-in; once the login's answer has come (the button takes
     * taps again only then), the screen it opened, or null.
     */
    private static Intent logIn(Activity login, String phone, String password) {
        type(login, R.id.activity_login_et_phone, phone);
        type(login, R.id.activity_login_et_phone_number, password);
        tick(login, R.id.activity_reg_tips_ck);
        View signIn = login.findViewById(R.id.activity_login_sign_in_button);
        tap(signIn);
        // A button that is still clickable here means no request started, so logIn fits only
        // inputs that pass the screen's local checks.
        assertFalse("the login is asked", signIn.isClickable());
        // The button takes taps again once the answer is handled, which is the moment to read what
        // screen opened.
        assertTrue("the login is answered", Looping.until(signIn::isClickable, 5000));
        // Returns null when nothing was started, and takes the intent off the queue it reads.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static JsonObject member(String mobile) {
        // Returns null when no member has that mobile, which the deletion test checks for.
        return server.store.first("members", m -> mobile.equals(Store.str(m, "mobile")));
    }

    private static boolean logged(String text) {
        // Matches the whole message exactly, and only under the "chu" log tag.
        return ShadowLog.getLogsForTag("chu").stream().anyMatch(l -> text.equals(l.msg));
    }
}
