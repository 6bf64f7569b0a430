/*
 * Parcelable view of a location, built from a GraphQL location fragment. The constructor copies
 * the id, name, full address, note, street and unit, and wraps the fragment geometry in a
 * GeometryModel.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import co.allevan.fragment.GraphQLFragment_Location;
import co.allevan.fragment.GraphQLFragment_LocationGeometry;

import com.google.android.gms.maps.model.LatLng;

/**
 * The street, unit and place name setters turn null or blank input into "", so after those setters
 * have run the fields are empty strings rather than null. The fields travel through a Parcel in a
 * fixed order, with the geometry written as a Serializable value.
 */
public class LocationModel implements Parcelable {

    private String locId;
    private String fullAddress;
    private String notes;
    private String street;
    private String unit;
    private String placeName;
    private GeometryModel geometryModel;

    public LocationModel() {
        // Do nothing
    }

    /**
     * Copies each fragment field through its setter, so blank street, unit and name values are
     * normalised here. When the fragment has no geometry, geometryModel stays null.
     */
    public LocationModel(GraphQLFragment_Location location) {
        GraphQLFragment_LocationGeometry locationGeometry;

        setLocId(location.id);
        setPlaceName(location.name);
        setFullAddress(location.fullAddress);
        setNotes(location.note);
        setStreet(location.street);
        setUnit(location.unit);
        if (location.geometry != null) {
            locationGeometry = location.geometry.fragments.graphQLFragment_LocationGeometry;
            setGeometryModel(new GeometryModel(locationGeometry));
        }
    }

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
        // A whitespace-only value such as "  " is stored as "", and any other value is kept
        // untrimmed.
        if (street == null || street.trim().isEmpty()) {
            this.street = "";
        } else {
            this.street = street;
        }
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Prefixes a non-blank unit with a comma and a space for display after the street, so "4B"
     * gives ", 4B" and "" gives "".
     */
    public String getUnitWithComma() {
        if (!unit.trim().isEmpty()) {
            return String.format(", %s", unit);
        }

        return "";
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
     * Hands off to GeometryModel, which returns latitude from index 0 and longitude from index 1.
     */
    public LatLng getLatLng() {
        return geometryModel.getLatLng();
    }

    public GeometryModel getGeometryModel() {
        return geometryModel;
    }

    public void setGeometryModel(GeometryModel geometryModel) {
        this.geometryModel = geometryModel;
    }

    /**
     * Reads back in exactly the order writeToParcel writes: six strings, then the geometry value.
     * The class loader lets readValue rebuild the Serializable GeometryModel.
     */
    private LocationModel(Parcel in) {
        locId = in.readString();
        fullAddress = in.readString();
        notes = in.readString();
        street = in.readString();
        unit = in.readString();
        placeName = in.readString();
        geometryModel = (GeometryModel) in.readValue(GeometryModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locId);
        dest.writeString(fullAddress);
        dest.writeString(notes);
        dest.writeString(street);
        dest.writeString(unit);
        dest.writeString(placeName);
        // writeValue handles a null geometry as well as a Serializable one, and the read side gets
        // back whichever was written.
        dest.writeValue(geometryModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LocationModel> CREATOR = new Parcelable.Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel in) {
            return new LocationModel(in);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };
}
