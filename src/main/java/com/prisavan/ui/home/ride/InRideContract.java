/*
 * Pairs an in-ride view with its presenter. The view shows progress, blocks the screen, and
 * reports status results and cancellations. The presenter advances the ride status, remembers the
 * current one, and starts or stops the cancellation checks.
 */
package com.prisavan.ui.home.ride;

import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ProgressView;
import com.prisavan.ui.ScreenBlockView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface InRideContract {

    interface View extends ProgressView, ScreenBlockView {
        void onUpdateRideSuccess(int status);

        void onUpdateRideError(String message);

        void showRideCancelled(String reason);
    }

    interface Presenter extends Lifecycle<View> {
        void updateRideStatus(String rideId);

        void saveRideStatus(int status);

        void catchCancelStatus(String rideId);

        void stopHandlingCancelStatus();
    }
}
