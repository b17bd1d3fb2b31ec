/*
 * Tests the member's course screens against the fake server's store: the tab lists of courses, a
 * course's lesson calendar, rating a coach for a taken lesson, and the course-card balance. Before
 * each test, store 1 is chosen, member 13800000001 logged in and every lesson of course member 1
 * moved to yesterday. calendarOfTheCourseInProgress then moves lesson 205 of the other course to
 * an already-ended slot today. It also records that lesson's calendar text in the taken field,
 * which rateButton uses to find the row. Screens are reached through taps and the inherited next
 * helper, and the rating's result is handed back to the calendar by hand.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bravanix.iceworld.activity.user.CourseMoneyActivity;
import com.bravanix.iceworld.activity.user.MyCourseActivity;
import com.bravanix.iceworld.activity.user.ViewCourseActivity;
import com.bravanix.iceworld.activity.user.WriteCommentActivity;
import com.bravanix.iceworld.fragment.MyCourseFragment;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** My courses, the lesson calendar, rating the coach, the course-card balance. */
public class MyCourseTest extends CourseScreens {

    @Before
    public void member() {
        chooseStore("1", "冰纷万象·朝阳大悦城店");
        loginAs("13800000001");
        // the beginners' course (course member 1) was taken to its last lesson
        for (JsonObject lesson : server.store.find("courseLessons", l -> "1".equals(Store.str(l, "courseMemberId")))) {
            // Every lesson of course member 1 is put in the past before any screen loads, so that
            // course lists under the finished tab with 0 lessons left.
            lesson.addProperty("date", LocalDate.now().minusDays(1).toString());
        }
    }

    @Test
    public void openMyCourseSeeItsLessonsAndRateTheCoachWithTags() throws Exception {
        Activity calendar = calendarOfTheCourseInProgress();
        View rate = rateButton(calendar, taken);
        assertEquals(View.VISIBLE, rate.getVisibility());
        tap(rate);
        Activity write = next(WriteCommentActivity.class);
        assertTrue(shows(write, "耐心细致"));
        assertTrue(texts(write).contains("高级教练  12年执教"));
        // Child 3 of the rating bar is the fourth star, which is stored as flowerNum 4.0.
        tap(((ViewGroup) write.findViewById(R.id.rating_bar)).getChildAt(3));
        tap(write.findViewById(R.id.flowlayout), "讲解清晰");
        ((EditText) write.findViewById(R.id.edit_comment)).setText("后外刃终于滑稳了");
        tap(write.findViewById(R.id.btn_commit));
        assertTrue(Looping.until(write::isFinishing, 5000));

        JsonObject comment = server.store.first("comments", c -> "205".equals(Store.str(c, "tCourseDetailId")));
        // The chosen tag and the typed text are stored joined by a comma, tag first.
        assertEquals("讲解清晰,后外刃终于滑稳了", Store.str(comment, "commentDetails"));
        assertEquals(4.0, comment.get("flowerNum").getAsDouble(), 0);
        assertEquals("2", Store.str(comment, "coachId"));
        // The calendar reloads on the comment screen's result, passed by hand, after which the
        // rated row's comment button is expected to hide.
        shadowOf(calendar).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        assertTrue("the rated lesson offers no second comment",
                Looping.until(() -> rateButton(calendar, taken).getVisibility() != View.VISIBLE, 5000));
    }

    @Test
    public void theCalendarTurnsToTheNextMonthsLessons() throws Exception {
        Activity calendar = calendarOfTheCourseInProgress();
        tap(calendar.findViewById(R.id.image_right));
        YearMonth next = YearMonth.now().plusMonths(1);
        // The header text is the year, 年, the unpadded month number, 月 and a tab.
        assertTrue(shows(calendar, next.getYear() + "年" + next.getMonthValue() + "月\t"));
        // Passes once any label of a lesson of the course in progress dated next month appears;
        // lesson 5, dated today, must then be gone.
        assertTrue("next month's lessons", Looping.until(() -> lessonsIn(next).stream().anyMatch(texts(calendar)::contains), 8000));
        assertNull("this month's are gone", Looping.withText(calendar.findViewById(R.id.listview_view_course), "第5节"));
    }

