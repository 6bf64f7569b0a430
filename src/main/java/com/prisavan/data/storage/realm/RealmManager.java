/*
 * Contract for the local Realm store of the signed-in user, the assigned vehicle and the active
 * ride; RealmService implements it and DbModule binds it as a singleton.
 */
package com.prisavan.data.storage.realm;

import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.data.entity.UserModel;
import com.prisavan.data.entity.VehicleModel;

public interface RealmManager {

    void saveUser(UserModel model);

    UserModel getUser();

    void clearUserData();

    void saveVehicle(VehicleModel data);

    VehicleModel getVehicle();

    boolean isVehicleAssigned();

    void removeVehicle();

    void cleanAll();

    void saveActiveRide(RideDetailsModel entity);

    RideDetailsModel getActiveRide();

    void clearActiveRide();
}
