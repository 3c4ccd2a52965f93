package com.vondear.rxtools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Replacement for RxTools' RxTool (not served by any registry): keeps the application Context and
 * runs a button's countdown.
 */
public class RxTool {

    private static Context context;

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Disables textView and shows the seconds left every step; at the end enables it again with
     * finishText.
     */
    public static void countDown(final TextView textView, long waitTime, long interval, final String finishText) {
        textView.setEnabled(false);
        new CountDownTimer(waitTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(finishText);
            }
        }.start();
    }
}
