package com.prisavan.service.notificationHandle;

import com.prisavan.ui.Lifecycle;

/**
 * The service acts as the View. It is told by ride id when a rejection has completed or failed.
 */
public interface NotificationHandleContract {
    interface View{
        void completeRejectRide(String id);

        void rejectRideFailed(String id);
    }
    interface Presenter extends Lifecycle<View>{
        void rejectRideRequest(String id);
    }
}
