/*
 * Runs the app from the splash screen against the test server and checks rink choice, the home
 * dashboard and the housekeeping done on the home screen. Tests place the device through the
 * iceworld.location system properties, which the After method clears, and get a rink either by
 * choosing it on the city screen or by storing it first with chooseStore. Screens are followed by
 * draining started intents with nextScreen and opening them with Looping.open. The private helpers
 * turn banners, notices, event rows and dialogs into plain values for the assertions. Server data
 * is changed through server.store before the screen that fetches it opens.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.view.NoticeView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.util.AppConfig;
import app.util.SpUtils;
import server.Store;

/** Choosing the rink, the home dashboard, the home screen's housekeeping. */
public class HomeScreenTest extends AppTest {

    /**
     * Names of the two rinks the tests choose; the home screen's location label must show the
     * chosen one exactly.
     */
    private static final String CHAOYANG = "冰纷万象·朝阳大悦城店";
    private static final String WUKESONG = "冰纷万象·五棵松店";

    @After
    public void deviceLocationBack() {
        // Without this, a position or the "off" marker set by one test would still place the
        // device in the next.
        System.clearProperty("iceworld.location.lat");
        System.clearProperty("iceworld.location.lng");
    }

    // ------------------------------------------------------------------ choose the rink

    @Test
    public void theRinkNearTheDeviceIsChosenAndItsHomeOpens() throws Exception {
        System.setProperty("iceworld.location.lat", "39.9100");   // beside the Wukesong rink
        System.setProperty("iceworld.location.lng", "116.2800");
        ChoiceCityActivity city = cityChoice();
        RecyclerView list = city.findViewById(R.id.list_view);
        // Three rinks from two cities are listed before any location is known.
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull("rinks of both cities", Looping.withText(list, "冰纷万象·上海虹桥店"));

        // Once the permission is granted the app locates the device, and the label names the
        // nearest rink, Wukesong for the position set above.
        answerLocationPermission(city, true);
        TextView location = city.findViewById(R.id.tv_location);
        assertTrue(Looping.until(() -> ("定位门店：" + WUKESONG).equals(location.getText().toString()), 5000));
        // Tapping the located rink chooses it: its id and name are stored, first_use turns false,
        // MainActivity is started and the city screen finishes.
        tap(location);

        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(city.isFinishing());
        assertEquals("2", SpUtils.getString(app(), "storeId"));
        assertEquals(WUKESONG, SpUtils.getString(app(), "storeName"));
        assertFalse(SpUtils.getBoolean(app(), "first_use", true));
        Activity main = Looping.open(next);
        assertEquals(WUKESONG, text(main, R.id.home_frag_tv_shape_location));
    }

