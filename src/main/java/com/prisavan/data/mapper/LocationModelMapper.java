/*
 * Copies a location's id, address parts, notes and place name between the plain model and its
 * Realm entity. Geometry is handed to GeometryModelMapper, which is why the two directions differ
 * in what they accept.
 */
package com.prisavan.data.mapper;

import com.prisavan.data.entity.LocationModel;
import com.prisavan.data.entity.LocationModelEntity;

public class LocationModelMapper {

    /**
     * Both the model and its geometry must be non-null, because GeometryModelMapper reads the
     * coordinate array directly on this path.
     */
    public static LocationModelEntity mapToEntity(LocationModel locationModel){
        LocationModelEntity locationModelEntity = new LocationModelEntity();
        locationModelEntity.setLocId(locationModel.getLocId());
        locationModelEntity.setFullAddress(locationModel.getFullAddress());
        locationModelEntity.setNotes(locationModel.getNotes());
        locationModelEntity.setStreet(locationModel.getStreet());
        locationModelEntity.setUnit(locationModel.getUnit());
        locationModelEntity.setPlaceName(locationModel.getPlaceName());
        locationModelEntity.setGeometryModel(GeometryModelMapper.mapToEntity(locationModel.getGeometryModel()));
        return locationModelEntity;
    }

    /**
     * The entity itself must be non-null, but its geometry may be missing, because
     * GeometryModelMapper then supplies zero coordinates.
     */
    public static LocationModel mapFromEntity(LocationModelEntity locationModelEntity) {
        LocationModel locationModel = new LocationModel();
        locationModel.setLocId(locationModelEntity.getLocId());
        locationModel.setFullAddress(locationModelEntity.getFullAddress());
        locationModel.setNotes(locationModelEntity.getNotes());

        locationModel.setStreet(locationModelEntity.getStreet());
        locationModel.setUnit(locationModelEntity.getUnit());
        locationModel.setPlaceName(locationModelEntity.getPlaceName());
        locationModel.setGeometryModel(GeometryModelMapper.mapFromEntity(locationModelEntity.getGeometryModel()));
        return locationModel;
    }

}
