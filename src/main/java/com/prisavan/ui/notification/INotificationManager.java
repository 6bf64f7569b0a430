/*
 * Declares the notification operations for ride events: posting new-ride, cancelled and accepted
 * alerts, starting and finishing a progress notice for a ride id, hiding a notification by tag,
 * and reacting when the user removes one.
 */
package com.prisavan.ui.notification;

import com.prisavan.data.entity.NotificationModel;
import com.prisavan.data.entity.RideDetailsModel;

public interface INotificationManager {
    void showNotification(NotificationModel model, String notificationState);

    void showNotification(RideDetailsModel model, String notificationState);

    void showNotificationCancelled(NotificationModel model, String notificationState);

    void showNotificationAccepted(String rideId, String notificationState);

    void startProgressNotification(String rideId);

    void stopProgressNotification(String rideId);

    void hideNotification(String rideId);

    void onNotificationRemoved(String notificationTag);
}
