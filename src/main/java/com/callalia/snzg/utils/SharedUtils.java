/*
 * Builds and opens a share panel for an image or a web link, offering only the platforms in
 * PLATFORMS and handing the outcome to the caller's listener. commonShareListener is a ready-made
 * listener that toasts success, failure or cancel through ToastUtils.showShortSafe, which posts to
 * the main thread when needed, so the callbacks may arrive on any thread.
 */
package com.callalia.snzg.utils;

import android.app.Activity;

import com.callalia.snzg.utils.mutils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Opens the share panel (WeChat friends and moments, set up in MApp) for an image or a link.
 */
public class SharedUtils {

    /**
     * Both share methods pass this same array to setDisplayList, so changing it changes the panel
     * for images and links alike.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

    /**
     * Tells the user how the share ended.
     */
    public static final UMShareListener commonShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortSafe("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortSafe("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortSafe("分享已取消");
        }
    };

    private SharedUtils() {
    }

    /**
     * title goes out as the share text next to the image.
     */
    public static void sharedImage(Activity activity, UMShareListener listener, String title, UMImage image) {
        new ShareAction(activity)
                .withText(title)
                .withMedia(image)
                .setDisplayList(PLATFORMS)
                .setCallback(listener)
                .open();
    }

    /**
     * The link is wrapped in a UMWeb carrying title, description and thumbnail. Unlike
     * sharedImage, no withText is set, so text reaches the panel only as the description.
     */
    public static void sharedLink(Activity activity, UMShareListener listener, String url, String title, String text, UMImage thumb) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(thumb);
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(PLATFORMS)
                .setCallback(listener)
                .open();
    }
}
