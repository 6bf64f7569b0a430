/*
 * Holds one route result: its points, its encoded polyline and a duration parsed from a string.
 * getDuration returns that duration divided by 60, and getDurationInSeconds returns it unchanged.
 */
package com.prisavan.data.entity;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class RouteDetailsModel {
    private ArrayList<LatLng> routeList;
    private String polyline;
    private int duration;

    public RouteDetailsModel() {
    }

    public ArrayList<LatLng> getRouteList() {
        return routeList;
    }

    public void setRouteList(ArrayList<LatLng> routeList) {
        this.routeList = routeList;
    }

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public int getDuration() {
        return duration / 60;
    }

    public int getDurationInSeconds() {
        return duration;
    }

    /**
     * parseInt throws NumberFormatException on null, empty or decimal text such as "90.5". The
     * input "150" is stored as 150, so getDuration returns 2.
     */
    public void setDuration(String duration) {
        this.duration = Integer.parseInt(duration);
    }
}
