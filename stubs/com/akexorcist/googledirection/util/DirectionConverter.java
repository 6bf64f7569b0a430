// Stand-in for GoogleDirection's DirectionConverter: decodes the encoded polyline format (Google's
// public format: per point the latitude and longitude deltas in 1e-5 degrees, zig-zag signed, in
// 5-bit groups offset by 63) and turns points into PolylineOptions.
package com.akexorcist.googledirection.util;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public class DirectionConverter {

    private DirectionConverter() {
    }

    public static ArrayList<LatLng> decodePoly(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0;
        long latitude = 0;
        long longitude = 0;
        while (index < encoded.length()) {
            long[] delta = new long[2];
            for (int i = 0; i < 2; i++) {
                long result = 0;
                int shift = 0;
                int chunk;
                do {
                    chunk = encoded.charAt(index++) - 63;
                    result |= (long) (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                delta[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            latitude += delta[0];
            longitude += delta[1];
            points.add(new LatLng(latitude / 1e5, longitude / 1e5));
        }
        return points;
    }

    /**
     * A polyline through the points; the width is in dp and becomes pixels of the context's
     * display.
     */
    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> locationList, int width, int color) {
        float widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width,
                context.getResources().getDisplayMetrics());
        return new PolylineOptions()
                .addAll(locationList)
                .width(widthPx)
                .color(color);
    }
}
