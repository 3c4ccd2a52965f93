package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Replacement for SmartRefreshLayout 1.0's header factory (not served by any registry): builds the
 * header of every SmartRefreshLayout.
 */
public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
