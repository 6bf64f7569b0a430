/*
 * Pairs the vehicle-choice screen with its presenter. The view shows progress and the errors or
 * success of a choice. The presenter keeps the selected vehicle, sends the choice and supplies the
 * driver id.
 */
package com.prisavan.ui.login.base.vehicle;

import com.prisavan.data.entity.VehicleModel;
import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ProgressView;

public interface VehicleContract {

    interface View extends ProgressView{

        void showNotSelectedError(String error);

        void chooseVehicleError(String error);

        void chooseVehicleSuccess();
    }

    interface Presenter extends Lifecycle<View>{

        void setSelectedVehicle(VehicleModel vehicle);

        void chooseVehicle();

        String getDriverId();
    }
}
