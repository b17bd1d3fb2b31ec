/*
 * Robolectric tests of the member's entry-code screens. They cover the codes listed per ticket
 * kind, a ticket's detail with its gate records and paper-ticket state, a time ticket's code
 * refreshed every 20 seconds, and the time used on time tickets. Each test creates paid tickets in
 * the server store with paidTickets and adds gate passes through TicketApi.recordPass. It then
 * opens the screen and polls until its texts match the store. codeRow finds a ticket's row by its
 * code text, and answersArrive lets the server's pending answers reach the screen before the
 * assertions run.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravanix.iceworld.activity.home.QRCodeActivity;
import com.bravanix.iceworld.activity.qrcode.QRCodeDetailActivity;
import com.bravanix.iceworld.activity.user.MyTimeTicketActivity;
import com.bravanix.iceworld.activity.user.UseTimeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import server.Store;
import server.TicketApi;

/** The entry codes of the member's tickets, their gate records and the time tickets' refreshing codes; the time used. */
@Config(qualifiers = "h640dp")   // a phone's height: the ticket's QR and its gate records both in view
public class EntryCodesTest extends AppTest {
    /**
     * Pager positions of the single-entry and time-ticket code lists.
     */
    private static final int SINGLE_ENTRY = 1, TIME = 3;

    @Test
    public void ticketCodesAreListedAndEachShowsItsGateRecordsAndPaperTicket() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        // Two single-entry tickets from one paid order of ticket definition 101.
        List<JsonObject> tickets = paidTickets(member, "101", 2);
        JsonObject entered = tickets.get(0);
        JsonObject printed = tickets.get(1);
        // The first ticket passes the gate inward, read by its qrInfo; the returned pass holds the
        // recordTime the detail should show.
        JsonObject pass = TicketApi.recordPass(server.store, Store.str(entered, "qrInfo"), "进");
        // The second is marked as exchanged for paper before the codes screen loads.
        printed.addProperty("printed", true);

        Activity codes = openCodes(SINGLE_ENTRY);
        // Both rows must be laid out before they can be tapped.
        waitFor(() -> codeRow(codes, entered) != null && codeRow(codes, printed) != null);
        assertTrue(StartApp.texts(codeRow(codes, entered)).contains("平日单次票"));

        tap(codeRow(codes, entered));
        Activity detail = Looping.open(started(QRCodeDetailActivity.class));
        answersArrive();   // both of the screen's answers: the gate records and the paper-ticket check
        waitFor(() -> StartApp.texts(detail.findViewById(R.id.lv_record_list)).contains("进闸：" + Store.str(pass, "recordTime")));
        assertEquals("平日单次票", text(detail, R.id.tv_ticket_name));
        // The entered ticket was never exchanged, so the paper note is absent.
        assertFalse(StartApp.texts(detail.getWindow().getDecorView()).contains("（已换取纸质票）"));

