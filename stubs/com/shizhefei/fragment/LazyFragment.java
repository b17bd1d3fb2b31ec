// Stand-in for LazyFragment of FragmentViewPagerIndicator (com.shizhefei.fragment, not served by Maven Central): only the members this app uses.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A fragment that builds its real view only once the user sees it (for pages of a ViewPager).
 * Until then it shows the preview layout; onCreateViewLazy then calls setContentView, which puts
 * the real view in the preview's place. A fragment that is visible from the start builds it at
 * once. onDestroyViewLazy pairs with onCreateViewLazy.
 */
public class LazyFragment extends Fragment {

    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;
    private FrameLayout lazyLayout;
    private Bundle savedInstanceState;
    private boolean isInit;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
        if (getUserVisibleHint()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        } else {
            lazyLayout = new FrameLayout(inflater.getContext());
            lazyLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            View preview = getPreviewLayout(inflater, lazyLayout);
            if (preview != null) {
                lazyLayout.addView(preview);
            }
            contentView = lazyLayout;
        }
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit && contentView != null) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        contentView = null;
        lazyLayout = null;
        container = null;
        inflater = null;
    }

    /** Builds the real view: the place to call setContentView. */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onDestroyViewLazy() {
    }

    /** The view shown until the real one is built; none by default. */
    protected View getPreviewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void setContentView(int layoutResID) {
        ViewGroup parent = lazyLayout != null ? lazyLayout : container;
        setContentView(inflater.inflate(layoutResID, parent, false));
    }

    public void setContentView(View view) {
        if (lazyLayout != null) {
            lazyLayout.removeAllViews();
            lazyLayout.addView(view);
        } else {
            contentView = view;
        }
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }
}
