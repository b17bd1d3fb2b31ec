/*
 * Robolectric tests that open the coupon wallet against the test server's store and check what
 * each category tab and a coupon's detail screen show. Each test picks store 1, logs in and then
 * drives the wallet through helpers. showTab flips the pager, and list finds the tab's
 * RecyclerView through the fragment whose arguments carry that position. names and row read the
 * name view of each laid-out row. Expected values are read from the store's records, so the
 * assertions follow whatever data the server holds.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravanix.iceworld.activity.user.MyCardVolumeActivity;
import com.bravanix.iceworld.activity.user.MyCardVolumeDetailsActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import server.Store;

/** The coupon wallet by category, and each coupon's terms, code and gate records. */
@Config(qualifiers = "h1600dp") // a tall screen shows every coupon of a list at once
public class CouponWalletTest extends AppTest {
    /**
     * Pager positions of the three category tabs; list() matches them against the position each
     * fragment was given in its arguments.
     */
    private static final int GIFT = 0, CASH = 1, COURSE = 2;

    @Test
    public void theWalletListsCouponsByCategoryUsableOnesFirstWithTheirTerms() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        loginAs("13800000001");
        Activity wallet = openWallet();
        waitFor(() -> names(wallet, GIFT).contains("生日单次票礼券"));

        showTab(wallet, CASH);
        // usable coupons by their end dates, then those past their end date
        List<JsonObject> cash = server.store.find("coupons", c -> "1".equals(Store.str(c, "userId")) && "coupon_cash".equals(Store.str(c, "category")));
        // Today's date in the same yyyy-MM-dd form as the stored end dates, so plain string
        // comparison orders them by date.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        // Booleans sort false first, so coupons ending today or later come before those already
        // past their end; within each group end dates ascend. With today the 10th, coupons ending
        // the 12th, the 20th and the 5th are expected in that order, the last one expired.
        cash.sort(java.util.Comparator.comparing((JsonObject c) -> today.compareTo(Store.str(c, "useEndTime")) > 0)
                .thenComparing(c -> Store.str(c, "useEndTime")));
        List<String> expected = new ArrayList<>();
        for (JsonObject c : cash) expected.add(Store.str(c, "couponName"));
        // Only laid-out rows are read, so the tall-screen qualifier is what lets the whole list be
        // compared.
        waitFor(() -> names(wallet, CASH).equals(expected));
        showTab(wallet, COURSE);
        waitFor(() -> names(wallet, COURSE).contains("体验课课时券"));
        // The course tab holds exactly one coupon for this member.
        assertEquals(1, names(wallet, COURSE).size());

