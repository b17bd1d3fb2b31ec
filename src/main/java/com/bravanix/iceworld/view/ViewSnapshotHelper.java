/*
 * Shared state and helpers for showing a view snapshot as an overlay. Subclasses fill the
 * container, views and rects. captureBitmap renders a view into a new bitmap, getViewRect finds
 * where a view sits in its window, and dismissOverlay takes the container back off the screen.
 * hostActivity and overlayView are static, so they are shared by every instance.
 */
package com.bravanix.iceworld.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewSnapshotHelper {
    protected static Activity hostActivity;
    protected BaseFramlayout container;
    protected BaseView contentView;
    protected Rect sourceRect, targetRect;
    protected View snapshotView;
    protected static View overlayView;
    protected boolean running = false;
    public LoadingDialog.Builder listener;

    /**
     * 截屏
     */
    protected Bitmap captureBitmap(View view) {
        //生成bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view must already be laid out, because Bitmap.createBitmap throws on a width or
        // height of zero.
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        //解除canvas与bitmap的关联
        canvas.setBitmap(null);
        return bitmap;
    }

    protected Rect getViewRect(View view, boolean isStatusBarShow) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Example: a window location of (20, 100) with a measured size of 300x50 gives Rect(20,
        // 100, 320, 150).
        return new Rect(location[0], location[1], location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight());
    }

    /**
     * 消失
     */
    public void dismissOverlay() {
        running = false;
        // The container must still be attached when this runs; its parent is cast to ViewGroup and
        // the container is removed from it.
        ViewGroup decorView = (ViewGroup) container.getParent();
        decorView.removeView(container);
        // The static fields outlive the instance, so clearing them drops the shared references to
        // the overlay and the activity.
        overlayView = null;
        hostActivity = null;
    }
}
