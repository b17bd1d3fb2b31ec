/*
 * Drives the membership screens under Robolectric against an in-process fake server whose records
 * live in server.store, and checks both what each screen shows and what the store holds
 * afterwards. Each test picks a store and logs in through inherited helpers. It may then edit the
 * returned member record or add point records directly before building the screen under test. It
 * then idles the main looper through Looping until the expected text appears. Screens started by a
 * tap are taken from the next started intent and built with Looping.open, and results going back
 * to a caller are handed over by hand with receiveResult.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravanix.iceworld.activity.home.ScoreRecordActivity;
import com.bravanix.iceworld.activity.home.SignActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.user.JiFenActivity;
import com.bravanix.iceworld.activity.user.MemberArchivesActivity;
import com.bravanix.iceworld.activity.user.MemberRightsActivity;
import com.bravanix.iceworld.activity.user.MemberShowActivity;
import com.bravanix.iceworld.base.AppStatusManager;
import com.bravanix.iceworld.bean.user.MemberArchiveCustom;
import com.bravanix.iceworld.http.response.MemberRightBean;
import com.bravanix.iceworld.http.response.ScoreRecordBean;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Points and daily sign-in, the membership level and privileges, the member archive. */
public class MemberTest extends AppTest {

    @Before
    public void startedThroughTheSplash() {
        // AppStatusManager is a process-wide singleton, so each test resets it to STATUS_NORMAL
        // before any screen is built instead of inheriting what the previous test left.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
    }

