/*
 * Drives the member's order list under Robolectric against the test server's store, checking which
 * orders appear under each of the four tabs and what the buttons on a row do. Each test chooses a
 * store, logs in, and seeds orders through TicketApi. It then edits the returned JsonObjects
 * directly to backdate them or make them free, and opens the list with openOrders. Rows are found
 * by rowOf, which matches visible text (item name, paid total, quantity) because rows carry no
 * order id. Outcomes are read from toasts, from rows moving between tabs, and from the same order
 * objects the test seeded, so the tests expect the server to update those objects in place.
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
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravanix.iceworld.activity.home.ChooseCourseCardActivity;
import com.bravanix.iceworld.activity.home.ElectronicTicketActivity;
import com.bravanix.iceworld.activity.home.QRCodeActivity;
import com.bravanix.iceworld.activity.home.MyEventDetailActivity;
import com.bravanix.iceworld.activity.user.MyOrderActivity;
import com.bravanix.iceworld.activity.user.MyOrderDeteilsPayActivity;
import com.bravanix.iceworld.activity.user.MyOrderDeteilsRefundActivity;
import com.bravanix.iceworld.activity.user.MyOrderElectronicTicketActivity;
import com.bravanix.iceworld.fragment.user.MyOrderCommonFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.TicketApi;

/** My orders by state, paying an unpaid order, cancelling and deleting, refunds and receipts. */
@Config(qualifiers = "h1600dp") // a tall screen shows every order of a list at once
public class MyOrdersTest extends AppTest {
    /**
     * ViewPager page positions, compared in rowOf with the MY_ORDER_COMMON_POSITION argument each
     * MyOrderCommonFragment carries; showTab pages to them directly.
     */
    private static final int ALL = 0, UNPAID = 1, REFUND = 2, FINISHED = 3;

    @Test
    public void ordersAreListedByStateAndASameDayOrderIsRefunded() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        // Same ticket as the next order but two of them, so its total and its quantity text both
        // differ and rowIsOf cannot confuse the two rows.
        JsonObject unpaid = ticketOrder(member, "101", 2);
        JsonObject today = ticketOrder(member, "101", 1);
        TicketApi.markPaid(server.store, Store.str(today, "id"));
        // A different ticket definition from the other two orders, so this row's item name alone
        // sets it apart.
        JsonObject yesterday = ticketOrder(member, "102", 1);
        TicketApi.markPaid(server.store, Store.str(yesterday, "id"));
        // Backdating the creation time after payment is what removes the refund button from this
        // row; for example daysAgo(1) gives yesterday's date, so the order reads as created
        // yesterday at 18:00.
        yesterday.addProperty("createTime", daysAgo(1) + " 18:00:00");

        MyOrderActivity orders = openOrders();
        // The all tab lists unpaid and paid orders together, so all three rows must be there
        // before any assertion.
        waitFor(() -> rowOf(orders, ALL, unpaid) != null && rowOf(orders, ALL, today) != null && rowOf(orders, ALL, yesterday) != null);
        assertNotNull(Looping.withText(rowOf(orders, ALL, unpaid), "待支付"));
        assertNotNull("paid today: a refund may be asked for", Looping.withText(rowOf(orders, ALL, today), "申请退款"));
        assertNull("paid yesterday: no refund", Looping.withText(rowOf(orders, ALL, yesterday), "申请退款"));
        assertNotNull(Looping.withText(rowOf(orders, ALL, yesterday), "电子票据"));
        // Paging alone does not fill the list, so the wait below lets the unpaid tab's request be
        // answered before its rows are searched.
        showTab(orders, UNPAID);
        waitFor(() -> rowOf(orders, UNPAID, unpaid) != null);
        // A paid order is not listed under the unpaid tab.
        assertNull(rowOf(orders, UNPAID, today));

        showTab(orders, REFUND);
        // The finished tab holds paid orders such as today's until a refund moves them.
        showTab(orders, FINISHED);
        waitFor(() -> rowOf(orders, FINISHED, today) != null);

