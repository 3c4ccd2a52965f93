/*
 * Image loader for the banner widget that turns each banner item into a URL and loads it with
 * Glide. displayImage accepts a BannerData, a GoodsImgBean or a plain String, and any other type
 * fails the String cast. A path with neither "http:" nor "https:" gets the fixed server prefix.
 * One drawable serves as both placeholder and error image.
 */
package com.callalia.snzg.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callalia.snzg.R;
import com.callalia.snzg.entity.BannerData;
import com.callalia.snzg.entity.shop.GoodsImgBean;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        String url = "";
        if (path instanceof BannerData){
            url = ((BannerData)path).getAd_code();
        }else if (path instanceof GoodsImgBean){
            url = ((GoodsImgBean)path).getImage_url();
        }else {
            url = (String)path;
        }
        if (!url.contains("http:") && !url.contains("https:")){
            url = "https://www.app-server.example/"+url;
        }
        Glide.with(context).load(url).centerCrop().crossFade().error(R.drawable.picloaderr)
                .placeholder(R.drawable.picloaderr)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
