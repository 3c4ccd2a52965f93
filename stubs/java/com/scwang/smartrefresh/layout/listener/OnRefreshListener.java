package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Replacement for SmartRefreshLayout 1.0's refresh listener (not served by any registry).
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
