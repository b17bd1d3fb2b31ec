/*
 * Robolectric tests of the course-card screens for store 1, using CourseScreens' helpers that open
 * started activities and poll the main looper for texts. The main test walks the card list, a
 * card's detail, the favourite star, the phone dialog and its dial intent, saving the picture to
 * the gallery, and the course screen with its coaches. The other two cover removing a favourite
 * the store already holds and a guest being sent to log in. Server-side effects are checked in the
 * store's favorites records.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.bravanix.iceworld.activity.home.BuyCourseCardListActivity;
import com.bravanix.iceworld.activity.home.ClassShowActivity;
import com.bravanix.iceworld.activity.home.CourseCardDetailActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.user.CoachDetailActivity;
import com.bravanix.iceworld.bean.CourseCardListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The chosen rink's course cards, a card's details, its courses, favourites, the store's phone, the picture. */
public class CourseCardTest extends CourseScreens {

    /**
     * Every test starts with store 1 chosen, since the list and detail screens show that store's
     * cards.
     */
    @Before
    public void atTheRink() {
        chooseStore("1", "冰纷万象·朝阳大悦城店");
    }

    @Test
    public void browseTheRinksCardsKeepOneCallTheStoreSaveItsPictureAndOpenItsCourse() throws Exception {
        // The member's id is kept to look up the favourite record the server writes for this
        // member.
        String memberId = Store.str(loginAs("13800000001"), "id");
        Activity detail = detailOfTheFirstCard();
        assertTrue(texts(detail).contains("原价：￥4000"));
        assertTrue(texts(detail).contains("有效期至" + Store.str(server.store.byId("courseCards", "1"), "endTime")));

        tap(titleAction(detail.findViewById(R.id.activity_class_show_title_bar), 0));
        assertTrue(Looping.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Course-card favourites are stored with bizType 4 and the card's id as bizId.
        assertNotNull("the server keeps the favourite", favourite(memberId, "4", "1"));

        // the store's phone comes with the rink's answer, which may follow the favourite's
        View callButton = detail.findViewById(R.id.activity_class_show_tv_call);
        // The tap is repeated on each poll because a tap before the store's phone has arrived
        // shows no dialog; the loop ends once a dialog appears or after 5 seconds.
        assertTrue(Looping.until(() -> {
            tap(callButton);
            return ShadowDialog.getLatestDialog() != null;
        }, 5000));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts(call.getWindow().getDecorView()).contains("010-65881234"));
        tap(call.findViewById(R.id.confirm));
        // Confirming starts a dial intent carrying the number as a tel: URI, not a call.
        Intent dial = Looping.nextStarted(1000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65881234", dial.getDataString());

        // Saving writes to shared storage, so the permission is granted first.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IceWorld");
        // Files already in the folder are counted so that the check below needs exactly one more,
        // whatever earlier tests left there.
        int before = count(gallery);
        // A long press on the picture opens the dialog holding the save choice.
        detail.findViewById(R.id.photo_view).performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片");
        assertTrue(Looping.until(() -> "保存图片成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("the picture is in the gallery", before + 1, count(gallery));

        tap(detail.findViewById(R.id.fl_container), "花样滑冰初级班");
        Activity course = next(ClassShowActivity.class);
        // The course's prices form one text joined by slashes, so the whole string is matched.
        assertTrue(shows(course, "¥180/¥220/¥280/无/节"));
        assertTrue(texts(course).contains("课时数量：10节课"));
        ListView coaches = course.findViewById(R.id.activity_class_show_lv);
        // The course lists two coaches; clicking the first opens the coach page with a URL naming
        // coach 1 and store 1.
        assertEquals(2, coaches.getAdapter().getCount());
        coaches.performItemClick(null, 0, 0);
        Intent coach = Looping.nextStarted(1000);
        assertEquals(CoachDetailActivity.class.getName(), coach.getComponent().getClassName());
        assertTrue(coach.getStringExtra("Url").contains("webview/views/coachDetail.html?id=1&storeId=1"));
    }

    @Test
    public void aCardKeptBeforeShowsAsKeptAndTappingDropsIt() throws Exception {
        String memberId = Store.str(loginAs("13800000001"), "id");
        // Card 2 is opened directly by its id extra; the store already holds this member's
        // favourite for it, so tapping the star removes it.
        Activity detail = show(new Intent(app(), CourseCardDetailActivity.class).putExtra("COURSE_CARD_ID", 2));
        assertTrue(shows(detail, "花样滑冰40课时卡"));
        tap(titleAction(detail.findViewById(R.id.activity_class_show_title_bar), 0));
        assertTrue(Looping.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(favourite(memberId, "4", "2"));
    }

    @Test
    public void aGuestWhoKeepsACardIsSentToLogIn() throws Exception {
        // Without a login, tapping the star leads to the login screen instead of a server call.
        Activity detail = detailOfTheFirstCard();
        tap(titleAction(detail.findViewById(R.id.activity_class_show_title_bar), 0));
        Intent login = Looping.nextStarted(1000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // No favourite for card 1 exists from any member.
        assertTrue(server.store.find("favorites", f -> "4".equals(Store.str(f, "bizType")) && "1".equals(Store.str(f, "bizId"))).isEmpty());
    }

    /** The course-card list of the chosen rink: its cards on sale, in the rink's order; the first one opened. */
    private Activity detailOfTheFirstCard() throws Exception {
        Activity list = show(BuyCourseCardListActivity.class);
        RecyclerView cards = list.findViewById(R.id.rv);
        // Both the adapter's items and laid-out children are awaited, since the tap below needs a
        // child view.
        assertTrue(Looping.until(() -> cards.getAdapter().getItemCount() > 0 && cards.getChildCount() > 0, 8000));
        // Names come from the adapter's data, so every card on sale counts, in the order the store
        // returned them.
        assertEquals(List.of("花样滑冰20课时卡", "花样滑冰40课时卡", "亲子滑冰10课时卡"), names(cards));
        // The first row's buy button, not the row itself, opens the detail.
        tap(cards.getChildAt(0).findViewById(R.id.activity_buy_class));
        Activity detail = next(CourseCardDetailActivity.class);
        assertTrue(shows(detail, "花样滑冰20课时卡"));
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView cards) throws Exception {
        // The adapter keeps its cards in a private field named items, read by reflection;
        // getDeclaredField throws NoSuchFieldException if the adapter class has no such field.
        java.lang.reflect.Field items = cards.getAdapter().getClass().getDeclaredField("items");
        items.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (CourseCardListBean.PageInfoBean.ListBean card : (List<CourseCardListBean.PageInfoBean.ListBean>) items.get(cards.getAdapter())) {
            names.add(card.getCardName());
        }
        return names;
    }

    private static com.google.gson.JsonObject favourite(String memberId, String type, String id) {
        // A record matches only when memberId, bizType and bizId all agree.
        return server.store.first("favorites", f -> memberId.equals(Store.str(f, "memberId"))
                && type.equals(Store.str(f, "bizType")) && id.equals(Store.str(f, "bizId")));
    }

    private static int count(File dir) {
        String[] files = dir.list();
        // list() gives null when the folder does not exist yet, which counts as zero files; a
        // gallery not created before the first save counts 0 before and 1 after.
        return files == null ? 0 : files.length;
    }
}
