/*
 * Tests of finding a coach against the backend's seeded store, each starting at rink "1", driving
 * the coach list screen, its tab fragments and the detail page, then checking both what the
 * screens show and what the store recorded. The helpers at the end locate a tab's list, a
 * fragment's view or the n-th view of a type in the view tree, and read a page's HTML over HTTP.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bravanix.iceworld.activity.home.CoachListActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.user.CoachDetailActivity;
import com.bravanix.iceworld.fragment.CoachCommonFragment;
import com.bravanix.iceworld.http.response.CoachListBean;
import com.bravanix.iceworld.fragment.home.CoachChoiceFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Find a coach through the coach list's tabs and open his page. */
public class CoachTest extends CourseScreens {

    @Before
    public void atTheRink() {
        chooseStore("1", "冰纷万象·朝阳大悦城店");
    }

    @Test
    public void findACoachByGradeOpenHisPageAndKeepHimAsAFavourite() throws Exception {
        String memberId = Store.str(loginAs("13800000001"), "id");
        Activity coaches = show(CoachListActivity.class);
        ListView byGrade = tabList(coaches, 0);
        // Waiting for exactly four rows lets the asserted order come from a fully loaded list
        // rather than a partial one.
        assertTrue(Looping.until(() -> byGrade.getAdapter().getCount() == 4, 8000));
        assertEquals(List.of("陈教练", "李教练", "王教练", "张教练"), names(byGrade));
        // Position 2 in the by-grade order above is 王教练.
        byGrade.performItemClick(null, 2, 2);
        Activity detail = next(CoachDetailActivity.class);
        // The WebView's last loaded URL is fetched directly, so the assertions check the HTML the
        // backend served for that coach.
        String page = fetch(shadowOf((WebView) find(detail.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        assertTrue(page.contains("<h1>王教练</h1>"));
        assertTrue(page.contains("执教8年"));

        // Skip 1 takes the second ImageView in depth-first order in the detail window.
        ImageView star = (ImageView) find(detail.getWindow().getDecorView(), ImageView.class, 1);
        assertTrue("the star shows once the server says he is not kept", Looping.until(() -> star.getVisibility() == View.VISIBLE, 5000));
        tap(star);
        assertTrue(Looping.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The favourite must be stored for this member, with bizType "1" and bizId "1".
        assertNotNull(server.store.first("favorites", f -> memberId.equals(Store.str(f, "memberId"))
                && "1".equals(Store.str(f, "bizType")) && "1".equals(Store.str(f, "bizId"))));
    }

    @Test
    public void theScoreTabPutsTheBestRatedFirst() throws Exception {
        Activity coaches = show(CoachListActivity.class);
        ViewGroup tabs = coaches.findViewById(R.id.activity_coach_list_tabt_indicator);
        // The indicator's first child holds the tab views; index 1 is the score tab, whose list is
        // tabList index 1.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        ListView byScore = tabList(coaches, 1);
        assertTrue(Looping.until(() -> byScore.getAdapter().getCount() == 4, 8000));
        assertEquals(List.of("陈教练", "王教练", "李教练", "张教练"), names(byScore));
    }

    @Test
    public void theFilterTabListsOnlyTheCoachesThatFit() throws Exception {
        Activity coaches = show(CoachListActivity.class);
        ViewGroup tabs = coaches.findViewById(R.id.activity_coach_list_tabt_indicator);
        // Index 3 opens the filter tab.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        // The condition never holds, so this waits out its 300 ms, giving the filter fragment time
        // to appear before its view is looked up.
        Looping.until(() -> false, 300);
        View filter = fragmentView(coaches, CoachChoiceFragment.class);
        ListView found = filter.findViewById(R.id.coach_choice_lv);
        tap(filter.findViewById(R.id.coach_choice_gold_tv));
        tap(filter.findViewById(R.id.coach_choice_okay_tv));
        assertTrue(Looping.until(() -> found.getAdapter().getCount() > 0, 8000));
        assertEquals(List.of("王教练"), names(found));

        tap(filter.findViewById(R.id.coach_choice_reset_tv));
        tap(filter.findViewById(R.id.coach_choice_score_five_tv));
        tap(filter.findViewById(R.id.coach_choice_okay_tv));
        // The list is already non-empty from the first filter, so the wait is for its contents to
        // change to the new result.
        assertTrue(Looping.until(() -> names(found).equals(List.of("陈教练")), 8000));
    }

    @Test
    public void aGuestTappingTheStarIsSentToLogIn() throws Exception {
        Activity coaches = show(CoachListActivity.class);
        ListView byGrade = tabList(coaches, 0);
        assertTrue(Looping.until(() -> byGrade.getAdapter().getCount() == 4, 8000));
        byGrade.performItemClick(null, 0, 0);
        Activity detail = next(CoachDetailActivity.class);
        ImageView star = (ImageView) find(detail.getWindow().getDecorView(), ImageView.class, 1);
        assertTrue(Looping.until(() -> star.getVisibility() == View.VISIBLE, 5000));
        tap(star);
        assertEquals(LoginActivity.class.getName(), Looping.nextStarted(2000).getComponent().getClassName());
        // After the reset the store holds only the seed, so the single favourite here comes from
        // the seed; the guest's tap added none.
        assertTrue(server.store.find("favorites", f -> "1".equals(Store.str(f, "bizType")) && "4".equals(Store.str(f, "bizId"))).size() == 1);
    }

    /** The coach names a list shows, in order. */
    static List<String> names(ListView list) {
        // Every item is cast to CoachListBean.ListBean, so an adapter holding anything else throws
        // instead of returning names.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((CoachListBean.ListBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * This returns the view of the first attached fragment of the type, which is null if that
     * fragment has no view yet.
     */
    static View fragmentView(Activity screen, Class<? extends Fragment> type) {
        for (Fragment f : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static ListView tabList(Activity screen, int tab) {
        for (Fragment f : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their COACH_COMMON_POSITION argument, not by their order in
            // the fragment manager.
            if (f instanceof CoachCommonFragment && f.getArguments().getInt(CoachCommonFragment.COACH_COMMON_POSITION) == tab) {
                return f.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    static View find(View root, Class<?> type) {
        return find(root, type, 0);
    }

    /** The view of the type after skip others of it, depth first. */
    static View find(View root, Class<?> type, int skip) {
        List<View> all = new ArrayList<>();
        collect(root, type, all);
        // This returns null when fewer than skip + 1 views match; with skip 1 and three matches,
        // the second one is returned.
        return all.size() > skip ? all.get(skip) : null;
    }

    private static void collect(View root, Class<?> type, List<View> into) {
        // A parent is added before its children, which gives the depth-first order that skip
        // counts in.
        if (type.isInstance(root)) into.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), type, into);
        }
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is decoded as UTF-8; a failed request throws, which fails the test.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
