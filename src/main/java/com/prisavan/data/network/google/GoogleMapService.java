/*
 * Fetches a driving route between two points through the GoogleDirection client and reduces the
 * answer to a RouteDetailsModel. The request runs asynchronously, and the result comes back
 * through the supplied callback. Exactly one of its two methods runs per request: onSuccess when
 * the service reports an OK status, and onError otherwise. A transport failure also ends in
 * onError.
 */
package com.prisavan.data.network.google;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.prisavan.data.entity.RouteDetailsModel;
import com.prisavan.utils.MsgUtils;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMapService implements GoogleMapManager {

    @Override
    public void getRouteList(LatLng origin, LatLng destination, String apikey, GoogleMapCallback<RouteDetailsModel> mapCallback) {
        // The key is passed in on each call rather than stored, and the mode is fixed to driving.
        GoogleDirection.withServerKey(apikey)
                .from(origin)
                .to(destination)
                .transportMode("driving")
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        // A reply can arrive with a non-OK status, such as no route found, so it
                        // is checked before any route data is read.
                        if (direction.isOK()) {

                            RouteDetailsModel routeDetailsModel = new RouteDetailsModel();
                            // Only the first route and its first leg are read, so alternatives and
                            // later legs are dropped. The point list is the leg's detailed path,
                            // and the duration is the leg's numeric value.
                            routeDetailsModel.setRouteList(direction.getRouteList().get(0).getLegList().get(0).getDirectionPoint());
                            routeDetailsModel.setDuration(direction.getRouteList().get(0).getLegList().get(0).getDuration().getValue());
                            // The polyline comes from the route's overview polyline, not from the
                            // leg.
                            routeDetailsModel.setPolyline(direction.getRouteList().get(0).getOverviewPolyline().getRawPointList());
                            mapCallback.onSuccess(routeDetailsModel);

                        } else {
                            // If the service gives no error text, the caller still gets the fixed
                            // "Direction error" message.
                            mapCallback.onError(direction.getErrorMessage() == null ? "Direction error" : direction.getErrorMessage());
                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        // Failures that produce no reply at all are turned into a message by
                        // MsgUtils.
                        mapCallback.onError(MsgUtils.getErrorMessage(t));
                    }
                });
    }

}
