package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement for banner 1.4's ImageLoader (not served by any registry): the app's loader puts
 * one banner item's picture into the page's ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
