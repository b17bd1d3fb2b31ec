// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh, not served by Maven Central): only the members this app uses.
package com.scwang.smartrefresh.layout.api;

/** A layout that refreshes its content when pulled down. */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header, int width, int height);

    RefreshLayout setPrimaryColors(int... primaryColors);

    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout finishRefresh();
}