        // The refund is asked for from the all tab's row, then confirmed with the positive button
        // of the alert dialog it raises.
        tap(Looping.withText(rowOf(orders, ALL, today), "申请退款"));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(TicketApi.REFUNDED, Store.str(today, "status"));
        // The whole amount paid comes back; both values are parsed from text by num, hence the
        // 0.001 tolerance.
        assertEquals(num(today, "paid"), num(today.getAsJsonObject("refund"), "refund"), 0.001);
        // the refund moves the order from the finished tab to the refund tab
        waitFor(() -> rowOf(orders, REFUND, today) != null && rowOf(orders, FINISHED, yesterday) != null
                && rowOf(orders, FINISHED, today) == null);
        // Under the refund tab the row carries the refunded label instead of the refund button.
        assertNotNull(Looping.withText(rowOf(orders, REFUND, today), "已退款"));
    }

    @Test
    public void refundsAreRefusedForUsedTicketsAndNotOfferedForFreeOrders() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        JsonObject used = ticketOrder(member, "101", 1);
        TicketApi.markPaid(server.store, Store.str(used, "id"));
        // The ticket instance issued for the paid order, found by its orderId; its code is what
        // the gate pass below is recorded against.
        JsonObject ticket = server.store.first("ticketInstances", in -> Store.str(used, "id").equals(Store.str(in, "orderId")));
        // Recording a pass of the code makes the ticket count as used, which the server later
        // cites when refusing the refund.
        TicketApi.recordPass(server.store, Store.str(ticket, "code"), "进");
        JsonObject free = ticketOrder(member, "102", 1);
        free.addProperty("paid", 0); // a coupon covered it
        // The free order is marked paid through the overload with an extra argument, after its
        // paid amount was set to 0.
        TicketApi.markPaid(server.store, Store.str(free, "id"), "免费");

        MyOrderActivity orders = openOrders();
        waitFor(() -> rowOf(orders, ALL, used) != null && rowOf(orders, ALL, free) != null);
        // A free order's row never offers a refund.
        assertNull(Looping.withText(rowOf(orders, ALL, free), "申请退款"));

        // The used ticket's row still offers the refund button; only the server refuses it, as the
        // toast and unchanged status show.
        tap(Looping.withText(rowOf(orders, ALL, used), "申请退款"));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "退款失败，票已被使用或票已退款".equals(ShadowToast.getTextOfLatestToast()));
        // A refused refund leaves the order finished.
        assertEquals(TicketApi.FINISHED, Store.str(used, "status"));
    }

    @Test
    public void unpaidOrdersAreCancelledAndTimedOutOnesDeleted() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        JsonObject fresh = ticketOrder(member, "101", 1);
        JsonObject late = ticketOrder(member, "102", 1);
        // Twenty minutes back, written into both the millisecond and the text field so the order
        // is backdated whichever one the app reads; the asserts below show this is past the point
        // where the row turns to timed out.
        long twentyMinutesAgo = System.currentTimeMillis() - 20 * 60 * 1000L;
        late.addProperty("createMillis", twentyMinutesAgo);
        // Same pattern and locale as daysAgo plus a time of day, so the text matches the other
        // seeded createTime values.
        late.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(twentyMinutesAgo));

        MyOrderActivity orders = openOrders();
        showTab(orders, UNPAID);
        waitFor(() -> rowOf(orders, UNPAID, fresh) != null && rowOf(orders, UNPAID, late) != null);
        // A timed-out order shows its timed-out label and loses the cancel button.
        assertNotNull(Looping.withText(rowOf(orders, UNPAID, late), "已超时"));
        assertNull(Looping.withText(rowOf(orders, UNPAID, late), "取消订单"));

        // The fresh order is cancelled through the confirm dialog; the wait covers both the
        // success toast and the row leaving the unpaid tab.
        tap(Looping.withText(rowOf(orders, UNPAID, fresh), "取消订单"));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && rowOf(orders, UNPAID, fresh) == null);
        // Cancelling keeps the order in the store with its status changed rather than removing it.
        assertEquals("已取消", Store.str(fresh, "status"));

        // A timed-out row offers delete instead of cancel.
        tap(Looping.withText(rowOf(orders, UNPAID, late), "删除订单"));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // A deleted order disappears from every tab, not only the one it was deleted from.
        waitFor(() -> rowOf(orders, UNPAID, late) == null && rowOf(orders, ALL, late) == null);
        // The order object stays in the store with deleted set to true.
        assertTrue(late.get("deleted").getAsBoolean());
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheList() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        JsonObject priced = ticketOrder(member, "101", 1);
        JsonObject free = ticketOrder(member, "102", 1);
        free.addProperty("paid", 0); // a coupon covers it

        MyOrderActivity orders = openOrders();
        showTab(orders, UNPAID);
        waitFor(() -> rowOf(orders, UNPAID, priced) != null && rowOf(orders, UNPAID, free) != null);

        // WeChat Pay: the prepay is made for the order's amount, the payment does not go through
        tap(payButton(orders, priced));
        // The pay choice for a priced order is a plain Dialog, so it is read with ShadowDialog
        // rather than ShadowAlertDialog.
        Dialog choice = ShadowDialog.getLatestDialog();
        tap(Looping.withText(choice.getWindow().getDecorView(), "确认支付"));
        waitFor(() -> "微信调用出错".equals(ShadowToast.getTextOfLatestToast()));
        // A non-empty prepayId shows the server created the prepay for this order before the
        // client-side call failed, and the status stays unpaid.
        assertFalse(Store.str(priced, "prepayId").isEmpty());
        assertEquals(TicketApi.UNPAID, Store.str(priced, "status"));

        // an order that comes to nothing goes through the free path
        tap(payButton(orders, free));
        // A zero-paid order skips the pay choice and asks for confirmation in an alert dialog.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(StartApp.texts(confirm.getWindow().getDecorView()).contains("此订单为免费订单，你确定要购买吗"));
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // started returns the intent that was launched and Looping.open brings that screen up from
        // it.
        Activity receipt = Looping.open(started(ElectronicTicketActivity.class));
        // tv_into becoming visible is taken as the sign that the receipt has finished loading.
        waitFor(() -> receipt.findViewById(R.id.tv_into).getVisibility() == View.VISIBLE);
        assertEquals("免费支付", text(receipt, R.id.activity_electronic_ticket_tv_pay));
        assertEquals(TicketApi.FINISHED, Store.str(free, "status"));
        // Once paid for free the order leaves the unpaid tab.
        waitFor(() -> rowOf(orders, UNPAID, free) == null);
    }

    @Test
    public void detailsAndReceiptsOfAnOrder() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        JsonObject unpaid = ticketOrder(member, "101", 2);
        JsonObject paid = ticketOrder(member, "101", 1);
        TicketApi.markPaid(server.store, Store.str(paid, "id"));

        MyOrderActivity orders = openOrders();
        waitFor(() -> rowOf(orders, ALL, unpaid) != null && rowOf(orders, ALL, paid) != null);

        // An unpaid row's goods area opens the pay detail; a completed row uses a different goods
        // area and opens the refund detail.
        tap(rowOf(orders, ALL, unpaid).findViewById(R.id.layout_order_goods));
        Activity detail = Looping.open(started(MyOrderDeteilsPayActivity.class));
        assertEquals(Store.str(unpaid, "code"), text(detail, R.id.tv_order_id));
        // The price line is "¥ " followed by formatDecimal of the paid amount, the same formatter
        // rowIsOf uses for the list.
        assertEquals("¥ " + app.util.AppUtils2.formatDecimal(num(unpaid, "paid")), text(detail, R.id.tv_order_price));
        // The expected discount label is not derived here; it depends on the seeded data behind
        // this order.
        assertEquals("9.5折", text(detail, R.id.tv_show_discount));
        // The store name arrives from a separate request after the screen opens, so it is waited
        // for and compared with store "1" in the server's data.
        waitFor(() -> Store.str(server.store.byId("stores", "1"), "storeName").equals(text(detail, R.id.tv_store_name)));

        tap(rowOf(orders, ALL, paid).findViewById(R.id.layout_order_complete_goods));
        Activity refundDetail = Looping.open(started(MyOrderDeteilsRefundActivity.class));
        // The refund detail shows the pick-up code with its label and the finished status.
        assertTrue(StartApp.texts(refundDetail.getWindow().getDecorView()).contains("取票码：" + Store.str(paid, "ticketCode")));
        assertTrue(StartApp.texts(refundDetail.getWindow().getDecorView()).contains(TicketApi.FINISHED));

        // A paid row's receipt button opens the electronic ticket screen, whose tv_into leads on
        // to the QR code.
        tap(Looping.withText(rowOf(orders, ALL, paid), "电子票据"));
        Activity receipt = Looping.open(started(MyOrderElectronicTicketActivity.class));
        waitFor(() -> receipt.findViewById(R.id.tv_into).getVisibility() == View.VISIBLE);
        assertTrue(StartApp.texts(receipt.getWindow().getDecorView()).contains("微信支付"));
        assertTrue(StartApp.texts(receipt.getWindow().getDecorView()).contains(Store.str(paid, "code")));
        tap(receipt.findViewById(R.id.tv_into));
        started(QRCodeActivity.class);
    }

    @Test
    public void anEventOrderPaidInLessonsTakesThemFromTheChosenCourseCard() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        // An event order with a lesson count of 4; together with the event fields set below, its
        // pay button opens the course-card chooser instead of a payment dialog, as the next steps
        // check.
        JsonObject order = TicketApi.createOrder(server.store, member, "1", "活动", "训练营名额", "活动", "301", 4, 1);
        order.getAsJsonObject("event").addProperty("eventId", 3);
        order.getAsJsonObject("event").addProperty("signType", 3);
        JsonObject card = server.store.byId("memberCourseCards", "1");
        // Remaining lessons before payment, read from card "1" so the deduction can be checked
        // after.
        double lessonsBefore = num(card, "remainNum");

        MyOrderActivity orders = openOrders();
        showTab(orders, UNPAID);
        waitFor(() -> rowOf(orders, UNPAID, order) != null);
        tap(payButton(orders, order));
        Intent toCards = started(ChooseCourseCardActivity.class);
        // The chooser is told how many lessons to take, the 4 given to createOrder.
        assertEquals(4.0, toCards.getDoubleExtra("course_num", -1), 0.001);
        Activity choose = Looping.open(toCards);
        ListView cards = choose.findViewById(R.id.lv_card_list);
        // The card list is filled by a request, so its text is awaited before paying.
        waitFor(() -> StartApp.texts(cards).contains("花样滑冰20课时卡（剩余14课节）"));
        tap(choose.findViewById(R.id.tv_pay));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts(confirm.getWindow().getDecorView()).contains("确认使用花样滑冰20课时卡（剩余14课节）进行支付？"));
        tap(Looping.withText(confirm.getWindow().getDecorView(), "确定"));
        // The chooser finishes with result code 222 on confirmation.
        assertEquals(222, shadowOf(choose).getResultCode());
        // Separately built activities do not pass results to each other under Robolectric, so the
        // result intent is handed to the order list by hand.
        shadowOf(orders).receiveResult(toCards, 222, shadowOf(choose).getResultIntent());

        // The order list reacts to the result by opening the event detail.
        started(MyEventDetailActivity.class);
        assertEquals(TicketApi.FINISHED, Store.str(order, "status"));
        // The card loses exactly the order's lessons; for example 14 remaining before would leave
        // 10.
        assertEquals(lessonsBefore - 4, num(card, "remainNum"), 0.001);
    }

    // ------------------------------------------------------------------ screens

    private static MyOrderActivity openOrders() throws ReflectiveOperationException {
        // setup runs the list activity through create, start and resume before the first tab's
        // answer is awaited.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class)).setup().get();
        answersArrive();   // the first tab's list has come
        return orders;
    }

    /**
     * With smooth scrolling off the page switches at once, with no scroll animation left to run.
     */
    private static void showTab(MyOrderActivity orders, int position) {
        ((ViewPager) orders.findViewById(R.id.my_order_act_view_pager_show_all_order)).setCurrentItem(position, false);
    }

    /** The row of the order under a tab (found by its name, total and quantity), or null. */
    private static View rowOf(MyOrderActivity orders, int tab, JsonObject order) {
        // Only MyOrderCommonFragment pages with a created view and the requested position are
        // searched; every other fragment is skipped.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MyOrderCommonFragment) || f.getView() == null
                    || f.getArguments().getInt(MyOrderCommonFragment.MY_ORDER_COMMON_POSITION) != tab) continue;
            RecyclerView list = f.getView().findViewById(R.id.order_all_recycle_view);
            // Only rows laid out as RecyclerView children are checked, so a row scrolled off
            // screen is not found.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (rowIsOf(list.getChildAt(i), order)) return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Matches on the order's first item only: its name, the paid total, and for item types ending
     * in the instance suffix, the quantity followed by the piece unit, for example "2张" for two
     * tickets.
     */
    private static boolean rowIsOf(View row, JsonObject order) {
        java.util.List<String> texts = StartApp.texts(row);
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        // Formatted with the app's own decimal formatter so the text compares equal to what the
        // row shows.
        String total = app.util.AppUtils2.formatDecimal(num(order, "paid"));
        // The total may also appear followed by the basic-lesson suffix, the form an order paid in
        // lessons takes.
        return texts.contains(Store.str(item, "itemDefName"))
                && (texts.contains(total) || texts.contains(total + "基础课节"))
                && (!Store.str(item, "itemType").endsWith("实例") || texts.contains(Store.str(item, "quantity") + "张"));
    }

    private static View payButton(MyOrderActivity orders, JsonObject order) {
        // Callers wait until the row exists under the unpaid tab before taking its pay button.
        return rowOf(orders, UNPAID, order).findViewById(R.id.tv_my_go_pay);
    }




    // ------------------------------------------------------------------ server data

    /** An unpaid ticket order of the member as order/purchase.do leaves it. */
    private static JsonObject ticketOrder(JsonObject member, String defId, int quantity) {
        // The item is built from the ticket definition's name and price, with a validity starting
        // at midnight today.
        JsonObject def = server.store.byId("tickets", defId);
        JsonArray items = new JsonArray();
        items.add(TicketApi.item(defId, Store.str(def, "name"), "单次票实例", num(def, "price"), quantity,
                daysAgo(0) + " 00:00:00", 1));
        return TicketApi.createOrder(server.store, member, "1", "P", "票", Store.str(def, "name"), items, true);
    }

    private static String daysAgo(int days) {
        // The millisecond product is a long, so large day counts do not overflow int; daysAgo(1)
        // subtracts 86,400,000 ms and formats the result as a date only.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis() - days * 86400000L);
    }

    private static double num(JsonObject o, String name) {
        // Fields are read as text through Store.str and parsed, so a field that is not numeric
        // throws NumberFormatException.
        return Double.parseDouble(Store.str(o, name));
    }
}
