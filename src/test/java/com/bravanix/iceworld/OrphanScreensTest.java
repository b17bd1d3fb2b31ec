/*
 * Opens screens directly from intents under Robolectric and drives them against the test server's
 * store: registration, code login and password reset, a course catalogue, a web page, the QR
 * scanner, member lessons, messages and a few static screens. Every screen goes through show,
 * which records its controller in opened so closeScreens can tear it down after the test, then
 * idles the main looper once so posted work runs. Navigation is usually checked by pulling started
 * intents with nextOf rather than following them; showStarted opens the next step from such an
 * intent when a flow continues. freshToasts clears the app's remembered toast text before each
 * test so toastSays sees a repeated message.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravanix.iceworld.activity.home.BuyClassActivity;
import com.bravanix.iceworld.activity.home.BuyEventDetailActivity;
import com.bravanix.iceworld.activity.home.ClassShowActivity;
import com.bravanix.iceworld.activity.home.CoachWebActivity;
import com.bravanix.iceworld.activity.home.ExperienceCourseActivity;
import com.bravanix.iceworld.activity.home.NetworkActivity;
import com.bravanix.iceworld.activity.home.SurfaceActivity;
import com.bravanix.iceworld.activity.home.UserEvaluateActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.login.RegActivity;
import com.bravanix.iceworld.activity.login.RegNextActivity;
import com.bravanix.iceworld.activity.user.MessageDetailActivity;
import com.bravanix.iceworld.activity.user.MyCourseLeftActivity;
import com.bravanix.iceworld.activity.user.MyOrderTimeOutActivity;
import com.bravanix.iceworld.activity.user.NormalMessageActivity;
import com.bravanix.iceworld.activity.user.SystemMessagesActivity;
import com.bravanix.iceworld.fragment.CodeFragment;
import com.bravanix.iceworld.fragment.user.QrCodeTicketActivity;
import com.bravanix.iceworld.zxing.MipcaActivityCapture;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.pay.PayServiceImpl;
import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.PrefUtils;
import app.util.SpUtils;
import camera.CameraManager;
import server.Store;

/** The screens nothing in the first commit opens, each started by the host from its intent. */
public class OrphanScreensTest extends AppTest {

    /**
     * Controllers of every activity show or a test created, destroyed in order of opening after
     * each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs before every test; the field is static, hence the null target passed to set.
     */
    @Before
    public void freshToasts() throws Exception {
        // A fresh process has shown no toast yet (AppUtils2 drops a repeat of the last text).
        Field last = AppUtils2.class.getDeclaredField("lastToastText");
        last.setAccessible(true);
        last.set(null, null);
    }

    @After
    public void closeScreens() {
        // The scanner tests set this scene property; clearing it keeps it from reaching later
        // tests in the same JVM.
        System.clearProperty(CameraManager.PROPERTY_SCENE);
        for (ActivityController<?> c : opened) {
            try {
                // Lifecycle steps in order; a screen that already finished itself throws on these
                // transitions, which is caught so the remaining screens still close.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // finished and destroyed by its own code
            }
        }
    }

    /**
     * The controller is recorded before setup, then the looper is idled so work the screen posted
     * while starting has run before the caller looks at it.
     */
    private <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        c.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private <T extends Activity> T show(Class<T> cls) {
        return show(cls, new Intent(app(), cls));
    }

