/*
 * Robolectric tests of events, headlines, search and the member's event sign-ups, driven against
 * the test server. Screens open through this class's show, which builds each activity with an
 * ActivityController and keeps the controller in screens. leaveAll then pauses, stops and destroys
 * those screens, newest first, before a test opens the same kinds again. The helpers chain the
 * sign-up flow: shownDetail waits for an event's detail, confirmOf taps sign-up and opens the
 * confirmation, and payAndShow pays and opens the sign-up detail through afterDelay. shown and
 * rows flatten screen and list texts into strings joined by | for contains checks.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.activity.home.EventConfirmActivity;
import com.bravanix.iceworld.activity.home.EventDetailActivity;
import com.bravanix.iceworld.activity.home.EventListActivity;
import com.bravanix.iceworld.activity.home.HeadLinesActivity;
import com.bravanix.iceworld.activity.home.MyEventDetailActivity;
import com.bravanix.iceworld.activity.home.SearchActivity;
import com.bravanix.iceworld.activity.qrcode.QRCodeDetailActivity;
import com.bravanix.iceworld.activity.user.EventCodeListActivity;
import com.bravanix.iceworld.activity.user.MyEventActivity;
import com.bravanix.iceworld.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import server.Store;
import server.TicketApi;

/** Events, headlines, search and my event sign-ups with their codes. */
public class EventsTest extends AppTest {

    /**
     * Runs before each test: resets the event bus, picks store 1 and stores the pay app id.
     */
    @Before
    public void rink() throws Exception {
        // screens of earlier tests stay registered with the bus: each test gets a bus of its own
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static default instance makes the next getDefault() create a new bus, so
        // screens left over from earlier tests receive no events.
        bus.set(null, null);
        chooseStore("1", "冰纷万象·朝阳大悦城店");
        // the WeChat app id as the home screen stores it from payapi/getAppId.do
        SpUtils.putString(app(), "wx_app_id", server.store.setting("payAppId"));
    }

