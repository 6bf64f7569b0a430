/*
 * Contract for fetching one route between two coordinates with a caller-supplied API key.
 */
package com.prisavan.data.network.google;

import com.prisavan.data.entity.RouteDetailsModel;
import com.google.android.gms.maps.model.LatLng;

public interface GoogleMapManager {

    void getRouteList(LatLng origin, LatLng destination, String apikey, GoogleMapCallback<RouteDetailsModel> callback);
}
