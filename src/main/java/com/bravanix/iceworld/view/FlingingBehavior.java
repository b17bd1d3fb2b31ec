/*
 * AppBarLayout behavior that holds back the end of nested scrolling while a fling runs.
 * onNestedFling sets the public flinging flag, and onNestedPreScroll clears it on the next
 * non-touch scroll step. onStopNestedScroll forwards to the parent behavior only while the flag is
 * clear.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 判断是否处于惯性滑动，惯性滑动时不交给父类处理嵌套滚动的结束
 */

public class FlingingBehavior extends AppBarLayout.Behavior {
    public boolean flinging = false;

    public FlingingBehavior() {
    }

    public FlingingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //开始惯性滑动（快速滑动）时记录状态
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                 @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        flinging = true;//惯性滚动
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    //非触摸滚动（type == 1）时清除惯性滑动状态
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // A type-1 step comes from the fling itself, so the flag clears as soon as the fling
        // starts driving scroll steps.
        if (type == 1) {
            flinging = false;
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // While the flag is set, the parent's stop handling is skipped for that scroll.
        if (!flinging)
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

}
