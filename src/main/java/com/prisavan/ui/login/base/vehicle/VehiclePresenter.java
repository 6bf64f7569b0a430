/*
 * Holds the vehicle the driver picked and, on chooseVehicle, sends its id with the stored user id
 * to the repository. On success it saves the fleet id, the vehicle and an assigned flag, then
 * tells the view. Results arrive through a listener and are applied only while a view is bound, so
 * an unbound screen also skips the saving. The view is set by bind and cleared by unbind, matching
 * the fragment's view lifecycle.
 */
package com.prisavan.ui.login.base.vehicle;

import co.allevan.ChooseVehicleMutation;

import com.prisavan.R;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;

public class VehiclePresenter implements VehicleContract.Presenter {
    private RepositoryHandler mRepositoryHandler;
    private PreferenceManager mPreferenceManager;
    private ResourceManager mResourceManager;
    private RealmManager mRealmManager;
    /**
     * Starts as an empty model, so chooseVehicle before any selection works on this object.
     */
    private VehicleModel mVehicleModel = new VehicleModel();
    private VehicleContract.View mView = null;

    public VehiclePresenter(RepositoryHandler repositoryHandler, PreferenceManager preferenceManager, ResourceManager resourceManager, RealmManager realmManager) {
        mRepositoryHandler = repositoryHandler;
        mPreferenceManager = preferenceManager;
        mResourceManager = resourceManager;
        mRealmManager = realmManager;
    }

    @Override
    public void bind(VehicleContract.View view) {
        mView = view;
    }

    @Override
    public void unbind() {
        mView = null;
    }

    @Override
    public void setSelectedVehicle(VehicleModel vehicle) {
        mVehicleModel = vehicle;
    }

    @Override
    public void chooseVehicle() {
        // A null id with a view bound shows the not-selected error, and no request is made.
        if (isVehicleSelected(mVehicleModel.getId())) {
            mView.showLoadingIndicator();
            // The same user id is returned by getDriverId, which the adapter uses to judge
            // occupied vehicles.
            mRepositoryHandler.chooseVehicle(mVehicleModel.getId(), mPreferenceManager.getUserId(), new RepositoryListener<ChooseVehicleMutation.Data>() {
                @Override
                public void onSuccess(ChooseVehicleMutation.Data response) {
                    if (isViewAttached()) {
                        // The fleet id and the vehicle are saved before the view hears of success,
                        // so onVehicleSelected in a subclass can rely on both.
                        saveFleetId(mVehicleModel.getFleetId());
                        saveVehicle();
                        mView.chooseVehicleSuccess();
                        mView.hideLoadingIndicator();
                    }
                }

                @Override
                public void onError(String error) {
                    // On error nothing is saved and the selection is kept, so Continue can be
                    // pressed again.
                    if (isViewAttached()) {
                        mView.chooseVehicleError(error);
                        mView.hideLoadingIndicator();
                    }
                }
            });
        }
    }

    @Override
    public String getDriverId() {
        return mPreferenceManager.getUserId();
    }

    private boolean isVehicleSelected(String vehicleId) {
        if (isViewAttached()) {
            // Returns false only when a view is bound and the id is null; the error text comes
            // from resources.
            if (vehicleId == null) {
                mView.showNotSelectedError(mResourceManager.getStringResource(R.string.no_vehicle_selected));
                return false;
            }
        }
        return true;
    }

    private void saveVehicle() {
        mRealmManager.saveVehicle(mVehicleModel);
        // The vehicle goes to Realm first, and then the preference flag records that a vehicle is
        // assigned.
        mPreferenceManager.setVehicleAssigned(true);
    }

    private void saveFleetId(String fleetId) {
        mPreferenceManager.saveRecentlyUsedFleetId(fleetId);
    }

    private boolean isViewAttached() {
        return mView != null;
    }
}
