/*
 * Declares what a ride screen can ask its host to do: clear the map, end duty or the ride, control
 * polling and location updates, and show the route or duration.
 */
package com.prisavan.ui.home.ride;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface HomeScreenController {
    void clearMap();

    void hideDutyButton();

    void rideFinished();

    void switchEtaIndicator(boolean show);

    void switchDutyOff();

    void restartRequestsPolling();

    void stopLocationUpdates();

    void showDuration(int duration);

    void showFullRoute(LatLng pickUp, LatLng dropOff, List<LatLng> points);

    void focusCameraOnFullRoute(LatLng from, LatLng to);
}
