package app.listener;

/**
 * Told where an AppBarLayout sits each time its offset changes.
 */
public interface AppBarOffsetCallback {
    /**
     * @param expanded  the bar is fully expanded (offset 0)
     * @param collapsed the bar is fully collapsed (offset -totalScrollRange)
     */
    void onOffsetStateChanged(boolean expanded, boolean collapsed);
}
