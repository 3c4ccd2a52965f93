package com.umeng.socialize.bean;

/**
 * Plain stand-in for the Umeng share SDK's platforms (no SDK is rebuilt).
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
