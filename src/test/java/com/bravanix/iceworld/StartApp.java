package com.bravanix.iceworld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppConfig;
import app.util.SpUtils;

/**
 * The app's start under its host, Robolectric: launches SplashActivity with the Application from the manifest
 * (the guide already seen), follows every activity the app starts while the main looper runs, taps the first rink
 * on the city choice, and prints each screen with its texts (a picture of each goes to target/screens/) and then the
 * home screen's texts that came from the data file, with the backend stand-in started and the app pointed at it.
 * Run: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w412dp-h915dp")   // a phone of today's size
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The guide was seen on an earlier start: these are what its privacy agreement leaves (a fresh install
        // stops at the guide, whose signature check refuses this build).
        SpUtils.putBoolean(app, AppConfig.firstLaunchKey, false);
        SpUtils.putBoolean(app, "isNotfirst", true);
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(current);
        Dialog shownDialog = null;
        for (int screens = 1; screens < 12; ) {
            Intent next = null;
            long deadline = System.currentTimeMillis() + 8000;
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d != shownDialog && d.isShowing()) {
                    shownDialog = d;
                    System.out.println("  dialog: " + texts(d.getWindow().getDecorView()));
                }
                if (next == null) Thread.sleep(50);
            }
            if (next == null) break;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
            show(current);
            if (current instanceof ChoiceCityActivity) chooseFirstRink(current);
            screens++;
        }
        List<String> values = new ArrayList<>();
        valuesOf(new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                StandardCharsets.UTF_8)), values);
        List<String> fromData = new ArrayList<>();
        for (String text : texts(current.getWindow().getDecorView())) if (values.contains(text)) fromData.add(text);
        System.out.println("home screen, from the data file: " + fromData);
    }

    private static void valuesOf(JsonElement e, List<String> out) {
        if (e.isJsonPrimitive()) out.add(e.getAsString());
        if (e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) valuesOf(item, out);
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> item : e.getAsJsonObject().entrySet()) valuesOf(item.getValue(), out);
        }
    }

    /** Closes the location permission explanation and taps the first rink of the list, as the user does. */
    private static void chooseFirstRink(Activity city) {
        Dialog explanation = ShadowDialog.getLatestDialog();
        if (explanation != null && explanation.isShowing()) {
            System.out.println("  dialog: " + texts(explanation.getWindow().getDecorView()) + ", tap: 同意");
            tap(explanation.findViewById(R.id.agree));
            Intent asked = shadowOf(city.getApplication()).getNextStartedActivity();
            System.out.println("  system: " + (asked == null ? "" : asked.getAction()) + " (left unanswered)");
        }
        RecyclerView list = city.findViewById(R.id.list_view);
        Looping.until(() -> list.getChildCount() > 0, 5000);
        View row = list.getChildAt(0);
        System.out.println("  tap: " + texts(row));
        tap(row);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // until what the screen shows has settled (its server answers are in)
        long deadline = System.currentTimeMillis() + 5000;
        List<String> before = null;
        List<String> now = texts(root);
        while (!now.equals(before) && System.currentTimeMillis() < deadline) {
            before = now;
            Looping.until(() -> false, 700);
            now = texts(root);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts(root));
        File dir = new File(System.getProperty("iceworld.screens", "target/screens"));
        dir.mkdirs();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
