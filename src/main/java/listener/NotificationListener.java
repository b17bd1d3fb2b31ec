package listener;

/**
 * A screen's interest in the app's notifications, registered in notification.NotificationCache
 * under the screen's name and dropped when the screen or all notifications go away.
 */
public interface NotificationListener {
}
