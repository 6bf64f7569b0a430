// Stand-in for GoogleDirection's polyline of a route: the encoded polyline text.
package com.akexorcist.googledirection.model;

public class RoutePolyline {

    private final String mRawPointList;

    public RoutePolyline(String rawPointList) {
        mRawPointList = rawPointList;
    }

    /**
     * The points in the encoded polyline format.
     */
    public String getRawPointList() {
        return mRawPointList;
    }
}
