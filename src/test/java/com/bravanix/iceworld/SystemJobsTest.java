/*
 * Covers the app-wide jobs outside any single feature. These are start-up and delayed push
 * registration, the guide with its privacy dialog, results handed back by the WeChat SDK, recovery
 * of a screen restored in a killed process, the hidden server switch with its relaunch, and the
 * forced update. Most tests run activities through show() and then advance the paused main looper
 * with idleFor(), so delays like the ten-second push wait pass in looper time. Push progress is
 * read back from the log lines under the tag "chu". Toasts, dialogs and started intents come from
 * the Robolectric shadows.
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
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.bravanix.iceworld.activity.user.SettingsActivity;
import com.bravanix.iceworld.base.AppStatusManager;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.view.picCarousel.AppGuideActivity;
import com.bravanix.iceworld.wxapi.WXEntryActivity;
import com.bravanix.iceworld.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.PrefUtils;
import app.util.SpUtils;
import event.TicketEvent;
import server.IceServer;
import server.Store;

/** Start-up, push registration, WeChat callbacks, recovery, the hidden switches, the guide. */
public class SystemJobsTest extends AppTest {


    /**
     * Runs before each test. The field is static, so it outlives a test in the same JVM, and a
     * first toast matching the previous test's last one would otherwise never appear to
     * getTextOfLatestToast.
     */
    @Before
    public void freshToasts() throws Exception {
        // A fresh process has shown no toast yet (AppUtils2 drops a repeat of the last text).
        Field last = AppUtils2.class.getDeclaredField("lastToastText");
        last.setAccessible(true);
        last.set(null, null);
    }

