/*
 * Single operation the cancel dialog needs: clear the active ride.
 */
package com.prisavan.ui.home.dialogs.cancel.rider;

public interface CancelRiderContract {

    interface Presenter {
        void clearActiveRide();
    }
}
