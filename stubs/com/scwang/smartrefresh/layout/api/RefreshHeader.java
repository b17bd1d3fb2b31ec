// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh, not served by Maven Central): only the members this app uses.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown above the content while it is pulled and while it refreshes. */
public interface RefreshHeader {

    View getView();

    /** The layout's theme colours: [0] the background, [1] (if given) the drawing colour. */
    void setPrimaryColors(int... colors);

    /** The refresh starts: height is the header's height, maxDragHeight how far it may be pulled. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh finished; returns how many milliseconds the header stays before it goes away. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
