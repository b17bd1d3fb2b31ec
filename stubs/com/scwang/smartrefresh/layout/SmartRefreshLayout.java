// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by Maven Central): only the members this app uses.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (the child given in the layout file) and a header above it. Pulling the
 * content down while it is at its top reveals the header; released past the header's height, the
 * layout refreshes: the header stays in view and the listener is told, until finishRefresh.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View contentView;
    private RefreshHeader refreshHeader;
    private OnRefreshListener refreshListener;
    private int[] primaryColors;
    private boolean refreshing;
    private float spinner;

    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The first child that is not the header is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (contentView == null && (refreshHeader == null || child != refreshHeader.getView())) {
            contentView = child;
        }
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header, int width, int height) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        addView(header.getView(), 0, new LayoutParams(width, height));
        applySpinner();
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        primaryColors = colors;
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        return setPrimaryColors(colors);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (!refreshing) {
            return this;
        }
        refreshing = false;
        int delay = refreshHeader == null ? 0 : refreshHeader.onFinish(this, true);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !dragging) {
                    spinner = 0;
                    applySpinner();
                }
            }
        }, delay);
        return this;
    }

    private int headerHeight() {
        return refreshHeader == null ? 0 : refreshHeader.getView().getMeasuredHeight();
    }

    private void startRefresh() {
        refreshing = true;
        spinner = headerHeight();
        applySpinner();
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, headerHeight(), getMeasuredHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Moves the content down by the spinner and the header along with it. */
    private void applySpinner() {
        if (contentView != null) {
            contentView.setTranslationY(spinner);
        }
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            header.setTranslationY(spinner);
            header.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            int childHeightSpec = child == contentView
                    ? getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height)
                    : MeasureSpec.makeMeasureSpec(Math.max(lp.height, 0),
                            lp.height > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            if (child == contentView) {
                contentHeight = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : contentHeight,
                        heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            } else {
                // The header sits just above the top edge until the spinner pulls it in.
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            }
        }
        if (refreshing) {
            spinner = headerHeight();
            applySpinner();
        }
    }

    /** A drag down of more than the touch slop, with the content at its top, pulls the header. */
    private boolean startsDrag(float dy) {
        return !refreshing && dy > touchSlop && contentView != null && !contentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || startsDrag(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch: keep the gesture to see a pull.
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || startsDrag(ev.getY() - downY);
                if (dragging) {
                    // The content follows the finger at half speed.
                    spinner = Math.max(0, (ev.getY() - downY) / 2f);
                    applySpinner();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    spinner = Math.max(0, (ev.getY() - downY) / 2f);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && refreshHeader != null
                            && spinner >= headerHeight()) {
                        startRefresh();
                    } else {
                        // The content jumps back to the top at once, here and in finishRefresh,
                        // whereas SmartRefreshLayout animates the spinner back to zero.
                        spinner = 0;
                        applySpinner();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
