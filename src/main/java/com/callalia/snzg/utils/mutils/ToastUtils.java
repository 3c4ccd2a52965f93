package com.callalia.snzg.utils.mutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the application context. The "Safe" variants may be called from any thread: off the
 * main thread the toast is posted to it.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortSafe(final CharSequence text) {
        showSafe(text, Toast.LENGTH_SHORT);
    }

    public static void showLongSafe(final String text) {
        showSafe(text, Toast.LENGTH_LONG);
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void showSafe(final CharSequence text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text, duration);
                }
            });
        }
    }

    private static void show(CharSequence text, int duration) {
        Toast.makeText(Utils.getContext(), text, duration).show();
    }
}
