package com.scwang.smartrefresh.layout.listener;

/**
 * Replacement for SmartRefreshLayout 1.0's combined listener (not served by any registry).
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
