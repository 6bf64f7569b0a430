/*
 * Pairs an empty View with the Presenter operations that the push service calls to show or hide
 * ride notifications.
 */
package com.prisavan.service.oneSignal;

import com.prisavan.data.entity.NotificationModel;

public interface NotificationExtenerContract {

    interface View {
    }

    interface Presenter {
        void showNotification(NotificationModel notificationModel, String notificationId);

        void showNotificationCancelled(NotificationModel notificationModel, String notificationId);

        void showNotificationAccepted(String rideId, String notificationId);

        void hideNotification(String rideId);
    }
}
