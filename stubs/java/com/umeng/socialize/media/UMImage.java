package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Plain stand-in for the Umeng share SDK's UMImage (no SDK is rebuilt): a picture to share, as a
 * bitmap or a drawable resource.
 */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resourceId) {
    }
}
