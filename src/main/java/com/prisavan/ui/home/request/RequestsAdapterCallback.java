package com.prisavan.ui.home.request;

import android.view.View;

import com.prisavan.data.entity.RideDetailsModel;

/**
 * Actions of the ride requests list, handled by the screen that shows it.
 */
public interface RequestsAdapterCallback {

    /**
     * itemView is the tapped request's row; it carries a transition name.
     */
    void onAcceptClicked(RideDetailsModel rideDetailsModel, View itemView);

    /**
     * Asks the driver for a reason before the request is rejected.
     */
    void onRejectClicked(RideDetailsModel rideDetailsModel);

    /**
     * Rejects the request at once, without asking for a reason.
     */
    void rejectRide(RideDetailsModel rideDetailsModel);

    /**
     * Called once for every request that was not listed before.
     */
    void newRideAdded(RideDetailsModel newRide);
}
