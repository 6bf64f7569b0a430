// Stand-in for the Google Maps SDK's CameraUpdate: a camera move, worked out against the map it is
// applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition cameraPositionOn(GoogleMap map);
    }

    private final Move mMove;

    CameraUpdate(Move move) {
        mMove = move;
    }

    CameraPosition cameraPositionOn(GoogleMap map) {
        return mMove.cameraPositionOn(map);
    }
}
