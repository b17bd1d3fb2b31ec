/*
 * A ViewPager that takes over a gesture from its children as soon as the finger has moved more
 * sideways than up or down. The down position is stored on ACTION_DOWN, and each ACTION_MOVE
 * compares the current position with it.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerCompat extends ViewPager {
    private int downX;
    private int downY;
    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();

                // Example: down at (100, 200) and move to (130, 210) gives 30 > 10, so the pager
                // intercepts. Equal distances fall through to the ViewPager's own logic.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
