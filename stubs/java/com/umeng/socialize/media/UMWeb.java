package com.umeng.socialize.media;

/**
 * Plain stand-in for the Umeng share SDK's UMWeb (no SDK is rebuilt): a link to share.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
