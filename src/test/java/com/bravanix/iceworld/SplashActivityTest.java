/*
 * Checks where SplashActivity sends the user, depending on two stored flags. With neither flag
 * set, it opens the guide, whose signature check then shows its failure dialog. With "isNotfirst"
 * set, it opens the city choice. With "first_use" also stored as false, it opens the main screen.
 * Each test stores its flags before launch runs the splash, because the splash reads them while it
 * sets up.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.bravanix.iceworld.view.picCarousel.AppGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;

public class SplashActivityTest extends AppTest {

    /**
     * Runs SplashActivity through its whole setup, then waits up to 5000 ms for the next activity
     * it starts. The test fails if none comes in that time. The started intent is returned so each
     * test can check which screen it names.
     */
    private Intent launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Looping.nextStarted(5000);
        assertNotNull("the splash screen opens the next screen", next);
        return next;
    }

    @Test
    public void firstLaunchOpensTheGuideWhoseSignatureCheckFails() throws Exception {
        Intent next = launch();
        assertEquals(AppGuideActivity.class.getName(), next.getComponent().getClassName());

        // The guide is built from the intent the splash produced, so its own start-up checks run
        // and leave their dialog as the latest one.
        Looping.open(next);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("the failed signature check shows its dialog", latest != null && latest.isShowing());
        assertTrue(StartApp.texts(latest.getWindow().getDecorView()).contains("签名校验失败"));
    }

    @Test
    public void guideSeenOpensTheCityChoiceUntilFirstUseIsStored() {
        Context app = RuntimeEnvironment.getApplication();
        // Only the guide flag is set here, so "first_use" keeps whatever default the splash reads
        // for it, and the splash stops at the city choice.
        SpUtils.putBoolean(app, "isNotfirst", true);
        assertEquals(ChoiceCityActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void afterTheCityChoiceTheMainScreenOpens() {
        Context app = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(app, "isNotfirst", true);
        SpUtils.putBoolean(app, "first_use", false);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
