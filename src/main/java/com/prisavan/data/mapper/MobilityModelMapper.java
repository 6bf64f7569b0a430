/*
 * Copies a mobility entry's type, name and driver notes between the plain model and its Realm
 * entity, in either direction, creating a new object each time.
 */
package com.prisavan.data.mapper;

import com.prisavan.data.entity.MobilityModel;
import com.prisavan.data.entity.MobilityModelEntity;

public class MobilityModelMapper {

    /**
     * The argument must be non-null. The fields are copied as they are, so null values stay null.
     */
    public static MobilityModelEntity mapToEntity(MobilityModel mobilityModel) {
        MobilityModelEntity mobilityModelEntity = new MobilityModelEntity();
        mobilityModelEntity.setType(mobilityModel.getType());
        mobilityModelEntity.setName(mobilityModel.getName());
        mobilityModelEntity.setDriverNotes(mobilityModel.getDriverNotes());
        return mobilityModelEntity;
    }

    public static MobilityModel mapFromEntity(MobilityModelEntity mobilityModelEntity) {
        MobilityModel mobilityModel = new MobilityModel();
        mobilityModel.setType(mobilityModelEntity.getType());
        mobilityModel.setName(mobilityModelEntity.getName());
        mobilityModel.setDriverNotes(mobilityModelEntity.getDriverNotes());
        return mobilityModel;
    }

}
