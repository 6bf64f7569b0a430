/*
 * Converts a location's coordinate pair between a two-element double array in the model and a
 * RealmList of Doubles in the entity. Only the reverse direction handles missing data, by falling
 * back to 0.0 for absent values.
 */
package com.prisavan.data.mapper;

import com.prisavan.data.entity.GeometryModel;
import com.prisavan.data.entity.GeometryModelEntity;

import io.realm.RealmList;

public class GeometryModelMapper {

    public static GeometryModelEntity mapToEntity(GeometryModel geometryModel) {
        GeometryModelEntity geometryModelEntity = new GeometryModelEntity();
        geometryModelEntity.setCoordinates(getList(geometryModel.getCoordinates()));
        return geometryModelEntity;
    }

    public static GeometryModel mapFromEntity(GeometryModelEntity geometryModelEntity) {
        GeometryModel geometryModel = new GeometryModel();
        geometryModel.setCoordinates(getArray(geometryModelEntity != null ? geometryModelEntity.getCoordinates() : null));
        return geometryModel;
    }

    /**
     * Copies only indexes 0 and 1 and ignores any later values. The array must have at least two
     * entries, or indexing it throws.
     */
    private static RealmList<Double> getList(double[] coordinates) {
        final RealmList<Double> doubleRealmList = new RealmList<>();
        doubleRealmList.add(coordinates[0]);
        doubleRealmList.add(coordinates[1]);
        return doubleRealmList;
    }

    /**
     * A null list, or one that Realm reports as no longer valid, gives {0.0, 0.0}. A null element
     * becomes 0.0 on its own, so [12.5, null] gives {12.5, 0.0}. A valid list needs at least two
     * entries for get(1).
     */
    private static double[] getArray(RealmList<Double> doubleRealmList) {
        final double[] coordinates = new double[2];

        if (doubleRealmList != null && doubleRealmList.isValid()) {
            coordinates[0] = doubleRealmList.get(0) != null ? doubleRealmList.get(0) : 0.0;
            coordinates[1] = doubleRealmList.get(1) != null ? doubleRealmList.get(1) : 0.0;
        } else {
            coordinates[0] = 0.0;
            coordinates[1] = 0.0;
        }

        return coordinates;
    }

}
