/*
 * Drives ticket buying from the buy screen through confirmation, coupons and payment to the
 * receipt and entry codes, against the test server. Each test stores a rink and usually a login,
 * taps through the screens, and opens each one from the intent the previous screen started. It
 * checks both the screen texts and the orders, coupons and ticket instances in server.store. The
 * test itself takes the part of the payment service, with TicketApi.markPaid, and of the WeChat
 * SDK, by delivering a PayResp to WXPayEntryActivity. The helpers at the end find and tap views,
 * wait on conditions, and read numbers from the store's JSON.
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
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravanix.iceworld.activity.home.BuyTicketActivity;
import com.bravanix.iceworld.activity.home.ConfirmOrderTicketActivity;
import com.bravanix.iceworld.activity.home.ConfirmTicketActivity;
import com.bravanix.iceworld.activity.home.ElectronicTicketActivity;
import com.bravanix.iceworld.activity.home.QRCodeActivity;
import com.bravanix.iceworld.activity.home.UseCardActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.bean.home.CardListBean;
import com.bravanix.iceworld.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.TicketApi;

/** Buying rink tickets (single-entry, time-period and practice tabs), coupons and payment. */
public class TicketPurchaseTest extends AppTest {

    @Test
    public void singleEntryTicketsWithACouponArePaidAndTheirEntryCodesShown() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        loginAs("13800000001");
        BuyTicketActivity buy = openBuyTickets();

        // swipe the carousel to the next ticket of the first sale day, take two and submit
        ViewPager carousel = buy.findViewById(R.id.frag_once_ticket_viewpager);
        // Passing false skips the smooth scroll, so the page changes at once. Tapping add then
        // raises the count to the two tickets the order carries.
        carousel.setCurrentItem(carousel.getCurrentItem() + 1, false);
        tap(buy.findViewById(R.id.frag_once_ticket_tv_times_add));
        tap(buy.findViewById(R.id.frag_once_ticket_tv_pay));
        // the ticket on show as pay is tapped (the carousel also turns by itself every few seconds)
        List<JsonObject> dayTickets = onceTicketsOf(buy.getTicketBean().getData().getSalesDay().get(0).getDayType());
        // The chosen ticket is read after pay is tapped because the carousel turns by itself. Its
        // position can run past the ticket count, hence the modulo: for example, position 4 with 3
        // tickets picks index 1.
        JsonObject chosen = dayTickets.get(carousel.getCurrentItem() % dayTickets.size());

        Activity confirm = open(started(ConfirmOrderTicketActivity.class));
        JsonObject order = onlyOrder();
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(Store.str(chosen, "id"), Store.str(item, "itemDefId"));
        assertEquals("2", Store.str(item, "quantity"));
        double price = num(chosen, "price");
        assertEquals(price, num(item, "price"), 0.001);
        // Example: a price of 38 gives 38 × 2 × 0.95 = 72.2. round2 trims floating-point noise so
        // the value can be compared with the order's paid amount.
        double memberPrice = round2(price * 2 * 0.95); // seed member 1 spends at the 9.5折 level
        assertEquals(memberPrice, num(order, "paid"), 0.001);
        // The member discount arrives from the server after the screen opens, so the test waits
        // for it. The total shown is the undiscounted price of two, while the pay button shows the
        // member price.
        waitFor(() -> "9.5".equals(text(confirm, R.id.order_ticket_member_discount_price)));
        assertEquals("x2", text(confirm, R.id.activity_ordere_ticket_rl_ticket_number));
        assertEquals(money(price * 2), text(confirm, R.id.order_ticket_all_price));
        assertEquals("立即购买¥" + money(memberPrice), text(confirm, R.id.activity_order_ticket_tv_pay));

