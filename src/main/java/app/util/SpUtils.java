package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small typed access to the app's preferences file.
 */
public class SpUtils {

    private static final String FILE_NAME = "iceworld_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    /**
     * Returns the stored value as text whatever type it was put with (an int put with putInt
     * reads back as its decimal text), or defValue when the key is absent.
     */
    public static String getString(Context context, String key, String defValue) {
        Object value = sp(context).getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }
}
