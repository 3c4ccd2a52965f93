package com.baidu.mapapi.map;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Plain stand-in for the Baidu map SDK's MapFragment (no SDK is rebuilt): a framework Fragment
 * whose view is a MapView.
 */
public class MapFragment extends Fragment {
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        return mapView;
    }

    public MapView getMapView() {
        return mapView;
    }
}