    /**
     * Builds the activity from the given intent, takes it through create, start and resume, then
     * drains the main looper so work it posted at start-up has run before the caller looks at it.
     */
    private <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        c.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * Returns the messages logged under the tag "chu", in order. The push registration steps the
     * tests wait for are written there.
     */
    private static List<String> pushLog() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("chu")) out.add(item.msg);
        return out;
    }

    /**
     * Several dialogs can be showing at once, as on the guide where the privacy dialog lies under
     * the signature check. This picks the showing one that holds the given view, or returns null
     * if none does.
     */
    private static Dialog shownDialogWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    /**
     * Advances the main looper's clock by the given time and runs everything that falls due. Long
     * delays are therefore tested without real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // ---------------------------------------------------------------- start-up

    @Test
    public void startUpInitialisesTheAppAndRegistersPushOnlyOnceConsentIsStored() {
        // The cast holds only while the manifest's Application class is BingfenApplication.
        BingfenApplication application = (BingfenApplication) app();
        assertEquals(application, BingfenApplication.getInstance());
        assertEquals("1.0.0", AppConfig.appVersion);
        assertEquals("android" + Build.VERSION.SDK_INT, AppConfig.osVersion);
        assertNotNull(BingfenApplication.getAppComponent());
        NotificationChannel channel = ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("1");
        // getNotificationChannel returns null if start-up did not create channel "1", and this
        // line would then fail with a NullPointerException rather than an assertion.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // InitializeService, started by onCreate, opened the local database and readied the dialogs.
        assertTrue(LitePal.getDatabase().isOpen());
        assertEquals(application, StyledDialog.context);

        // No consent yet: no push registration, however long the app runs.
        idleFor(15000);
        // Fifteen seconds of looper time exceed the ten-second delay checked below, so the missing
        // message shows that registration waits for consent, not for time.
        assertFalse(pushLog().contains("ali cloud push has inited after user agreed"));

        // The next start, after consent, a chosen rink and a login were stored.
        SpUtils.putBoolean(app(), "isNotfirst", true);
        SpUtils.putString(app(), "storeId", "2");
        SpUtils.putString(app(), "storeName", "上海冰场");
        PrefUtils.put(app(), "LOGIN_ACCOUNT", "13800000001");
        // Calling onCreate again on the same Application plays the next process start.
        // runStartedServices then runs the services that onCreate started, so the stored rink
        // reaches AppConfig before the asserts.
        application.onCreate();
        runStartedServices();
        assertEquals("2", AppConfig.storeId);
        assertEquals("上海冰场", AppConfig.storeName);
        // The message is absent after 9000 ms and present after another 1500 ms, so registration
        // fires between 9 and 10.5 seconds after the restart.
        idleFor(9000);
        assertFalse("registration waits 10 s", pushLog().contains("ali cloud push has inited after user agreed"));
        idleFor(1500);
        assertTrue(pushLog().contains("ali cloud push has inited after user agreed"));
        // Binding appears only because LOGIN_ACCOUNT was stored before the restart.
        assertTrue("the member's account is bound to the device", pushLog().contains("绑定账号成功"));
    }

    // ---------------------------------------------------------------- guide and privacy dialog

    @Test
    public void guidePagesLeadToTheCityChoiceBehindTheFailedSignatureCheck() {
        // The signature check is the latest dialog, so it sits on top. The privacy dialog,
        // recognised by its agree button, is shown beneath it.
        AppGuideActivity guide = show(AppGuideActivity.class, new Intent(app(), AppGuideActivity.class));
        AlertDialog check = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(check.isShowing());
        assertEquals("存在签名异常，请在官方下载最新的APP！", shadowOf(check).getMessage().toString());
        assertNotNull("the privacy dialog lies under it", shownDialogWith(R.id.agree));

        ViewPager pager = guide.findViewById(R.id.viewpager);
        // The guide has four pages. The enter button appears only on the last one, index 3, and
        // stays hidden on page 2. The current page's dot shows R.mipmap.yh while the page left
        // behind switches to R.mipmap.yh1.
        assertEquals(4, pager.getAdapter().getCount());
        View enter = guide.findViewById(R.id.enter_app);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        idleFor(500);
        assertEquals(View.GONE, enter.getVisibility());
        assertEquals(R.mipmap.yh, shadowOf(((ImageView) guide.findViewById(R.id.dot_third)).getDrawable()).getCreatedFromResId());
        pager.setCurrentItem(3);
        idleFor(500);
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertEquals(R.mipmap.yh, shadowOf(((ImageView) guide.findViewById(R.id.dot_fourth)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.yh1, shadowOf(((ImageView) guide.findViewById(R.id.dot_third)).getDrawable()).getCreatedFromResId());

        // Entering starts the city choice and finishes the guide, so Back cannot return to it.
        tap(enter);
        assertEquals(ChoiceCityActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void agreeingToThePrivacyTermsStoresConsentAndRegistersPush() {
        // An account is stored before the guide opens, so agreeing can bind it to push at once.
        PrefUtils.put(app(), "LOGIN_ACCOUNT", "13800000002");
        AppGuideActivity guide = show(AppGuideActivity.class, new Intent(app(), AppGuideActivity.class));
        Dialog privacy = shownDialogWith(R.id.agree);

        // Agreeing closes only the dialog, not the guide. It stores both consent flags, sets
        // AppConfig.agreementAccepted, and starts push registration with the account binding right
        // away.
        tap(privacy.findViewById(R.id.agree));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(privacy.isShowing());
        assertFalse(guide.isFinishing());
        assertTrue(SpUtils.getBoolean(app(), "isNotfirst"));
        // The default of true makes this pass only if the key was explicitly stored as false; an
        // absent key would read as true.
        assertFalse(SpUtils.getBoolean(app(), AppConfig.firstLaunchKey, true));
        assertTrue(AppConfig.agreementAccepted);
        assertTrue(pushLog().contains("绑定账号成功"));
    }

    @Test
    public void declinedTermsCloseTheGuideAndTheLinksOpenTheTexts() {
        AppGuideActivity guide = show(AppGuideActivity.class, new Intent(app(), AppGuideActivity.class));
        Dialog privacy = shownDialogWith(R.id.agree);

        TextView text = privacy.findViewById(R.id.tv_text);
        Spanned spanned = (Spanned) text.getText();
        // The text check on links[1] pins which clickable span the test is about to click, so the
        // index alone is not trusted.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        links[1].onClick(text);
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), page.getComponent().getClassName());
        // The policy page address is built from the base URL of the server the app is pointed at,
        // passed in the "Url" extra.
        assertEquals(server.baseUrl() + "webview/views/privacyPolicy.html", page.getStringExtra("Url"));

        // Declining closes the dialog and finishes the guide. The consent flag stays unset, and
        // push logs its not-initialised line instead of the initialised one.
        tap(privacy.findViewById(R.id.disagree));
        assertFalse(privacy.isShowing());
        assertTrue(guide.isFinishing());
        assertFalse(SpUtils.getBoolean(app(), "isNotfirst"));
        assertTrue(pushLog().contains("ali cloud push has not inited , because user not agreed"));
        assertFalse(pushLog().contains("ali cloud push has inited after user agreed"));
    }

    // ---------------------------------------------------------------- WeChat callbacks

    @Test
    public void shareResultFromWeChatIsToastedAndTheEntryCloses() {
        // Error code 0 is the success case. The entry screen toasts and then finishes only after a
        // short delay: it is still open right after show() and finishing after 50 ms of looper
        // time.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        WXEntryActivity entry = show(WXEntryActivity.class, weChatResponse(WXEntryActivity.class, resp));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
        idleFor(50);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shareFailuresAreToastedAndAForeignIntentIsIgnored() {
        // Codes and expected toasts are paired by index. Each text differs from the one before it,
        // so the repeat filter in AppUtils2 drops none of them.
        int[] codes = {-2, -4, -5, -3};
        String[] texts = {"发送取消", "发送被拒绝", "不支持的错误", "发送返回"};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            show(WXEntryActivity.class, weChatResponse(WXEntryActivity.class, resp));
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
        // Clearing the toasts makes a null latest toast prove that nothing was shown for the
        // intent that follows.
        ShadowToast.reset();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        // Replacing the checksum extra turns the response into one the entry ignores. Within 100
        // ms it shows no toast and does not finish.
        Intent forged = weChatResponse(WXEntryActivity.class, resp).putExtra("_mmessage_checksum", new byte[16]);
        WXEntryActivity entry = show(WXEntryActivity.class, forged);
        idleFor(100);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
    }

    /** Hears the pay results WXPayEntryActivity broadcasts. */
    public static class PayEvents {
        /**
         * Holds the event types in the order they arrive on the bus.
         */
        final List<TicketEvent.PayEventType> heard = new ArrayList<>();

        /**
         * EventBus finds this handler by its public onEventMainThread name and calls it on the
         * main thread.
         */
        public void onEventMainThread(TicketEvent event) {
            heard.add(event.getType());
        }
    }

    @Test
    public void payResultsFromWeChatAreBroadcastToThePayingScreen() {
        PayEvents events = new PayEvents();
        // The try/finally unregisters the listener even when an assert fails, so it never stays on
        // the shared default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            PayResp paid = new PayResp();
            paid.errCode = 0;
            WXPayEntryActivity entry = show(WXPayEntryActivity.class, weChatResponse(WXPayEntryActivity.class, paid));
            // Success posts BUY_WEIXIN_PAY_SUCCESS, and the pay entry finishes at once, unlike the
            // share entry.
            assertEquals(TicketEvent.PayEventType.BUY_WEIXIN_PAY_SUCCESS, events.heard.get(0));
            assertTrue(entry.isFinishing());

            PayResp cancelled = new PayResp();
            cancelled.errCode = -2;
            entry = show(WXPayEntryActivity.class, weChatResponse(WXPayEntryActivity.class, cancelled));
            assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
            // Cancel (-2) and failure (-1) both post CLOSE_EXP_ACTIVITY and differ only in their
            // toast. The final count of three shows that each response posted exactly one event.
            assertEquals(TicketEvent.PayEventType.CLOSE_EXP_ACTIVITY, events.heard.get(1));
            assertTrue(entry.isFinishing());

            PayResp failed = new PayResp();
            failed.errCode = -1;
            entry = show(WXPayEntryActivity.class, weChatResponse(WXPayEntryActivity.class, failed));
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            assertEquals(TicketEvent.PayEventType.CLOSE_EXP_ACTIVITY, events.heard.get(2));
            assertEquals(3, events.heard.size());
        } finally {
            // Always unregisters the listener, whether the test passed or failed.
            EventBus.getDefault().unregister(events);
        }
    }

    // ---------------------------------------------------------------- recovery after the process was killed

    @Test
    public void aScreenRestoredInAKilledProcessRestartsTheAppFromTheSplash() {
        chooseStore("1", "北京冰场");
        // Until a splash has run in this process, the status reads STATUS_FORCE_KILLED. That is
        // what makes any other screen treat itself as restored after a kill.
        assertEquals(AppStatusManager.STATUS_FORCE_KILLED, AppStatusManager.getInstance().getAppStatus());
        SettingsActivity restored = show(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        // The restored screen builds no views and only hands over to MainActivity. The default of
        // 11 in getIntExtra makes a missing extra fail the check for 12.
        assertNull("nothing of the screen is built", restored.findViewById(R.id.system_title_bar));
        Intent toMain = shadowOf(restored).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(12, toMain.getIntExtra("key_home_action", 11));

        // MainActivity is singleTask: the host creates it, and hands it the intent as a new intent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain);
        // setup creates MainActivity with the intent, and newIntent delivers it again, as the host
        // does for a singleTask activity. MainActivity may start other screens first, so the loop
        // skips intents until the splash's; if none comes, toSplash ends null and the assert
        // fails.
        main.setup();
        main.newIntent(toMain);
        Intent toSplash = shadowOf(main.get()).getNextStartedActivity();
        while (toSplash != null && !SplashActivity.class.getName().equals(toSplash.getComponent().getClassName())) {
            toSplash = shadowOf(main.get()).getNextStartedActivity();
        }
        assertNotNull(toSplash);
        assertTrue(main.get().isFinishing());

        // Running the splash sets the status back to normal. With a rink stored, it then moves on
        // to MainActivity as on a normal start.
        show(SplashActivity.class, toSplash);
        assertEquals(AppStatusManager.STATUS_NORMAL, AppStatusManager.getInstance().getAppStatus());
        Intent next = Looping.nextStarted(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- hidden environment switch and forced update

    private MainActivity mainScreen() {
        // Relies on the caller having stored a rink, so the splash goes straight to MainActivity,
        // which is then built from the splash's own intent.
        show(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = Looping.nextStarted(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return show(MainActivity.class, next);
    }

    /**
     * Fails unless the latest dialog is a showing AlertDialog with the environment-switch title.
     * Returns it cast, so callers can reach its input and buttons.
     */
    private static AlertDialog envDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof AlertDialog && latest.isShowing());
        assertEquals("切换服务器环境", shadowOf((AlertDialog) latest).getTitle().toString());
        return (AlertDialog) latest;
    }

    @Test
    public void theHiddenSwitchPointsTheAppAtAnotherServerLogsOutAndRelaunches() throws Exception {
        chooseStore("1", "北京冰场");
        JsonObject member = loginAs("13800000001");
        SpUtils.putBoolean(app(), "isSaveSQL", true);
        // The original URL is kept to check both that the input starts with it and that a refused
        // input leaves it unchanged.
        String before = AppConfig.baseUrl;
        MainActivity main = mainScreen();
        // A second server with its own store. Retitling event 1 there gives the home screen a text
        // only that server can supply, which later proves which server the app uses.
        IceServer second = IceServer.start(0);   // the other environment: its rink runs another event
        second.store.byId("events", "1").addProperty("title", "另一环境的冰上活动");
        try {
            // The top buy-ticket button opens the environment dialog, as envDialog asserts.
            tap(main.findViewById(R.id.buy_ticket_button_top));
            AlertDialog dialog = envDialog();
            // The dialog's custom view is the address field itself.
            EditText input = (EditText) shadowOf(dialog).getView();
            assertEquals(before, input.getText().toString());

            // not an address: refused, nothing changes
            input.setText("127.0.0.1:9/");
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请输入以 http:// 或 https:// 开头的地址", ShadowToast.getTextOfLatestToast());
            assertEquals(before, AppConfig.baseUrl);

            // An accepted address updates AppConfig.baseUrl and the privacy policy URL derived
            // from it. It is also stored under ENV_BASE_URL_KEY so it survives a restart, and the
            // member's token on the old server is cleared.
            String other = second.baseUrl();
            tap(main.findViewById(R.id.buy_ticket_button_top));
            dialog = envDialog();
            input = (EditText) shadowOf(dialog).getView();
            input.setText(other);
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(other, AppConfig.baseUrl);
            assertEquals(other + "webview/views/privacyPolicy.html", AppConfig.PRIVACY_POLICY_URL);
            assertEquals(other, SpUtils.getString(app(), AppConfig.ENV_BASE_URL_KEY));
            assertTrue("the session ends on the server",
                    Looping.until(() -> Store.str(member, "token").isEmpty(), 5000));

            // 500 ms on, utilcode's relaunchApp starts the launcher screen, kills the process (Robolectric notes
            // the kill) and calls System.exit, which would end this JVM: a guard makes that exit an exception.
            SecurityManager none = System.getSecurityManager();
            // The empty checkPermission lets every other check pass, including the later call that
            // puts the old manager back. Only checkExit throws, turning System.exit into an
            // exception this test can catch.
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(java.security.Permission permission) {
                }

                @Override public void checkExit(int status) {
                    throw new SecurityException("System.exit(" + status + ")");
                }
            });
            // The relaunch fires within these 500 ms. If idleFor returns normally, no exit
            // happened and the AssertionError, which is not a SecurityException, escapes the
            // catch. The finally always restores the previous manager.
            try {
                idleFor(500);
                throw new AssertionError("the app did not exit");
            } catch (SecurityException exit) {
                assertEquals("System.exit(0)", exit.getMessage());
            } finally {
                System.setSecurityManager(none);
            }
            // Robolectric recorded the kill of this process's own pid, and the relaunch left an
            // intent for SplashActivity.
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
            Intent relaunch = started(SplashActivity.class);
            // the new process: the Application starts again, then the launcher screen
            ((BingfenApplication) app()).onCreate();
            runStartedServices();
            show(SplashActivity.class, relaunch);
            MainActivity home = show(MainActivity.class, Looping.nextStarted(5000));
            assertTrue(Looping.until(() -> StartApp.texts(home.getWindow().getDecorView()).contains("另一环境的冰上活动"), 5000));
        } finally {
            // Points the app back at the first server and stops the second, since AppConfig's base
            // URL is static and would otherwise carry into later tests.
            AppConfig.setBaseUrl(server.baseUrl());
            second.stop();
        }
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndOpensTheDownloadPage() {
        chooseStore("1", "北京冰场");
        // These settings announce a newer version with forced update switched on.
        server.store.putSetting("newestVersion", "1.1.0");
        server.store.putSetting("newestVersionCode", "2");
        server.store.putSetting("forceUpdate", "true");
        MainActivity main = mainScreen();
        // The update dialog arrives after the home screen's check returns, so the test waits for
        // the view that only this dialog holds.
        assertTrue(Looping.until(() -> shownDialogWith(R.id.tv_ok) != null, 5000));
        Dialog update = shownDialogWith(R.id.tv_ok);
        assertEquals("检测到新版本，请立即更新", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        // With cancel hidden and the dialog not cancelable, the user cannot close it.
        assertEquals(View.INVISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(shadowOf(update).isCancelable());

        // OK opens the download page with an ACTION_VIEW intent, and the dialog stays up, so the
        // app remains blocked.
        tap(update.findViewById(R.id.tv_ok));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "webview/views/download.html", view.getDataString());
        assertTrue(update.isShowing());
    }
}