        // the coupon screen lists the member's usable coupons; take the 20 yuan one
        tap(confirm.findViewById(R.id.order_ticket_discount_ticket));
        Activity cards = open(started(UseCardActivity.class));
        ListView list = cards.findViewById(R.id.activity_use_card_lv);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The coupon is confirmed through the view whose text is the confirm label. The pay button
        // and the server order then both drop by 20, for example from 72.2 to 52.2, and the order
        // records coupon ref "1".
        pickRow(list, "单次票立减20元");
        tap(Looping.withText(cards.getWindow().getDecorView(), "确认"));
        waitFor(() -> ("立即购买¥" + money(memberPrice - 20)).equals(text(confirm, R.id.activity_order_ticket_tv_pay)));
        assertEquals("单次票立减20元", text(confirm, R.id.order_ticket_discount_ticket_name));
        assertEquals(memberPrice - 20, num(order, "paid"), 0.001);
        assertEquals("1", Store.str(order.getAsJsonArray("coupons").get(0).getAsJsonObject(), "couponRefId"));

        // WeChat Pay: the prepay is made, the WeChat app is not there, the order stays unpaid
        tap(confirm.findViewById(R.id.activity_order_ticket_tv_pay));
        waitFor(() -> "微信调用出错".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Store.str(order, "prepayId").isEmpty());
        assertEquals(TicketApi.UNPAID, Store.str(order, "status"));

        // the test plays WeChat Pay: the payment service confirms and the SDK answers success
        payByWeChat(order);
        Activity receipt = open(started(ElectronicTicketActivity.class));
        waitFor(() -> receipt.findViewById(R.id.tv_into).getVisibility() == View.VISIBLE);
        assertEquals("微信支付", text(receipt, R.id.activity_electronic_ticket_tv_pay));
        assertEquals("¥" + app.util.AppUtils2.formatDecimal(memberPrice - 20), text(receipt, R.id.activity_electronic_ticket_tv_money));
        assertEquals(Store.str(order, "code"), text(receipt, R.id.activity_electronic_ticket_tv_number));
        assertEquals(Store.str(chosen, "name") + "2张 ", text(receipt, R.id.activity_electronic_ticket_tv_detail));
        assertNotNull(((ImageView) receipt.findViewById(R.id.ad_homefc_iv)).getDrawable());
        assertEquals("used", Store.str(server.store.byId("coupons", "1"), "status"));

