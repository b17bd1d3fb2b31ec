/*
 * Exercises the message centre, the personal and system message lists, the detail screen, read-all
 * and the notification settings against the fake server's store. Before each test the app status
 * is reset and store 1 chosen; each test then logs in, builds a screen and waits with Looping
 * until loaded text appears. Moving between screens goes through the next started intent and
 * Looping.open. A closing screen's result is handed to the screen below with receiveResult, and
 * the lists and the centre only reload from that result. Read state is checked in the store
 * itself: personal messages by a status string, notices by an isRead number.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bravanix.iceworld.activity.user.MessageDetailActivity;
import com.bravanix.iceworld.activity.user.MessageListActivity;
import com.bravanix.iceworld.activity.user.MessagesCenterActivity;
import com.bravanix.iceworld.activity.user.MsgSetActivity;
import com.bravanix.iceworld.base.AppStatusManager;
import com.bravanix.iceworld.view.RBImageView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Messages: the centre, the lists, reading a message, read all, and the notification settings. */
public class MessagesTest extends AppTest {
    /**
     * Preview text the centre is expected to show for the newest personal message of member
     * 13800000001.
     */
    private static final String LATEST = "您已成功预约12月19日 10:00 的花样滑冰初级班课程，请提前15分钟到场签到。";

    @Before
    public void startedThroughTheSplash() {
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        chooseStore("1", "朝阳大悦城店");
    }

