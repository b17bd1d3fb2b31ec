package app.util;

import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts on the application context; a repeat of the same text within 2 s is dropped
 * (see AppUtils2.showToast). Calls from other threads are posted to the main thread.
 */
public class ToastUtils {

    public static void showToast(final String message) {
        if (message == null || AppUtils2.getAppContext() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppUtils2.showToast(AppUtils2.getAppContext(), message, Toast.LENGTH_SHORT);
        } else {
            AppUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils2.showToast(AppUtils2.getAppContext(), message, Toast.LENGTH_SHORT);
                }
            }, 0);
        }
    }

    public static void show(String message) {
        showToast(message);
    }

    public static void showError() {
        showToast("请求失败，请稍后重试");
    }

    public static void showNetworkErrorToast() {
        showToast("网络不可用，请检查网络");
    }
}
