package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Replacement for SmartRefreshLayout 1.0's RefreshFooter (not served by any registry): the view
 * shown below the content while it is pulled up and while more is loading.
 */
public interface RefreshFooter {
    int PULLING = 0;
    int RELEASE_READY = 1;
    int LOADING = 2;
    int FINISHED = 3;

    View getView();

    /** One of PULLING, RELEASE_READY, LOADING, FINISHED. */
    void onStateChanged(int state);

    void setPrimaryColors(int... colors);
}
