// Stand-in for the Google Maps SDK's BitmapDescriptor: names the image of a marker (a drawable
// resource id); nothing draws it.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
