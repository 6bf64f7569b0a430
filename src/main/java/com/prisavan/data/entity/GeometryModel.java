/*
 * Serializable latitude and longitude pair built from a GraphQL geometry fragment. It is stored as
 * a two-element array with latitude first.
 */
package com.prisavan.data.entity;

import co.allevan.fragment.GraphQLFragment_LocationGeometry;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class GeometryModel implements Serializable {

    private double[] coordinates;

    public GeometryModel() {
        // Do nothing
    }

    /**
     * The fragment list holds longitude at index 0 and latitude at index 1, and this constructor
     * swaps them into the array. A null or short list leaves the missing value at 0, so [10.5]
     * gives {0, 10.5}.
     */
    public GeometryModel(GraphQLFragment_LocationGeometry geometry) {
        double lat = 0;
        double lng = 0;
        if (geometry.coordinates != null){
            if (geometry.coordinates.size() > 1){
                lat = geometry.coordinates.get(1);
            }

            if (geometry.coordinates.size() > 0){
                lng = geometry.coordinates.get(0);
            }
        }
        this.setCoordinates(new double[]{lat, lng});
    }

    public double[] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(double[] coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Reads index 0 as latitude and index 1 as longitude, matching how the constructor stores
     * them; a missing element counts as 0.
     */
    public LatLng getLatLng() {
        double lat = 0;
        double lng = 0;

        if (coordinates.length > 0) {
            lat = coordinates[0];
        }
        if (coordinates.length > 1) {
            lng = coordinates[1];
        }

        return new LatLng(lat, lng);
    }
}
