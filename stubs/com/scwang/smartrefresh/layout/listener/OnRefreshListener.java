// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh, not served by Maven Central).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Hears the start of a refresh; the refresh lasts until finishRefresh is called. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
