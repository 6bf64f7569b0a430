/*
 * Realm-persisted snapshot of one active ride. It is keyed by ride id, holds scalar ride details,
 * links to pickup and drop-off location entities, and holds lists of assistance and mobility
 * entries and the customer entity. Numeric values that arrive as doubles are stored and then
 * narrowed to int on the way in or out. Every field is reached only through plain getters and
 * setters, so callers build the object by setting its fields one by one before it is stored.
 */
package com.prisavan.data.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm needs the public no-argument constructor below to create instances when it reads rows.
 */
public class ActiveRideModel extends RealmObject {

    /**
     * Realm keeps ride ids unique, so a second ride with the same id refers to the same stored row
     * rather than adding another.
     */
    @PrimaryKey
    private String rideId;
    /**
     * Kept as a double exactly as set; only the getter narrows it to int.
     */
    private double status;
    private double riderCount;
    private boolean hasAttendant;
    private long expirationTime;
    private int expectedTimeTravel;
    private String polyline;
    private String duration;
    private LocationModelEntity pickUpLocation;
    private LocationModelEntity dropOffLocation;
    private RealmList<AssistanceModelEntity> assistList;
    private RealmList<MobilityModelEntity> mobilityList;
    private CustomerModelEntity customerModel;

    public ActiveRideModel() {

    }

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    /**
     * The cast drops the fraction rather than rounding, so a stored 2.9 reads back as 2.
     */
    public int getStatus() {
        return (int) status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    /**
     * Unlike status, the count is returned as the raw double.
     */
    public double getRiderCount() {
        return riderCount;
    }

    public void setRiderCount(double riderCount) {
        this.riderCount = riderCount;
    }

    public boolean isHasAttendant() {
        return hasAttendant;
    }

    public void setHasAttendant(boolean hasAttendant) {
        this.hasAttendant = hasAttendant;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getExpectedTimeTravel() {
        return expectedTimeTravel;
    }

    /**
     * Narrowing happens here when the value is stored, so 12.7 is saved and read back as 12.
     */
    public void setExpectedTimeTravel(double expectedTimeTravel) {
        this.expectedTimeTravel = (int) expectedTimeTravel;
    }

    /**
     * Returns the same value that setPolyline stored; only the getter's name differs.
     */
    public String getPolylineString() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public LocationModelEntity getPickUpLocation() {
        return pickUpLocation;
    }

    public void setPickUpLocation(LocationModelEntity pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    public LocationModelEntity getDropOffLocation() {
        return dropOffLocation;
    }

    public void setDropOffLocation(LocationModelEntity dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    /**
     * Returns the live list reference, so changes made through it are changes to this ride's list.
     */
    public RealmList<AssistanceModelEntity> getAssistList() {
        return assistList;
    }

    public void setAssistList(RealmList<AssistanceModelEntity> assistList) {
        this.assistList = assistList;
    }

    public RealmList<MobilityModelEntity> getMobilityList() {
        return mobilityList;
    }

    public void setMobilityList(RealmList<MobilityModelEntity> mobilityList) {
        this.mobilityList = mobilityList;
    }

    public CustomerModelEntity getCustomerModel() {
        return customerModel;
    }

    public void setCustomerModel(CustomerModelEntity customerModel) {
        this.customerModel = customerModel;
    }
}