    /**
     * Controllers of the screens opened since the last leaveAll, oldest first.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    // ------------------------------------------------------------------ events

    @Test
    public void picksAnEventSharesItAndSignsUpPayingByWeChat() throws Exception {
        loginAs("13800000001");
        Activity list = show(EventListActivity.class);
        ListView rows = list.findViewById(R.id.lv);
        // The list's adapter fills only after the server answers.
        assertTrue(Looping.until(() -> rows.getAdapter().getCount() > 0, 5000));
        assertTrue(shown(list).contains("冬季亲子滑冰嘉年华"));
        // performItemClick on the shadow clicks the first row as a tap would.
        shadowOf(rows).performItemClick(0);

        Activity detail = shownDetail(Looping.nextStarted(2000));
        assertTrue(shown(detail).contains("联系电话：010-65881234"));
        // sharing goes to the real WeChat SDK, which refuses here; the app just closes its sheet
        ImageView icon = detail.findViewById(R.id.iv_event_icon);
        // The share builds its thumbnail from this picture, so the picture must be loaded first.
        assertTrue("the event's picture, needed for the share thumbnail, loads", Looping.until(() -> icon.getDrawable() != null, 5000));
        // Logs are cleared so the check below sees only the share's own log line.
        ShadowLog.clear();
        // The share button is the last clickable image in the title bar.
        tap(lastClickableImage(detail.findViewById(R.id.activity_buy_ticket_title_bar)));
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(Looping.withText(sheet.getWindow().getDecorView(), "微信好友"));
        // The app closes the sheet, logs the failed request and shows no toast.
        assertFalse(sheet.isShowing());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq failed")));
        assertNull(ShadowToast.getTextOfLatestToast());

        RecyclerView categories = detail.findViewById(R.id.tv_recycle_view);
        // The second category's holder exists only once the recycler has laid it out.
        assertTrue(Looping.passing(() -> categories.findViewHolderForAdapterPosition(1) != null, 2000));
        tap(categories.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(Looping.passing(() -> shown(detail).contains("家庭票268元"), 2000));
        tap(detail.findViewById(R.id.tv_event_add));
        // One tap on add brings the quantity to 2, and two tickets at 268 make 536.
        assertTrue(shown(detail).contains("￥ 536 | 2张"));
        Activity confirm = confirmOf(detail);
        assertTrue(shown(confirm).contains("确认支付 ￥536"));
        tap(confirm.findViewById(R.id.tv_buy_now));
        // The pay call fails here, leaving the sign-up and its order unpaid.
        assertTrue(Looping.until(() -> "微信调用出错".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject signUp = server.store.first("eventSignups", s -> true);
        assertEquals("待支付", Store.str(signUp, "status"));
        assertEquals(TicketApi.UNPAID, Store.str(server.store.byId("orders", Store.str(signUp, "orderId")), "status"));

        // only a test makes the payment succeed: the order is paid and WeChat answers the entry activity
        TicketApi.markPaid(server.store, Store.str(signUp, "orderId"));
        // A success answer (errCode 0) is handed to the entry activity as WeChat would send it,
        // after the server has marked the order paid.
        PayResp paid = new PayResp();
        paid.errCode = 0;
        show(weChatResponse(WXPayEntryActivity.class, paid));
        // The app opens the sign-up detail after a short delay.
        Activity mine = afterDelay(MyEventDetailActivity.class);
        assertTrue(Looping.until(() -> shown(mine).contains("微信支付"), 5000));
        assertTrue(shown(mine).contains("家庭票|￥268|2|￥536"));
        assertEquals("已报名", Store.str(signUp, "status"));
        // Two tickets give two verification codes.
        assertEquals(2, signUp.getAsJsonArray("codes").size());
    }

    @Test
    public void pointsLessonsAndFreeSignUpsAreSettledAtOnce() throws Exception {
        JsonObject member = loginAs("13800000001");

        // Event 2 is paid in points: 200 points, leaving the member with 120.
        Activity confirm = confirmOf(shownDetail(eventIntent(2)));
        assertTrue(shown(confirm).contains("确认支付 200积分"));
        Activity mine = payAndShow(confirm);
        assertTrue(shown(mine).contains("积分支付|200积分"));
        assertEquals("120", Store.str(member, "point"));
        // The screens are closed before the next event opens, as a user backing out would close
        // them.
        leaveAll();

        Activity lessons = shownDetail(eventIntent(3));
        // Event 3 sells a fixed number of places, so its + button is hidden; INVISIBLE keeps its
        // space in the layout.
        assertEquals("a fixed number of places hides +", View.INVISIBLE, lessons.findViewById(R.id.tv_event_add).getVisibility());
        Activity lessonConfirm = confirmOf(lessons);
        ListView cards = lessonConfirm.findViewById(R.id.lv);
        assertTrue(Looping.until(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0, 5000));
        // The confirmation lists the member's course cards that can pay for the lessons.
        assertTrue(rows(cards).contains("花样滑冰20课时卡"));
        mine = payAndShow(lessonConfirm);
        assertTrue(shown(mine).contains("基础课节支付|4基础课节"));
        // Four basic lessons are taken from member course card 1, leaving 10.
        assertEquals("10", Store.str(server.store.byId("memberCourseCards", "1"), "remainNum"));
        leaveAll();

        Activity free = confirmOf(shownDetail(eventIntent(4)));
        // A free event hides the payment choices.
        assertEquals(View.GONE, free.findViewById(R.id.ll_pay_container).getVisibility());
        mine = payAndShow(free);
        assertTrue(shown(mine).contains("免费支付"));
        // Three sign-ups are settled, one for each event above.
        assertEquals(3, server.store.find("eventSignups", s -> "已报名".equals(Store.str(s, "status"))).size());
    }

    @Test
    public void refusesASoldOutSessionTooFewPointsAndNoPlaces() throws Exception {
        loginAs("13800000001");
        // Setting category 103's sold count to 60 fills it, so choosing that category is refused.
        category("103").addProperty("soldNumber", 60);
        Activity detail = shownDetail(eventIntent(1));
        // Cutting below the starting quantity is refused with a toast.
        tap(detail.findViewById(R.id.tv_event_cut));
        assertEquals("数量不能为0", ShadowToast.getTextOfLatestToast());
        ListView sessions = detail.findViewById(R.id.lv_address_select);
        // The second session is chosen before signing up.
        shadowOf(sessions).performItemClick(1);
        tap(detail.findViewById(R.id.tv_select_ok));
        assertTrue(Looping.until(() -> "该票种已报满".equals(ShadowToast.getTextOfLatestToast()), 5000));

        leaveAll();
        // Another member, with fewer points than event 2 costs.
        loginAs("61234567");
        detail = shownDetail(eventIntent(2));
        tap(detail.findViewById(R.id.tv_select_ok));
        assertTrue(Looping.until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refused sign-ups started no screen and created no event order.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, server.store.find("orders", o -> "活动".equals(Store.str(o, "type"))).size());
    }

    @Test
    public void listsLoadFifteenAPageAndTheRestOnPull() throws Exception {
        JsonObject member = loginAs("13800000001");
        JsonObject open = server.store.byId("events", "4");
        // Eleven copies of event 4 get ids 100 to 110 and numbered titles; each pass also adds two
        // identical sign-ups of this member, 22 in all.
        for (int i = 0; i < 11; i++) {
            JsonObject copy = open.deepCopy();
            copy.addProperty("id", String.valueOf(100 + i));
            copy.addProperty("title", "开放日加场" + i);
            server.store.add("events", copy);
            JsonObject s = new JsonObject();
            s.addProperty("memberId", Store.str(member, "id"));
            s.addProperty("eventId", "4");
            s.addProperty("categoryId", "401");
            s.addProperty("quantity", 1);
            s.addProperty("status", "已报名");
            // Seconds 10 to 20 give each pair of sign-ups a time distinct from the other pairs.
            s.addProperty("signUpTime", "2026-12-01 10:00:" + (10 + i));
            s.add("codes", new JsonArray());
            server.store.add("eventSignups", s);
            server.store.add("eventSignups", s.deepCopy());
        }
        // the rink's own 5 events and 11 more; 22 sign-ups
        ListView events = show(EventListActivity.class).findViewById(R.id.lv);
        // With 16 events, the first page holds 15 and one pull brings the 16th.
        assertTrue(Looping.until(() -> events.getAdapter().getCount() == 15, 5000));
        assertTrue(pulledTo(events, 16));

        ListView mine = show(MyEventActivity.class).findViewById(R.id.lv);
        assertTrue(Looping.until(() -> mine.getAdapter().getCount() == 15, 5000));
        // With 22 sign-ups, 15 are on the first page and the other 7 come after pulling.
        assertTrue(pulledTo(mine, 22));
    }

    // ------------------------------------------------------------------ headlines

    @Test
    public void readsAHeadlineOnTheServersPage() throws Exception {
        Activity list = show(HeadLinesActivity.class);
        ListView rows = list.findViewById(R.id.activity_head_lines_lv);
        assertTrue(Looping.until(() -> rows.getAdapter().getCount() == 6, 5000));
        // Newest first: the later headline is found at a lower index of the joined text.
        assertTrue("newest first", shown(list).indexOf("春节营业时间调整") < shown(list).indexOf("冰面维护通知"));
        shadowOf(rows).performItemClick(0);

        Activity page = show(Looping.nextStarted(2000));
        assertEquals(WebDataActivity.class, page.getClass());
        // The page is a WebView, and its last loaded URL is the server's message page for headline
        // 6.
        String url = shadowOf((android.webkit.WebView) find(page.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "webview/views/messageInfo.html?id=6", url);
        // The URL is fetched directly to check the page body the server serves.
        assertTrue(fetch(url).contains("春节期间（除夕至初六）营业时间调整为10:00-20:00"));
        assertTrue(shown(page).contains("资讯详情"));
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchesEachKindOverWhatTheServerHolds() throws Exception {
        SearchActivity search = show(SearchActivity.class);
        ListView results = search.findViewById(R.id.listView);
        // Typing alone runs the search; the default tab finds coaches.
        assertTrue(searchFor(search, "王", "王教练"));
        assertTrue("the results show under the tabs", shown(search).contains("王教练"));
        tap(Looping.withText(search.getWindow().getDecorView(), "课程"));
        assertTrue(searchFor(search, "提高", "花样滑冰提高班"));
        tap(Looping.withText(search.getWindow().getDecorView(), "活动"));
        assertTrue(searchFor(search, "瑜伽", "会员积分冰上瑜伽体验"));
        tap(Looping.withText(search.getWindow().getDecorView(), "课程卡"));
        assertTrue(searchFor(search, "课时卡", "亲子滑冰10课时卡"));
        // rows() reads every row, so the card off sale is checked against the whole result list,
        // not only the visible part.
        assertFalse("a card off sale is not found", rows(results).contains("暑期集训15课时卡"));
        tap(Looping.withText(search.getWindow().getDecorView(), "资讯"));
        assertTrue(searchFor(search, "维护", "冰面维护通知"));
        shadowOf(results).performItemClick(0);
        Intent next = Looping.nextStarted(2000);
        assertEquals(WebDataActivity.class.getName(), next.getComponent().getClassName());
        // A news result opens the web page of that message, id 3.
        assertEquals(server.baseUrl() + "webview/views/messageInfo.html?id=3", next.getStringExtra("Url"));
    }

    @Test
    public void anEventFoundBySearchOpensItsDetail() throws Exception {
        SearchActivity search = show(SearchActivity.class);
        tap(Looping.withText(search.getWindow().getDecorView(), "活动"));
        assertTrue(searchFor(search, "瑜伽", "会员积分冰上瑜伽体验"));
        shadowOf((ListView) search.findViewById(R.id.listView)).performItemClick(0);
        // An event result opens the event detail of the event found.
        Activity detail = shownDetail(started(EventDetailActivity.class));
        assertTrue(shown(detail).contains("会员积分冰上瑜伽体验"));
    }

    @Test
    public void anEmptySearchSendsNothingAndNoMatchShowsTheEmptyView() throws Exception {
        SearchActivity search = show(SearchActivity.class);
        tap(Looping.withText(search.getWindow().getDecorView(), "课程"));
        EditText field = search.findViewById(R.id.activity_search_et);
        ListView results = search.findViewById(R.id.listView);
        field.setText("冰球");
        // The course search covers only this store's courses, so no match hides the list.
        assertTrue("only the rink's own courses: none matches, the empty view shows",
                Looping.until(() -> results.getVisibility() == View.GONE, 5000));

        field.setText("提高");
        assertTrue(Looping.until(() -> results.getAdapter().getCount() == 1 && results.getVisibility() == View.VISIBLE, 5000));
        // While results show, the second panel is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.activity_search_rl).getVisibility());
        field.setText("");
        // Enter with an empty field sends no request, so the adapter stays empty and the panel
        // returns.
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        answersArrive();
        assertEquals("nothing was searched for", 0, results.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.activity_search_rl).getVisibility());
    }

    // ------------------------------------------------------------------ my sign-ups and codes

    @Test
    public void findsMySignUpAndItsVerificationCodes() throws Exception {
        loginAs("13800000001");
        Activity detail = shownDetail(eventIntent(4));
        // Event 4 is free; the add tap makes two places, hence the two codes below.
        tap(detail.findViewById(R.id.tv_event_add));
        payAndShow(confirmOf(detail));
        leaveAll();

        Activity list = show(MyEventActivity.class);
        ListView rows = list.findViewById(R.id.lv);
        assertTrue(Looping.until(() -> rows.getAdapter().getCount() == 1, 5000));
        assertTrue(shown(list).contains("冰场开放日免费体验"));
        shadowOf(rows).performItemClick(0);
        Activity mine = show(Looping.nextStarted(2000));
        assertTrue(Looping.until(() -> shown(mine).contains("查看核销码"), 5000));
        tap(mine.findViewById(R.id.m_tv_look_event));

        Activity codes = show(Looping.nextStarted(2000));
        assertEquals(EventCodeListActivity.class, codes.getClass());
        RecyclerView unused = (RecyclerView) find(codes.getWindow().getDecorView(), RecyclerView.class);
        // Two codes, one per place.
        assertTrue(Looping.until(() -> unused.getAdapter().getItemCount() == 2, 5000));
        JsonObject session = server.store.byId("events", "4").getAsJsonArray("sessions").get(0).getAsJsonObject();
        // Each row joins its texts with |: the two state labels, the ticket name and the session's
        // name with its begin and end times from the store.
        assertTrue(shown(codes).contains("未核销|已核销|免费体验票|上午场 " + Store.str(session, "sceneBeginTime") + " - " + Store.str(session, "sceneEndTime")));
        assertTrue(Looping.passing(() -> unused.findViewHolderForAdapterPosition(0) != null, 2000));
        tap(unused.findViewHolderForAdapterPosition(0).itemView);

        Activity qr = show(Looping.nextStarted(2000));
        assertEquals(QRCodeDetailActivity.class, qr.getClass());
        assertTrue(shown(qr), shown(qr).contains("上午场"));
        ImageView image = qr.findViewById(R.id.iv_qrcode_img);
        // The QR image is loaded from the app's own server rather than drawn on the device.
        assertTrue("the code's QR image comes from the app's own server", Looping.until(() -> image.getDrawable() != null, 5000));
    }

    // ------------------------------------------------------------------ driving the screens

    private <T extends Activity> T show(Class<T> cls) {
        return show(new Intent(app(), cls));
    }

    /** Builds and shows the screen an intent names, as the host does, keeping it to leave later. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T show(Intent intent) {
        try {
            // The activity class is found from the intent's component name, so any intent naming
            // an activity can be shown.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
            screens.add(screen);
            // Idling runs what the screen posted while starting.
            shadowOf(Looper.getMainLooper()).idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            // If the named class cannot be loaded, the test fails with an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** The user backs out of every screen opened so far. */
    private void leaveAll() {
        // Reversed so the newest screen is destroyed first, the order in which backing out closes
        // screens.
        Collections.reverse(screens);
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop().destroy();
        // Cleared so that a later leaveAll does not destroy the same screens again.
        screens.clear();
    }

