package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

/**
 * Replacement for TakePhoto's TakePhoto (not served by any registry): take a photo with the
 * camera or pick one from the gallery, crop it into outPutUri and, when enabled, compress it.
 * The owning activity forwards its onActivityResult here; the result goes to the listener.
 */
public interface TakePhoto {

    /** Compress every following pick with config. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
