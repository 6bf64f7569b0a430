/*
 * Runs ride actions started from notifications as an unbound started service. On creation it
 * obtains its presenter and notification manager from the application component and registers
 * itself as the presenter's view. A reject action shows a progress notification and asks the
 * presenter to reject the ride. The presenter's callback then clears the notification, unbinds and
 * stops the service. A remove action only forwards the ride id to the notification manager.
 */
package com.prisavan.service.notificationHandle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.prisavan.DriverApplication;
import com.prisavan.di.service.NotificationHandleServiceModule;
import com.prisavan.ui.notification.INotificationManager;
import com.prisavan.utils.AppConstants;

import javax.inject.Inject;

public class NotificationHandleService extends Service implements NotificationHandleContract.View {

    @Inject
    NotificationHandleContract.Presenter mPresenter;
    @Inject
    INotificationManager mNotificationManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only by start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before bind, because mPresenter stays null until the component fills
        // it.
        initDependency();
        mPresenter.bind(this);
    }

    private void initDependency() {
        DriverApplication.getComponent()
                .include(new NotificationHandleServiceModule())
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        // An intent without an action does nothing. START_NOT_STICKY keeps the system from
        // restarting the service after it is killed.
        if (action == null) return Service.START_NOT_STICKY;
        String rideId = intent.getStringExtra(AppConstants.EXTRA_RIDE_ID);

        switch (action) {
            case AppConstants.ACTION_REJECT_RIDE:
                rejectRide(rideId);
                break;
            case AppConstants.ACTION_REMOVE_NOTIFICATION:
                notificationRemoved(rideId);
                break;
        }
        return Service.START_NOT_STICKY;
    }


    @Override
    public void completeRejectRide(String id) {
        mNotificationManager.stopProgressNotification(id);
        mPresenter.unbind();
        stopSelf();
    }

    @Override
    public void rejectRideFailed(String id) {
        // The progress notification goes, as nothing more will happen to it, and the service
        // stops as after a completed reject.
        mNotificationManager.hideNotification(id);
        mPresenter.unbind();
        stopSelf();
    }

    private void rejectRide(String rideId) {
        startProgressNotification(rideId);
        mPresenter.rejectRideRequest(rideId);
    }

    private void notificationRemoved(String id) {
        mNotificationManager.onNotificationRemoved(id);
    }

    private void startProgressNotification(String rideId) {
        mNotificationManager.startProgressNotification(rideId);
    }
}