    @SuppressWarnings("unchecked")
    private Activity showStarted(Intent intent) throws ClassNotFoundException {
        // The class named by the intent's component is loaded and opened with that same intent, so
        // the extras the previous screen put reach the next one.
        return show((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }


    /**
     * False when no toast has been shown, since the latest text is then null.
     */
    private static boolean toastSays(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Drains started-activity intents from the application until one names the wanted class;
     * non-matching intents are consumed and lost, intents without a component never match, and
     * null comes back on timeout.
     */
    private static Intent nextOf(String className, long millis) {
        // A one-element array because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Looping.until(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (className.equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, millis);
        return found[0];
    }

    /** The SMS code the server sent to the phone. */
    private static String smsCode(String mobile) {
        // Waits up to 5 s for the first stored entry for the phone to carry a non-empty code, then
        // reads that entry again.
        assertTrue("a code was sent", Looping.until(() -> {
            JsonObject entry = server.store.first("smsCodes", c -> mobile.equals(Store.str(c, "mobile")));
            return entry != null && !Store.str(entry, "code").isEmpty();
        }, 5000));
        return Store.str(server.store.first("smsCodes", c -> mobile.equals(Store.str(c, "mobile"))), "code");
    }

    // ---------------------------------------------------------------- RegActivity / RegNextActivity

    @Test
    public void theOldRegistrationScreensCreateAnAccount() throws Exception {
        chooseStore("1", "北京冰场");
        // The type extra selects RegActivity's flow; with "1" the next button leads to
        // RegNextActivity carrying type "2".
        RegActivity reg = show(RegActivity.class, new Intent(app(), RegActivity.class).putExtra("type", "1"));
        type(reg, R.id.activity_reg_et_phone, "13912345678");
        type(reg, R.id.activity_reg_et_phone_number, "skate2026");
        tap(reg.findViewById(R.id.activity_reg_next_button));
        Intent step2 = nextOf(RegNextActivity.class.getName(), 2000);
        assertEquals("2", step2.getStringExtra("type"));

        // Opened from the captured intent so the phone and password typed on the first step arrive
        // as extras.
        RegNextActivity next = (RegNextActivity) showStarted(step2);
        assertTrue(StartApp.texts(next.getWindow().getDecorView()).contains("注册"));
        // Tapping the timer text asks for an SMS code.
        tap(next.findViewById(R.id.activity_reg_next_tv_number_time));
        answersArrive();   // the token, then the code sent, each answered
        // The code is read from the server's store, as the phone would receive it.
        type(next, R.id.activity_reg_et_phone_number_reg, smsCode("13912345678"));
        tap(next.findViewById(R.id.activity_reg_next_button));
        assertNotNull(nextOf(MainActivity.class.getName(), 5000));

        // The account is created with the first step's password and the store chosen before the
        // flow, and the login is saved in preferences.
        JsonObject member = server.store.first("members", m -> "13912345678".equals(Store.str(m, "mobile")));
        assertEquals("skate2026", Store.str(member, "password"));
        assertEquals("1", Store.str(member, "storeId"));
        assertEquals(Store.str(member, "token"), SpUtils.getString(app(), "auth_token"));
        assertTrue(SpUtils.getBoolean(app(), "islogin"));
        assertEquals("13912345678", PrefUtils.get(app(), "LOGIN_ACCOUNT", ""));
    }

    @Test
    public void registrationRefusesBadInputAndAKnownPhone() throws Exception {
        RegActivity reg = show(RegActivity.class, new Intent(app(), RegActivity.class).putExtra("type", "1"));
        // Seven digits fail the phone-format check before the password is looked at.
        type(reg, R.id.activity_reg_et_phone, "1391234");
        type(reg, R.id.activity_reg_et_phone_number, "skate2026");
        tap(reg.findViewById(R.id.activity_reg_next_button));
        assertTrue(toastSays("手机号码格式错误"));
        type(reg, R.id.activity_reg_et_phone, "13912345678");
        // Three letters fail the 6-15 length rule.
        type(reg, R.id.activity_reg_et_phone_number, "ice");
        tap(reg.findViewById(R.id.activity_reg_next_button));
        assertTrue(toastSays("密码格式错误，6-15位数字字母组合"));
        // Neither refusal moved on to another screen.
        assertNull(shadowOf(reg).getNextStartedActivity());

        // Opened directly with the extras the first step would pass, for a phone the server
        // already knows, so asking for a code is refused.
        RegNextActivity next = show(RegNextActivity.class, new Intent(app(), RegNextActivity.class)
                .putExtra("type", "2").putExtra("phone", "13800000001").putExtra("password", "skate2026").putExtra("area", "86"));
        tap(next.findViewById(R.id.activity_reg_next_tv_number_time));
        assertTrue(Looping.until(() -> toastSays("该手机号已经注册"), 5000));
    }

    @Test
    public void quickLoginByCodeOpensTheMainScreenOnlyWithTheRightCode() throws Exception {
        RegActivity reg = show(RegActivity.class, new Intent(app(), RegActivity.class).putExtra("type", "2"));
        type(reg, R.id.activity_reg_et_phone, "13800000001");
        tap(reg.findViewById(R.id.activity_reg_tv_number_time));
        assertTrue(Looping.until(() -> toastSays("验证码已发送，请注意查收！"), 5000));
        String code = smsCode("13800000001");

        // A wrong code guaranteed to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(reg, R.id.activity_reg_et_phone_number, code.equals("000000") ? "111111" : "000000");
        tap(reg.findViewById(R.id.activity_reg_next_button));
        assertTrue(Looping.until(() -> toastSays("验证码错误"), 5000));
        // A wrong code leaves the app logged out.
        assertFalse(AppConfig.isLoggedIn);

        type(reg, R.id.activity_reg_et_phone_number, code);
        tap(reg.findViewById(R.id.activity_reg_next_button));
        assertNotNull(nextOf(MainActivity.class.getName(), 5000));
        JsonObject member = server.store.first("members", m -> "13800000001".equals(Store.str(m, "mobile")));
        // The login token is both held in AppConfig and saved under auth_token.
        assertEquals(Store.str(member, "token"), AppConfig.authToken);
        assertEquals(AppConfig.authToken, SpUtils.getString(app(), "auth_token"));
        assertTrue(AppConfig.isLoggedIn);
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() throws Exception {
        // Type "3" runs the password reset; after the code is checked the next step opens with
        // type "1".
        RegActivity reg = show(RegActivity.class, new Intent(app(), RegActivity.class).putExtra("type", "3"));
        type(reg, R.id.activity_reg_et_phone, "13800000002");
        tap(reg.findViewById(R.id.activity_reg_tv_number_time));
        answersArrive();   // the token, then the code sent, each answered
        type(reg, R.id.activity_reg_et_phone_number, smsCode("13800000002"));
        tap(reg.findViewById(R.id.activity_reg_next_button));
        Intent step2 = nextOf(RegNextActivity.class.getName(), 5000);
        assertEquals("1", step2.getStringExtra("type"));

        RegNextActivity next = (RegNextActivity) showStarted(step2);
        // Too short for the 6-15 rule, refused before any request.
        type(next, R.id.activity_reg_et_phone_number, "new");
        tap(next.findViewById(R.id.activity_reg_next_button));
        assertTrue(toastSays("密码格式错误，6-15位数字字母组合"));
        type(next, R.id.activity_reg_et_phone_number, "newpass88");
        tap(next.findViewById(R.id.activity_reg_next_button));
        // Success closes the second step and, as asserted next, the first as well.
        assertTrue(Looping.until(next::isFinishing, 5000));
        assertTrue("the first step closes too", reg.isFinishing());
        JsonObject member = server.store.first("members", m -> "13800000002".equals(Store.str(m, "mobile")));
        assertEquals("newpass88", Store.str(member, "password"));
    }

    // ---------------------------------------------------------------- course catalogue

    @Test
    public void theCourseCatalogueListsTheRinksCoursesAndOpensThem() throws Exception {
        chooseStore("1", "北京冰场");
        BuyClassActivity buy = show(BuyClassActivity.class);
        TabLayout tabs = buy.findViewById(R.id.activity_buy_class_tabt_indicator);
        // Five category tabs, the first being the recommended one.
        assertEquals(5, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        // The grid fills from a request, so its count is awaited before its children are used.
        assertTrue(Looping.until(() -> ((GridView) buy.findViewById(R.id.gridView)).getCount() > 0, 5000));
        GridView grid = buy.findViewById(R.id.gridView);
        assertTrue(StartApp.texts(buy.getWindow().getDecorView()).contains("花样滑冰初级班"));

        // Clicking the first grid cell opens the course screen with a class_id that exists in the
        // store.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent course = nextOf(ClassShowActivity.class.getName(), 1000);
        assertNotNull(course);
        assertNotNull(server.store.byId("courses", course.getStringExtra("class_id")));

        // The bottom bar opens the trial course screen with a serialized course object as extra.
        View bar = buy.findViewById(R.id.activity_buy_class_bottom_bt);
        tap(bar);
        Intent experience = nextOf(ExperienceCourseActivity.class.getName(), 1000);
        assertNotNull(experience.getSerializableExtra("experience_bean"));
    }

    // ---------------------------------------------------------------- web page, scanner

    @Test
    public void theCoachWebScreenOpensItsPage() {
        // The page address is built on the test server's base URL.
        String url = server.baseUrl() + "webview/views/coachDetail.html?id=1";
        CoachWebActivity web = show(CoachWebActivity.class, new Intent(app(), CoachWebActivity.class)
                .putExtra("Url", url).putExtra("title", "教练详情"));
        assertTrue(StartApp.texts(web.getWindow().getDecorView()).contains("教练详情"));
        WebView view = findWebView(web.getWindow().getDecorView());
        // The shadow records the last URL loaded, which must be the one passed in the Url extra.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Depth-first search returning the first WebView in child order, or null if the tree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The scanner with the camera granted, its beep loadable, and the camera's surface made. */
    private MipcaActivityCapture scanner() {
        // Camera permission is granted before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Every file descriptor resolves to the data source named "beep", so the scanner's beep
        // sound can be loaded.
        DataSource.setFileDescriptorTransform((fd, offset) -> "beep");
        // The beep is given a 300 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("beep"), new ShadowMediaPlayer.MediaInfo(300, 0));
        MipcaActivityCapture capture = show(MipcaActivityCapture.class);
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        // The preview surface is never made on its own under Robolectric, so each registered
        // callback is told it was created.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        return capture;
    }

    /** Runs the clock (preview frames come at a steady rate) until the condition holds. */
    private static boolean whileScanning(BooleanSupplier condition, long millis) {
        // Deadline on the wall clock; each round idles 70 ms of looper time, then sleeps 30 ms of
        // real time so work on other threads can progress, and returns false on timeout or
        // interruption.
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    @Test
    public void aScannedWebAddressOpensInTheBrowser() {
        // The scene property, set before the scanner opens, decides what the scan reads; here a
        // web address, which must open in the browser.
        System.setProperty(CameraManager.PROPERTY_SCENE, "https://www.example.org/rink?id=2");
        MipcaActivityCapture capture = scanner();
        assertTrue(whileScanning(capture::isFinishing, 8000));
        // The browser is reached through ACTION_VIEW with the scanned text as its data.
        Intent browse = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://www.example.org/rink?id=2", browse.getDataString());
    }

    @Test
    public void aScanLoginCodeClosesTheScannerAndWithoutCameraItCloses() {
        // A scan-login address closes the scanner without starting any screen.
        System.setProperty(CameraManager.PROPERTY_SCENE, "http://www.scan-login.example/login?userid=42");
        MipcaActivityCapture capture = scanner();
        assertTrue(whileScanning(capture::isFinishing, 8000));
        assertNull(shadowOf(capture).getNextStartedActivity());

        // With the camera denied the scanner asks for the permission; the denial is then fed back
        // to it by hand.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MipcaActivityCapture denied = show(MipcaActivityCapture.class);
        assertEquals(Manifest.permission.CAMERA, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        denied.onRequestPermissionsResult(200, new String[]{Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(toastSays("没有权限不能使用此功能"));
        // A denial shows the no-permission toast and closes the screen.
        assertTrue(denied.isFinishing());
    }

    // ---------------------------------------------------------------- member screens

    @Test
    public void remainingLessonsAreCountedForTheMember() {
        loginAs("13800000001");
        MyCourseLeftActivity left = show(MyCourseLeftActivity.class);
        // The total text fills in after a request, so its prefix is awaited first.
        assertTrue(Looping.until(() -> text(left, R.id.text_total).startsWith("剩余："), 5000));
        // the lessons of the courses in force not yet taken, by today's clock
        int lessons = 0;
        for (JsonObject c : server.store.find("myCourses", c -> "1".equals(Store.str(c, "memberId"))
                && LocalDate.now().toString().compareTo(Store.str(c, "courseEndTime")) <= 0)) {
            lessons += c.get("courseNum").getAsInt() - server.store.find("courseLessons", l -> Store.str(c, "id").equals(Store.str(l, "courseMemberId"))
                    && LocalDateTime.parse(Store.str(l, "date") + "T" + Store.str(l, "codeTime").split("-")[1]).isBefore(LocalDateTime.now())).size();
        }
        assertEquals("剩余：" + (float) lessons + "基础课节", text(left, R.id.text_total));
        // the changes, newest first, under the count
        assertTrue(Looping.until(() -> StartApp.texts(left.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("(购课|排课)：.*基础课节")), 2000));

        // A session the server no longer knows: the app drops its login and asks for a new one.
        server.store.first("members", m -> "13800000001".equals(Store.str(m, "mobile"))).addProperty("token", "");
        MyCourseLeftActivity expired = show(MyCourseLeftActivity.class);
        Intent login = nextOf(LoginActivity.class.getName(), 5000);
        // The login screen is started with token_tag 1, and the local login state is cleared.
        assertEquals(1, login.getIntExtra("token_tag", 0));
        assertEquals("", text(expired, R.id.text_total));
        assertFalse(AppConfig.isLoggedIn);
        assertEquals("", SpUtils.getString(app(), "auth_token"));
    }

    @Test
    public void theOrderScreenShowsItsStoreAndCallsIt() {
        loginAs("13800000001");
        MyOrderTimeOutActivity order = show(MyOrderTimeOutActivity.class);
        // Delete first asks for confirmation.
        tap(order.findViewById(R.id.tv_delete_order));
        assertTrue(StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认删除订单吗?"));
        tap(order.findViewById(R.id.iv_phone_num));
        Dialog call = ShadowDialog.getLatestDialog();
        // Before any store detail has arrived the call dialog's phone number is empty.
        assertEquals("", ((TextView) call.findViewById(R.id.tv_store_phone_number)).getText().toString());
        tap(call.findViewById(R.id.tv_cancel));

        // The store detail it listens for, as the app's pay service fetches it.
        PayServiceImpl.getInstance().init(app());
        PayServiceImpl.getInstance().queryStoreDetail("2", 1);
        JsonObject store = server.store.byId("stores", "2");
        assertTrue(Looping.until(() -> text(order, R.id.tv_store_name).equals(Store.str(store, "storeName")), 5000));
        tap(order.findViewById(R.id.iv_phone_num));
        call = ShadowDialog.getLatestDialog();
        assertEquals(Store.str(store, "phone"), ((TextView) call.findViewById(R.id.tv_store_phone_number)).getText().toString());
        // ACTION_DIAL opens the dialer with the number rather than placing the call.
        tap(call.findViewById(R.id.tv_call));
        Intent dial = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Store.str(store, "phone"), dial.getDataString());
    }

    @Test
    public void noticesAreListedAndOpenTheirDetail() {
        JsonObject member = loginAs("13800000001");
        PrefUtils.put(app(), "LOGIN_ACCOUNT", "13800000001");
        NormalMessageActivity notices = show(NormalMessageActivity.class, new Intent(app(), NormalMessageActivity.class)
                .putExtra("systemCode", "person"));
        assertEquals("消息通知", text(notices, R.id.text_title));
        ListView list = notices.findViewById(R.id.listView);
        assertTrue(Looping.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000));
        List<JsonObject> mine = server.store.find("messages", m -> Store.str(member, "id").equals(Store.str(m, "memberId"))
                && "person".equals(Store.str(m, "kind")));
        // Exactly the member's own messages of the person kind are listed.
        assertEquals(mine.size(), list.getAdapter().getCount());
        assertTrue(StartApp.texts(notices.getWindow().getDecorView()).contains(Store.str(mine.get(0), "title")));

        shadowOf(list).performItemClick(0);
        Intent detail = nextOf(MessageDetailActivity.class.getName(), 1000);
        // Personal notices open their detail with urlType 0 and the clicked row's position.
        assertEquals(0, detail.getIntExtra("urlType", -1));
        assertEquals(0, detail.getIntExtra("position", -1));
    }

    @Test
    public void systemMessagesAreListedByCategoryAndAnExpiredSessionIsToldSo() {
        loginAs("13800000001");
        PrefUtils.put(app(), "LOGIN_ACCOUNT", "13800000001");
        SystemMessagesActivity system = show(SystemMessagesActivity.class, new Intent(app(), SystemMessagesActivity.class)
                .putExtra("systemCode", "system_category"));
        assertEquals("系统公告", text(system, R.id.text_title));
        ListView list = system.findViewById(R.id.listView);
        assertTrue(Looping.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000));
        assertTrue(StartApp.texts(system.getWindow().getDecorView()).contains("冬季营业时间调整"));
        shadowOf(list).performItemClick(0);
        Intent detail = nextOf(MessageDetailActivity.class.getName(), 1000);
        // System notices open their detail with urlType 1.
        assertEquals(1, detail.getIntExtra("urlType", -1));

        server.store.first("members", m -> "13800000001".equals(Store.str(m, "mobile"))).addProperty("token", "");
        // With the token cleared, the reopened list sends the member to the login screen.
        show(SystemMessagesActivity.class, new Intent(app(), SystemMessagesActivity.class).putExtra("systemCode", "system_category"));
        assertNotNull(nextOf(LoginActivity.class.getName(), 5000));
        assertFalse(AppConfig.isLoggedIn);
    }

    // ---------------------------------------------------------------- screens without server work

    @Test
    public void theStaticScreensShowTheirContent() {
        NetworkActivity network = show(NetworkActivity.class);
        assertTrue(StartApp.texts(network.getWindow().getDecorView()).contains("网络诊断"));
        BuyEventDetailActivity detail = show(BuyEventDetailActivity.class);
        assertTrue(StartApp.texts(detail.getWindow().getDecorView()).contains("购买详情"));
        QrCodeTicketActivity qr = show(QrCodeTicketActivity.class);
        // Only checked to have a content view.
        assertNotNull(qr.findViewById(android.R.id.content));

        SurfaceActivity surface = show(SurfaceActivity.class);
        tap(surface.findViewById(R.id.mbtn_ok));
        // The tap commits a DialogFragment; idling lets the commit run before it is looked up by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment video = (DialogFragment) ((AppCompatActivity) surface).getSupportFragmentManager().findFragmentByTag("Dialog_Video");
        assertNotNull(video);
        assertTrue(video.getDialog().isShowing());
    }

    @Test
    public void theRatingScreenFillsTheStarsBelowTheChosenOne() {
        UserEvaluateActivity rate = show(UserEvaluateActivity.class);
        // Choosing a star checks every star up to it and none after it; the score shows as that
        // number with one decimal.
        tap(rate.findViewById(R.id.activity_user_evaluate_radio_three));
        assertEquals("3.0分", text(rate, R.id.activity_user_evaluate_iv_number));
        assertTrue(((CheckBox) rate.findViewById(R.id.activity_user_evaluate_radio_one)).isChecked());
        assertTrue(((CheckBox) rate.findViewById(R.id.activity_user_evaluate_radio_two)).isChecked());
        assertFalse(((CheckBox) rate.findViewById(R.id.activity_user_evaluate_radio_four)).isChecked());
        tap(rate.findViewById(R.id.activity_user_evaluate_radio_five));
        assertEquals("5.0分", text(rate, R.id.activity_user_evaluate_iv_number));
        // Choosing a lower star unchecks the higher ones.
        tap(rate.findViewById(R.id.activity_user_evaluate_radio_one));
        assertEquals("1.0分", text(rate, R.id.activity_user_evaluate_iv_number));
        assertFalse(((CheckBox) rate.findViewById(R.id.activity_user_evaluate_radio_five)).isChecked());
        // The list under the stars holds 9 entries.
        assertEquals(9, ((ListView) rate.findViewById(R.id.activity_user_evaluate_lv)).getAdapter().getCount());
        // the tag image adds its tag once, however often it is tapped
        ViewGroup tags = rate.findViewById(R.id.activity_user_evaluate_ll_two);
        int tagsBefore = tags.getChildCount();
        tap(rate.findViewById(R.id.activity_user_evaluate_two_ll_iv));
        tap(rate.findViewById(R.id.activity_user_evaluate_two_ll_iv));
        assertEquals(tagsBefore + 1, tags.getChildCount());
        // Text size is in pixels; below 100 keeps the new tag's label readable.
        assertTrue("the tag's label is readable", ((CheckBox) tags.getChildAt(tagsBefore)).getTextSize() < 100);

        // Submitting shows the already-rated notice.
        tap(rate.findViewById(R.id.activity_user_evaluate_bt_put));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(StartApp.texts(notice.getWindow().getDecorView()).contains("你已经评价过，每节课只能评价一次"));
    }

    @Test
    public void theCodeFragmentShowsTheTicketKindsAsTabs() {
        loginAs("13800000001");
        // A plain AppCompatActivity hosts the fragment, which is added to the content view with
        // commitNow so its view exists right away.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        opened.add(host);
        host.setup();
        CodeFragment fragment = new CodeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = fragment.getView().findViewById(R.id.fragment_code_tabt_indicator);
        // The tabs follow the string array, in count and in the first title.
        String[] titles = app().getResources().getStringArray(R.array.qr_code_tab_titles);
        assertEquals(titles.length, tabs.getTabCount());
        assertEquals(titles[0], tabs.getTabAt(0).getText().toString());
        // The first page lists the member's course codes from the server.
        JsonObject course = server.store.byId("myCourses", "2");
        // The member's course codes come from a request, so the code of course "2" is awaited on
        // the first page.
        assertTrue(Looping.until(() -> StartApp.texts(fragment.getView()).contains(Store.str(course, "code")), 5000));
    }
}
