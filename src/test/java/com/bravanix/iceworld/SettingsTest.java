/*
 * Drives the settings screen and the screens it opens under Robolectric against the test server.
 * Every test starts with rink "1" chosen and member 13800000001 logged in, with the app state
 * marked normal. openSettings builds a fully set-up settings screen, and openRow taps a row,
 * checks which screen it starts and shows that screen. The tests then check the cache size and
 * clearing, stored feedback, the about screen and switching rinks through the server's store and
 * AppConfig.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.user.SettingsActivity;
import com.bravanix.iceworld.activity.usersetting.AppInfoActivity;
import com.bravanix.iceworld.activity.usersetting.UserFeedBackActivity;
import com.bravanix.iceworld.base.AppStatusManager;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.util.AppConfig;
import server.Store;

/** Settings: the cache, feedback, about and version, switching the rink. */
public class SettingsTest extends AppTest {
    private static final String CHAOYANG = "冰纷万象·朝阳大悦城店";
    private static final String HONGQIAO = "冰纷万象·上海虹桥店";

    @Before
    public void loggedIn() {
        chooseStore("1", CHAOYANG);
        loginAs("13800000001");
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
    }

    private static SettingsActivity openSettings() {
        // setup() runs create, start and resume, so the cache size and rink name are shown before
        // the test reads them.
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app(), SettingsActivity.class)).setup().get();
    }


    /** Taps a settings row and shows the screen it opens. */
    private static Activity openRow(SettingsActivity settings, int row, Class<?> screen) throws Exception {
        tap(settings.findViewById(row));
        // Waits up to 2 s for the row to start a screen, then checks its class before opening it.
        Intent next = Looping.nextStarted(2000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Looping.open(next);
    }

    private static File fileOf(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        // The file holds size zero bytes, so only its length counts toward the cache size.
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    @Test
    public void clearingTheCacheShowsItsSizeBeforeAndAfter() throws Exception {
        File glide = fileOf(new File(app().getCacheDir(), "image_manager_disk_cache"), "0a1b2c.0", 1024 * 1024);
        File photo = fileOf(new File(Environment.getExternalStorageDirectory(), "IceWorld/photo"), "crop_1.jpg", 512 * 1024);
        SettingsActivity settings = openSettings();
        // One file in the image cache dir is 1024 KB and one crop photo on external storage is 512
        // KB, so the row shows 1.5 MB with two decimals.
        assertEquals("1.50MB", text(settings, R.id.setting_act_tv_clear_cache));
        assertEquals("1.0.0", text(settings, R.id.mSettingActTvAppVersions));

        tap(settings.findViewById(R.id.mSettingActRltClearCache));
        assertTrue(Looping.until(() -> "0.00MB".equals(text(settings, R.id.setting_act_tv_clear_cache)), 5000));
        // Clearing removes files in both places, not just the app cache dir.
        assertFalse(glide.exists());
        assertFalse(photo.exists());
    }

    @Test
    public void feedbackIsKeptByTheServerAndEmptyFeedbackIsNotSent() throws Exception {
        SettingsActivity settings = openSettings();
        assertNotNull("the row says what it opens", Looping.withText(settings.findViewById(R.id.mSettingActRltBack), "意见反馈"));
        Activity feedback = openRow(settings, R.id.mSettingActRltBack, UserFeedBackActivity.class);
        EditText input = feedback.findViewById(R.id.set_user_name_act_edt);

        // Input of spaces only counts as empty, so nothing is sent.
        input.setText("   ");
        tap(feedback.findViewById(R.id.set_user_name_act_iv_commit));
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("希望增加周末早场的自由滑时段");
        // The counter shows the 14 characters typed against the 150 allowed.
        assertEquals("14/150", text(feedback, R.id.tv_text_num));
        tap(feedback.findViewById(R.id.set_user_name_act_iv_commit));
        assertTrue(Looping.until(feedback::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.all("feedback").size());
        JsonObject kept = server.store.all("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加周末早场的自由滑时段", Store.str(kept, "message"));
        // Besides the text, the server keeps the member id, phone and the chosen rink "1" from the
        // setup, plus the platform name.
        assertEquals("1", Store.str(kept, "memberId"));
        assertEquals("13800000001", Store.str(kept, "phone"));
        assertEquals("1", Store.str(kept, "storeId"));
        assertEquals("android", Store.str(kept, "port"));
    }

    @Test
    public void feedbackWithoutALoginOpensTheLoginScreen() throws Exception {
        SettingsActivity settings = openSettings();
        // Blanking the app's token after the screen is open makes the feedback row send the user
        // to login instead.
        AppConfig.authToken = "";
        openRow(settings, R.id.mSettingActRltBack, LoginActivity.class);
        assertEquals(0, server.store.all("feedback").size());
    }

    @Test
    public void aboutShowsTheVersionTheServerConfirmsAndTheAgreements() throws Exception {
        Activity about = openRow(openSettings(), R.id.mSettingActRltAppInfo, AppInfoActivity.class);
        assertEquals("IceWorld1.0.0", text(about, R.id.text_version));
        // The check is polled because it appears only after the server answers the version query;
        // the new-version label then stays hidden.
        assertTrue(Looping.until(() -> "已经是最新版".equals(text(about, R.id.app_info_act_tv_no_versions)), 5000));
        assertEquals(View.GONE, about.findViewById(R.id.app_info_act_tv_new_versions).getVisibility());

        tap(about.findViewById(R.id.rl_privatePolicy));
        Intent web = Looping.nextStarted(2000);
        assertEquals(WebDataActivity.class.getName(), web.getComponent().getClassName());
        // The privacy row passes the policy URL to the web screen under the "Url" extra.
        assertEquals(AppConfig.PRIVACY_POLICY_URL, web.getStringExtra("Url"));
    }

    @Test
    public void switchingTheRinkShowsTheNewRink() throws Exception {
        SettingsActivity settings = openSettings();
        assertEquals(CHAOYANG, text(settings, R.id.mSettingActTvIceName));
        tap(settings.findViewById(R.id.mSettingActRltChooseIce));
        ShadowActivity.IntentForResult choice = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ChoiceCityActivity.class.getName(), choice.intent.getComponent().getClassName());
        Activity city = Looping.open(choice.intent);
        RecyclerView rinks = city.findViewById(R.id.list_view);
        assertTrue(Looping.until(() -> Looping.withText(rinks, HONGQIAO) != null, 5000));
        View row = Looping.withText(rinks, HONGQIAO);
        while (row.getParent() != rinks) row = (View) row.getParent();
        tap(row);
        assertTrue(city.isFinishing());

        // The choice screen's result is handed back by hand so that the settings screen can show
        // the new rink.
        shadowOf(settings).receiveResult(choice.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals(HONGQIAO, text(settings, R.id.mSettingActTvIceName));
        // The chosen rink also becomes the app-wide store id, here "3".
        assertEquals("3", AppConfig.storeId);
    }
}
