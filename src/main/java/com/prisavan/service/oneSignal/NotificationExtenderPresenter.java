/*
 * Forwards each NotificationExtender call unchanged to the INotificationManager given at
 * construction, so the service holds no display code itself.
 */
package com.prisavan.service.oneSignal;

import com.prisavan.data.entity.NotificationModel;
import com.prisavan.ui.notification.INotificationManager;

public class NotificationExtenderPresenter implements NotificationExtenerContract.Presenter {
    /**
     * Set once in the constructor; every method delegates to it with the same arguments.
     */
    private INotificationManager mNotificationManager;

    /**
     * The manager is stored as given. A null argument is not rejected here and would fail on the
     * first forwarded call.
     */
    public NotificationExtenderPresenter(INotificationManager manager) {
        mNotificationManager = manager;
    }

    @Override
    public void showNotification(NotificationModel model, String notificationId) {
        mNotificationManager.showNotification(model, notificationId);
    }

    @Override
    public void showNotificationCancelled(NotificationModel model, String notificationId) {
        mNotificationManager.showNotificationCancelled(model, notificationId);
    }

    @Override
    public void showNotificationAccepted(String rideId, String notificationId) {
        mNotificationManager.showNotificationAccepted(rideId, notificationId);
    }

    @Override
    public void hideNotification(String rideId) {
        mNotificationManager.hideNotification(rideId);
    }
}