    @Test
    public void aRatingNeedsStarsTextAndATag() throws Exception {
        Activity calendar = calendarOfTheCourseInProgress();
        tap(rateButton(calendar, taken));
        Activity write = next(WriteCommentActivity.class);
        assertTrue(shows(write, "耐心细致"));
        View commit = write.findViewById(R.id.btn_commit);
        tap(commit);
        // The checks run in a fixed order, each blocking the commit with its own toast: stars
        // first, then the comment text, then at least one tag.
        assertEquals("请给教练打分", ShadowToast.getTextOfLatestToast());
        // Child 4 is the fifth star.
        tap(((ViewGroup) write.findViewById(R.id.rating_bar)).getChildAt(4));
        idle();
        tap(commit);
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.edit_comment)).setText("很好");
        idle();
        tap(commit);
        assertEquals("请选择至少一个标签", ShadowToast.getTextOfLatestToast());
        answersArrive();
        // After any answers arrive, no comment for lesson 205 exists and the screen stays open.
        assertNull("nothing reaches the server", server.store.first("comments", c -> "205".equals(Store.str(c, "tCourseDetailId"))));
        assertFalse(write.isFinishing());
    }

    @Test
    public void theTabsHoldFinishedAndExpiredCourses() throws Exception {
        Activity mine = show(MyCourseActivity.class);
        ViewGroup tabs = mine.findViewById(R.id.my_course_act_tabt_indicator);
        // Child 0 of the TabLayout is its strip of tab views, so child 1 of that strip is the
        // second tab.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        ListView finished = tabList(mine, 1);
        assertTrue(Looping.until(() -> finished.getChildCount() == 1, 8000));
        assertNotNull(Looping.withText(finished, "花样滑冰初级班"));
        // A view with text 0 stands for the finished course's lessons left.
        assertNotNull("no lessons left", Looping.withText(finished, "0"));
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        ListView expired = tabList(mine, 2);
        assertTrue(Looping.until(() -> expired.getChildCount() == 1, 8000));
        assertNotNull("three lessons left when it ran out", Looping.withText(expired, "3"));
    }

    @Test
    public void theCourseCardBalanceSumsTheCardsInForce() throws Exception {
        Activity mine = show(MyCourseActivity.class);
        tap(mine.findViewById(R.id.text_left_courses));
        Activity money = next(CourseMoneyActivity.class);
        assertTrue(shows(money, "课程卡总余额：￥2800"));
    }

    /** The calendar row's time of lesson 5 of the course in progress (lesson 205), which was taken early today. */
    private String taken;

    /** My courses, the one in progress (its lesson 5 taken early today, so the month shown holds it) on its calendar. */
    private Activity calendarOfTheCourseInProgress() throws Exception {
        // Moving lesson 205 to 00:00-00:01 today puts it in the month the calendar opens on.
        // Outside the first minute of the day it is also in the past, so it counts as taken and
        // can be rated.
        JsonObject lesson = server.store.byId("courseLessons", "205");
        lesson.addProperty("date", LocalDate.now().toString());
        lesson.addProperty("codeTime", "00:00-00:01");
        // Matches the calendar row's text: the unpadded month and day numbers, a newline, then the
        // time slot.
        taken = LocalDate.now().getMonthValue() + "月" + LocalDate.now().getDayOfMonth() + "日\n00:00-00:01";
        Activity mine = show(MyCourseActivity.class);
        ListView courses = tabList(mine, 0);
        // Only the course in progress is expected in tab 0, because the other course was moved
        // wholly into the past.
        assertTrue(Looping.until(() -> courses.getChildCount() == 1, 8000));
        assertNotNull(Looping.withText(courses, "花样滑冰提高班"));
        tap(courses.getChildAt(0).findViewById(R.id.item_open_course_iv_look));
        Activity calendar = next(ViewCourseActivity.class);
        assertTrue(shows(calendar, "第5节"));
        return calendar;
    }

    /** The lessons of the course in progress in the month, as the calendar names them (it scrolls to today's day number). */
    private static List<String> lessonsIn(YearMonth month) {
        // Course member 2 is the course in progress. Each of its lessons dated in the month
        // becomes a label such as 第5节 for lessonNo 5.
        return server.store.find("courseLessons", l -> "2".equals(Store.str(l, "courseMemberId"))
                && YearMonth.from(LocalDate.parse(Store.str(l, "date"))).equals(month)).stream()
                .map(lesson -> "第" + Store.str(lesson, "lessonNo") + "节").collect(Collectors.toList());
    }

    /** The comment button of the calendar's row for the lesson at when. */
    private static View rateButton(Activity calendar, String when) {
        ListView lessons = calendar.findViewById(R.id.listview_view_course);
        // Only rows currently laid out as children are searched, so the lesson's row must be on
        // screen; with no match the test fails naming the time.
        for (int i = 0; i < lessons.getChildCount(); i++) {
            if (Looping.withText(lessons.getChildAt(i), when) != null) return lessons.getChildAt(i).findViewById(R.id.text_add_comment);
        }
        throw new AssertionError("no lesson " + when);
    }

    static ListView tabList(Activity screen, int tab) {
        for (Fragment f : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by the fragment's FRAGMENT_BUY_CLASS_POSITION argument. The
            // tests use 0 for courses in progress, 1 for finished and 2 for expired.
            if (f instanceof MyCourseFragment && f.getArguments().getInt(MyCourseFragment.FRAGMENT_BUY_CLASS_POSITION) == tab) {
                return f.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no tab " + tab);
    }
}
