// Stand-in for GoogleDirection's request: origin, destination and mode of a directions request.
// There is no directions server here, so it answers a straight route from origin to destination:
// a few points evenly along the segment, the overview polyline in the encoded polyline format,
// and a duration from the great-circle distance at a fixed driving speed (40 km/h, for every
// mode). The answer is posted to the main thread.
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.model.RoutePolyline;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

public class DirectionRequest {

    /**
     * Segments of the straight route, so it has SEGMENTS + 1 points.
     */
    private static final int SEGMENTS = 4;
    private static final double SPEED_METERS_PER_SECOND = 40000.0 / 3600.0;
    private static final double EARTH_RADIUS_METERS = 6371009;

    private final String mApiKey;
    private LatLng mOrigin;
    private LatLng mDestination;

    public DirectionRequest(String apiKey) {
        mApiKey = apiKey;
    }

    public DirectionRequest from(LatLng origin) {
        mOrigin = origin;
        return this;
    }

    public DirectionRequest to(LatLng destination) {
        mDestination = destination;
        return this;
    }

    /**
     * Every mode is answered at the same driving speed.
     */
    public DirectionRequest transportMode(String transportMode) {
        // The mode is ignored here and the same straight route and speed are answered for it,
        // unlike the library, which sends the mode with the request so that the directions service
        // plans the route for walking, transit and so on.
        return this;
    }

    public void execute(final DirectionCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (mApiKey == null || mApiKey.isEmpty()) {
            mainHandler.post(() -> callback.onDirectionFailure(new IllegalArgumentException("No server key")));
            return;
        }
        if (mOrigin == null || mDestination == null) {
            mainHandler.post(() -> callback.onDirectionFailure(
                    new IllegalArgumentException("Origin and destination are required")));
            return;
        }

        ArrayList<LatLng> straightLine = new ArrayList<>();
        for (int i = 0; i <= SEGMENTS; i++) {
            double fraction = (double) i / SEGMENTS;
            straightLine.add(new LatLng(
                    mOrigin.latitude + (mDestination.latitude - mOrigin.latitude) * fraction,
                    mOrigin.longitude + (mDestination.longitude - mOrigin.longitude) * fraction));
        }
        final String encoded = encodePoly(straightLine);
        // The leg's points are read back from the encoded line, as a server's would be.
        ArrayList<LatLng> points = DirectionConverter.decodePoly(encoded);
        final double distance = distanceMeters(mOrigin, mDestination);
        final long seconds = Math.round(distance / SPEED_METERS_PER_SECOND);

        Leg leg = new Leg(points, new Info(String.valueOf(seconds)));
        Route route = new Route(Collections.singletonList(leg), new RoutePolyline(encoded));
        // The status is always OK here. In the library it comes from the directions service's
        // answer, which can also report statuses such as ZERO_RESULTS or NOT_FOUND.
        final Direction direction = new Direction("OK", null, Collections.singletonList(route));
        final String rawBody = rawBody(encoded, Math.round(distance), seconds);
        mainHandler.post(() -> callback.onDirectionSuccess(direction, rawBody));
    }

    /**
     * The answer as the directions service writes it in JSON.
     */
    private String rawBody(String encoded, long meters, long seconds) {
        try {
            JSONObject leg = new JSONObject()
                    .put("distance", new JSONObject().put("value", meters))
                    .put("duration", new JSONObject().put("value", seconds))
                    .put("start_location", location(mOrigin))
                    .put("end_location", location(mDestination));
            JSONObject route = new JSONObject()
                    .put("legs", new JSONArray().put(leg))
                    .put("overview_polyline", new JSONObject().put("points", encoded));
            return new JSONObject()
                    .put("routes", new JSONArray().put(route))
                    .put("status", "OK")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject location(LatLng point) throws JSONException {
        return new JSONObject().put("lat", point.latitude).put("lng", point.longitude);
    }

    /**
     * Haversine distance on a sphere of the earth's mean radius.
     */
    private static double distanceMeters(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * Encoded polyline format: the inverse of DirectionConverter.decodePoly.
     */
    private static String encodePoly(ArrayList<LatLng> points) {
        StringBuilder encoded = new StringBuilder();
        long lastLatitude = 0;
        long lastLongitude = 0;
        for (LatLng point : points) {
            long latitude = Math.round(point.latitude * 1e5);
            long longitude = Math.round(point.longitude * 1e5);
            encodeValue(latitude - lastLatitude, encoded);
            encodeValue(longitude - lastLongitude, encoded);
            lastLatitude = latitude;
            lastLongitude = longitude;
        }
        return encoded.toString();
    }

    private static void encodeValue(long value, StringBuilder encoded) {
        long bits = value < 0 ? ~(value << 1) : value << 1;
        while (bits >= 0x20) {
            encoded.append((char) ((0x20 | (bits & 0x1f)) + 63));
            bits >>= 5;
        }
        encoded.append((char) (bits + 63));
    }
}
