// Stand-in for GoogleDirection's Route: the legs of a route and its overview polyline.
package com.akexorcist.googledirection.model;

import java.util.List;

public class Route {

    private final List<Leg> mLegList;
    private final RoutePolyline mOverviewPolyline;

    public Route(List<Leg> legList, RoutePolyline overviewPolyline) {
        mLegList = legList;
        mOverviewPolyline = overviewPolyline;
    }

    public List<Leg> getLegList() {
        return mLegList;
    }

    public RoutePolyline getOverviewPolyline() {
        return mOverviewPolyline;
    }
}
