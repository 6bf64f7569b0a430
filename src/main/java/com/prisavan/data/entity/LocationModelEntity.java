package com.prisavan.data.entity;

import io.realm.RealmObject;

/**
 * Realm-stored counterpart of LocationModel, with the same text fields and geometry held as a
 * GeometryModelEntity. Like LocationModel, its street, unit and place name setters store "" for
 * null or whitespace-only input and keep any other value as given.
 */
public class LocationModelEntity extends RealmObject {
    /**
     * Unlike street, unit and place name, the id, full address and notes are stored exactly as
     * passed, null included.
     */
    private String locId;
    private String fullAddress;
    private String notes;
    private String street;
    private String unit;
    private String placeName;
    /**
     * Points to a separate Realm object, so the coordinates live in their own stored row.
     */
    private GeometryModelEntity geometryModel;

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        if (street == null || street.trim().isEmpty()) {
            this.street = "";
        } else {
            this.street = street;
        }
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        if (unit == null || unit.trim().isEmpty()) {
            this.unit = "";
        } else {
            this.unit = unit;
        }
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        if (placeName == null || placeName.trim().isEmpty()) {
            this.placeName = "";
        } else {
            this.placeName = placeName;
        }
    }


    /**
     * Returns the linked Realm object itself, so coordinate changes made through it apply to the
     * stored geometry.
     */
    public GeometryModelEntity getGeometryModel() {
        return geometryModel;
    }

    public void setGeometryModel(GeometryModelEntity geometryModel) {
        this.geometryModel = geometryModel;
    }
}
