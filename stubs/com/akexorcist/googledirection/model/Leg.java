// Stand-in for GoogleDirection's Leg: one leg of a route, with its points and its duration.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class Leg {

    private final ArrayList<LatLng> mDirectionPoints;
    private final Info mDuration;

    public Leg(ArrayList<LatLng> directionPoints, Info duration) {
        mDirectionPoints = directionPoints;
        mDuration = duration;
    }

    public ArrayList<LatLng> getDirectionPoint() {
        return mDirectionPoints;
    }

    /**
     * Its value is the travel time in seconds.
     */
    public Info getDuration() {
        return mDuration;
    }
}
