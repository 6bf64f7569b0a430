// Stand-in for GoogleDirection's Direction: the answer of a directions request, its status and
// routes.
package com.akexorcist.googledirection.model;

import java.util.List;

/**
 * Holds a directions answer; isOK is true only when the status is OK.
 */
public class Direction {

    private static final String STATUS_OK = "OK";

    private final String mStatus;
    private final String mErrorMessage;
    private final List<Route> mRouteList;

    public Direction(String status, String errorMessage, List<Route> routeList) {
        mStatus = status;
        mErrorMessage = errorMessage;
        mRouteList = routeList;
    }

    public boolean isOK() {
        return STATUS_OK.equals(mStatus);
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public List<Route> getRouteList() {
        return mRouteList;
    }
}
