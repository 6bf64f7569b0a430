/*
 * Holds one fleet vehicle in a form that Realm can store and Android can pass in a Parcel, built
 * from either of two GraphQL vehicle-status shapes. Both GraphQL constructors read the same status
 * fragment. Through private setters they turn the make and model into one string, supply defaults
 * for missing year and driver values, and rebuild the provider and capacity lists from nested
 * fragments. writeToParcel and the Parcel constructor share one fixed field order, so the two must
 * always change together.
 */
package com.prisavan.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import co.allevan.VehiclesFindAllAvailableByFleetIdQuery;
import co.allevan.fragment.GraphQLFragment_Vehicle;
import co.allevan.fragment.GraphQLFragment_VehicleCapacity;
import co.allevan.fragment.GraphQLFragment_VehicleStatus;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class VehicleModel extends RealmObject implements Parcelable {

    /**
     * Realm primary key, so it must be unique among stored vehicles; both GraphQL constructors
     * take it from the fragment's _id through toString, so a null _id throws there.
     */
    @PrimaryKey
    private String id;
    private String licensePlate;
    private String name;
    private String year;
    /**
     * Holds the make and the model joined by setModel, not the bare model name from the fragment.
     */
    private String model;
    /**
     * Gson reads and writes this list under the key "providers"; each entry carries an orgId and,
     * on the available-vehicle path, the joined provider names.
     */
    @SerializedName("providers")
    private RealmList<Providers> providersList;
    private RealmList<Capacity> capacityList;
    private String fleetId;
    /**
     * Only the query constructor sets this from the server; the other paths leave it at false
     * unless it is set later or read from a Parcel.
     */
    private boolean isOccupied;
    private String driverId;


    public VehicleModel() {
    }

    /**
     * Unwraps the status fragment from the available-vehicles query result. A null year becomes
     * "0", a null driverId becomes the empty string and a null isOccupied becomes false, so none
     * of these fields is left null here.
     */
    public VehicleModel(VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId vehicleModel) {

        GraphQLFragment_VehicleStatus graphQLFragmentVehicleStatus
                = vehicleModel.fragments.graphQLFragment_VehicleStatus;


        setId(graphQLFragmentVehicleStatus._id.toString());
        setModel(graphQLFragmentVehicleStatus.make, graphQLFragmentVehicleStatus.model);
        setLicensePlate(graphQLFragmentVehicleStatus.licensePlate);
        setYear(String.valueOf(graphQLFragmentVehicleStatus.year != null ? graphQLFragmentVehicleStatus.year.intValue() : 0));
        setFleetId(graphQLFragmentVehicleStatus.fleetId);
        setDriverId(graphQLFragmentVehicleStatus.driverId != null ? graphQLFragmentVehicleStatus.driverId.toString() : "");

        setAvailableVehicleProvidersList(graphQLFragmentVehicleStatus.organizationProviders);
        setAvailableVehiclesCapacityList(graphQLFragmentVehicleStatus.capacity);
        setOccupied(graphQLFragmentVehicleStatus.isOccupied != null ? graphQLFragmentVehicleStatus.isOccupied : false);
    }

    /**
     * Fills the same fields as the query constructor, with two differences: a missing driverId
     * stays null rather than "", and isOccupied is not touched, so it keeps the default false.
     */
    public VehicleModel(GraphQLFragment_VehicleStatus entity) {
        setId(entity._id.toString());
        setModel(entity.make, entity.model);
        setLicensePlate(entity.licensePlate);
        setYear(String.valueOf(entity.year != null ? entity.year.intValue() : 0));
        setFleetId(entity.fleetId);
        setDriverId(entity.driverId != null ? entity.driverId.toString() : null);
        setAvailableVehicleProvidersList(entity.organizationProviders);
        setCapacityList(entity.capacity);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getModel() {
        return model;
    }

    /**
     * Example: make "Ford" and model "Transit" give "Ford Transit". %1s and %2s set minimum widths
     * of 1 and 2, not argument positions, so a one-character model "X" is left-padded to " X",
     * which gives "Ford  X". A null part prints as "null".
     */
    private void setModel(String make, String model) {
        this.model = String.format("%1s %2s", make, model);
    }

    public RealmList<Providers> getProvidersList() {
        return providersList;
    }

    /**
     * Keeps only each provider's orgId, converted with toString, and drops entries whose orgId is
     * null. It replaces providersList instead of adding to it, so a null or empty input leaves an
     * empty list.
     */
    private void setProvidersList(List<GraphQLFragment_Vehicle.Provider> list) {
        this.providersList = new RealmList<Providers>();

        if (list != null && !(list.isEmpty())) {
            for (int i = 0; i < list.size(); i++) {

                Providers providers = new Providers();

                Object orgId = list.get(i).orgId;


                if (orgId != null) {
                    providers.setOrgId(orgId.toString());
                    this.providersList.add(providers);
                }
            }
        }
    }

    /**
     * An entry is kept only when both its orgId and its providerNames list are non-null. A null or
     * empty input leaves providersList empty rather than null.
     */
    private void setAvailableVehicleProvidersList(List<GraphQLFragment_VehicleStatus.OrganizationProvider> list) {
        this.providersList = new RealmList<>();

        if (list != null && !(list.isEmpty())) {
            for (int i = 0; i < list.size(); i++) {

                Providers providers = new Providers();

                String orgId = list.get(i).fragments.graphQLFragment_VehicleProvidersNames.orgId;
                List<String> providerNames = list.get(i).fragments.graphQLFragment_VehicleProvidersNames.providerNames;

                if (orgId != null && providerNames != null) {
                    providers.setOrgId(orgId.toString());

                    // Provider names are joined with " / "
                    StringBuilder stringBuilder = new StringBuilder();

                    if (providerNames instanceof List) {
                        // The separator is added after every name except the last, so
                        // ["A","B","C"] becomes "A / B / C", a single name stays as it is and an
                        // empty list gives "".
                        for (int j = 0; j < providerNames.size(); j++) {
                            stringBuilder.append(providerNames.get(j));
                            if (j != providerNames.size() - 1) {
                                stringBuilder.append(" / ");
                            }
                        }
                    }
                    providers.setProviderName(stringBuilder.toString());
                    this.providersList.add(providers);
                }
            }
        }
    }


    public RealmList<Capacity> getCapacityList() {
        return capacityList;
    }

    /**
     * Makes one Capacity for each fragment entry and turns a null cot, amble or wheelchair count
     * into 0.0. A null input still leaves an empty list rather than null, so writeToParcel later
     * writes the 0x01 flag for these objects.
     */
    private void setCapacityList(List<GraphQLFragment_VehicleStatus.Capacity> list) {
        this.capacityList = new RealmList<Capacity>();
        if (list != null) {
            for (GraphQLFragment_VehicleStatus.Capacity capacity : list) {
                GraphQLFragment_VehicleCapacity graphQLFragmentVehicleCapacity = capacity.fragments.graphQLFragment_VehicleCapacity;
                Capacity capacityEntity = new Capacity();
                capacityEntity.setCot(graphQLFragmentVehicleCapacity.cot == null ? 0.0 : graphQLFragmentVehicleCapacity.cot);
                capacityEntity.setAmble(graphQLFragmentVehicleCapacity.amble == null ? 0.0 : graphQLFragmentVehicleCapacity.amble);
                capacityEntity.setWheelchair(graphQLFragmentVehicleCapacity.wheelchair == null ? 0.0 : graphQLFragmentVehicleCapacity.wheelchair);
                // The getter returns the new list assigned at the start of this method, so entries
                // go into that list.
                getCapacityList().add(capacityEntity);
            }
        }
    }

    /**
     * Does the same conversion as setCapacityList; the query constructor uses this one.
     */
    private void setAvailableVehiclesCapacityList(List<GraphQLFragment_VehicleStatus.Capacity> list) {
        this.capacityList = new RealmList<>();
        if (list != null) {
            for (GraphQLFragment_VehicleStatus.Capacity capacity : list) {
                GraphQLFragment_VehicleCapacity graphQLFragmentVehicleCapacity = capacity.fragments.graphQLFragment_VehicleCapacity;
                Capacity capacityEntity = new Capacity();
                capacityEntity.setCot(graphQLFragmentVehicleCapacity.cot == null ? 0.0 : graphQLFragmentVehicleCapacity.cot);
                capacityEntity.setAmble(graphQLFragmentVehicleCapacity.amble == null ? 0.0 : graphQLFragmentVehicleCapacity.amble);
                capacityEntity.setWheelchair(graphQLFragmentVehicleCapacity.wheelchair == null ? 0.0 : graphQLFragmentVehicleCapacity.wheelchair);
                getCapacityList().add(capacityEntity);
            }
        }
    }

    /**
     * Android calls this to rebuild instances from a Parcel; it hands the work to the protected
     * Parcel constructor.
     */
    public static final Creator<VehicleModel> CREATOR = new Creator<VehicleModel>() {
        @Override
        public VehicleModel createFromParcel(Parcel in) {
            return new VehicleModel(in);
        }

        @Override
        public VehicleModel[] newArray(int size) {
            return new VehicleModel[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel writes them. If one side changes without the
     * other, every later field reads the wrong bytes.
     */
    protected VehicleModel(Parcel in) {
        id = in.readString();
        licensePlate = in.readString();
        name = in.readString();
        year = in.readString();
        model = in.readString();
        // writeValue sends the list as a plain list, so it is read back as one and copied.
        List<Providers> providers = (List<Providers>) in.readValue(Providers.class.getClassLoader());
        // A null list written by writeToParcel comes back as null, not as an empty RealmList.
        if (providers != null) {
            providersList = new RealmList<>();
            providersList.addAll(providers);
        }
        // A leading flag byte tells whether the capacity list was written
        if (in.readByte() == 0x01) {
            capacityList = new RealmList<Capacity>();
            in.readList(capacityList, Capacity.class.getClassLoader());
        } else {
            capacityList = null;
        }
        fleetId = in.readString();
        // Stored as a single byte, where 1 means occupied.
        isOccupied = in.readByte() == 1;
        driverId = in.readString();
    }

    public String getFleetId() {
        return fleetId;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public boolean isOccupied() {
        return isOccupied;
    }

    public void setOccupied(boolean occupied) {
        isOccupied = occupied;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. The strings go first, then the
     * provider list, then the flagged capacity list, and last the fleet, occupancy and driver
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(licensePlate);
        dest.writeString(name);
        dest.writeString(year);
        dest.writeString(model);
        dest.writeValue(providersList);
        // A null capacity list is written as the 0x00 flag alone, so the reader leaves
        // capacityList null.
        if (capacityList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(capacityList);
        }
        dest.writeString(fleetId);
        dest.writeByte((byte) (isOccupied ? 1 : 0));
        dest.writeString(driverId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
