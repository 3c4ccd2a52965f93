package com.callalia.snzg.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming within MIN_CLICK_DELAY_TIME of the last one it passed,
 * so one press sends one request.
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime;
    private boolean clicked;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (!clicked || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            clicked = true;
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
