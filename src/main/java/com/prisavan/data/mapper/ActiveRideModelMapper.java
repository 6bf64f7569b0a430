/*
 * Converts a ride between RideDetailsModel and the Realm entity ActiveRideModel, in both
 * directions. Scalar fields are copied directly. Locations, the customer and the assistance and
 * mobility lists go through their own mappers, so any change to how those parts are stored belongs
 * in those mappers. Each direction builds a new object and does not change its input.
 */
package com.prisavan.data.mapper;

import com.annimon.stream.Stream;
import com.prisavan.data.entity.ActiveRideModel;
import com.prisavan.data.entity.AssistanceModel;
import com.prisavan.data.entity.AssistanceModelEntity;
import com.prisavan.data.entity.MobilityModel;
import com.prisavan.data.entity.MobilityModelEntity;
import com.prisavan.data.entity.RideDetailsModel;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ActiveRideModelMapper {

    /**
     * Builds a new entity field by field. The pickup location, drop-off location and customer must
     * be non-null, because the location and customer mappers read from their argument directly.
     */
    public static ActiveRideModel mapToEntity(RideDetailsModel detailsModel) {
        ActiveRideModel activeRideModel = new ActiveRideModel();
        activeRideModel.setRideId(detailsModel.getRideId());
        activeRideModel.setStatus(detailsModel.getStatus());
        activeRideModel.setRiderCount(detailsModel.getRiderCount());
        activeRideModel.setHasAttendant(detailsModel.isHasAttendant());
        activeRideModel.setExpirationTime(detailsModel.getExpirationTime());
        // The detail model's polyline string is copied into the entity's polyline field under a
        // different getter and setter name.
        activeRideModel.setPolyline(detailsModel.getPolylineString());
        activeRideModel.setExpectedTimeTravel(detailsModel.getExpectedTimeTravel());
        activeRideModel.setDuration(detailsModel.getDuration());
        activeRideModel.setPickUpLocation(LocationModelMapper.mapToEntity(detailsModel.getPickUpLocation()));
        activeRideModel.setDropOffLocation(LocationModelMapper.mapToEntity(detailsModel.getDropOffLocation()));
        activeRideModel.setAssistList(getAssistEntities(detailsModel.getAssistList()));
        activeRideModel.setMobilityList(getMobilityEntities(detailsModel.getMobilityList()));
        activeRideModel.setCustomerModel(CustomerModelMapper.mapToEntity(detailsModel.getCustomerModel()));
        return activeRideModel;
    }

    /**
     * Reverses mapToEntity. The stored pickup location, drop-off location and customer must be
     * present, but a location without geometry is allowed, because GeometryModelMapper then
     * returns zero coordinates.
     */
    public static RideDetailsModel mapFromEntity(ActiveRideModel activeRideModel) {
        RideDetailsModel rideDetailsModel = new RideDetailsModel();
        rideDetailsModel.setRideId(activeRideModel.getRideId());
        rideDetailsModel.setStatus(activeRideModel.getStatus());
        rideDetailsModel.setRiderCount(activeRideModel.getRiderCount());
        rideDetailsModel.setHasAttendant(activeRideModel.isHasAttendant());
        rideDetailsModel.setExpirationTime(activeRideModel.getExpirationTime());
        rideDetailsModel.setPolyline(activeRideModel.getPolylineString());
        rideDetailsModel.setExpectedTimeTravel(activeRideModel.getExpectedTimeTravel());
        rideDetailsModel.setDuration(activeRideModel.getDuration());

        rideDetailsModel.setPickUpLocation(LocationModelMapper.mapFromEntity(activeRideModel.getPickUpLocation()));
        rideDetailsModel.setDropOffLocation(LocationModelMapper.mapFromEntity(activeRideModel.getDropOffLocation()));

        rideDetailsModel.setAssistList(getAssistList(activeRideModel.getAssistList()));

        rideDetailsModel.setMobilityList(getMobilityList(activeRideModel.getMobilityList()));
        rideDetailsModel.setCustomerModel(CustomerModelMapper.mapFromEntity(activeRideModel.getCustomerModel()));
        return rideDetailsModel;
    }

    /**
     * Converts each AssistanceModel through AssistanceModelMapper and keeps their order,
     * collecting the results into a new RealmList that the entity can hold.
     */
    private static RealmList<AssistanceModelEntity> getAssistEntities(List<AssistanceModel> assistModel) {
        final RealmList<AssistanceModelEntity> assistanceModelEntityList = new RealmList<>();
        assistanceModelEntityList.addAll(Stream.of(assistModel).map(AssistanceModelMapper::mapToEntity).toList());
        return assistanceModelEntityList;
    }

    /**
     * Does the same for mobility entries, keeping their order, through MobilityModelMapper.
     */
    private static RealmList<MobilityModelEntity> getMobilityEntities(List<MobilityModel> mobilityModel) {
        final RealmList<MobilityModelEntity> mobilityEntities = new RealmList<>();
        mobilityEntities.addAll(Stream.of(mobilityModel).map(MobilityModelMapper::mapToEntity).toList());
        return mobilityEntities;
    }

    /**
     * Converts the stored entities back and then copies the stream's result into a
     * java.util.ArrayList, so the caller gets a standard list type.
     */
    private static List<AssistanceModel> getAssistList(RealmList<AssistanceModelEntity> assistanceModelRealmList) {
        List<AssistanceModel> assistModels = Stream.of(assistanceModelRealmList).map(AssistanceModelMapper::mapFromEntity).toList();
        return new ArrayList<>(assistModels);
    }

    /**
     * Does the mobility half of mapFromEntity and also returns a new ArrayList in the same order.
     */
    private static List<MobilityModel> getMobilityList(RealmList<MobilityModelEntity> mobilityModelRealmList) {
        List<MobilityModel> mobilityModels = Stream.of(mobilityModelRealmList).map(MobilityModelMapper::mapFromEntity).toList();
        return new ArrayList<>(mobilityModels);
    }

}
