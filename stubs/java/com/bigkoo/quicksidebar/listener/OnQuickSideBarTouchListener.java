package com.bigkoo.quicksidebar.listener;

/**
 * Replacement for quicksidebar's touch listener (not served by any registry).
 */
public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
