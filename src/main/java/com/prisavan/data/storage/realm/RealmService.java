/*
 * Implements the local store over one Realm instance passed in at construction, which DbModule
 * supplies from the default configuration. User and vehicle are kept to at most one row each,
 * because every save deletes the existing rows before copying the new one. The active ride is
 * mapped to and from ActiveRideModel by ActiveRideModelMapper, so callers only ever see
 * RideDetailsModel. Every write except cleanAll runs synchronously on the calling thread, and a
 * Realm instance can only be used on the thread that opened it.
 */
package com.prisavan.data.storage.realm;

import android.util.Log;

import com.prisavan.data.entity.ActiveRideModel;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.data.entity.UserModel;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.data.mapper.ActiveRideModelMapper;

import io.realm.Realm;
import io.realm.RealmResults;

public class RealmService implements RealmManager {

    private static final String LOG_REALM_DB = "REALM_DB";

    private Realm mRealm;

    public RealmService(Realm realm) {
        mRealm = realm;
    }

    @Override
    public void saveUser(UserModel model) {
        // Delete and copy run as two separate transactions, so between them a reader sees no user
        // at all.
        clearUserData();
        save(model);
    }

    @Override
    public UserModel getUser() {
        return mRealm.where(UserModel.class).findFirst();
    }

    private void save(UserModel model) {
        Log.d(LOG_REALM_DB, "saved " + model);
        mRealm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(model);
        });
    }

    @Override
    public void clearUserData() {
        // The query runs outside the transaction; its live results are then deleted inside it.
        RealmResults<UserModel> data = mRealm.where(UserModel.class).findAll();
        mRealm.executeTransaction(realm -> data.deleteAllFromRealm());
    }

    @Override
    public void saveVehicle(VehicleModel model) {
        RealmResults<VehicleModel> models = mRealm.where(VehicleModel.class).findAll();
        mRealm.executeTransaction(realm -> models.deleteAllFromRealm());
        mRealm.executeTransaction(realm -> {
            // When model is null the table is left empty, so saveVehicle(null) ends in the same
            // state as removeVehicle.
            if (model != null) {
                mRealm.copyToRealmOrUpdate(model);
                Log.d(LOG_REALM_DB, "saved vehicle "+model.getId());
            }
        });
    }

    @Override
    public VehicleModel getVehicle() {
        return mRealm.where(VehicleModel.class).findFirst();
    }

    @Override
    public boolean isVehicleAssigned() {
        // True only when at least one VehicleModel row exists; the vehicle flag kept in
        // PreferenceManager is not consulted.
        return getVehicle() != null;
    }

    @Override
    public void removeVehicle() {
        RealmResults<VehicleModel> models = mRealm.where(VehicleModel.class).findAll();
        mRealm.executeTransaction(realm -> models.deleteAllFromRealm());
    }

    @Override
    public void cleanAll() {
        // Runs on a background thread and returns before any rows are gone, unlike the other
        // writes; it empties every table, including user, vehicle and active ride.
        mRealm.executeTransactionAsync(realm -> realm.deleteAll());
    }

    @Override
    public void saveActiveRide(RideDetailsModel model) {
        ActiveRideModel entity = ActiveRideModelMapper.mapToEntity(model);
        // Exceptions from the transaction are logged and not rethrown, so the caller gets no
        // signal either way.
        try {
            mRealm.executeTransaction(realm -> {
                realm.copyToRealmOrUpdate(entity);
            });
        } catch (Exception e) {
            Log.d(LOG_REALM_DB, "Save active ride exc: " + e);
        }

    }

    @Override
    public RideDetailsModel getActiveRide() {
        ActiveRideModel entity = mRealm.where(ActiveRideModel.class).findFirst();
        // The isValid check rejects an object that has been deleted or whose Realm is closed; null
        // is returned when there is no usable active ride.
        if (entity != null && entity.isValid()){
            return ActiveRideModelMapper.mapFromEntity(entity);
        }
        return null;
    }

    @Override
    public void clearActiveRide() {
        // Deletes every ActiveRideModel row, not only the one that getActiveRide returns.
        mRealm.executeTransaction(realm -> realm.delete(ActiveRideModel.class));
    }
}
