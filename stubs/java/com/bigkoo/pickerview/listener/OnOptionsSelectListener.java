package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Replacement for Android-PickerView's OnOptionsSelectListener (not served by any registry).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
