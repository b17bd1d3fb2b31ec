package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bravanix.iceworld.base.AppStatusManager;
import com.bravanix.iceworld.view.TitleBar;

import java.time.Duration;
import java.util.List;

import org.junit.Before;


/** Screen driving shared by the course, trial, coach, my-course and favourite job tests. */
public abstract class CourseScreens extends AppTest {
    @Before
    public void freshProcess() {
        // The process came through SplashActivity, as every screen here requires.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
    }

    /** Builds and shows the activity the intent names, as the host does. */
    protected Activity show(Intent intent) throws ClassNotFoundException {
        return Looping.open(intent);
    }

    protected Activity show(Class<? extends Activity> cls) throws ClassNotFoundException {
        return show(new Intent(app(), cls));
    }

    /** The screen the app starts next, which must be of class expected, shown. */
    protected Activity next(Class<? extends Activity> expected) throws ClassNotFoundException {
        Intent next = Looping.nextStarted(5000);
        assertNotNull("opens " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return show(next);
    }

    /** Idles until the screen shows text. */
    protected static boolean shows(Activity screen, String text) {
        return Looping.until(() -> texts(screen).contains(text), 8000);
    }

    protected static List<String> texts(Activity screen) {
        return StartApp.texts(screen.getWindow().getDecorView());
    }

    protected static void tap(View root, String text) {
        View view = Looping.withText(root, text);
        assertNotNull("shows " + text, view);
        tap(view);
    }

    /** The action at index i of a title bar (a favourite star, a "确认" or "编辑" text). */
    protected static View titleAction(TitleBar bar, int i) {
        return ((ViewGroup) bar.getChildAt(2)).getChildAt(i);
    }

    /** Runs what the main looper has due (a click's follow-ups). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on by millis (the app posts delayed steps). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
