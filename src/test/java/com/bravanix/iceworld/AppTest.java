package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bravanix.iceworld.component.InitializeService;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppConfig;
import app.util.SpUtils;
import server.IceServer;
import server.Store;

/**
 * Base of the job tests: one backend stand-in for the whole run (port 0, its address handed to the app through the
 * setting the app reads), its store back at the seed before each test, and the app's static session state cleared
 * as a fresh process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static IceServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = IceServer.start(0);
            System.setProperty("iceworld.baseUrl", server.baseUrl());
        }
    }

    @Before
    public void freshState() throws Exception {
        server.store.reset();
        AppConfig.setBaseUrl(server.baseUrl());
        AppConfig.authToken = "";
        AppConfig.userId = "";
        AppConfig.mobile = "";
        AppConfig.isLoggedIn = false;
        AppConfig.loginState = 0;
        AppConfig.storeId = "";
        AppConfig.storeName = "";
        runStartedServices();
        resetProcessStatics();
    }

    /**
     * A new process has shown no toast yet (the app drops a repeat of its last toast within 2 s), taken no click (it
     * drops a click within 800 ms of the last), holds no sticky event, and ButterKnife's click debounce is open (a
     * post on a screen of the last test, which never ran, would open it); a new install has no push registration and
     * an empty local store.
     */
    private static void resetProcessStatics() throws ReflectiveOperationException {
        declaredField(app.util.AppUtils2.class, "lastToastText").set(null, null);
        declaredField(app.util.AppUtils2.class, "lastClickTime").set(null, 0L);
        declaredField(butterknife.internal.DebouncingOnClickListener.class, "enabled").set(null, true);
        de.greenrobot.event.EventBus.getDefault().removeAllStickyEvents();
        declaredField(com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.class, "service").set(null, null);
        declaredField(org.litepal.LitePal.class, "helper").set(null, null);
        ((java.util.Set<?>) declaredField(org.litepal.crud.DataSupport.class, "readyTables").get(null)).clear();
    }

    private static java.lang.reflect.Field declaredField(Class<?> owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * The process ends with the test: once the answers on the way have arrived, screens still open are destroyed, so
     * that their presenters drop what the RxJava chains still bring and their subscribers leave the app's buses, as
     * nothing of them reaches the next test.
     */
    @After
    public void processEnds() throws ReflectiveOperationException {
        answersArrive();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : EnumSet.range(Stage.CREATED, Stage.RESTARTED)) {
            for (Activity open : new ArrayList<>(monitor.getActivitiesInStage(stage))) {
                if (stage == Stage.RESUMED) host.callActivityOnPause(open);
                if (stage != Stage.STOPPED) host.callActivityOnStop(open);
                host.callActivityOnDestroy(open);
            }
        }
    }

    /**
     * The main looper runs until the app's request client has no call queued or on the way and their callbacks,
     * posted before a call counts as done, have run: what a user sees once a screen has loaded. A finished screen is
     * destroyed only after that, as on a phone (a rating, say, reloads the comments as its screen finishes).
     */
    protected static void answersArrive() throws ReflectiveOperationException {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) declaredField(com.zhy.http.okhttp.OkHttpUtils.class,
                "mOkHttpClient").get(com.zhy.http.okhttp.OkHttpUtils.getInstance())).dispatcher();
        assertTrue("the answers on the way arrived", Looping.until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(android.os.Looper.getMainLooper()).isIdle(), 10000));
    }

    /** What Android does with the services the app starts: each runs its intent (the host starts none itself). */
    protected static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (InitializeService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(InitializeService.class, intent).create().handleIntent();
            }
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The rink chosen as ChoiceCityActivity stores it, and the guide already seen. */
    protected static void chooseStore(String storeId, String storeName) {
        SpUtils.putBoolean(app(), "isNotfirst", true);
        SpUtils.putBoolean(app(), "first_use", false);
        SpUtils.putString(app(), "storeId", storeId);
        SpUtils.putString(app(), "storeName", storeName);
        AppConfig.storeId = storeId;
        AppConfig.storeName = storeName;
    }

    /** A member logged in as LoginActivity leaves it: the server's token in AppConfig and the preferences. */
    protected static JsonObject loginAs(String mobile) {
        JsonObject member = server.store.first("members", m -> mobile.equals(Store.str(m, "mobile")));
        String token = Store.newToken();
        member.addProperty("token", token);
        AppConfig.authToken = token;
        AppConfig.mobile = mobile;
        AppConfig.userId = Store.str(member, "id");
        AppConfig.isLoggedIn = true;
        SpUtils.putBoolean(app(), "islogin", true);
        SpUtils.putString(app(), "auth_token", token);
        SpUtils.putString(app(), "phone", mobile);
        SpUtils.putString(app(), "userId", AppConfig.userId);
        SpUtils.putBoolean(app(), "isSaveSQL", true);
        // A login is only had in a process that came through SplashActivity: without that status NewBaseActivity
        // builds no screen (no presenter, no views), while MainActivity.onStart still acts on the login.
        com.bravanix.iceworld.base.AppStatusManager.getInstance()
                .setAppStatus(com.bravanix.iceworld.base.AppStatusManager.STATUS_NORMAL);
        return member;
    }

    /**
     * The intent WeChat starts an entry activity (wxapi.WXEntryActivity / WXPayEntryActivity) with to hand back a
     * response: the response's fields plus the message envelope and checksum the SDK's handleIntent verifies.
     */
    public static Intent weChatResponse(Class<? extends android.app.Activity> entry,
                                        com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + app.util.WxConfig.getWxAppId(AppConfig.channelId);
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(app(), entry)
                .putExtras(extras)
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    /**
     * A finger's tap: the view is clicked once it is shown and enabled, waited for while the main looper runs on and
     * the window draws its frames as a phone's does (a drawer slides open only as it is drawn).
     */
    protected static void tap(android.view.View view) {
        if (!view.isShown() || !view.isEnabled()) {
            android.view.View window = view.getRootView();
            android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
            assertTrue("the view to tap is shown and enabled", Looping.passing(() -> {
                window.draw(frame);
                return view.isShown() && view.isEnabled();
            }, 8000));
        }
        view.performClick();
    }

    /** The text a screen's TextView shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, its clock moving on, until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        assertTrue("the screen reached the expected state in time", Looping.passing(condition, 10000));
    }

    /** The next activity the app starts, which must be of the given class. */
    protected static Intent started(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
