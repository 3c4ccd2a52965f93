/*
 * Typed reads and writes on one private SharedPreferences file. share() builds a new wrapper on
 * each call from Utils.getContext, which throws until Utils.init has run. Every put and clear uses
 * apply, so later reads see the value at once while the disk write finishes in the background.
 */
package com.callalia.snzg.utils.mutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file. share() wraps the file of the current application context,
 * so it always follows Utils.init.
 */
public class SPUtils {

    private static final String FILE_NAME = "snzg_sp";

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils share() {
        return new SPUtils(Utils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /**
     * A key never written reads as false, e.g. is_login before sign-in.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
