/*
 * Defines the cancel-ride dialog's view and presenter pair: the presenter checks a reason and
 * cancels a ride, then reports success, failure or an empty reason back to the view.
 */
package com.prisavan.ui.home.dialogs.cancel.driver;

import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ScreenBlockView;

public interface CancelDriverContract {

    interface View extends ScreenBlockView {

        void onCancelRideSuccess();

        void onCancelRideError(String error);

        void onReasonEmptyError(String error);
    }

    interface Presenter extends Lifecycle<View> {

        void cancelRide(String rideId, int status, String otherReason);

        void clearActiveRide();
    }
}
