// Stand-in for DialogUtil's StyledDialog (com.hss01248.dialog, not served by Maven Central): only the members this app uses.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading and iOS-style alert dialogs, shown on the activity in front. init(Application) must run
 * first; it also keeps the application context in {@link #context}.
 */
public class StyledDialog {

    public static Context context;

    private static Activity topActivity;
    private static final List<Dialog> loadingDialogs = new ArrayList<>();

    public static void init(Context ctx) {
        context = ctx;
        if (ctx instanceof Application) {
            ((Application) ctx).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    topActivity = activity;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity == activity) {
                        topActivity = null;
                    }
                }
            });
        }
    }

    /** The activity in front, or the context given to init when no activity is known. */
    public static Context hostContext() {
        if (topActivity != null && !topActivity.isFinishing()) {
            return topActivity;
        }
        return context;
    }

    public static ConfigBean buildLoading() {
        return buildLoading("加载中...");
    }

    public static ConfigBean buildLoading(CharSequence msg) {
        return ConfigBean.loading(msg);
    }

    /** A two-button alert; the buttons read 确定 and 取消 unless setBtnText changes them. */
    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return ConfigBean.iosAlert(title, msg, listener);
    }

    public static void addLoading(Dialog dialog) {
        loadingDialogs.add(dialog);
    }

    /** Closes every loading dialog still showing. */
    public static void dismissLoading() {
        for (Dialog dialog : loadingDialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        loadingDialogs.clear();
    }
}
