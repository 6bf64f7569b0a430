/*
 * Declares what the ride requests screen and its presenter offer each other. The presenter polls
 * for available rides, checks for an active ride and sends accept and reject statuses. It answers
 * each through a success or error method on the view, with errors given as a message to show.
 */
package com.prisavan.ui.home.request;

import android.view.View;

import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ProgressView;
import com.prisavan.ui.ScreenBlockView;

import java.util.List;

/**
 * This specifies the contract between the ride requests list and its presenter.
 */
public interface RequestsContract {

    /**
     * Besides these results, the view also serves ProgressView and ScreenBlockView requests.
     */
    interface ContractView extends ProgressView, ScreenBlockView {

        /**
         * rideList is the latest poll result; an empty list means there are no requests now.
         */
        void showAvailableRideList(List<RideDetailsModel> rideList);

        void showAvailableRidesError(String errorMsg);

        /**
         * rideId is the ride the server confirmed as rejected.
         */
        void cancelRideSuccess(String rideId);

        void cancelRideError(String msg);

        /**
         * itemView is the accepted row, used as the shared element of the move to the ride
         * screen.
         */
        void rideAcceptedSuccess(View itemView);

        void rideAcceptedError(String msg);

        void showCurrentActiveRide(RideDetailsModel rideDetailsModel);

        void showCurrentRideError(String msg);

        void updateEmptyListMessage(String message);

        void clearRequests();
    }

    /**
     * Attached to a ContractView through the Lifecycle type parameter.
     */
    interface Presenter extends Lifecycle<ContractView> {

        /**
         * Shows the stored active ride, then asks the server; with no active ride, polling
         * follows the stored online flag.
         */
        void checkForActiveRide();

        /**
         * true starts polling available rides (one chain only), false stops it and clears the
         * list.
         */
        void startAvailableRidesPolling(boolean shouldPoll);

        void removeHandlerCallbacks();

        /**
         * Sends the new status for the ride id; itemView is handed back on success.
         */
        void updateRideStatus(int status, String id, View itemView);

        /**
         * Unlike updateRideStatus it takes no view, so nothing is handed back for a transition.
         */
        void cancelRide(int status, String id);

        void showNotification(RideDetailsModel rideDetailsModel);
    }
}