    private static Intent eventIntent(int id) {
        return new Intent(app(), EventDetailActivity.class).putExtra("id", id);
    }

    /** The event detail screen once the server's detail is shown. */
    private Activity shownDetail(Intent intent) throws Exception {
        Activity detail = show(intent);
        // The location label appears only once the server's detail is shown.
        assertTrue(Looping.until(() -> shown(detail).contains("活动地点："), 5000));
        return detail;
    }

    /** Taps the sign-up button and opens the confirmation screen the app starts. */
    private Activity confirmOf(Activity detail) throws Exception {
        // Earlier started intents are cleared so nextStarted returns the one this tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(detail.findViewById(R.id.tv_select_ok));
        Intent next = Looping.nextStarted(5000);
        // On failure the message carries the latest toast, which says why no order was made.
        assertNotNull("no order: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(EventConfirmActivity.class.getName(), next.getComponent().getClassName());
        return show(next);
    }

    /** Pays on the confirmation screen where the server settles it, and shows the sign-up the app opens. */
    private Activity payAndShow(Activity confirm) throws Exception {
        tap(confirm.findViewById(R.id.tv_buy_now));
        Activity mine = afterDelay(MyEventDetailActivity.class);
        assertTrue(Looping.until(() -> shown(mine).contains("查看核销码"), 5000));
        return mine;
    }

    /** The screen the app opens after its short delay. */
    private Activity afterDelay(Class<? extends Activity> expected) throws Exception {
        // Polls up to 5 s for a started screen; the result is not checked here, since the
        // assertNotNull below fails with the latest toast.
        Looping.passing(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return show(next);
    }

    private static boolean searchFor(SearchActivity search, String keyword, String expected) {
        ((EditText) search.findViewById(R.id.activity_search_et)).setText(keyword);
        ListView results = search.findViewById(R.id.listView);
        // Polls until the expected text appears among the rows' texts.
        return Looping.until(() -> rows(results).contains(expected), 5000);
    }

    private static JsonObject category(String id) {
        // Searches every category of every session of every event; the first whose id matches is
        // returned, and the test fails when none does.
        for (JsonObject e : server.store.find("events", e -> true)) {
            for (com.google.gson.JsonElement s : e.getAsJsonArray("sessions")) {
                for (com.google.gson.JsonElement c : s.getAsJsonObject().getAsJsonArray("categories")) {
                    if (id.equals(Store.str(c.getAsJsonObject(), "id"))) return c.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no category " + id);
    }

    /** Pulls up at the list's end, again while a refresh is still under way (as a user does), until it holds rows. */
    private static boolean pulledTo(ListView list, int rows) {
        // Pulls again on every poll until the count is reached or 5 s pass.
        return Looping.until(() -> {
            pullUp(list);
            return list.getAdapter().getCount() == rows;
        }, 5000);
    }

    /** Scrolls the list to its end and drags upwards, as a user pulls for more. */
    private static void pullUp(ListView list) {
        // setSelection jumps to the last row, and the 20 ms idle lets the list lay it out.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The list's parent is taken to be the refresh layout that handles the pull.
        View refresh = (View) list.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        // One gesture: down at y 400, moves to 300 and then 100, up at 100, a 300 px upward drag
        // over 30 ms of event time.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole response body as UTF-8 text.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static View find(View view, Class<?> type) {
        // Depth-first: returns the first view in child order that is an instance of type, or null.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ImageView lastClickableImage(ViewGroup group) {
        ImageView found = null;
        // Walks nested groups in child order; each later clickable ImageView replaces the earlier
        // one, so the last one wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                ImageView inner = lastClickableImage((ViewGroup) child);
                if (inner != null) found = inner;
            } else if (child instanceof ImageView && child.hasOnClickListeners()) {
                found = (ImageView) child;
            }
        }
        return found;
    }

    /** The texts of every row of a list, scrolled into view or not. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // Each row is built through getView with no recycled view, so rows off screen are
        // included; a row's texts are joined with | and each row ends with a newline.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(String.join("|", StartApp.texts(list.getAdapter().getView(i, null, list)))).append("\n");
        }
        return out.toString();
    }

    /** The texts on the screen after its next frame (the list rows laid out). */
    private static String shown(Activity activity) {
        // A 20 ms idle lets the next frame lay out list rows before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        List<String> texts = StartApp.texts(activity.getWindow().getDecorView());
        return String.join("|", texts);
    }
}
