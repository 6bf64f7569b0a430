/*
 * Loads and updates the profile screen's user and vehicle data. updateProfileInfo shows the cached
 * user from Realm and, if a vehicle is cached, refreshes it through the repository, keeping it
 * only if its driver id matches the stored user id. removeVehicle asks the repository to abandon
 * the cached vehicle and clears it locally only on success. logout wipes both Realm and
 * preferences once the server confirms. The view is set by bind and cleared by unbind, and every
 * view call inside the callbacks is checked against it, so a reply handled after unbind still
 * updates storage but skips the view.
 */
package com.prisavan.ui.profile;

import co.allevan.AbandonVehicleMutation;
import co.allevan.GetVehicleByIdQuery;
import co.allevan.LogoutMutation;

import com.prisavan.data.entity.UserModel;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;

/**
 * Mvp implementation.Profile presenter.
 */

public class ProfilePresenter implements ProfileContract.Presenter {

    private RepositoryHandler mRepositoryHandler;
    private RealmManager mRealmManager;
    private PreferenceManager mPreferenceManager;
    /**
     * Null while no view is bound; isViewAttached reads it.
     */
    private ProfileContract.View mView;

    public ProfilePresenter(RepositoryHandler repositoryHandler, RealmManager realmManager, PreferenceManager preferenceManager) {
        mRepositoryHandler = repositoryHandler;
        mRealmManager = realmManager;
        mPreferenceManager = preferenceManager;
    }

    @Override
    public void bind(ProfileContract.View view) {
        mView = view;
    }

    @Override
    public void unbind() {
        mView = null;
    }

    /**
     * Delegate method for updating profile data.
     */
    @Override
    public void updateProfileInfo() {
        // Nothing is loaded while no view is bound, so a call before bind does nothing.
        if (isViewAttached()) {
            mView.showLoadingIndicator();
            // With no cached vehicle no request is made, so the indicator is hidden at once;
            // otherwise the reply handlers in getVehicleById hide it.
            VehicleModel vehicle = mRealmManager.getVehicle();
            if (vehicle != null) {
                getVehicleById(vehicle.getId());
            } else {
                mView.hideLoadingIndicator();
            }
            // The user comes from the local cache and is shown without waiting for the vehicle
            // reply.
            UserModel userData = mRealmManager.getUser();

            if (userData != null && isViewAttached()) mView.onGetUserDataSuccess(userData);
        }
    }

    private void getVehicleById(String id) {
        mRepositoryHandler.getVehicleById(id, new RepositoryListener<GetVehicleByIdQuery.Data>() {
            @Override
            public void onSuccess(GetVehicleByIdQuery.Data response) {
                // A null result is shown as no vehicle, and the stored vehicle is removed too.
                if (response.vehiclesFindOneById != null) {

                    // The vehicle model is built from the status fragment of the response.
                    VehicleModel vehicle = new VehicleModel(response.vehiclesFindOneById.fragments.graphQLFragment_VehicleStatus);

                    // Keep the vehicle only while it is still assigned to the current user.
                    if (vehicle.getDriverId() != null && vehicle.getDriverId()
                            .equals(mPreferenceManager.getUserId())) {

                        mRealmManager.saveVehicle(vehicle);

                    } else {

                        // For example, a driver id of u2 against a stored user id of u1, or a null
                        // driver id, takes this branch, and the cache is then read below to choose
                        // what to show.
                        mRealmManager.removeVehicle();
                    }

                    if (isViewAttached()) {
                        // Reads back from Realm rather than using the local vehicle, so the view
                        // shows whatever the cache holds after the save or remove above.
                        if (mRealmManager.getVehicle() != null) {
                            mView.onUpdateVehicleSuccess(mRealmManager.getVehicle());
                        } else {
                            mView.showNoVehicle();
                        }

                        mView.hideLoadingIndicator();
                    }

                } else {
                    mRealmManager.removeVehicle();
                    if (isViewAttached()) {
                        mView.showNoVehicle();
                        mView.hideLoadingIndicator();
                    }
                }
            }

            @Override
            public void onError(String message) {
                // On error the cached vehicle is left as it was.
                if (isViewAttached()) {
                    mView.hideLoadingIndicator();
                    mView.onUpdateVehicleError(message);
                }
            }
        });
    }

    @Override
    public void removeVehicle() {
        // Only a cached vehicle can be removed; with none cached nothing happens, and no indicator
        // or error is shown.
        VehicleModel vehicle = mRealmManager.getVehicle();
        if (isVehicleSaved(vehicle)) {

            if (isViewAttached()) {
                mView.showLoadingIndicator();
            }
            // The server call takes both the vehicle id and the stored user id, and local state
            // changes only after it succeeds.
            mRepositoryHandler.deleteCar(vehicle.getId(), mPreferenceManager.getUserId(), new RepositoryListener<AbandonVehicleMutation.Data>() {
                @Override
                public void onSuccess(AbandonVehicleMutation.Data response) {

                    // Remove vehicle from persistence storage.
                    mRealmManager.removeVehicle();
                    // Switch shared variable to indicate there is no vehicle assigned.
                    mPreferenceManager.setVehicleAssigned(false);

                    // The view learns of the deletion only after both local stores are updated.
                    if (isViewAttached()) {
                        mView.vehicleDeleted();
                        mView.hideLoadingIndicator();
                    }
                }

                @Override
                public void onError(String message) {
                    // On failure the cache and the assigned flag are left unchanged.
                    if (isViewAttached()) {
                        mView.deleteVehicleError(message);
                        mView.hideLoadingIndicator();
                    }
                }
            });
        }
    }

    @Override
    public void logout() {
        // Local data is wiped only after the server confirms; on error everything stored stays in
        // place.
        mRepositoryHandler.logout(new RepositoryListener<LogoutMutation.Data>() {
            @Override
            public void onSuccess(LogoutMutation.Data response) {
                // cleanStorage runs even without a view, so a logout reply after unbind still
                // clears local data.
                cleanStorage();
                if (isViewAttached()) mView.logoutSuccess();
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    mView.logoutError(message);
                }
            }
        });
    }

// ====================================================== UTILS ===================================================================

    private void cleanStorage() {
        // Empties both stores that this presenter reads for the user, the vehicle and the user id.
        mRealmManager.cleanAll();
        mPreferenceManager.cleanAll();
    }

    private boolean isViewAttached() {
        return mView != null;
    }

    /**
     * A vehicle counts as saved whenever the cache returned one at all; no field is checked.
     */
    private boolean isVehicleSaved(VehicleModel vehicle) {
        return vehicle != null;
    }
}
