// Stand-in for the Google Maps SDK's Polyline: a line kept in its map's polyline list until
// remove().
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final Collection<Polyline> mMap;
    private final List<LatLng> mPoints;
    private final float mWidth;
    private final int mColor;
    private final List<PatternItem> mPattern;

    /**
     * Made by GoogleMap.addPolyline; map is the map's polyline list, which remove() takes it out
     * of.
     */
    public Polyline(PolylineOptions options, Collection<Polyline> map) {
        mMap = map;
        mPoints = new ArrayList<>(options.getPoints());
        mWidth = options.mWidth;
        mColor = options.mColor;
        mPattern = options.mPattern == null ? null : new ArrayList<>(options.mPattern);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(mPoints);
    }

    /**
     * Null for a solid line.
     */
    public List<PatternItem> getPattern() {
        return mPattern;
    }

    public void remove() {
        mMap.remove(this);
    }
}