    @Test
    public void withoutRinksOrLocationNothingCanBeChosen() throws Exception {
        while (server.store.all("stores").size() > 0) server.store.all("stores").remove(0);
        ChoiceCityActivity city = cityChoice();
        assertEquals(View.VISIBLE, city.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, city.findViewById(R.id.list_view).getVisibility());

        // Denying gives a toast and a failure label instead of a rink.
        answerLocationPermission(city, false);
        assertEquals("你没有开启定位权限，请到设置中开启", ShadowToast.getTextOfLatestToast());
        assertEquals("定位失败：请到设置中开启定位权限", text(city, R.id.tv_location));

        // permission granted in the system settings, but the device finds no position
        grantLocation();
        // With latitude set to "off" the device reports no position, so the retry tap ends with
        // the location-service failure text.
        System.setProperty("iceworld.location.lat", "off");
        tap(city.findViewById(R.id.tv_location));
        assertTrue(Looping.until(() -> "定位失败：请打开定位服务或检查定位权限".equals(text(city, R.id.tv_location)), 3000));

        // a position, but the server has no rink near it
        System.clearProperty("iceworld.location.lat");
        // With the marker cleared the device has a position again, but no rink is near it, so only
        // a toast follows.
        tap(city.findViewById(R.id.tv_location));
        assertTrue(Looping.until(() -> "附近暂无冰场".equals(ShadowToast.getTextOfLatestToast()), 5000));
        Intent started;   // only the system's permission requests
        // Drains every intent started so far; none may open MainActivity, and storeId stays empty,
        // so nothing was chosen.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(new ComponentName(app(), MainActivity.class), started.getComponent());
        }
        assertEquals("", SpUtils.getString(app(), "storeId"));
    }

    // ------------------------------------------------------------------ home dashboard

    @Test
    public void theChosenRinksHomeShowsWhatTheRinkOffersAndFetchesThePromoVideo() throws Exception {
        // Sets a connected Wi-Fi network (type WIFI, subtype 0, available) on the shadow
        // connectivity service before any screen opens.
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));   // the promo video comes on Wi-Fi
        ChoiceCityActivity city = cityChoice();
        tap(shownDialogWith(R.id.agree).findViewById(R.id.agree));   // the permission explanation
        tap(rowWith(city.findViewById(R.id.list_view), CHAOYANG));
        MainActivity main = (MainActivity) Looping.open(nextScreen());
        // The event rows are the sign that the dashboard data has arrived; the checks below read
        // the views without further waiting.
        assertTrue(Looping.until(() -> eventTitles(main).size() > 0, 5000));

        assertEquals(CHAOYANG, text(main, R.id.home_frag_tv_shape_location));
        assertTrue("the list area is laid out", main.findViewById(R.id.xRefreshView).getHeight() > 0);
        // Three banner pages, five notices in this order and four event titles, all from the
        // Chaoyang rink's data on the test server.
        assertEquals(3, bannerPages(main));
        assertEquals(Arrays.asList("春节营业时间调整", "冰面维护通知", "花样滑冰等级考试报名通知", "冬季亲子滑冰嘉年华开始报名",
                "新会员注册即送体验券"), notices(main));
        assertEquals(Arrays.asList("冬季亲子滑冰嘉年华", "会员积分冰上瑜伽体验", "花滑技术提升训练营", "冰场开放日免费体验"),
                eventTitles(main));
        RecyclerView cards = main.findViewById(R.id.home_frag_rc_hot_class);
        assertEquals(3, cards.getAdapter().getItemCount());
        assertNotNull(Looping.withText(cards, "花样滑冰20课时卡"));
        assertEquals(View.GONE, main.findViewById(R.id.emptyLayout).getVisibility());

        // The app saves the promo video under external storage; the test waits up to 5 s for the
        // file to appear.
        File video = new File(Environment.getExternalStorageDirectory(), "IceWorld/video/iceworld-promo.mp4");
        assertTrue(Looping.until(video::exists, 5000));
        byte[] served;
        // The same file is fetched straight from the test server to get the bytes the saved copy
        // must equal.
        try (okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "files/video/iceworld-promo.mp4").build()).execute()) {
            served = answer.body().bytes();
        }
        // The file can exist while still partly written, so its length is awaited before the
        // contents are compared byte for byte.
        assertTrue(Looping.until(() -> video.length() == served.length, 3000));
        assertArrayEquals(served, Files.readAllBytes(video.toPath()));
        // Waits 1 s for an update dialog that must not appear: until returning false is the pass
        // here.
        assertFalse("the installed version is the newest: no update dialog",
                Looping.until(() -> shownDialogWith(R.id.tv_ok) != null, 1000));
    }

    @Test
    public void aRinkTheServerDoesNotKnowShowsTheRefusalAndTheEmptyView() throws Exception {
        // Store id 9 is not among the server's rinks, so the home data request is refused with the
        // toast checked below.
        chooseStore("9", "冰纷万象·已停业店");
        MainActivity main = home();
        assertTrue(Looping.until(() -> main.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE, 5000));
        assertEquals("门店不存在，请重新选择冰场", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.adViewLayout).getVisibility());
        assertTrue(eventTitles(main).isEmpty());
    }

    @Test
    public void switchingToARinkWithNothingPublishedShowsTheEmptyView() throws Exception {
        // A rink with id 4 in city 2 and nothing published is added, so switching to it leaves the
        // dashboard with nothing to show.
        JsonObject newRink = new JsonObject();
        newRink.addProperty("id", "4");
        newRink.addProperty("cityId", "2");
        newRink.addProperty("storeName", "冰纷万象·浦东新店");
        newRink.addProperty("address", "上海市浦东新区世纪大道100号");
        server.store.add("stores", newRink);
        chooseStore("1", CHAOYANG);
        MainActivity main = home();
        assertTrue(Looping.until(() -> eventTitles(main).size() > 0, 5000));

        // Tapping the location label opens the rink choice from the home screen, whose tv_recent
        // names the current rink.
        tap(main.findViewById(R.id.home_frag_tv_shape_location));
        Intent choice = nextScreen();
        assertEquals(ChoiceCityActivity.class.getName(), choice.getComponent().getClassName());
        Activity city = Looping.open(choice);
        assertEquals("当前门店：" + CHAOYANG, text(city, R.id.tv_recent));
        // The list loads asynchronously, so the new rink's row is awaited before it is tapped.
        assertTrue(Looping.until(() -> rowWith(city.findViewById(R.id.list_view), "冰纷万象·浦东新店") != null, 5000));
        tap(rowWith(city.findViewById(R.id.list_view), "冰纷万象·浦东新店"));

        // Choosing from the home screen finishes the city screen and updates the existing
        // MainActivity in place; no new home is opened.
        assertTrue(city.isFinishing());
        assertEquals("冰纷万象·浦东新店", text(main, R.id.home_frag_tv_shape_location));
        assertTrue(Looping.until(() -> main.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, main.findViewById(R.id.adViewLayout).getVisibility());
        assertEquals("4", SpUtils.getString(app(), "storeId"));
    }

    // ------------------------------------------------------------------ housekeeping on the home screen

    @Test
    public void loggedInTheHomeShowsTheProfileTheUnreadBadgeTheContractAndANewerVersion() throws Exception {
        chooseStore("1", CHAOYANG);
        JsonObject member = loginAs("13800000001");
        // Version code 2 is newer than the installed app, so the update dialog must appear with
        // its cancel button visible.
        server.store.putSetting("newestVersion", "1.1.0");
        server.store.putSetting("newestVersionCode", "2");
        MainActivity main = home();

        // Name and points come from the logged-in member's record; the status line offers logging
        // out.
        assertTrue(Looping.until(() -> "小雪".equals(text(main, R.id.tv_drawer_user_name)), 5000));
        assertEquals("320积分", text(main, R.id.tv_drawer_vip_points));
        assertEquals("退出登录", text(main, R.id.tv_drawer_status));
        // getDrawable returns a new object on each call, so the icon is matched by its shared
        // constant state rather than by identity.
        assertTrue("the unread badge", Looping.until(() -> messageIcon(main) != null && messageIcon(main).getConstantState()
                == ContextCompat.getDrawable(main, R.mipmap.icon_xiaoxi_new).getConstantState(), 5000));   // no icon until it comes
        // The app stores the app id the server returns under wx_app_id.
        assertTrue(Looping.until(() -> "wx-standin-appid".equals(SpUtils.getString(app(), "wx_app_id")), 5000));

        assertTrue(Looping.until(() -> shownDialogWith(R.id.tv_ok) != null, 5000));
        Dialog update = shownDialogWith(R.id.tv_ok);
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());
        // Only after the update dialog is cancelled and gone is the agreement dialog looked for.
        tap(update.findViewById(R.id.tv_cancel));
        assertFalse(update.isShowing());

        assertTrue(Looping.until(() -> shownDialogWith(R.id.agree) != null, 5000));
        // Agreeing is recorded twice: the local AGREEMENT_KEY flag and contractAgreed on the
        // member object loginAs returned.
        tap(shownDialogWith(R.id.agree).findViewById(R.id.agree));
        assertTrue(Looping.until(() -> SpUtils.getBoolean(app(), AppConfig.AGREEMENT_KEY, false), 5000));
        assertEquals("true", Store.str(member, "contractAgreed"));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheUserToLogIn() throws Exception {
        chooseStore("1", CHAOYANG);
        JsonObject member = loginAs("13800000001");
        // Replacing the token on the member's record makes the app's stored token unknown to the
        // server, so the home screen's requests are rejected.
        member.addProperty("token", Store.newToken());   // logged in on another phone since
        home();

        Intent next = nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen gets token_tag 1, the session is marked logged out and the stored token
        // is emptied.
        assertEquals(1, next.getIntExtra("token_tag", 0));
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        assertFalse(AppConfig.isLoggedIn);
        assertEquals("", SpUtils.getString(app(), "auth_token"));
    }

    // ------------------------------------------------------------------ screen-driving helpers

    /** The city choice as the app opens it on a device whose guide's privacy agreement was accepted. */
    private static ChoiceCityActivity cityChoice() throws Exception {
        // Both flags mark the guide and its agreement as done, so the splash goes straight to the
        // city choice.
        SpUtils.putBoolean(app(), AppConfig.firstLaunchKey, false);
        SpUtils.putBoolean(app(), "isNotfirst", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Looping.nextStarted(5000);
        assertEquals(ChoiceCityActivity.class.getName(), next.getComponent().getClassName());
        ChoiceCityActivity city = (ChoiceCityActivity) Looping.open(next);
        // Waits until the list is either hidden (no rinks) or has rows; the result is not
        // asserted, so tests with no rinks still get the screen.
        Looping.until(() -> city.findViewById(R.id.list_view).getVisibility() != View.VISIBLE
                || ((RecyclerView) city.findViewById(R.id.list_view)).getChildCount() > 0, 5000);
        return city;
    }

    /** The home screen as the splash opens it for the stored rink. */
    private static MainActivity home() throws Exception {
        // With a rink already stored, the splash must start MainActivity instead of the city
        // choice.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Looping.nextStarted(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return (MainActivity) Looping.open(next);
    }

    /** Taps the permission explanation's button and answers the system's location permission request. */
    private static void answerLocationPermission(ChoiceCityActivity city, boolean allow) {
        Dialog explanation = shownDialogWith(R.id.agree);
        assertNotNull("the permission explanation", explanation);
        tap(explanation.findViewById(R.id.agree));
        // Reads the permissions the activity asked for last; every one gets the same answer.
        String[] asked = shadowOf(city).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int answer = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Granting on the application shadow before delivering the result lets the app's own
        // permission checks pass as well.
        if (allow) grantLocation();
        int[] results = new int[asked.length];
        Arrays.fill(results, answer);
        city.onRequestPermissionsResult(shadowOf(city).getLastRequestedPermission().requestCode, asked, results);
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The next screen of the app the app opens (the system's permission requests passed over). */
    private static Intent nextScreen() {
        Intent next = Looping.nextStarted(3000);
        while (next != null && next.getComponent() == null) next = Looping.nextStarted(3000);
        assertNotNull("a screen opens", next);
        return next;
    }

    /** The list row showing the text (the view the row's click listener is on), or null. */
    private static View rowWith(RecyclerView list, String text) {
        View found = Looping.withText(list, text);
        while (found != null && found.getParent() != list) found = (View) found.getParent();
        return found;
    }

    private static Dialog shownDialogWith(int id) {
        // Returns the first dialog still showing that holds the view id, so a dismissed dialog
        // with the same layout is passed over; null if none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }


    private static int bannerPages(MainActivity main) {
        ConvenientBanner<?> banner = main.findViewById(R.id.mainBanner);
        // ConvenientBanner holds its pages in a ViewPager child; the result is that adapter's
        // count, or 0 when no ViewPager child is found.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) return ((ViewPager) banner.getChildAt(i)).getAdapter().getCount();
        }
        return 0;
    }

    private static List<String> notices(MainActivity main) {
        NoticeView notices = main.findViewById(R.id.home_frag_tv_noticeview);
        List<String> out = new ArrayList<>();
        // Reads each NoticeView child as a TextView, in child order.
        for (int i = 0; i < notices.getChildCount(); i++) out.add(((TextView) notices.getChildAt(i)).getText().toString());
        return out;
    }

    private static List<String> eventTitles(MainActivity main) {
        RecyclerView events = main.findViewById(R.id.home_frag_rc_hot_event);
        List<String> out = new ArrayList<>();
        // Reads only attached row views, not the adapter's items, so rows not laid out have no
        // title in the list.
        for (int i = 0; i < events.getChildCount(); i++) {
            out.add(((TextView) events.getChildAt(i).findViewById(R.id.tv_event_title)).getText().toString());
        }
        return out;
    }

    private static android.graphics.drawable.Drawable messageIcon(MainActivity main) {
        // Index 0 of getCompoundDrawables is the left drawable; null while none is set.
        return ((TextView) main.findViewById(R.id.tv_drawer_message)).getCompoundDrawables()[0];
    }
}
