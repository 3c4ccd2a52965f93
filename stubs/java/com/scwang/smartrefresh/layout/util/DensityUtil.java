package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * Replacement for SmartRefreshLayout 1.0's DensityUtil (not served by any registry): dp to pixels
 * with the display density.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
