package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu location SDK's LocationClient (no SDK is rebuilt). It knows no
 * position unless the system property "baidu.location" gives one as
 * "lat,lng,province,city,district"; then start(), and requestLocation() while started, report it
 * to the listeners on the main thread.
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (started) {
            report();
        }
    }

    private void report() {
        String value = System.getProperty("baidu.location");
        final String[] parts = value == null ? new String[0] : value.split(",", -1);
        if (parts.length != 5) {
            return;
        }
        final BDLocation location;
        try {
            location = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts[2].trim(), parts[3].trim(), parts[4].trim());
        } catch (NumberFormatException e) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }
}
