/*
 * Pairs the profile screen's presenter and view. The presenter, bound to a View through Lifecycle,
 * loads profile data, removes the vehicle and logs out. The view receives each result as a success
 * or error callback and shows progress.
 */
package com.prisavan.ui.profile;

import com.prisavan.data.entity.UserModel;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ProgressView;

public interface ProfileContract {

    interface Presenter extends Lifecycle<View> {
        void updateProfileInfo();

        void removeVehicle();

        void logout();
    }

    interface View extends ProgressView {
        void onGetUserDataSuccess(UserModel userModel);

        void onUpdateVehicleSuccess(VehicleModel vehicleModel);

        void onUpdateVehicleError(String error);

        void showNoVehicle();

        void vehicleDeleted();

        void deleteVehicleError(String error);

        void logoutSuccess();

        void logoutError(String error);
    }
}
