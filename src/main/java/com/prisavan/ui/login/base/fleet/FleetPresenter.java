/*
 * Loads a fleet's vehicles through RepositoryHandler and reports to a view that may come and go.
 * bind and unbind set or clear the one view reference, and the callbacks check it first, so
 * results for a destroyed screen are dropped. The response is wrapped in VehicleModel objects and
 * sent on only when at least one vehicle is free or is held by the stored user. Otherwise the view
 * gets a busy error, or a no-vehicles message when the list is null or empty.
 */
package com.prisavan.ui.login.base.fleet;

import co.allevan.VehiclesFindAllAvailableByFleetIdQuery;

import com.annimon.stream.Stream;
import com.prisavan.R;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class FleetPresenter implements FleetContract.Presenter {

  private FleetContract.View mView = null;
  private RepositoryHandler mRepositoryHandler;
  private ResourceManager mResourceManager;
  private PreferenceManager mPreferenceManager;

  public FleetPresenter(RepositoryHandler repositoryHandler,
      PreferenceManager preferenceManager, ResourceManager resourceManager) {
    mRepositoryHandler = repositoryHandler;
    mResourceManager = resourceManager;
    mPreferenceManager = preferenceManager;
  }

  @Override public void bind(FleetContract.View view) {
    mView = view;
  }

  @Override public void unbind() {
    mView = null;
  }

  @Override public void getAvailableVehiclesByFleetId(String fleetId) {
    if (isViewAttached()) {
      mView.showLoadingIndicator();
    }
    // The anonymous listener reads mView when the response arrives, not when the request was sent.
    mRepositoryHandler.getAvailableVehicles(fleetId,
        new RepositoryListener<VehiclesFindAllAvailableByFleetIdQuery.Data>() {
          @Override public void onSuccess(VehiclesFindAllAvailableByFleetIdQuery.Data data) {
            if (isViewAttached()) {
              // The result reaches the view before hideLoadingIndicator, so on the fleet screen
              // Continue is re-enabled last.
              checkForVehicles(data.vehiclesFindAllAvailableByFleetId);
              mView.hideLoadingIndicator();
            }
          }

          @Override public void onError(String errorMsg) {
            if (isViewAttached()) {
              mView.onGetAvailableVehiclesError(errorMsg);
              mView.hideLoadingIndicator();
            }
          }
        });
  }

  @Override public String getRecentlyUsedFleetId() {
    return mPreferenceManager.getRecentlyUsedFleetId();
  }

  private void checkForVehicles(
      List<VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId> vehicles) {
    List<VehicleModel> sortedVehicleList = getSortedVehicleList(vehicles);
    if (isViewAttached() && sortedVehicleList.isEmpty()) {
      mView.showNoVehiclesMessage(
          mResourceManager.getStringResource(R.string.no_available_vehicles));
      return;
    }
    // One usable vehicle is enough: with three vehicles, two held by other drivers and one free,
    // the whole list goes to the view.
    if (isVehicleAvailable(sortedVehicleList)) {
      mView.onGetAvailableVehiclesSuccess(sortedVehicleList);
    } else {
      mView.onGetAvailableVehiclesError(
          mResourceManager.getStringResource(R.string.error_busy_vehicle));
    }
  }

  private boolean isVehicleAvailable(List<VehicleModel> vehicles) {
    String userId = mPreferenceManager.getUserId();
    for (VehicleModel vehicle : vehicles) {
      // An occupied vehicle must have a non-null driver id, because equals is called on it.
      if (!vehicle.isOccupied()
          || (vehicle.isOccupied() && vehicle.getDriverId().equals(userId))) {
        return true;
      }
    }
    return false;
  }

  private List<VehicleModel> getSortedVehicleList(
      List<VehiclesFindAllAvailableByFleetIdQuery.VehiclesFindAllAvailableByFleetId> vehicles) {
    // A null list becomes empty, which checkForVehicles reports as no vehicles. Entries keep the
    // response's order and are each wrapped in a VehicleModel.
    return vehicles == null ? new ArrayList<VehicleModel>()
        : Stream.of(vehicles).map(VehicleModel::new).toList();
  }

  private boolean isViewAttached() {
    return mView != null;
  }
}
