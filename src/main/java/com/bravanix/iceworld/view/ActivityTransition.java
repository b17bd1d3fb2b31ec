/*
 * Starts a new activity from a tapped view. The private constructor stores the launching activity
 * and that view in the hostActivity and overlayView fields it inherits from ViewSnapshotHelper,
 * which LoadingDialog reads for its reveal origin; Builder only carries the two arguments.
 */
package com.bravanix.iceworld.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 从某个视图打开新页面：记下入口视图，新页面的 LoadingDialog 从它的位置揭露开来。
 * 系统的切换动画被关掉，换成那段揭露动画。
 */
public class ActivityTransition extends ViewSnapshotHelper {

    private ActivityTransition(Activity activity, View anchor) {
        hostActivity = activity;
        // Kept until the next screen's overlay is dismissed; it reads the anchor's window position.
        overlayView = anchor;
    }

    private void start(Intent intent) {
        hostActivity.startActivity(intent);
        // Zero for both animations replaces the system transition, so only the reveal is seen.
        hostActivity.overridePendingTransition(0, 0);
    }

    public static class Builder {
        private final Activity activity;
        private final View anchor;

        public Builder(Activity activity, View anchor) {
            this.activity = activity;
            this.anchor = anchor;
        }

        public void start(Intent intent) {
            new ActivityTransition(activity, anchor).start(intent);
        }
    }
}
