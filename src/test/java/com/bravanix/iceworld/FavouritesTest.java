/*
 * Drives the favourites screen as a logged-in member and checks, against the test server's store,
 * that favourites are really removed. Each test opens MyCollectActivity and reaches one tab's list
 * through the fragment cached at that tab's index (0 coaches, 1 course cards, 2 courses). It waits
 * for the rows, removes them in edit mode or from the course page, then checks the toast and that
 * the member's favourites records of bizType 1, 4 or 2 are gone. The member id read in setup ties
 * those record checks to the logged-in member only.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravanix.iceworld.activity.home.ClassShowActivity;
import com.bravanix.iceworld.activity.user.MyCollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.util.FragmentCache;
import server.Store;

/** The member's favourite coaches, course cards and courses, removed in a batch. */
public class FavouritesTest extends CourseScreens {
    /**
     * Id from the record returned by the login; each store query below filters favourites by it,
     * so records of other members never count.
     */
    private String memberId;

    @Before
    public void member() {
        chooseStore("1", "冰纷万象·朝阳大悦城店");
        memberId = Store.str(loginAs("13800000001"), "id");
    }

    @Test
    public void removeTwoFavouriteCoachesInOneGo() throws Exception {
        Activity collect = show(MyCollectActivity.class);
        View coaches = FragmentCache.getInstance().getFragment(0).getView();
        RecyclerView list = coaches.findViewById(R.id.my_collect_fmt_rlw);
        // Waits up to 8 s for both of the member's coach favourites to be bound, since rows 0 and
        // 1 are tapped next.
        assertTrue(Looping.until(() -> list.getAdapter().getItemCount() == 2, 8000));
        // Edit mode first, so the two row taps below select rows; the delete label then counts the
        // selection, two here.
        tap(collect.findViewById(R.id.my_collect_act_edit_tv));
        tap(row(list, 0));
        tap(row(list, 1));
        TextView delete = coaches.findViewById(R.id.my_collect_coach_fmt_delete);
        assertEquals("删除(2)", delete.getText().toString());
        tap(delete);
        assertTrue(Looping.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Every coach favourite (bizType 1) of this member must be gone, while the next check
        // shows another member's favourite is left in place.
        assertTrue(server.store.find("favorites", f -> memberId.equals(Store.str(f, "memberId")) && "1".equals(Store.str(f, "bizType"))).isEmpty());
        assertNotNull("another member's favourite stays", server.store.first("favorites", f -> "2".equals(Store.str(f, "memberId"))));
        // With no rows left, the fragment shows its empty text.
        assertTrue(Looping.until(() -> Looping.withText(coaches, "收藏为空哦") != null, 3000));
    }

    @Test
    public void removeAFavouriteCourseCard() throws Exception {
        Activity collect = show(MyCollectActivity.class);
        TabLayout tabs = collect.findViewById(R.id.my_collect_act_tabt_indicator);
        assertEquals("the tab shows the course cards it holds", "课程卡", tabs.getTabAt(1).getText().toString());
        // The TabLayout's first child is its tab strip, and child 1 of that strip is the second
        // tab's view; tapping it switches to the course-card page.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        View cards = FragmentCache.getInstance().getFragment(1).getView();
        RecyclerView list = cards.findViewById(R.id.my_collect_coach_fmt_rlw);
        // one row, the card (an empty list shows one row too: its empty view)
        assertTrue(Looping.until(() -> Looping.withText(list, "花样滑冰40课时卡") != null, 8000));
        assertEquals(1, list.getAdapter().getItemCount());
        tap(collect.findViewById(R.id.my_collect_act_edit_tv));
        idle();
        tap(row(list, 0));
        TextView delete = cards.findViewById(R.id.my_collect_coach_fmt_delete);
        assertEquals("删除（1）", delete.getText().toString());
        tap(delete);
        assertTrue(Looping.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // bizType 4 marks course-card favourites here; null means none of this member's is left.
        assertNull(server.store.first("favorites", f -> memberId.equals(Store.str(f, "memberId")) && "4".equals(Store.str(f, "bizType"))));
        assertTrue(Looping.until(() -> Looping.withText(cards, "收藏为空哦") != null, 3000));
    }

    @Test
    public void aKeptCourseOpensAndIsDroppedFromItsPage() throws Exception {
        Activity collect = show(MyCollectActivity.class);
        TabLayout tabs = collect.findViewById(R.id.my_collect_act_tabt_indicator);
        assertEquals("课程", tabs.getTabAt(2).getText().toString());
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        RecyclerView list = FragmentCache.getInstance().getFragment(2).getView().findViewById(R.id.my_collect_course_fmt_rlw);
        assertTrue(Looping.until(() -> Looping.withText(list, "花样滑冰提高班") != null, 8000));
        assertEquals(1, list.getAdapter().getItemCount());
        // Edit mode is off, so the tap opens the course's page instead of selecting the row.
        tap(row(list, 0));
        Activity course = next(ClassShowActivity.class);
        assertTrue(shows(course, "花样滑冰提高班"));
        // The first action of the course page's title bar turns the favourite off, which must
        // delete the member's bizType 2 record.
        tap(titleAction(course.findViewById(R.id.activity_class_show_title_bar), 0));
        assertTrue(Looping.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(server.store.first("favorites", f -> memberId.equals(Store.str(f, "memberId")) && "2".equals(Store.str(f, "bizType"))));
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; idle lets it run so the holder exists, since
        // findViewHolderForAdapterPosition gives null for a row not laid out.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }
}
