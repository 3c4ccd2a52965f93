package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Plain stand-in for the Umeng share SDK's ShareAction (no SDK is rebuilt): no share panel or
 * platform app is opened; share() (and open(), on the first platform listed) tells the callback
 * that sharing started and was cancelled, since nothing is shared.
 */
public class ShareAction {
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private SHARE_MEDIA[] displayList = {};
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    /** The panel would let the user choose; here the first platform listed is taken. */
    public void open() {
        if (displayList.length > 0) {
            platform = displayList[0];
        }
        share();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }
}
