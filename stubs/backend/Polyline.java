/*
 * Stand-in for the ride service's backend: the route it puts on an offered ride, a straight line
 * from pick-up to drop-off written in the encoded-polyline format maps use, and its driving time.
 */
package backend;

final class Polyline {

    /** Points along the straight route, ends included. */
    private static final int SEGMENTS = 4;
    private static final double EARTH_RADIUS_METERS = 6371000.0;
    /** City driving, 30 km/h. */
    private static final double METERS_PER_SECOND = 30000.0 / 3600.0;

    private Polyline() {
    }

    static String encodeStraightRoute(double fromLat, double fromLng, double toLat, double toLng) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (int i = 0; i <= SEGMENTS; i++) {
            double fraction = (double) i / SEGMENTS;
            long lat = Math.round((fromLat + (toLat - fromLat) * fraction) * 1e5);
            long lng = Math.round((fromLng + (toLng - fromLng) * fraction) * 1e5);
            encodeValue(lat - lastLat, encoded);
            encodeValue(lng - lastLng, encoded);
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    /** Seconds to drive the straight line at city speed. */
    static long drivingSeconds(double fromLat, double fromLng, double toLat, double toLng) {
        double dLat = Math.toRadians(toLat - fromLat);
        double dLng = Math.toRadians(toLng - fromLng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(toLat))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double meters = 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round(meters / METERS_PER_SECOND);
    }

    /**
     * One signed delta: shifted left with the sign folded into bit 0, then sent in 5-bit chunks,
     * lowest first, each but the last marked with 0x20, each offset by 63 into printable ASCII.
     */
    private static void encodeValue(long delta, StringBuilder out) {
        long value = delta < 0 ? ~(delta << 1) : delta << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