    /**
     * Unlike the member tests' helper, this does not idle the looper; each caller waits on its own
     * condition.
     */
    private static <T extends Activity> T show(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app(), cls)).setup().get();
    }


    private static JsonObject message(String id) {
        return server.store.byId("messages", id);
    }

    private static MessagesCenterActivity openCentre() {
        MessagesCenterActivity centre = show(MessagesCenterActivity.class);
        // A non-empty time in the latest-message row is taken as the sign that the centre has
        // loaded.
        assertTrue(Looping.until(() -> !text(centre, R.id.item_xiao_xi_center_act_rlw_tv_time).isEmpty(), 5000));
        return centre;
    }

    /** Taps a row of the centre and shows the list it opens, once the list has the given number of rows. */
    private static MessageListActivity openList(Activity centre, int row, int rows) throws Exception {
        tap(centre.findViewById(row));
        Intent next = Looping.nextStarted(2000);
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        MessageListActivity list = (MessageListActivity) Looping.open(next);
        ListView listView = list.findViewById(R.id.listView);
        // The row count must match exactly, so a list with more or fewer rows fails after 5
        // seconds.
        assertTrue(Looping.until(() -> listView.getAdapter().getCount() == rows, 5000));
        return list;
    }

    /** Taps a row of the list and shows the message it opens; answers the intent that opened it. */
    private static Intent openMessage(MessageListActivity list, int position, String title) throws Exception {
        ListView listView = list.findViewById(R.id.listView);
        // The position doubles as the row id passed to the click.
        listView.performItemClick(listView.getChildAt(position), position, position);
        Intent next = Looping.nextStarted(2000);
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Looping.open(next);
        assertEquals(title, text(detail, R.id.text_msg_title));
        // The title is present as soon as the screen is built, while result code 101 only appears
        // later, so it is waited for before the result is passed back.
        assertTrue(Looping.until(() -> shadowOf(detail).getResultCode() == 101, 5000));
        // back to the list with the detail screen's answer
        shadowOf(list).receiveResult(next, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        return next;
    }

    /**
     * Opaque ARGB title colours of a notice row: dark for unread, grey for read.
     */
    private static final int UNREAD_TITLE = 0xff222222;
    private static final int READ_TITLE = 0xff999999;

    private static int noticeTitleColour(MessageListActivity list, int position) {
        ListView listView = list.findViewById(R.id.listView);
        // Builds a fresh row from the adapter with no recycled view, so the colour follows the
        // adapter's current data rather than a row laid out earlier.
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(R.id.item_system_message_act_rlw_tv_title)).getCurrentTextColor();
    }

    @Test
    public void readingAPersonalMessageMarksItReadAndTheBadgeFollows() throws Exception {
        loginAs("13800000001");
        MessagesCenterActivity centre = openCentre();
        assertEquals(LATEST, text(centre, R.id.item_xiao_xi_center_act_rlw_tv_content));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.image_xiao_xi_dot).getVisibility());

        MessageListActivity list = openList(centre, R.id.normal_message_layout, 3);
        assertEquals("消息通知", text(list, R.id.text_title));
        openMessage(list, 0, "课程预约成功");
        // Only the opened message, 101, turns read; 102 of the same member stays unread.
        assertEquals("已读", Store.str(message("101"), "status"));
        assertEquals("未读", Store.str(message("102"), "status"));

        // leaving the list reloads the centre, whose latest message is now read
        list.finish();
        // The list was built separately, so its result is passed to the centre by hand; the badge
        // then has to disappear after the reload.
        shadowOf(centre).receiveResult(new Intent(centre, MessageListActivity.class), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(Looping.until(() -> centre.findViewById(R.id.image_xiao_xi_dot).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void readingANoticeAndReadAllMarkTheServersMessagesRead() throws Exception {
        loginAs("13800000001");
        MessagesCenterActivity centre = openCentre();
        // The notice preview is shown with its HTML tags as raw text.
        assertEquals("<p>自12月1日起，各冰场营业时间调整为每日 09:00-22:00，节假日照常营业。</p>", text(centre, R.id.item_msg_center_act_rlw_tv_content));
        MessageListActivity notices = openList(centre, R.id.system_message_layout, 2);
        assertEquals("系统公告", text(notices, R.id.text_title));
        // Notice 0 starts unread and notice 1 read, so the two colours tell them apart.
        assertEquals(UNREAD_TITLE, noticeTitleColour(notices, 0));
        assertEquals(READ_TITLE, noticeTitleColour(notices, 1));
        openMessage(notices, 0, "冬季营业时间调整");
        assertEquals(1, message("201").get("isRead").getAsInt());
        // Once the detail's result is back, row 0 is drawn in the read colour without the list
        // being reopened.
        assertEquals(READ_TITLE, noticeTitleColour(notices, 0));

        tap(centre.findViewById(R.id.ivMsgClear));
        // The confirmation is the latest AlertDialog shown, and tapping its positive button
        // triggers the read-all.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(StartApp.texts(confirm.getWindow().getDecorView()).contains("是否确认全部已读？"));
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Looping.until(() -> "已读".equals(Store.str(message("102"), "status")), 5000));
        assertTrue(Looping.until(() -> centre.findViewById(R.id.image_xiao_xi_dot).getVisibility() == View.GONE
                && centre.findViewById(R.id.ivSystemDot).getVisibility() == View.GONE, 5000));
        // Counts member 1's messages still unread in either form: a status string for personal
        // messages, or an isRead other than 1 for notices. The count must be zero.
        assertEquals(0, server.store.find("messages", m -> "1".equals(Store.str(m, "memberId"))
                && ("未读".equals(Store.str(m, "status")) || m.has("isRead") && m.get("isRead").getAsInt() != 1)).size());
        // another member's messages stay unread
        assertEquals("未读", Store.str(message("104"), "status"));
    }

    @Test
    public void aMemberWithoutMessagesSeesNone() throws Exception {
        // This login has no messages, so the centre shows its empty text and the list has no rows.
        loginAs("61234567");
        MessagesCenterActivity centre = show(MessagesCenterActivity.class);
        assertTrue(Looping.until(() -> "暂无消息".equals(text(centre, R.id.item_xiao_xi_center_act_rlw_tv_content)), 5000));
        tap(centre.findViewById(R.id.normal_message_layout));
        MessageListActivity list = (MessageListActivity) Looping.open(Looping.nextStarted(2000));
        ListView listView = list.findViewById(R.id.listView);
        assertTrue(Looping.until(() -> Looping.withText(list.getWindow().getDecorView(), "暂无数据") != null, 5000));
        assertEquals(0, listView.getAdapter().getCount());
    }

    /**
     * The switch is looked up in the label's parent, so each label and its switch must share one
     * ViewGroup; a missing label makes getParent throw a NullPointerException.
     */
    private static RBImageView switchOf(Activity settings, String name) {
        View label = Looping.withText(settings.getWindow().getDecorView(), name);
        return ((ViewGroup) label.getParent()).findViewById(R.id.switchView);
    }

    @Test
    public void theNotificationSwitchesAreKeptByTheServer() {
        JsonObject member = loginAs("13800000001");
        MsgSetActivity settings = show(MsgSetActivity.class);
        assertTrue(Looping.until(() -> Looping.withText(settings.getWindow().getDecorView(), "上课提醒") != null, 5000));
        assertTrue(switchOf(settings, "上课提醒").getIsOpened());
        assertFalse(switchOf(settings, "活动推荐").getIsOpened());

        tap(switchOf(settings, "上课提醒"));
        assertTrue(Looping.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        tap(switchOf(settings, "活动推荐"));
        // mutedMessages holds the ids of switched-off kinds. It starts with 202, gains 101 when
        // the first switch turns off and loses 202 when the second turns on, which leaves [101].
        assertTrue(Looping.until(() -> !member.getAsJsonArray("mutedMessages").toString().contains("202"), 5000));
        assertEquals("[101]", member.getAsJsonArray("mutedMessages").toString());

        // A new settings screen reads the switches back from the server, so it must show both
        // toggled states.
        MsgSetActivity again = show(MsgSetActivity.class);
        assertTrue(Looping.until(() -> Looping.withText(again.getWindow().getDecorView(), "上课提醒") != null, 5000));
        assertFalse(switchOf(again, "上课提醒").getIsOpened());
        assertTrue(switchOf(again, "活动推荐").getIsOpened());
    }
}
