/*
 * Static helpers for phone masking and validation, JPEG compression, folder sizes, number
 * formatting, keyboard handling, process and task checks, click and toast throttling, and version
 * lookup. appContext and mainHandler are set only by init, so getAppContext, getContext and
 * postDelayed depend on init having run first. lastClickTime and the two lastToast fields are
 * static, so every caller shares one throttle window.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bravanix.iceworld.base.BingfenApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class AppUtils2 {

    /**
     * Stays null until init runs, so getAppContext and getContext return null before then.
     */
    protected static Context appContext;
    /**
     * Bound to the main looper by init; postDelayed throws a NullPointerException if it is called
     * before init.
     */
    protected static Handler mainHandler;

    /**
     * Time of the previous isFastClick call, updated on every call, whatever the result was.
     */
    private static long lastClickTime;

    /**
     * Last message passed to showToast, and the time a toast was last actually displayed.
     */
    private static String lastToastText;
    private static long lastToastTime;


    /**
     * 如果输入非11位手机号，则返回原字符串；
     * 如果手机号位数正确，则返回脱敏后手机号
     *
     */
    public static String maskPhoneNumber(String phone) {
        // StringBuilder.replace(3, 7, ...) overwrites indices 3 to 6, so "13812345678" becomes
        // "138****5678". Any other length comes back unchanged, and a null phone throws.
        String result = phone;
        if (phone.length() == 11) {
            StringBuilder sb = new StringBuilder(phone);
            result = sb.replace(3, 7, "****").toString();
        }
        return result;
    }

    /**
     * The first encode is at quality 30. If it is too large, the loop encodes again at 30 and then
     * at 20. The loop stops once quality reaches 10, so 20 is the lowest quality written, and the
     * returned bytes can still exceed maxSize.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxSize) {
        int quality = 30;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length > maxSize && quality != 10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        byte[] imageBytes = baos.toByteArray();
        return imageBytes;
    }

    /**
     * Returns "" when the input passes. Otherwise it returns the first failing message, checked in
     * this order: empty phone, empty password, then phone format through isValidPhone. A null
     * phone or password throws.
     */
    public static String validateRegisterInput(
            String countryCode, String phone, String pwd) {
        String message = "";
        if (phone.equals("") || phone.isEmpty()) {
            message = "手机号码不能为空";
        } else if (pwd.equals("") || pwd.isEmpty()) {
            message = "密码不能为空";
        } else {
            if (!isValidPhone(phone, countryCode)) {
                message = "手机号码格式错误";
            }
        }
        return message;
    }

    /**
     * Same checks and messages as validateRegisterInput: "" when the login input passes.
     */
    public static String checkLoginInput(String countryCode, String phone, String pwd) {
        return validateRegisterInput(countryCode, phone, pwd);
    }

    /**
     * Recursively adds the lengths of plain files under the directory. Any exception is caught
     * inside the call that raised it, which then returns the sum it had so far. A plain file
     * passed in has no listing, so that call returns 0.
     */
    public static long getFolderSize(java.io.File file) {
        long size = 0;
        try {
            java.io.File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 保留小数保持简洁
     *
     */
    public static String formatDecimal(double val) {
        String result = "";
        // A value with no fractional part prints as an integer, for example 3.0 becomes "3".
        // Otherwise the digit count after the dot in String.valueOf picks the pattern: 2.5 becomes
        // "2.5" and 2.567 becomes "2.57".
        if ((val - Math.floor(val)) > 0.0) {
            String[] ss = String.valueOf(val).split("\\.");
            if (ss[1].length() > 1) {
                result = new DecimalFormat("0.00").format(val);
            } else {
                result = new DecimalFormat("0.0").format(val);
            }
        } else {
            result = new DecimalFormat("0").format(val);
        }
        return result;
    }

    public static String formatMegabytes(double bytes) {
        // Goes through Double.toString so BigDecimal gets the short decimal text rather than the
        // exact binary value. For example, 1572864 bytes gives 1.5, which prints as "1.50MB" after
        // HALF_UP rounding to two places.
        String mb = Double.toString(bytes / 1024 / 1024);
        return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
    }

    public static void hideKeyboardAndFinish(final Activity activity, View view) {
        // Does nothing at all, and does not finish the activity, when no view has focus.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
            // The finish runs on the view's message queue 200 ms after the hide request, not
            // straight away.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 200);
        }
    }

    /**
     * Must run before anything reads appContext or posts through mainHandler.
     */
    public static void init(BingfenApplication application) {
        appContext = application;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Hides the soft keyboard and closes the screen (see hideKeyboardAndFinish).
     */
    public static void hideKeyboard(Activity activity, View view) {
        hideKeyboardAndFinish(activity, view);
    }

    public static boolean isAppInBackground(Context context) {
        // Stays true unless some process at foreground importance lists this app's package name.
        boolean background = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        background = false;
                    }
                }
            }
        }
        return background;
    }

    public static boolean isFastClick() {
        // Returns true only when at least 800 ms have passed since the previous call. With calls
        // at 0, 500, 1000 and 2000 ms, the 500 and 1000 ms calls return false, because each call
        // resets lastClickTime. The 2000 ms call returns true.
        boolean isFastClick = true;
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 800) {
            isFastClick = false;
        }
        lastClickTime = time;
        return isFastClick;
    }

    public static boolean isTopActivity(Context context, String className) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the single most recent task. The match is a substring test on the short
        // class name, so ".ui.MainActivity" matches "MainActivity".
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getShortClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidPhone(String phone, String countryCode) {
        boolean valid = false;
        // This branch does not return, so evaluation continues below. An empty phone then fails
        // the regex match, and a null phone throws there.
        if (TextUtils.isEmpty(phone)) {
            // 判断手机号码是否为空
            valid = false;
        }
        // Only "86" and "852" are recognised; any other country code leaves the result false. For
        // "86" the phone must be 11 digits starting with 1. For "852" it must be eight characters:
        // one accepted by the leading character classes, which include 5, 6 and 9, followed by
        // seven digits.
        if (countryCode.equals("86")) {
            valid = phone.matches("^1\\d{10}$");
        } else if (countryCode.equals("852")) {
            valid = phone.matches("^([6|9]|[5])\\d{7}$");
        }
        return valid;
    }

    public static String getStoragePath() {
        // Uses the external storage root when it is mounted, and falls back to the data directory
        // otherwise.
        String storageState = Environment.getExternalStorageState();
        File externalPath;
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            externalPath = Environment.getExternalStorageDirectory();
        } else {
            externalPath = Environment.getDataDirectory();
        }
        return externalPath.getAbsolutePath();
    }

    public static void showToast(Context context, String message, int duration) {
        // A new message shows at once. A repeat of the last message shows only if more than 2000
        // ms have passed since the last displayed toast. For example, "A" at 0 ms shows, "A" at
        // 1500 ms is suppressed, and "A" at 2500 ms shows. lastToastTime moves only when a toast
        // is displayed, and a null message throws.
        if (!message.equals(lastToastText)) {
            Toast.makeText(context, message, duration).show();
            lastToastTime = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - lastToastTime > 2000) {
                Toast.makeText(context, message, duration).show();
                lastToastTime = System.currentTimeMillis();
            }
        }
        lastToastText = message;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The installed versionName from the manifest, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The installed versionCode from the manifest, or 0 if the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Context getContext() {
        return getAppContext();
    }

    /**
     * Runs r on the main thread after delay ms; needs init to have created mainHandler.
     */
    public static void postDelayed(Runnable r, long delay) {
        mainHandler.postDelayed(r, delay);
    }
}
