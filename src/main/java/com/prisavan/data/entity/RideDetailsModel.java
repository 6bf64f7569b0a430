/*
 * Builds a parcelable view of one available ride from a GraphQL fragment. Scalar fields are copied
 * with defaults, and nested customer, location, assistance and mobility fragments are converted
 * into model objects. Some getters convert on the way out: status is stored as a double but read
 * as an int, travel time is read back divided by 60, and the polyline string is decoded into map
 * points. Parcel round trips keep every field in a fixed order, and equality and hashing depend on
 * the ride id alone.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import co.allevan.fragment.GraphQLFragment_AvailableRidesListForMobileDriverType;

import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class RideDetailsModel implements Parcelable {
    private LocationModel pickUpLocation, dropOffLocation;
    private String rideId, polyline, duration;
    /**
     * Both arrive as doubles from init and the setters; riderCount is returned as a double, status
     * only as an int.
     */
    private double riderCount, status;
    /**
     * Truncated to int when set, so 150.7 is stored as 150.
     */
    private int expectedTimeTravel;
    private boolean hasAttendant;
    private List<AssistanceModel> assistList;
    private List<MobilityModel> mobilityList;
    private CustomerModel customerModel;
    /**
     * Never set by init, so it stays 0 until setExpirationTime is called; it is still carried
     * through parcels.
     */
    private long expirationTime;

    public RideDetailsModel() {
    }

    public RideDetailsModel(GraphQLFragment_AvailableRidesListForMobileDriverType ride) {
        init(ride);
    }


    /**
     * ride and its _id must be non-null. Missing scalars fall back to status 1, rider count 1, no
     * attendant and zero travel time.
     */
    public void init(GraphQLFragment_AvailableRidesListForMobileDriverType ride) {
        // Throws NullPointerException if ride._id is null. toString turns the GraphQL id into the
        // string that equals and hashCode rely on.
        setRideId(ride._id.toString());
        setStatus(ride.status == null ? 1 : ride.status);
        setRiderCount(ride.riderCount == null ? 1 : ride.riderCount);
        setHasAttendant(ride.hasAttendant == null ? false : ride.hasAttendant);
        // Copied as is with no default; getPolylineString returns this raw encoded string and
        // getPolyline decodes it.
        setPolyline(ride.rideInitialPolyline);
        setExpectedTimeTravel(ride.expectedTimeTravel == null ? 0 : ride.expectedTimeTravel);


        // Each nested object is converted only when present. An absent one leaves its field
        // unchanged: null on a fresh instance, but the earlier value if init runs again on the
        // same object.
        if (ride.customer != null)
            setCustomerModel(new CustomerModel(ride.customer.fragments.graphQLFragment_CustomerSchema));

        if (ride.pickUpLocation != null)
            setPickUpLocation(new LocationModel(ride.pickUpLocation.fragments.graphQLFragment_Location));

        if (ride.dropOffLocation != null)
            setDropOffLocation(new LocationModel(ride.dropOffLocation.fragments.graphQLFragment_Location));

        // Each assistance entry is unwrapped through its fragments holder, keeping server order. A
        // present but empty array yields an empty list rather than null; mobility below follows
        // the same rule.
        if (ride.assistance != null) {
            List<AssistanceModel> list = new ArrayList<>();
            for (GraphQLFragment_AvailableRidesListForMobileDriverType.Assistance assistance : ride.assistance) {
                list.add(new AssistanceModel(assistance.fragments.graphQLFragment_AssistanceSchema));
            }
            setAssistList(list);
        }

        if (ride.mobility != null) {
            List<MobilityModel> list = new ArrayList<>();
            for (GraphQLFragment_AvailableRidesListForMobileDriverType.Mobility mobility : ride.mobility) {
                list.add(new MobilityModel(mobility.fragments.graphQLFragment_MobilityObj));
            }
            setMobilityList(list);
        }
    }

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    /**
     * Casts the stored double to int and drops any fraction, so 2.9 reads back as 2.
     */
    public int getStatus() {
        return (int) status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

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

    /**
     * Integer division by 60 of the stored whole value, so 150 gives 2 and 59 gives 0.
     */
    public int getExpectedTimeTravel() {
        return expectedTimeTravel / 60;
    }

    public void setExpectedTimeTravel(double expectedTimeTravel) {
        this.expectedTimeTravel = (int) expectedTimeTravel;
    }

    /**
     * Decodes the stored encoded string through DirectionConverter on each call; nothing is
     * cached.
     */
    public List<LatLng> getPolyline() {
        return DirectionConverter.decodePoly(polyline);
    }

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

    public LocationModel getPickUpLocation() {
        return pickUpLocation;
    }

    public void setPickUpLocation(LocationModel pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    public LocationModel getDropOffLocation() {
        return dropOffLocation;
    }

    public void setDropOffLocation(LocationModel dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public List<AssistanceModel> getAssistList() {
        return assistList;
    }

    public void setAssistList(List<AssistanceModel> assistList) {
        this.assistList = assistList;
    }

    public List<MobilityModel> getMobilityList() {
        return mobilityList;
    }

    public void setMobilityList(List<MobilityModel> mobilityList) {
        this.mobilityList = mobilityList;
    }

    public CustomerModel getCustomerModel() {
        return customerModel;
    }

    public void setCustomerModel(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    /**
     * Reads fields in exactly writeToParcel's order: id, status, rider count, polyline, travel
     * time, attendant byte, two locations, two flagged lists, customer, expiration time and
     * duration. A new field must take the same position on both sides.
     */
    protected RideDetailsModel(Parcel in) {
        rideId = in.readString();
        status = in.readDouble();
        riderCount = in.readDouble();
        polyline = in.readString();
        expectedTimeTravel = in.readInt();
        hasAttendant = in.readByte() != 0;
        pickUpLocation = (LocationModel) in.readValue(LocationModel.class.getClassLoader());
        dropOffLocation = (LocationModel) in.readValue(LocationModel.class.getClassLoader());
        // A leading byte of 0x01 means a list follows, and any other byte means the list was null.
        // This keeps null distinct from an empty list after the round trip.
        if (in.readByte() == 0x01) {
            assistList = new ArrayList<AssistanceModel>();
            in.readList(assistList, AssistanceModel.class.getClassLoader());
        } else {
            assistList = null;
        }
        if (in.readByte() == 0x01) {
            mobilityList = new ArrayList<MobilityModel>();
            in.readList(mobilityList, MobilityModel.class.getClassLoader());
        } else {
            mobilityList = null;
        }
        customerModel = (CustomerModel) in.readValue(CustomerModel.class.getClassLoader());
        expirationTime = in.readLong();
        duration = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rideId);
        dest.writeDouble(status);
        dest.writeDouble(riderCount);
        dest.writeString(polyline);
        dest.writeInt(expectedTimeTravel);
        dest.writeByte((byte) (hasAttendant ? 1 : 0));
        dest.writeValue(pickUpLocation);
        dest.writeValue(dropOffLocation);
        if (assistList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(assistList);
        }
        if (mobilityList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(mobilityList);
        }
        dest.writeValue(customerModel);
        dest.writeLong(expirationTime);
        dest.writeString(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RideDetailsModel> CREATOR = new Creator<RideDetailsModel>() {
        @Override
        public RideDetailsModel createFromParcel(Parcel in) {
            return new RideDetailsModel(in);
        }

        @Override
        public RideDetailsModel[] newArray(int size) {
            return new RideDetailsModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Two rides are equal when their ride ids match, whatever their other fields. instanceof
        // rejects null, and this object's ride id must be non-null or the call throws.
        if (!(o instanceof RideDetailsModel)) return false;
        return getRideId().equals(((RideDetailsModel) o).getRideId());
    }

    @Override
    public int hashCode() {
        // Hashes only the ride id, consistent with equals, so hash collections treat rides with
        // the same id as one entry.
        return getRideId().hashCode();
    }
}
