/*
 * Builds image URLs and loads them into an ImageView with Glide. A path that does not contain
 * "http:" or "https:" anywhere gets the fixed server prefix, so "a/b.png" becomes that prefix
 * followed by "a/b.png". loadImage and loadHeaderImage differ only in their default images, and
 * both do nothing for a null url.
 */
package com.callalia.snzg.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callalia.snzg.R;

/**
 * 图片加载工具类
 */

public class ImageLoadUitls {

    /**
     * A null imgUrl throws NullPointerException at contains, whereas the load methods skip null.
     */
    public static String getImageUrl(String imgUrl){
        if (!imgUrl.contains("http:") && !imgUrl.contains("https:")){
            imgUrl = "https://www.app-server.example/"+imgUrl;
        }
        return imgUrl;
    }

    public static void loadImage(ImageView imgView, String url) {
        // Uses the same drawable as both the error image and the placeholder.
        loadImage(imgView, url, R.drawable.picloaderr, R.drawable.picloaderr);
    }

    public static void loadImage(ImageView imgView, String url, @DrawableRes int error, @DrawableRes int placeholder) {
        if (url != null){
            if (url.contains("http:") || url.contains("https:")) {
                Glide.with(imgView.getContext()).load(url).placeholder(placeholder).dontAnimate().error(error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgView);
            } else {
                Glide.with(imgView.getContext()).load("https://www.app-server.example/" + url).error( error).dontAnimate()
                        .placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgView);
            }
        }
    }


    public static void loadHeaderImage(ImageView imgView, String url) {
        if (url != null){
            if (url.contains("http:") || url.contains("https:")) {
                // The same avatar drawable serves as placeholder and error image on both branches,
                // and dontAnimate shows the image without a fade.
                Glide.with(imgView.getContext()).load(url).placeholder(R.drawable.bg_head_pic_man).dontAnimate().error(R.drawable.bg_head_pic_man)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgView);
            } else {
                Glide.with(imgView.getContext()).load("https://www.app-server.example/" + url).error( R.drawable.bg_head_pic_man).dontAnimate()
                        .placeholder(R.drawable.bg_head_pic_man).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgView);
            }
        }
    }
}
