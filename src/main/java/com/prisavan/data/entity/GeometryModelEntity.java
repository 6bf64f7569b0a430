/*
 * Realm form of a geometry, keeping the coordinate values as a list of doubles in the order they
 * were set.
 */
package com.prisavan.data.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class GeometryModelEntity extends RealmObject {
    private RealmList<Double> coordinates;

    public RealmList<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(RealmList<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