        // 查看 leads to the entry codes: the single-entry tab lists the two codes the server issued
        tap(receipt.findViewById(R.id.tv_into));
        Activity codes = open(started(QRCodeActivity.class));
        ((ViewPager) codes.findViewById(R.id.fragment_code_ViewPager_show)).setCurrentItem(1, false);
        // Each ticket instance links to its order through orderId. The paid order issued two, and
        // each code must appear as a text on the codes screen.
        List<JsonObject> issued = server.store.find("ticketInstances", in -> Store.str(order, "id").equals(Store.str(in, "orderId")));
        assertEquals(2, issued.size());
        for (JsonObject in : issued) {
            waitFor(() -> Looping.withText(codes.getWindow().getDecorView(), Store.str(in, "code")) != null);
        }
    }

    @Test
    public void aTimeTicketACouponPaysInFullCompletesThroughTheFreePath() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        // A 1000-yuan coupon for time tickets, so it covers the whole price and leaves zero to
        // pay.
        server.store.add("coupons", coupon(member, "时段票全额券", 1000, "periodTicket"));
        BuyTicketActivity buy = openBuyTickets();
        ((ViewPager) buy.findViewById(R.id.activity_buy_ticket_view_pager_ticket)).setCurrentItem(1, false);
        // The time-ticket page builds its views only after the pager moves to it, so the test
        // waits for its pay button.
        waitFor(() -> buy.findViewById(R.id.frag_time_ticket_tv_pay) != null);
        tap(buy.findViewById(R.id.frag_time_ticket_tv_pay));

        Activity confirm = open(started(ConfirmTicketActivity.class));
        JsonObject order = onlyOrder();
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("时段票实例", Store.str(item, "itemType"));
        // The confirmation shows the order's paid amount in the same format AppUtils2 uses.
        assertEquals(app.util.AppUtils2.formatDecimal(num(order, "paid")), text(confirm, R.id.tv_total_price));

        tap(confirm.findViewById(R.id.rl_use_discount));
        Intent toCards = started(UseCardActivity.class);
        // The coupon screen is told the ticket type, and it offers only coupons for that type,
        // which is why the single-entry coupon is absent.
        assertEquals("periodTicket", toCards.getStringExtra("ticketTypeString"));
        Activity cards = open(toCards);
        ListView list = cards.findViewById(R.id.activity_use_card_lv);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertFalse("a single-entry coupon is not offered for a time ticket", lists(list, "单次票立减20元"));
        pickRow(list, "时段票全额券");
        tap(Looping.withText(cards.getWindow().getDecorView(), "确认"));
        // Once the total reaches zero, the payment choices are hidden and the total reads "0".
        waitFor(() -> confirm.findViewById(R.id.ll_pay_contain).getVisibility() == View.GONE);
        assertEquals("0", text(confirm, R.id.tv_total_price));

        tap(confirm.findViewById(R.id.tv_buy_ticket));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A free order asks for confirmation first. Accepting completes the order with a "免费"
        // payment, issues a period instance and uses up the coupon.
        assertTrue(StartApp.texts(dialog.getWindow().getDecorView()).contains("此订单为免费订单，你确定要购买吗"));
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        Activity receipt = open(started(ElectronicTicketActivity.class));
        waitFor(() -> receipt.findViewById(R.id.tv_into).getVisibility() == View.VISIBLE);
        assertEquals("免费支付", text(receipt, R.id.activity_electronic_ticket_tv_pay));
        assertEquals(TicketApi.FINISHED, Store.str(order, "status"));
        assertEquals("免费", Store.str(order.getAsJsonArray("payments").get(0).getAsJsonObject(), "type"));
        JsonObject instance = server.store.first("ticketInstances", in -> Store.str(order, "id").equals(Store.str(in, "orderId")));
        assertEquals("period", Store.str(instance, "kind"));
        assertEquals("used", Store.str(server.store.first("coupons", c -> "时段票全额券".equals(Store.str(c, "couponName"))), "status"));
    }

    @Test
    public void paymentsTheServicesNeverConfirmLeaveTheOrderUnpaid() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        loginAs("13800000001");
        BuyTicketActivity buy = openBuyTickets();
        tap(buy.findViewById(R.id.frag_once_ticket_tv_pay));
        Activity confirm = open(started(ConfirmOrderTicketActivity.class));
        JsonObject order = onlyOrder();

        // Alipay: the order string is signed, the payment does not go through
        tap(confirm.findViewById(R.id.activity_comfirm_order_pay_zhifubao_cb));
        tap(confirm.findViewById(R.id.activity_order_ticket_tv_pay));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Store.str(order, "alipayRequested").isEmpty());

        // WeChat reports success, but its payment service never tells the server: the receipt asks
        // the server again and again and then reports the payment failed
        weChatAnswersPaid();
        Activity receipt = open(started(ElectronicTicketActivity.class));
        waitFor(() -> "支付失败".equals(text(receipt, R.id.activity_electronic_ticket_tv_state)));
        assertEquals(TicketApi.UNPAID, Store.str(order, "status"));
        assertTrue(server.store.all("ticketInstances").size() == 0);
    }

    @Test
    public void practiceTicketsNeedALoginAndOneUnusedTicketADay() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        BuyTicketActivity buy = openBuyTickets();
        ((ViewPager) buy.findViewById(R.id.activity_buy_ticket_view_pager_ticket)).setCurrentItem(2, false);
        // The practice tab loads its price from the server, and the wait ensures the tab is filled
        // before tapping.
        waitFor(() -> "60".equals(text(buy, R.id.frag_training_ticket_tv_price)));

        // Logged out, the practice pay button starts the login screen instead of an order.
        tap(buy.findViewById(R.id.frag_training_ticket_tv_pay));
        assertEquals(LoginActivity.class.getName(), started(LoginActivity.class).getComponent().getClassName());

        JsonObject member = loginAs("13800000001");
        // Creates and pays a practice ticket dated today, directly in the store, so the member
        // already holds an unused one.
        JsonArray items = new JsonArray();
        items.add(TicketApi.item("107", "练习票", "练习票实例", 60, 1, today() + " 00:00:00", 1));
        JsonObject held = TicketApi.createOrder(server.store, member, "1", "P", "票", "练习票", items, true);
        TicketApi.markPaid(server.store, Store.str(held, "id"));

        tap(buy.findViewById(R.id.frag_training_ticket_tv_pay));
        // The second attempt is refused with a toast and the ban image on that page appears. The
        // order count staying at 1 shows that no new order was made.
        waitFor(() -> "您今天已有未使用的练习票，请使用后再购买".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, near(buy.findViewById(R.id.frag_training_ticket_tv_pay), R.id.image_ban).getVisibility());
        assertEquals(1, server.store.all("orders").size());
    }

    @Test
    public void theCodesChecksAndTheServersRefusalStopAnOrder() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        loginAs("13800000001");
        // Disables every time ticket and sets every single-entry ticket's daily stock to zero, so
        // both tabs meet a refusal.
        for (JsonObject def : server.store.find("tickets", d -> "period".equals(Store.str(d, "kind")))) {
            def.addProperty("status", "停用");
        }
        for (JsonObject def : server.store.find("tickets", d -> "once".equals(Store.str(d, "kind")))) {
            def.addProperty("dailyStock", 0);
        }
        BuyTicketActivity buy = openBuyTickets();

        // companions may not outnumber the tickets
        tap(buy.findViewById(R.id.frag_once_ticket_cb_buy_comp));
        // With one ticket, companions start at one once the checkbox is on, so adding another is
        // refused and the count stays 1.
        tap(buy.findViewById(R.id.frag_once_ticket_buy_comp_add));
        assertEquals("陪同票达到购买张数上限", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(buy, R.id.frag_once_ticket_tv_buy_comp_show));

        // the server refuses a sold-out day with its message, and no confirmation opens
        tap(buy.findViewById(R.id.frag_once_ticket_tv_pay));
        // endsWith allows for a prefix before the server's message. String.valueOf turns a missing
        // toast into "null", which keeps the wait going instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("当日余票不足"));
        assertNull(shadowOf((android.app.Application) app()).getNextStartedActivity());
        assertEquals(0, server.store.all("orders").size());

        // a rink that sells no time tickets says so on that tab
        ((ViewPager) buy.findViewById(R.id.activity_buy_ticket_view_pager_ticket)).setCurrentItem(1, false);
        // With no time tickets sold, the tab toasts that it has no data and hides its whole
        // content.
        waitFor(() -> "没有时段票数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, near(buy.findViewById(R.id.frag_time_ticket_tv_pay), R.id.ll_root).getVisibility());
    }

    // ------------------------------------------------------------------ driving the screens

    private BuyTicketActivity openBuyTickets() {
        // setup runs the whole lifecycle. The wait holds until the single-entry page has put its
        // pay button in place, since tests tap it next.
        BuyTicketActivity buy = Robolectric.buildActivity(BuyTicketActivity.class,
                new Intent(app(), BuyTicketActivity.class)).setup().get();
        waitFor(() -> buy.findViewById(R.id.frag_once_ticket_tv_pay) != null);
        return buy;
    }

    /** The test plays WeChat Pay: the payment service marks the order paid, the SDK delivers success. */
    static void payByWeChat(JsonObject order) {
        // The order is marked paid first, so any screen asking the server after the SDK's answer
        // finds it paid.
        TicketApi.markPaid(server.store, Store.str(order, "id"));
        weChatAnswersPaid();
    }

    /** WeChat hands its success response to the app's pay entry activity, as the SDK does. */
    static void weChatAnswersPaid() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // Running the pay entry through setup makes it handle the response and post its pay event,
        // as it does for a real SDK callback.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatResponse(WXPayEntryActivity.class, resp)).setup();
    }

    /** The view with this id nearest to anchor (pages of one pager share ids). */
    static View near(View anchor, int id) {
        View scope = anchor;
        while (scope.findViewById(id) == null) scope = (View) scope.getParent();
        return scope.findViewById(id);
    }

    /** Taps the coupon of that name in the coupon screen's list. */
    static void pickRow(ListView list, String couponName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each list item must be a CardListBean.DataBean.Card. The click goes through
            // performItemClick with a freshly built row view, as a tap on that row would.
            if (couponName.equals(((CardListBean.DataBean.Card) list.getAdapter().getItem(i)).couponName)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        // A coupon that is not offered fails here with its name in the message, instead of the
        // test going on without it.
        throw new AssertionError("no coupon " + couponName);
    }

    /**
     * The same search as pickRow but without clicking. It lets a test assert that a coupon is not
     * offered.
     */
    static boolean lists(ListView list, String couponName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (couponName.equals(((CardListBean.DataBean.Card) list.getAdapter().getItem(i)).couponName)) return true;
        }
        return false;
    }



    /**
     * Starts the activity named by the intent through Looping.open and returns it for the caller
     * to read and tap.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = Looping.open(intent);
        waitFor(() -> true);
        return activity;
    }


    // ------------------------------------------------------------------ server data

    private static JsonObject onlyOrder() {
        // The order is created asynchronously after the confirm tap, so the test waits for exactly
        // one. Later asserts read this same object after the server changes the order, so they
        // rely on it being the store's own record.
        waitFor(() -> server.store.all("orders").size() == 1);
        return server.store.all("orders").get(0).getAsJsonObject();
    }

    private static List<JsonObject> onceTicketsOf(String dayType) {
        // Rink 1's enabled single-entry tickets for one day type, in store order. The test indexes
        // this list with the carousel position, so it relies on that order matching the
        // carousel's.
        return server.store.find("tickets", d -> "1".equals(Store.str(d, "storeId")) && "once".equals(Store.str(d, "kind"))
                && dayType.equals(Store.str(d, "dayType")) && "启用".equals(Store.str(d, "status")));
    }

    static JsonObject coupon(JsonObject member, String name, double amount, String itemType) {
        JsonObject c = new JsonObject();
        // Every coupon made here has couponId "90". The couponSn is derived from the name's
        // length, so two names of equal length share an sn.
        c.addProperty("couponId", "90");
        c.addProperty("userId", Store.str(member, "id"));
        c.addProperty("storeId", "1");
        c.addProperty("couponName", name);
        c.addProperty("category", "coupon_cash");
        c.addProperty("amount", amount);
        c.addProperty("offsetNeedFull", 0);
        JsonArray types = new JsonArray();
        types.add(itemType);
        c.add("itemTypes", types);
        c.addProperty("instructions", "");
        c.addProperty("couponSn", "CP-TEST-" + name.length());
        c.addProperty("status", "unused");
        // The coupon is valid from today until 2099-12-31, so it can be used at once and never
        // expires during a run.
        c.addProperty("createTime", today() + " 08:00:00");
        c.addProperty("useBeginTime", today());
        c.addProperty("useEndTime", "2099-12-31");
        return c;
    }

    static String today() {
        // Formats today's date in the JVM's default time zone, which SimpleDateFormat uses when
        // none is set.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date());
    }

    /**
     * Throws NumberFormatException when the field is not numeric text.
     */
    static double num(JsonObject o, String name) {
        return Double.parseDouble(Store.str(o, name));
    }

    static double round2(double v) {
        // In double arithmetic a product like 76 × 0.95 may land a hair off 72.2. Scaling by 100,
        // rounding to 7220 and dividing back gives 72.2.
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        // For example, 72.2 becomes "72.20". Locale.ROOT keeps the decimal separator a dot
        // whatever the default locale is.
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