        tap(codeRow(codes, printed));
        Activity paper = Looping.open(started(QRCodeDetailActivity.class));
        answersArrive();   // the paper-ticket check and the (empty) gate records are separate answers
        assertEquals("（已换取纸质票）", text(paper, R.id.tv_exchange_ticket));
        // The printed ticket has no gate records, so the empty note shows.
        assertEquals("( 暂无记录 )", text(paper, R.id.tv_no_record));
    }

    @Test
    public void aTimeTicketsCodeIsRefreshedAndTheGateRecordsFollowIt() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        // A single time ticket of definition 108, whose validity gives its hours.
        JsonObject ticket = paidTickets(member, "108", 1).get(0);

        Activity codes = openCodes(TIME);
        waitFor(() -> codeRow(codes, ticket) != null);
        // Nothing has been used yet, so the full ten hours remain.
        assertTrue(StartApp.texts(codeRow(codes, ticket)).contains("剩余：10小时"));

        tap(codeRow(codes, ticket));
        Activity detail = Looping.open(started(QRCodeDetailActivity.class));
        // The server appends each code it issues to the ticket's timeCodes array, so its size
        // counts the codes shown so far.
        JsonArray timeCodes = ticket.getAsJsonArray("timeCodes");
        answersArrive();   // the first code is on screen (its gate records read with it): the 20 s countdown runs from here
        assertEquals(1, timeCodes.size());
        String first = timeCodes.get(0).getAsString();
        // the gate reads the code on screen; the next refresh, 20 seconds on, shows a new code and the record
        JsonObject pass = TicketApi.recordPass(server.store, first, "进");
        // Advancing the main looper's clock by 20 seconds fires the screen's refresh, which asks
        // for a new code and reloads the gate records.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Two codes issued and the pass made with the first one listed: the records follow the
        // ticket across code changes.
        waitFor(() -> timeCodes.size() == 2
                && StartApp.texts(detail.findViewById(R.id.lv_record_list)).contains("进闸：" + Store.str(pass, "recordTime")));
        assertFalse(first.equals(timeCodes.get(1).getAsString()));
        assertEquals("每20秒自动刷新；手动刷新", text(detail, R.id.tv_text_refresh));
    }

    @Test
    public void myTimeTicketsShowTheTimeLeftAndEachStay() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        JsonObject ticket = paidTickets(member, "108", 1).get(0);
        // Times are set relative to now, so the stay and the time left come out the same whenever
        // the test runs.
        long now = System.currentTimeMillis();
        String in = time(now - 120 * 60000L);
        String out = time(now - 30 * 60000L);
        // An entry two hours ago and an exit half an hour ago; each pass's recordTime is
        // overwritten with those times after it is recorded.
        for (String[] record : new String[][]{{"进", in}, {"出", out}}) {
            JsonObject pass = TicketApi.recordPass(server.store, Store.str(ticket, "code"), record[0]);
            pass.addProperty("recordTime", record[1]);
        }

        Activity mine = Robolectric.buildActivity(MyTimeTicketActivity.class, new Intent(app(), MyTimeTicketActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.activity_my_ticket_rc);
        waitFor(() -> list.getChildCount() == 1);
        // Ten hours less the 90-minute stay (from 120 to 30 minutes ago) leaves 8 hours 30
        // minutes.
        assertTrue(StartApp.texts(list.getChildAt(0)).contains("剩余：8小时30分钟"));
        assertTrue(StartApp.texts(list.getChildAt(0)).contains("10小时时段票"));

        tap(list.getChildAt(0));
        Intent toUse = started(UseTimeActivity.class);
        // The time-use screen gets the ticket's id in the time_detail extra.
        assertEquals(Store.str(ticket, "id"), toUse.getStringExtra("time_detail"));
        Activity used = Looping.open(toUse);
        waitFor(() -> StartApp.texts(used.findViewById(R.id.lv_time_detail)).contains("用时：1小时30分钟"));
        List<String> texts = StartApp.texts(used.getWindow().getDecorView());
        assertTrue(texts.contains("入场：" + in));
        assertTrue(texts.contains("出场：" + out));
        // This screen words the same remainder differently from the list, hence its own expected
        // text.
        assertEquals("剩余：8小时30分", text(used, R.id.tv_ramain_time));
    }

    // ------------------------------------------------------------------ screens

    private static Activity openCodes(int tab) {
        // setup() creates and resumes the screen before its pager is switched to the wanted tab
        // without animation.
        Activity codes = Robolectric.buildActivity(QRCodeActivity.class, new Intent(app(), QRCodeActivity.class)).setup().get();
        ((ViewPager) codes.findViewById(R.id.fragment_code_ViewPager_show)).setCurrentItem(tab, false);
        return codes;
    }

    /** The row of a ticket in the code lists, found by its six-digit code, or null. */
    private static View codeRow(Activity codes, JsonObject ticket) {
        // Finds the view showing the ticket's code, then climbs parents to the view directly under
        // a RecyclerView, which is the row; null while the code is not shown yet.
        View code = Looping.withText(codes.getWindow().getDecorView(), Store.str(ticket, "code"));
        while (code != null && !(code.getParent() instanceof RecyclerView)) code = (View) code.getParent();
        return code;
    }




    // ------------------------------------------------------------------ server data

    /** The tickets a paid order of the member issues (as WeChat Pay's confirmation leaves them). */
    private static List<JsonObject> paidTickets(JsonObject member, String defId, int quantity) {
        JsonObject def = server.store.byId("tickets", defId);
        // Period tickets carry no use date and take their validity from the definition; single
        // tickets are dated today at midnight and count once.
        boolean period = "period".equals(Store.str(def, "kind"));
        JsonArray items = new JsonArray();
        // substring(0, 10) keeps the yyyy-MM-dd part of the formatted time, to which midnight is
        // appended.
        items.add(TicketApi.item(defId, Store.str(def, "name"), period ? "时段票实例" : "单次票实例", Double.parseDouble(Store.str(def, "price")),
                quantity, period ? "" : time(System.currentTimeMillis()).substring(0, 10) + " 00:00:00",
                period ? Integer.parseInt(Store.str(def, "validity")) : 1));
        JsonObject order = TicketApi.createOrder(server.store, member, "1", "P", "票", Store.str(def, "name"), items, true);
        // Marking the order paid issues its ticket instances, which the next line collects by
        // orderId.
        TicketApi.markPaid(server.store, Store.str(order, "id"));
        return server.store.find("ticketInstances", in -> Store.str(order, "id").equals(Store.str(in, "orderId")));
    }

    private static String time(long millis) {
        // A new formatter per call, in the yyyy-MM-dd HH:mm:ss form the store's times use.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(millis);
    }
}
