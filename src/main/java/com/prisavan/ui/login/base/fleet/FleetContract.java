/*
 * Pairs the fleet screen's view with its presenter. The presenter looks up vehicles by fleet id
 * and answers through the view's success, error and no-vehicles calls, with progress shown through
 * ProgressView.
 */
package com.prisavan.ui.login.base.fleet;

import com.prisavan.data.entity.VehicleModel;
import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ProgressView;

import java.util.List;

public interface FleetContract {

  interface View extends ProgressView {

    void onGetAvailableVehiclesSuccess(List<VehicleModel> vehicles);

    void onGetAvailableVehiclesError(String errorMsg);

    void showRecentlyUsedFleetId(String fleetId);

    void showNoVehiclesMessage(String message);
  }

  interface Presenter extends Lifecycle<View> {

    void getAvailableVehiclesByFleetId(String fleetId);

    String getRecentlyUsedFleetId();
  }
}
