/*
 * Keeps a static registry from an activity class to one instance, so other code can look up, test
 * or drop a screen by its class. putActivity stores the instance under whatever key the caller
 * passes, but removeActivity removes by the instance's runtime class, so the two keys must match
 * for removal to work. Putting the same class again replaces the earlier instance.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ActivityStack {
    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();

    /**
     * isDestroyed only exists from API 17, which is why this check carries the annotation while
     * hasActivity does not.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static <T extends Activity> boolean isActivityAlive(Class<T> clazz) {
        Activity activity = getActivity(clazz);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void removeActivity(Activity activity) {
        if (activities.containsValue(activity)) {
            activities.remove(activity.getClass());
        }
    }

    public static void putActivity(Activity activity, Class<?> cls) {
        activities.put(cls, activity);
    }

    /**
     * True while a screen of this class is open and not finishing.
     */
    public static <T extends Activity> boolean hasActivity(Class<T> clazz) {
        Activity activity = getActivity(clazz);
        return activity != null && !activity.isFinishing();
    }

    public static <T extends Activity> T getActivity(Class<T> clazz) {
        return (T) activities.get(clazz);
    }
}
