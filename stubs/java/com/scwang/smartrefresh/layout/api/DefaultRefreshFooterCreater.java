package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Replacement for SmartRefreshLayout 1.0's footer factory (not served by any registry): builds the
 * footer of every SmartRefreshLayout.
 */
public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
