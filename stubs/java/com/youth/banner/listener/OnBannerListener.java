package com.youth.banner.listener;

/**
 * Replacement for banner 1.4's click listener (not served by any registry).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
