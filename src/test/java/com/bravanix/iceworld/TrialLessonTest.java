/*
 * Drives the trial-lesson purchase through the app's screens under Robolectric, against an
 * in-process server whose Store and TicketApi the tests both seed and inspect. Before each test,
 * store 1 is chosen and a member is logged in, and memberId then links the server's trial bookings
 * to that member. toCoachChoice walks from the course-card list through tier, day and slot to the
 * coach screen, and toConfirmation goes on to the order confirmation, where most tests start.
 * After the buy tap the tests read the booking and its order from the server, and receipt waits
 * until the electronic ticket shows its text.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.bravanix.iceworld.activity.home.BuyCourseCardListActivity;
import com.bravanix.iceworld.activity.home.ChoiceCoachActivity;
import com.bravanix.iceworld.activity.home.ConfirmExpActivity;
import com.bravanix.iceworld.activity.home.ElectronicTicketActivity;
import com.bravanix.iceworld.activity.home.ExperienceCourseActivity;
import com.bravanix.iceworld.activity.home.UseDiscountCardActivity;
import com.bravanix.iceworld.activity.user.ChoiceCourseTimeActivity;
import com.bravanix.iceworld.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.TicketApi;

/** The trial lesson, from the course-card list's trial bar to the receipt. */
public class TrialLessonTest extends CourseScreens {
    /**
     * Id of the member logged in before each test, taken from the "id" of loginAs's result;
     * booking() matches trial bookings on it.
     */
    private String memberId;

    @Before
    public void atTheRink() {
        // Store 1 is also the storeId that the booking builder below always writes, so bookings
        // seeded by the tests fall in this rink.
        chooseStore("1", "冰纷万象·朝阳大悦城店");
        memberId = Store.str(loginAs("13800000001"), "id");
    }

    @Test
    public void bookATrialWithACoachPayByWeChatAndSeeTheReceipt() throws Exception {
        Activity confirm = toConfirmation();
        assertTrue(StartApp.texts(confirm.getWindow().getDecorView()).contains("立即购买 ¥129"));
        tap(confirm.findViewById(R.id.tv_buyClass));
        answersArrive();
        JsonObject order = orderOfBooking();
        // WeChat is ticked by default, so the order should gain a prepayId and no Alipay request,
        // and the booking stays at 待支付 until payment.
        assertTrue("WeChat, ticked, is asked to pay", Looping.until(() -> order.has("prepayId"), 5000));
        assertFalse(order.has("alipayRequested"));
        assertEquals("待支付", Store.str(booking(), "status"));

        // The order is marked paid on the server before the WeChat answer reaches the app, so the
        // server already agrees with errCode 0, the SDK's success code, when the app reacts to it.
        TicketApi.markPaid(server.store, Store.str(order, "id"));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        show(weChatResponse(WXPayEntryActivity.class, paid));
        Activity receipt = receipt();
        assertTrue(StartApp.texts(receipt.getWindow().getDecorView()).contains("微信支付"));
        assertTrue(StartApp.texts(receipt.getWindow().getDecorView()).contains("花样滑冰体验课（中级教练）1节 "));
        assertEquals("已预约", Store.str(booking(), "status"));
        // The booking and its lesson are joined on courseMemberId; the lesson's codeTime must
        // carry the booked time of day.
        JsonObject lesson = server.store.first("courseLessons", l -> Store.str(booking(), "courseMemberId").equals(Store.str(l, "courseMemberId")));
        assertEquals(Store.str(booking(), "timeOfDay"), Store.str(lesson, "codeTime"));
    }

    @Test
    public void tickingAlipayAsksAlipayForTheOrder() throws Exception {
        Activity confirm = toConfirmation();
        // Ticking Alipay makes the order get an Alipay request instead of a WeChat prepayId.
        tap(confirm.findViewById(R.id.cb_zfbPay));
        tap(confirm.findViewById(R.id.tv_buyClass));
        JsonObject order = orderOfBooking();
        assertTrue("Alipay, ticked, is asked to pay", Looping.until(() -> order.has("alipayRequested"), 5000));
        // Alipay's answer (the payment does not go through here) closes the screen
        waitFor(confirm::isFinishing);
        assertFalse(order.has("prepayId"));
        // The Alipay payment never completes here, so the order stays unpaid.
        assertEquals(TicketApi.UNPAID, Store.str(order, "status"));
    }

