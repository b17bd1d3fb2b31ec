// Stand-in for XRefreshView (com.andview.refreshview, not served by Maven Central): only the members this app calls.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * A vertical layout around one content view (the child given in the layout file). Pulling the
 * content down while it is at its top starts a refresh; pulling it up while it is at its end, or
 * scrolling it to its end with auto load-more on, starts a load-more. The custom header is shown
 * while refreshing and the custom footer while loading; the empty view replaces the content while
 * enabled.
 */
public class XRefreshView extends LinearLayout {

    /** True from the start of a refresh until stopRefresh. */
    public boolean mPullRefreshing;

    private boolean mPullLoading;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean autoRefresh;
    private boolean autoRefreshDone;
    private boolean autoLoadMore = true;
    private boolean loadComplete;
    private boolean emptyEnabled;

    private View contentView;
    private View headerView;
    private View footerView;
    private View emptyView;
    private XRefreshViewListener listener;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private float dragDistance;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (autoLoadMore && !shownView().canScrollVertically(1)
                            && shownView().canScrollVertically(-1)) {
                        startLoadMore();
                    }
                }
            };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The first child that is not one of the added header, footer or empty views is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (contentView == null && child != headerView && child != footerView && child != emptyView) {
            contentView = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // An auto refresh runs once, after the first layout.
        if (autoRefresh && !autoRefreshDone) {
            autoRefreshDone = true;
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) {
            stopLoadMore();
        }
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setCustomHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(mPullRefreshing ? VISIBLE : GONE);
        addView(header, 0);
    }

    public void setCustomFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        footer.setVisibility(mPullLoading ? VISIBLE : GONE);
        addView(footer);
    }

    public void setEmptyView(View empty) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = empty;
        if (empty.getParent() == null) {
            int index = contentView == null ? getChildCount() : indexOfChild(contentView) + 1;
            addView(empty, index, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        applyEmptyState();
    }

    public void setEmptyView(int layoutId) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    /** Shows the empty view instead of the content (true) or the content again (false). */
    public void enableEmptyView(boolean enable) {
        emptyEnabled = enable;
        applyEmptyState();
    }

    private void applyEmptyState() {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(emptyEnabled ? VISIBLE : GONE);
        if (contentView != null) {
            contentView.setVisibility(emptyEnabled ? GONE : VISIBLE);
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh as if pulled, without the gesture; the listener hears onRefresh(false). */
    public void startRefresh() {
        beginRefresh(false);
    }

    private void beginRefresh(boolean isPullDown) {
        if (!pullRefreshEnable || mPullRefreshing || mPullLoading || !isEnabled()) {
            return;
        }
        mPullRefreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onRefresh(isPullDown);
        }
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadComplete || mPullLoading || mPullRefreshing || !isEnabled()) {
            return;
        }
        mPullLoading = true;
        if (footerView != null) {
            footerView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            // Not a silent load: silent loading is a mode this app never turns on.
            listener.onLoadMore(false);
        }
    }

    public void stopLoadMore() {
        mPullLoading = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    /** True when all data is loaded: no further load-more starts until set back to false. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) {
            stopLoadMore();
        }
    }

    private View shownView() {
        if (emptyEnabled && emptyView != null) {
            return emptyView;
        }
        return contentView != null ? contentView : this;
    }

    /**
     * A drag of more than the touch slop pulls: down with the shown view at its top (refresh), or
     * up with it at its end (load more).
     */
    private boolean startsDrag(float dy) {
        if (dy > touchSlop) {
            return pullRefreshEnable && !mPullRefreshing && !shownView().canScrollVertically(-1);
        }
        return dy < -touchSlop && pullLoadEnable && !loadComplete && !mPullLoading
                && !shownView().canScrollVertically(1);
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
        View shown = shownView();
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
                    dragDistance = (ev.getY() - downY) / 2f;
                    shown.setTranslationY(dragDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragDistance = (ev.getY() - downY) / 2f;
                    shown.setTranslationY(0);
                    dragging = false;
                    float threshold = 40 * getResources().getDisplayMetrics().density;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (dragDistance >= threshold) {
                            beginRefresh(true);
                        } else if (dragDistance <= -threshold) {
                            startLoadMore();
                        }
                    }
                    dragDistance = 0;
                }
                return true;
            default:
                return true;
        }
    }

    public interface XRefreshViewListener {
        /** @param isPullDown true when started by the pull gesture, false by startRefresh */
        void onRefresh(boolean isPullDown);

        /** @param isSilence true for a silent load-more */
        void onLoadMore(boolean isSilence);
    }

    /** A listener whose methods do nothing, to override the ones needed. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
