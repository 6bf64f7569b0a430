/*
 * Declares both sides of the home screen's presenter pairing: the calls the presenter makes on the
 * screen, and the calls the screen makes on the presenter, whose bind and unbind come from
 * Lifecycle.
 */
package com.prisavan.ui.home;

import android.content.Intent;
import android.location.Location;

import com.prisavan.data.entity.NotificationModel;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.ui.Lifecycle;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface HomeActivityContract {

    /**
     * Calls the presenter makes on the screen; HomeActivity implements these along with its other
     * interfaces.
     */
    interface View {

        void startLocationUpdates();

        void switchDutyStatus(boolean status);

        void showNoVehicleError(String message);

        void showLocationIsDenied();

        void drawRouteToPickUpLocation(ArrayList<LatLng> coordinates);

        void drawRouteToDropOffLocation(ArrayList<LatLng> coordinates);

        void showRequestsFragment();

        void showError(String error);

        void showLogError(String error);

        void showRideCancelled(NotificationModel model);

        void updateEta(String eta);
    }

    /**
     * Calls the screen makes on the presenter; HomeActivity binds it in onStart and unbinds it in
     * onStop.
     */
    interface Presenter extends Lifecycle<View> {

        void setOneSignalParams();

        void handleNotificationAction(Intent intent);

        void setDriverStatus(boolean status);

        void checkNotificationStatus();

        void updateActiveRideDetails(RideDetailsModel rideDetailsModel, LatLng location);

        /**
         * The first argument is whether location permission is granted, the second the duty box
         * state.
         */
        void checkPollingIsAvailable(boolean accessLocation, boolean driverStatus);

        void updateLocation(Location location);
    }

}