    @Test
    public void aTrialLessonCouponMakesItFreeAndBookedAtOnce() throws Exception {
        Activity confirm = toConfirmation();
        // With the trial coupon ticked the price drops to ¥0, and buying shows a confirmation
        // dialog instead of asking a payment service.
        tapTrialCoupon(confirm);
        assertTrue(StartApp.texts(confirm.getWindow().getDecorView()).contains("立即购买 ¥0"));
        tap(confirm.findViewById(R.id.tv_buyClass));
        assertTrue(Looping.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Activity receipt = receipt();
        assertTrue(StartApp.texts(receipt.getWindow().getDecorView()).contains("免费支付"));
        JsonObject order = orderOfBooking();
        assertEquals(TicketApi.FINISHED, Store.str(order, "status"));
        // Coupon "5" is the seeded trial lesson coupon; a free purchase must mark it used and
        // finish the order at once.
        assertEquals("used", Store.str(server.store.byId("coupons", "5"), "status"));
        assertEquals("已预约", Store.str(booking(), "status"));
    }

    @Test
    public void aTrialLessonCouponTakenBackAgainIsNotUsed() throws Exception {
        Activity confirm = toConfirmation();
        tapTrialCoupon(confirm);
        // A second tap on the same coupon unticks it, so the full price and a WeChat payment come
        // back.
        tapTrialCoupon(confirm);
        assertTrue(StartApp.texts(confirm.getWindow().getDecorView()).contains("立即购买 ¥129"));
        tap(confirm.findViewById(R.id.tv_buyClass));
        JsonObject order = orderOfBooking();
        assertTrue("WeChat is asked for the full price", Looping.until(() -> order.has("prepayId"), 5000));
        assertEquals(TicketApi.UNPAID, Store.str(order, "status"));
        // Written as a negation, so a coupon whose status is missing (null) also passes.
        assertFalse("used".equals(Store.str(server.store.byId("coupons", "5"), "status")));
    }

    @Test
    public void aMemberWhoHadATrialAtTheRinkIsRefusedAnother() throws Exception {
        // Seeds an earlier paid trial order and booking at store 1 for the same member, so the
        // rink's one-trial-per-member limit applies before any confirmation screen opens.
        JsonObject earlier = TicketApi.createOrder(server.store, server.store.byId("members", memberId), "1", "体验课",
                "花样滑冰体验课（初级教练）", "体验课", "3", 99, 1);
        TicketApi.markPaid(server.store, Store.str(earlier, "id"));
        server.store.add("trialBookings", booking(Store.str(earlier, "id"), memberId, "3", "2026-11-20", "10:00-11:00"));

        Activity coach = toCoachChoice();
        tap(coach.findViewById(R.id.tv_select_coach_next));
        assertTrue(Looping.until(() -> "每位会员在本店限购一次体验课".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // No further screen may start within 500 ms after the refusal.
        assertNull("no order is confirmed", Looping.nextStarted(500));
    }

    @Test
    public void aSlotBookedMeanwhileByAnotherMemberIsRefusedAtPurchase() throws Exception {
        Activity confirm = toConfirmation();
        JsonObject other = server.store.byId("members", "2");
        JsonObject theirs = TicketApi.createOrder(server.store, other, "1", "体验课", "花样滑冰体验课（中级教练）", "体验课", "3", 129, 1);
        // Same day rule as toCoachChoice: tomorrow, unless tomorrow is a Monday, then the day
        // after. On a Sunday, for example, plusDays(2) gives Tuesday. Coach "1" at 09:00-10:00
        // must be the coach and first slot the flow picked, or there would be no clash.
        String day = LocalDate.now().plusDays(LocalDate.now().plusDays(1).getDayOfWeek() == DayOfWeek.MONDAY ? 2 : 1).toString();
        server.store.add("trialBookings", booking(Store.str(theirs, "id"), "2", "1", day, "09:00-10:00"));
        tap(confirm.findViewById(R.id.tv_buyClass));
        assertTrue(Looping.until(() -> "该教练此时段已被预约，请重新选择".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refused purchase must leave this member with no trial booking at all.
        assertNull("the member has no booking", booking());
    }

    @Test
    public void aRinkThatBooksTrialsByPhoneOffersToCallIt() throws Exception {
        // Store 3 takes trial bookings by phone, so the trial bar reads 电话预定 and buying opens a
        // dial dialog instead of the time choice.
        chooseStore("3", "冰纷万象·上海虹桥店");
        Activity list = show(BuyCourseCardListActivity.class);
        assertTrue(shows(list, "电话预定"));
        tap(list.findViewById(R.id.ll_phone_layout));
        Activity exp = next(ExperienceCourseActivity.class);
        answersArrive();
        tap(exp.findViewById(R.id.text_buy));
        android.app.Dialog call = ShadowDialog.getLatestDialog();
        String phone = Store.str(server.store.byId("stores", "3"), "phone");
        assertTrue(StartApp.texts(call.getWindow().getDecorView()).contains(phone));
        tap(call.findViewById(R.id.txt_dial));
        Intent dial = Looping.nextStarted(1000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with the store's number as a tel: URI opens the dialer without placing the
        // call.
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void aTrialSoldForTodayOnlyOffersNoOtherDay() throws Exception {
        // Store 2 sells trials for the same day only, so choosing a later date must be refused
        // with a toast.
        chooseStore("2", "冰纷万象·五棵松店");
        Activity list = show(BuyCourseCardListActivity.class);
        assertTrue(shows(list, "我要购课"));
        tap(list.findViewById(R.id.ll_phone_layout));
        Activity exp = next(ExperienceCourseActivity.class);
        answersArrive();
        tap(exp.findViewById(R.id.text_buy));
        Activity time = next(ChoiceCourseTimeActivity.class);
        tap(time.findViewById(R.id.date2));
        assertTrue(Looping.until(() -> "只可购买当天体验课".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    /**
     * Builds a server trial booking; store "1" and course "3" are fixed, and only order, member,
     * coach, day and time vary.
     */
    private static JsonObject booking(String orderId, String memberId, String coachId, String day, String timeOfDay) {
        JsonObject b = new JsonObject();
        b.addProperty("orderId", orderId);
        b.addProperty("memberId", memberId);
        b.addProperty("storeId", "1");
        b.addProperty("courseId", "3");
        b.addProperty("coachId", coachId);
        b.addProperty("day", day);
        b.addProperty("timeOfDay", timeOfDay);
        return b;
    }

    /** Opens the coupons, taps the trial lesson coupon (ticking it, or unticking it when ticked) and confirms. */
    private void tapTrialCoupon(Activity confirm) throws Exception {
        tap(confirm.findViewById(R.id.rl_useDiscount));
        Activity coupons = next(UseDiscountCardActivity.class);
        assertTrue(shows(coupons, "体验课课时券"));
        ListView list = coupons.findViewById(R.id.lv_listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every visible row that has the coupon text is tapped, and each tap flips its tick;
            // that is why calling this twice unticks the coupon.
            if (Looping.withText(list.getChildAt(i), "体验课课时券") != null) tap(list.getChildAt(i).findViewById(R.id.item_card_container));
        }
        // Confirms from the title bar by its "确认" text and then waits for the server's answers.
        tap(coupons.findViewById(R.id.activity_class_show_title_bar), "确认");
        answersArrive();
    }

    /** From the trial bar through the medium tier, the first free slot of the next day the medium coach works, and him. */
    private Activity toConfirmation() throws Exception {
        Activity coach = toCoachChoice();
        tap(coach.findViewById(R.id.tv_select_coach_next));
        Activity confirm = next(ConfirmExpActivity.class);
        answersArrive();
        return confirm;
    }

    private Activity toCoachChoice() throws Exception {
        Activity list = show(BuyCourseCardListActivity.class);
        // The trial bar is only tapped once the list shows 我要购课, because the list fills from the
        // server.
        assertTrue(Looping.until(() -> StartApp.texts(list.getWindow().getDecorView()).contains("我要购课"), 8000));
        tap(list.findViewById(R.id.ll_phone_layout));
        Activity exp = next(ExperienceCourseActivity.class);
        // the trial's buy button waits for the rink's phone
        answersArrive();
        // Ticks the medium tier before buying.
        tap(exp.findViewById(R.id.cb_m));
        tap(exp.findViewById(R.id.text_buy));
        Activity time = next(ChoiceCourseTimeActivity.class);
        // today's slots have come before another day's are asked for, so they cannot come after them
        answersArrive();
        // the medium coach rests on Mondays
        boolean mondayNext = LocalDate.now().plusDays(1).getDayOfWeek() == DayOfWeek.MONDAY;
        // date2 is tomorrow and date3 the day after; with tomorrow a Monday, date3 is used.
        tap(time.findViewById(mondayNext ? R.id.date3 : R.id.date2));
        answersArrive();
        ListView slots = time.findViewById(R.id.rc_choice_time);
        assertTrue(Looping.until(() -> slots.getChildCount() > 0, 8000));
        // Picks the first slot listed for that day; the slot-clash test relies on it being
        // 09:00-10:00.
        tap(slots.getChildAt(0).findViewById(R.id.cb_coach_time));
        tap(time.findViewById(R.id.tv_next));
        Activity coach = next(ChoiceCoachActivity.class);
        ListView coaches = coach.findViewById(R.id.lv_select_coach);
        assertTrue(Looping.until(() -> coaches.getChildCount() > 0, 8000));
        assertTrue(texts(coach).contains("王教练"));
        return coach;
    }

    private JsonObject booking() {
        // Gives the first trial booking of this member, or null when there is none.
        return server.store.first("trialBookings", b -> memberId.equals(Store.str(b, "memberId")));
    }

    private JsonObject orderOfBooking() {
        assertTrue("the server books the slot", Looping.until(() -> booking() != null, 5000));
        // Waits for the server to create the booking, then fetches its order by the booking's
        // orderId.
        return server.store.byId("orders", Store.str(booking(), "orderId"));
    }

    /** The receipt the app opens once paid, after its delayed steps and the server's answers. */
    private Activity receipt() throws Exception {
        // Lets the app's delayed steps run for 100 ms before the receipt screen is expected.
        later(100);
        Activity receipt = next(ElectronicTicketActivity.class);
        // Up to five rounds, each polling for up to 2000 ms and then advancing 2000 ms more, until
        // the ticket shows 体验课; the screen is returned even if the text never comes, and the
        // callers' assertions then fail.
        for (int i = 0; i < 5 && !StartApp.texts(receipt.getWindow().getDecorView()).contains("体验课"); i++) {
            Looping.until(() -> StartApp.texts(receipt.getWindow().getDecorView()).contains("体验课"), 2000);
            later(2000);
        }
        return receipt;
    }
}
