/*
 * Static shortcuts that resolve string, color and drawable resources from the application context.
 */
package com.callalia.snzg.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.callalia.snzg.utils.mutils.Utils;

/**
 * 资源获取
 */
public class ResourceUtils {

   /**
    * Set when the class is first loaded, so Utils must already hold a context by then. All three
    * getters use these resources without a theme.
    */
   public static  Resources shareRes = Utils.getContext().getResources();

    public static String getString(@StringRes int resId){
        return shareRes.getString(resId);
    }

    public static int getColor(@ColorRes int colorId){
       return shareRes.getColor(colorId);
    }

    public static Drawable getDrawable(@DrawableRes int res){
        return shareRes.getDrawable(res);
    }
}
