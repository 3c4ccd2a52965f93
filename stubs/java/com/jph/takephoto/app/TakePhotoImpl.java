/*
 * Gets a photo from the camera or gallery, then cuts, scales and optionally compresses it
 * in-process and reports a single outcome to the listener.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for TakePhoto's TakePhotoImpl (not served by any registry). The camera writes into
 * a new MediaStore image (removed again once read); the gallery hands back a content Uri. The
 * picture is then cut in-process to the crop aspect (centred), scaled to the crop output size and
 * written as JPEG to outPutUri (a file Uri); with compression on, a "compress_" copy beside it is
 * scaled to the longest side and re-encoded until it fits the byte limit.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 0x7A01;
    private static final int REQUEST_GALLERY = 0x7A02;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    /**
     * The target Uri, crop options and capture Uri live only in these fields, so an activity
     * recreated while the camera or gallery is open loses them; the library can save them through
     * onSaveInstanceState.
     */
    private Uri outPutUri;
    private CropOptions cropOptions;
    private Uri captureUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored and no progress dialog ever appears, while the library
        // shows one when it is true.
        compressConfig = config;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        try {
            captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } catch (RuntimeException e) {
            captureUri = null;
        }
        if (captureUri == null) {
            listener.takeFail(new TResult(null), "无法创建照片");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(null), "没有可用的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        Uri source = requestCode == REQUEST_CAPTURE ? captureUri : data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK) {
            dropCapture();
            listener.takeCancel();
            return;
        }
        if (source == null) {
            listener.takeFail(new TResult(null), "没有选择图片");
            return;
        }
        TImage image = null;
        String error = null;
        try {
            Bitmap bitmap = crop(decode(source));
            File original = new File(outPutUri.getPath());
            original.getParentFile().mkdirs();
            write(original, bitmap, 90);
            File compressed = original;
            if (compressConfig != null) {
                compressed = new File(original.getParentFile(), "compress_" + original.getName());
                compress(bitmap, compressed);
            }
            image = new TImage(original.getPath(), compressed.getPath());
        } catch (IOException | RuntimeException e) {
            error = "图片处理失败: " + e.getMessage();
        }
        dropCapture();
        if (image == null) {
            listener.takeFail(new TResult(null), error);
        } else {
            listener.takeSuccess(new TResult(image));
        }
    }

    /** The MediaStore image a camera shot went into is removed once read (or when unused). */
    private void dropCapture() {
        if (captureUri != null) {
            try {
                activity.getContentResolver().delete(captureUri, null, null);
            } catch (RuntimeException ignored) {
                // it stays in the gallery
            }
            captureUri = null;
        }
    }

    /** Decodes source, halving its size while the longest side stays at least 2048 pixels. */
    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = activity.getContentResolver().openInputStream(source);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= 2048) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = activity.getContentResolver().openInputStream(source);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + source);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /**
     * Takes the centred region without asking the user; the library opens a crop screen where the
     * user moves and sizes the region.
     */
    private Bitmap crop(Bitmap bitmap) {
        if (cropOptions == null) {
            return bitmap;
        }
        int ax = cropOptions.getAspectX();
        int ay = cropOptions.getAspectY();
        if (ax > 0 && ay > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cw = w;
            int ch = h;
            if ((long) w * ay > (long) h * ax) {
                cw = Math.max(1, (int) ((long) h * ax / ay));
            } else {
                ch = Math.max(1, (int) ((long) w * ay / ax));
            }
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, cropOptions.getOutputX(), cropOptions.getOutputY(), true);
        }
        return bitmap;
    }

    private void compress(Bitmap bitmap, File target) throws IOException {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int maxPixel = compressConfig.getMaxPixel();
        if (maxPixel > 0 && longest > maxPixel) {
            float scale = (float) maxPixel / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
    }

    private static void write(File file, Bitmap bitmap, int quality) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }
}