        tap(row(wallet, CASH, "单次票立减20元"));
        Intent toDetail = started(MyCardVolumeDetailsActivity.class);
        // The detail screen receives the coupon's store id as a string extra.
        assertEquals("1", toDetail.getStringExtra("id"));
        Activity detail = Looping.open(toDetail);
        waitFor(() -> "单次票立减20元".equals(text(detail, R.id.my_card_volume_act_card_name)));
        assertEquals("使用条件：满50元可使用", text(detail, R.id.tv_get_state_time));
        JsonObject coupon = server.store.byId("coupons", "1");
        // The validity line joins begin and end dates with their hyphens turned into dots, so
        // yyyy-MM-dd shows as yyyy.MM.dd.
        assertEquals("有效时间：" + Store.str(coupon, "useBeginTime").replace('-', '.') + "-"
                + Store.str(coupon, "useEndTime").replace('-', '.'), text(detail, R.id.time));
        // The address line shows store 1's name as the store data holds it.
        assertEquals(Store.str(server.store.byId("stores", "1"), "storeName"), text(detail, R.id.my_order_details_act_tv_address));
        // This cash coupon hides the panel that the gift coupon in the next test shows.
        assertEquals(View.GONE, detail.findViewById(R.id.my_card_volume_act_card_user).getVisibility());
    }

    @Test
    public void aGiftCouponShowsItsGateCountsCodeAndRecords() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        loginAs("13800000001");
        // A gate-entry record for coupon 4 is stored before the wallet opens, so the detail
        // screen's first load already includes it.
        JsonObject record = new JsonObject();
        record.addProperty("couponId", "4");
        record.addProperty("code", "CP26110004");
        record.addProperty("inOrOut", "进");
        record.addProperty("recordTime", "2026-12-01 10:05:00");
        server.store.add("passRecords", record);

        Activity wallet = openWallet();
        waitFor(() -> row(wallet, GIFT, "生日单次票礼券") != null);
        // texts() gathers every text under the row, including the gate passes left for the gift
        // coupon.
        assertTrue(StartApp.texts(row(wallet, GIFT, "生日单次票礼券")).contains("剩余过闸次数：1进1出"));

        tap(row(wallet, GIFT, "生日单次票礼券"));
        Activity detail = Looping.open(started(MyCardVolumeDetailsActivity.class));
        // The record line pairs the entry label with the stored recordTime, so it appears only
        // once the records answer has arrived.
        waitFor(() -> StartApp.texts(detail.getWindow().getDecorView()).contains("进闸：2026-12-01 10:05:00"));
        assertEquals("使用条件：无门槛", text(detail, R.id.tv_get_state_time));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.my_card_volume_act_card_user).getVisibility());
        // A drawable in the image view shows that an image was produced from the coupon's code.
        assertNotNull("the coupon's code is drawn", ((ImageView) detail.findViewById(R.id.my_card_volume_act_qr_code)).getDrawable());
    }

    @Test
    public void aCouponForEveryRinkShowsAllRinksInItsDetail() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        loginAs("13800000001");
        Activity wallet = openWallet();
        showTab(wallet, CASH);
        waitFor(() -> row(wallet, CASH, "全场通用10元券") != null);
        tap(row(wallet, CASH, "全场通用10元券"));
        Activity detail = Looping.open(started(MyCardVolumeDetailsActivity.class));
        waitFor(() -> "全场通用10元券".equals(text(detail, R.id.my_card_volume_act_card_name)));
        // A coupon tied to no single store names all stores instead of one store's name.
        assertEquals("全部门店", text(detail, R.id.my_order_details_act_tv_address));
    }

    // ------------------------------------------------------------------ screens

    private static Activity openWallet() {
        // setup() runs create, start and resume, so the wallet's fragments exist when the helpers
        // look for them.
        return Robolectric.buildActivity(MyCardVolumeActivity.class, new Intent(app(), MyCardVolumeActivity.class)).setup().get();
    }

    /**
     * Passing false for smooth scrolling switches the page at once, without waiting on an
     * animation.
     */
    private static void showTab(Activity wallet, int tab) {
        ((ViewPager) wallet.findViewById(R.id.mMyCardVolumeActViewPagerShowAllCard)).setCurrentItem(tab, false);
    }

    private static RecyclerView list(Activity wallet, int tab) {
        // Only fragments with a view and arguments count; the first whose position argument equals
        // tab wins, and the -1 default keeps a fragment without that argument from matching tab 0.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) wallet).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments() != null
                    && f.getArguments().getInt(com.bravanix.iceworld.fragment.user.MyCardCommonFragment.MY_CARD_COMMON_POSITION, -1) == tab) {
                return f.getView().findViewById(R.id.m_recycle_view);
            }
        }
        // Null while the tab's fragment is not yet created; names and row then report nothing
        // instead of failing.
        return null;
    }

    /** The coupon names a tab shows, top to bottom. */
    private static List<String> names(Activity wallet, int tab) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(wallet, tab);
        // The null check sits in the loop condition, so a missing list gives an empty result.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_type);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Returns the first laid-out row of the tab whose name view equals name, or null; callers poll
     * it until the row shows.
     */
    private static View row(Activity wallet, int tab, String name) {
        RecyclerView list = list(wallet, tab);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tv_type);
            if (view != null && name.equals(view.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }



}