    /**
     * Builds and sets up the activity from a plain intent, then idles the main looper without
     * waiting for anything: the condition is always false and the deadline is now, so until
     * returns false after one or two idle passes, and that result is ignored.
     */
    private static <T extends Activity> T show(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent(app(), cls)).setup().get();
        Looping.until(() -> false, 0);
        return activity;
    }


    /**
     * True when any visible view in the activity's window has exactly this text; withText skips
     * hidden subtrees, so a hidden match does not count.
     */
    private static boolean shows(Activity activity, String text) {
        return Looping.withText(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Reads the point balance from the member record itself; the tests expect this object to
     * change when the app signs in, so it reflects the server side.
     */
    private static int points(JsonObject member) {
        return member.get("point").getAsInt();
    }

    /**
     * Puts a 5-point daily sign-in, stamped 08:00 on the given day, straight into pointRecords. A
     * record for yesterday sets up the count shown before signing, and a record for today makes
     * the member already signed.
     */
    private static void signedOn(JsonObject member, LocalDate day) {
        JsonObject record = new JsonObject();
        record.addProperty("memberId", Store.str(member, "id"));
        record.addProperty("transferType", "每日签到");
        record.addProperty("operateScore", 5);
        record.addProperty("createTime", day + " 08:00:00");
        record.addProperty("signDate", day.toString());
        server.store.add("pointRecords", record);
    }

    /** JiFenActivity loaded, its sign-in row tapped: the sign-in screen with the data it was handed. */
    private static SignActivity openSignIn(JiFenActivity jifen) throws Exception {
        // Waiting for the +5 rule value ensures the points screen has its data before the tap,
        // because the sign-in screen is opened with what this screen hands it.
        assertTrue(Looping.until(() -> text(jifen, R.id.jifen_act_tv_add_jifen).equals("+5"), 5000));
        tap(jifen.findViewById(R.id.jifen_act_rlt_sign_in));
        // Robolectric records the started intent but does not build the next activity, so the
        // intent is read back and opened by hand.
        Intent next = Looping.nextStarted(2000);
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        return (SignActivity) Looping.open(next);
    }

    @Test
    public void signingInAddsTheRulePointsOnceAndTheRecordListsIt() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        // With yesterday's sign-in stored, the screen is expected to open with 320 points and a
        // count of 1.
        signedOn(member, LocalDate.now().minusDays(1));
        JiFenActivity jifen = show(JiFenActivity.class);
        SignActivity sign = openSignIn(jifen);
        assertEquals("我的积分: 320 分", text(sign, R.id.act_sign_tv_socre_number));
        assertEquals("1", text(sign, R.id.act_sign_tv_time_number));
        assertTrue(text(sign, R.id.text_rule).startsWith("每天可签到一次，每次签到可获得5积分"));

        tap(sign.findViewById(R.id.act_sign_bt));
        assertTrue(Looping.until(() -> "今日已签到".equals(text(sign, R.id.act_sign_bt)), 5000));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // 320 plus the rule's 5 gives 325, both on screen and in the member record, and the count
        // moves from 1 to 2.
        assertEquals("我的积分: 325 分", text(sign, R.id.act_sign_tv_socre_number));
        assertEquals("2", text(sign, R.id.act_sign_tv_time_number));
        assertEquals(325, points(member));

        // a second tap the same day sends nothing: the server still holds one sign-in for today
        tap(sign.findViewById(R.id.act_sign_bt));
        // Idles for about 300 ms with no exit condition, so any request a second tap might send
        // has time to reach the fake server before the store is checked.
        Looping.until(() -> false, 300);
        assertEquals(325, points(member));
        assertEquals(1, server.store.find("pointRecords", r -> LocalDate.now().toString().equals(Store.str(r, "signDate"))).size());

        // the record lists the newest first
        tap(Looping.withText(sign.getWindow().getDecorView(), "积分记录"));
        Intent records = Looping.nextStarted(2000);
        assertEquals(ScoreRecordActivity.class.getName(), records.getComponent().getClassName());
        Activity recordScreen = Looping.open(records);
        ListView all = recordScreen.findViewById(R.id.coachYearLv);
        // The all-records list is expected to hold exactly 11 rows once loaded; an exact count
        // fails on both missing and extra rows.
        assertTrue(Looping.until(() -> all.getAdapter().getCount() == 11, 5000));
        List<String> firstRow = StartApp.texts(all.getChildAt(0));
        // createTime strings have the form yyyy-MM-dd HH:mm:ss, so comparing them as text orders
        // them by time; the maximum is the record the list should show first.
        JsonObject newest = server.store.find("pointRecords", r -> Store.str(member, "id").equals(Store.str(r, "memberId"))).stream()
                .max(java.util.Comparator.comparing(r -> Store.str(r, "createTime"))).get();
        assertEquals(Store.str(newest, "transferType"), firstRow.get(0));
        // The amount cell puts a plus and two spaces before the score. The date cell is matched
        // only on the first ten characters of createTime, the date part.
        assertEquals("+  " + Store.str(newest, "operateScore"), firstRow.get(1));
        assertTrue(firstRow.get(2).startsWith(Store.str(newest, "createTime").substring(0, 10)));
        // the third tab lists only the points spent
        ((TabLayout) recordScreen.findViewById(R.id.activity_score_record_tabt_indicator)).getTabAt(2).select();
        // Tab index 2 was selected, and its fragment is found by a position argument of 3; if none
        // matches, spentTab stays null and getView throws.
        Fragment spentTab = null;
        for (Fragment f : ((FragmentActivity) recordScreen).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == 3) spentTab = f;
        }
        ListView spent = spentTab.getView().findViewById(R.id.coachYearLv);
        assertTrue(Looping.until(() -> spent.getAdapter().getCount() == 1, 5000));
        assertEquals("积分兑换礼品", ((ScoreRecordBean.ListBean) spent.getAdapter().getItem(0)).getTransferType());

        // back to the points screen, which shows the new total
        sign.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(sign.isFinishing());
        // The sign screen's result code and intent are passed to the separately built points
        // screen by hand, after which that screen must show the new total of 325.
        shadowOf(jifen).receiveResult(new Intent(jifen, SignActivity.class), shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("325", text(jifen, R.id.jifen_act_tv_all_jifen));
    }

    @Test
    public void alreadySignedTodayTheButtonSaysSoAndATapSendsNothing() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000002");
        signedOn(member, LocalDate.now());
        // A balance of 5 is set, so that any extra sign-in would show as a change from 5.
        member.addProperty("point", 5);
        SignActivity sign = openSignIn(show(JiFenActivity.class));
        assertEquals("今日已签到", text(sign, R.id.act_sign_bt));
        tap(sign.findViewById(R.id.act_sign_bt));
        // Half a second of idling gives a stray request time to land before the balance is
        // checked.
        Looping.until(() -> false, 500);
        assertEquals(5, points(member));
    }

    @Test
    public void membershipShowsTheLevelItsProgressAndPrivilegesThenTheTiers() throws Exception {
        chooseStore("1", "朝阳大悦城店");
        loginAs("13800000001");
        MemberRightsActivity rights = show(MemberRightsActivity.class);
        assertTrue(Looping.until(() -> "中级会员".equals(text(rights, R.id.tv_vip_rank_name)), 5000));
        assertEquals("当前积分 320", text(rights, R.id.member_rights_act_tv_all_jifen));
        assertEquals("消费金额 6800.5", text(rights, R.id.member_rights_act_tv_spend_money));
        // The gap is the next spending threshold minus the spend: 6800.5 + 13199.50 = 20000.
        assertEquals("还差13199.50消费金额解锁新特权", text(rights, R.id.tv_point_content));
        GridView grid = rights.findViewById(R.id.member_rights_act_gridview);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("购票折扣", ((MemberRightBean.MemberPrivilegeBean) grid.getAdapter().getItem(2)).getName());

        tap(rights.findViewById(R.id.member_rights_act_tv_member_show));
        Intent next = Looping.nextStarted(2000);
        assertEquals(MemberShowActivity.class.getName(), next.getComponent().getClassName());
        Activity tiers = Looping.open(next);
        assertTrue(Looping.until(() -> "会员等级".equals(text(tiers, R.id.activity_vip_define)), 5000));
        assertEquals("初级会员： 注册即可成为初级会员", text(tiers, R.id.tv_normal_vip));
        assertEquals("VIP会员： 累计消费满50000元", text(tiers, R.id.tv_max_vip));
        assertEquals("享中级会员权益，购票9折，免费存鞋", text(tiers, R.id.highVipEx));
    }

    @Test
    public void theLevelFollowsTheSpendingTiers() {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000002");
        // Each row is a spend, the expected level and the expected progress text. The gap traces
        // as threshold minus spend, 5000 − 4999.99 = 0.01 and 50000 − 25000 = 25000, and a spend
        // of 50000 or more has nothing left to unlock.
        String[][] cases = {{"4999.99", "初级会员", "还差0.01消费金额解锁新特权"}, {"25000", "高级会员", "还差25000.00消费金额解锁新特权"},
                {"50000", "VIP会员", "已解锁全部特权"}, {"60000", "VIP会员", "已解锁全部特权"}};
        for (String[] c : cases) {
            // The spend is written into the member record before each screen is built, so every
            // fresh MemberRightsActivity loads the new value; c[1] is the failure message, naming
            // the case.
            member.addProperty("consumeMoney", Double.parseDouble(c[0]));
            MemberRightsActivity rights = show(MemberRightsActivity.class);
            assertTrue(c[1], Looping.until(() -> c[1].equals(text(rights, R.id.tv_vip_rank_name)), 5000));
            assertEquals(c[2], text(rights, R.id.tv_point_content));
        }
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        chooseStore("1", "朝阳大悦城店");
        JsonObject member = loginAs("13800000001");
        // With the member's stored token changed, the app's next request is expected to be refused
        // as an expired login.
        member.addProperty("token", "");
        show(MemberRightsActivity.class);
        Intent next = Looping.nextStarted(5000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login intent must carry token_tag 1 (the default 0 means the extra is absent), and
        // the global login flag must be cleared.
        assertEquals(1, next.getIntExtra("token_tag", 0));
        assertFalse(app.util.AppConfig.isLoggedIn);
    }

    @Test
    public void theArchiveShowsGradeMatchesAndActivities() {
        chooseStore("1", "朝阳大悦城店");
        loginAs("13800000001");
        MemberArchivesActivity archive = show(MemberArchivesActivity.class);
        // The archive's texts sit in separate views, so each expected string is searched for
        // anywhere in the window.
        assertTrue(Looping.until(() -> shows(archive, "等级：花样滑冰三级"), 5000));
        assertTrue(shows(archive, "学员水平：本季度目标：通过四级考核，掌握后外结环跳。"));
        assertTrue(shows(archive, "北京市青少年花样滑冰公开赛"));
        assertTrue(shows(archive, ">>第三名"));
        ListView rows = archive.findViewById(R.id.list_view);
        // The adapter's last item is expected to be an activity record, which checks that
        // activities are listed after the grade and matches.
        MemberArchiveCustom last = (MemberArchiveCustom) rows.getAdapter().getItem(rows.getAdapter().getCount() - 1);
        assertEquals("冬季冰上嘉年华", last.getActivity().getActivityName());
    }

    @Test
    public void aMemberWithoutArchiveSeesNoRecords() {
        // Store 2 with member 13800000002 has no archive, so every section is expected to show its
        // no-record text.
        chooseStore("2", "上海虹桥店");
        loginAs("13800000002");
        MemberArchivesActivity archive = show(MemberArchivesActivity.class);
        assertTrue(Looping.until(() -> shows(archive, "等级：暂无记录"), 5000));
        assertTrue(shows(archive, "学员水平：暂无记录"));
        assertTrue(shows(archive, "暂无比赛记录"));
        ListView rows = archive.findViewById(R.id.list_view);
        // The row is built straight from the adapter with no recycled view, so its texts can be
        // read even when the row is not laid out on screen.
        View lastRow = rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows);
        assertEquals(java.util.Arrays.asList("活动记录", "暂无活动记录"), StartApp.texts(lastRow));
    }
}
