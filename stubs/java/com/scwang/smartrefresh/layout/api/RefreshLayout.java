package com.scwang.smartrefresh.layout.api;

/**
 * Replacement for SmartRefreshLayout 1.0's RefreshLayout (not served by any registry): what the
 * header/footer creators and the listeners get handed.
 */
public interface RefreshLayout {

    /** Colour resource ids: the first is the header/footer background, the second its text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
