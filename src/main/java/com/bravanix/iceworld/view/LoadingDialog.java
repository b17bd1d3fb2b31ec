package com.bravanix.iceworld.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 页面打开时的揭露遮罩：先用纯色盖住整个页面，等待 duration 后从入口位置（上一页 ActivityTransition
 * 记下的视图，没有时为屏幕中心）扩出圆形缺口露出页面，最后淡出并移除。
 */
public class LoadingDialog extends ViewSnapshotHelper {

    /**
     * Reported by BaseView: onRevealEnd when the circle has uncovered the whole page, onDismiss
     * after the overlay has been removed.
     */
    public interface Callback {
        void onRevealEnd();

        void onDismiss();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable revealTask = new Runnable() {
        @Override
        public void run() {
            contentView.dismissWith(listener);
        }
    };

    private LoadingDialog(Builder builder) {
        listener = builder;
    }

    private void show() {
        final Activity activity = listener.activity;
        forgetFinishedHost();
        targetRect = revealOrigin(activity);

        container = new BaseFramlayout(activity);
        contentView = new BaseView(activity, listener.color, 255);
        contentView.setRect(targetRect);
        contentView.setReveal(this);
        container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (listener.canceledOnTouchOutside) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        } else {
            // The page below gets no touches while it is covered.
            container.setTouchIntecepted(true);
        }
        // The overlay takes the key focus so that back reaches it before the activity.
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (listener.cancelable && event.getAction() == KeyEvent.ACTION_UP) {
                    cancel();
                }
                return true;
            }
        });

        listener.callback = new Callback() {
            @Override
            public void onRevealEnd() {
                // The page is fully visible: let touches and keys through while the overlay fades.
                container.setOnClickListener(null);
                container.setClickable(false);
                container.setTouchIntecepted(false);
                container.setOnKeyListener(null);
                container.clearFocus();
            }

            @Override
            public void onDismiss() {
                handler.removeCallbacks(revealTask);
            }
        };

        ((ViewGroup) activity.getWindow().getDecorView()).addView(container,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();
        running = true;
        handler.postDelayed(revealTask, listener.duration);
    }

    /**
     * The origin recorded by ActivityTransition belongs to the screen that opened this one; it is
     * dropped if that screen is already gone.
     */
    private void forgetFinishedHost() {
        if (hostActivity != null && hostActivity.isFinishing()) {
            hostActivity = null;
            overlayView = null;
        }
    }

    private Rect revealOrigin(Activity activity) {
        if (overlayView != null) {
            return getViewRect(overlayView, true);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int x = metrics.widthPixels / 2;
        int y = metrics.heightPixels / 2;
        return new Rect(x, y, x, y);
    }

    /**
     * Back or a touch (when allowed) removes the overlay at once, without the reveal.
     */
    private void cancel() {
        if (!running) {
            return;
        }
        // A reveal that is still running must not release the overlay a second time.
        contentView.setReveal(null);
        dismissOverlay();
        listener.callback.onDismiss();
    }

    public static class Builder {
        private final Activity activity;
        private long duration;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private int color = Color.WHITE;
        Callback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * How long the page stays covered before the reveal starts, in milliseconds.
         */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Whether back removes the overlay while it covers the page.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Whether a touch on the covered page removes the overlay.
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public void show() {
            new LoadingDialog(this).show();
        }
    }
}
