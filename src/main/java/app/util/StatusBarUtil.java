package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: the window draws under a transparent status bar, and each screen's title
 * bar is pushed down by the status bar height so its content stays visible.
 * <p>
 * Screens name the title-bar call in several ways (fitStatusBar, setTitleBarPadding,
 * adjustTitleBar, ...); they all pad the given title bar once and keep dark status bar icons,
 * except {@link #setDarkStatusBar} which keeps light icons for a dark title bar.
 */
public class StatusBarUtil {

    private static final int TAG_PADDED = 0x7f7f0001;

    /**
     * Transparent status bar drawn over by the window, with dark icons on Android 6+.
     */
    public static void setStatusBar(Activity activity) {
        applyStatusBar(activity, true);
    }

    public static void init(Activity activity) {
        setStatusBar(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setStatusBar(activity);
    }

    private static void applyStatusBar(Activity activity, boolean darkIcons) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Adds the status bar height to the top padding of titleBar, once per view.
     */
    public static void setStatusBarPadding(Activity activity, View titleBar) {
        setStatusBar(activity);
        padTitleBar(activity, titleBar);
    }

    private static void padTitleBar(Activity activity, View titleBar) {
        if (activity == null || titleBar == null || titleBar.getTag(TAG_PADDED) != null) {
            return;
        }
        titleBar.setTag(TAG_PADDED, Boolean.TRUE);
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getStatusBarHeight(activity),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /**
     * For a dark title bar: light status bar icons.
     */
    public static void setDarkStatusBar(Activity activity, View titleBar) {
        applyStatusBar(activity, false);
        padTitleBar(activity, titleBar);
    }

    public static void setLightStatusBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void setStatusBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void fitStatusBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void fitTitleBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void fillStatusBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void adaptStatusBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void adaptTitleBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void adjustStatusBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void adjustTitleBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void applyTitleBarPadding(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void applyToTitleBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void initStatusBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void initTitleBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void setPadding(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void setStatusBarColor(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void setStatusBarView(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void setSystemTitleBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void setTitleBar(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }

    public static void setTitleBarPadding(Activity activity, View titleBar) {
        setStatusBarPadding(activity, titleBar);
    }
}
