package com.callalia.snzg.utils.mutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device (needs ACCESS_NETWORK_STATE).
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when an active network is connected.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
