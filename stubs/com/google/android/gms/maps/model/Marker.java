// Stand-in for the Google Maps SDK's Marker: a marker kept in its map's marker list until
// remove().
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> mMap;
    private LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private final boolean mFlat;
    private float mRotation;
    private float mAnchorU = 0.5f;
    private float mAnchorV = 1f;

    /**
     * Made by GoogleMap.addMarker; map is the map's marker list, which remove() takes it out of.
     */
    public Marker(MarkerOptions options, Collection<Marker> map) {
        mMap = map;
        // A null position is accepted here, while the SDK's addMarker throws
        // IllegalArgumentException for options without one.
        mPosition = options.mPosition;
        mIcon = options.mIcon;
        mFlat = options.mFlat;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    public void setAnchor(float anchorU, float anchorV) {
        mAnchorU = anchorU;
        mAnchorV = anchorV;
    }

    public void remove() {
        mMap.remove(this);
    }
}
