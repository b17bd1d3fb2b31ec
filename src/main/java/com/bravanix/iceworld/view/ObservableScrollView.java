/*
 * A ScrollView that forwards each scroll offset change to one optional listener. The framework's
 * protected onScrollChanged is overridden to call the public onScrollChanged2 callback with the
 * new and old positions.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动变化的ScrollView组件
 */

public class ObservableScrollView extends ScrollView{

    /**
     * Callback receiving the view and its new and previous scroll offsets in pixels.
     */
    public interface OnScrollChangedListener{
        void onScrollChanged2(ObservableScrollView scrollView, int x, int y,
                              int oldx, int oldy);
    }

    private OnScrollChangedListener scrollViewListener = null;

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The parent handling runs first, and the listener is notified only when one has been set.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }

}
