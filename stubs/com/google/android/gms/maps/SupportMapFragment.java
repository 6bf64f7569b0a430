// Stand-in for the Google Maps SDK's SupportMapFragment: a support Fragment (inflatable from a
// <fragment> tag) whose view is the plain map view and which hands its GoogleMap to getMapAsync.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final GoogleMap mMap = new GoogleMap();
    /**
     * Callbacks that reached the main thread before the view existed.
     */
    private final List<OnMapReadyCallback> mWaiting = new ArrayList<>();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mMap.createView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : mWaiting) {
            mMainHandler.post(() -> callback.onMapReady(mMap));
        }
        mWaiting.clear();
    }

    /**
     * The map is always handed over later on the main thread, and only once the view exists.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        mMainHandler.post(() -> {
            if (getView() != null) {
                callback.onMapReady(mMap);
            } else {
                mWaiting.add(callback);
            }
        });
    }
}
