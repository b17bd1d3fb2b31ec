/*
 * Keeps the ids of posted notifications and per-screen NotificationListener lists in static
 * storage, reached through a lazily created singleton. Listeners are grouped under a string key,
 * added with addListener and dropped with removeListeners. cancelAllNotifications cancels every
 * recorded id with the system NotificationManager and then empties all listener lists.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;

import listener.NotificationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationCache {
    private static NotificationCache instance;
    private static final ConcurrentHashMap<String, List<NotificationListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Created by the constructor, so this list exists only once getInstance has built the
     * instance; addNotificationId relies on that.
     */
    private static List<Integer> notificationIds;

    private NotificationCache() {
        notificationIds = new ArrayList<>();
    }

    public static NotificationCache getInstance() {
        if (instance == null) {
            instance = new NotificationCache();
        }
        return instance;
    }

    private void clearCache() {
        if (listeners.isEmpty()) {
            return;
        }
        try {
            Set<Map.Entry<String, List<NotificationListener>>> entries = listeners.entrySet();
            for (Map.Entry<String, List<NotificationListener>> resourceList : entries) {
                List<NotificationListener> resources = resourceList.getValue();
                if (resources != null)
                    resources.clear();
            }
            listeners.clear();
        } catch (Exception ignored) {
        }

    }

    /**
     * 取消所有通知
     */
    public void cancelAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels from the last id to the first, removing each as it goes, so the list is empty
        // afterwards and a second call cancels nothing.
        while (!notificationIds.isEmpty()) {
            manager.cancel(notificationIds.get(notificationIds.size() - 1));
            notificationIds.remove(notificationIds.size() - 1);
        }
        clearCache();
    }

    /**
     * 移除某个唯一标识的回调
     */
    public void removeListeners(String fragmentName) {
        List<NotificationListener> items = listeners.get(fragmentName);
        if (items != null) {
            // Clearing before removal also empties the list for any code still holding a reference
            // to it.
            items.clear();
            listeners.remove(fragmentName);
        }
    }

    /**
     * 添加资源监听器
     */
    public void addListener(String fragmentName, NotificationListener notificationListener) {
        List<NotificationListener> items = listeners.get(fragmentName);
        // An empty list is replaced by a new one rather than appended to. A non-empty list gets
        // the listener added, duplicates included.
        if (items == null || items.isEmpty()) {
            items = new ArrayList<>();
            items.add(notificationListener);
            listeners.put(fragmentName, items);
        } else {
            items.add(notificationListener);

        }
    }

    public void addNotificationId(int notificationId) {
        NotificationCache.notificationIds.add(notificationId);
    }
}
