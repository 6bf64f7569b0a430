/*
 * Holds a rider's mobility name, type and driver notes, filled from the GraphQL fragment or a
 * Parcel and written back to a Parcel, with missing driver notes normalised to an empty string by
 * the setter.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import co.allevan.fragment.GraphQLFragment_MobilityObj;

/**
 * Rider mobility entry, built from the mobility GraphQL fragment and passed around as a Parcel. Its
 * Realm twin is MobilityModelEntity.
 */
@SuppressWarnings("WeakerAccess")
public class MobilityModel implements Parcelable {
    /**
     * Parcel order is name, type, driverNotes, which differs from the fragment constructor's
     * order; only the two Parcel methods must agree.
     */
    private String name, type, driverNotes;

    public MobilityModel() {
    }

    /**
     * driverNotes goes through its setter here, so a null from the fragment is stored as "".
     */
    public MobilityModel(GraphQLFragment_MobilityObj mobility) {
        setType(mobility.type);
        setName(mobility.name);
        setDriverNotes(mobility.driverNotes);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriverNotes() {
        return driverNotes;
    }

    public void setDriverNotes(String driverNotes) {
        // Missing notes are stored as "", so the ride screen can test them with isEmpty().
        this.driverNotes = driverNotes == null ? "" : driverNotes;
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected MobilityModel(Parcel in) {
        // Fields are assigned directly, bypassing setDriverNotes, so notes that were null when
        // written (the setter never called) come back null.
        name = in.readString();
        type = in.readString();
        driverNotes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(driverNotes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field under the name CREATOR when unparceling.
     */
    public static final Creator<MobilityModel> CREATOR = new Creator<MobilityModel>() {
        @Override
        public MobilityModel createFromParcel(Parcel in) {
            return new MobilityModel(in);
        }

        @Override
        public MobilityModel[] newArray(int size) {
            return new MobilityModel[size];
        }
    };
}
