package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Replacement for SmartRefreshLayout 1.0's RefreshHeader (not served by any registry): the view
 * shown above the content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader {
    int PULLING = 0;
    int RELEASE_READY = 1;
    int REFRESHING = 2;
    int FINISHED = 3;

    View getView();

    /** One of PULLING, RELEASE_READY, REFRESHING, FINISHED. */
    void onStateChanged(int state);

    void setPrimaryColors(int... colors);
}
