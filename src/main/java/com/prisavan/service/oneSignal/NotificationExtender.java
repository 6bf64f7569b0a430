/*
 * Handles each incoming OneSignal push in a background service. It parses the payload's additional
 * data into a NotificationModel. It then either suppresses the push while the request or in-ride
 * screen is showing, or routes it by message type to the injected presenter. The presenter is
 * injected in onCreate, so it must be set before any onNotificationProcessing call.
 */
package com.prisavan.service.oneSignal;

import com.prisavan.DriverApplication;
import com.prisavan.data.entity.NotificationModel;
import com.prisavan.di.notification.NotificationModule;
import com.prisavan.ui.home.request.RequestsFragment;
import com.prisavan.ui.home.ride.InRideFragment;
import com.prisavan.utils.AppConstants;
import com.google.gson.Gson;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.math.BigInteger;

import javax.inject.Inject;

public class NotificationExtender extends NotificationExtenderService {

    @Inject
    NotificationExtenerContract.Presenter mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        DriverApplication.getComponent().include(new NotificationModule()).inject(this);
    }

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {

        OverrideSettings overrideSettings = new OverrideSettings();
        // The hex literal exceeds int range, so it is parsed as a BigInteger; intValue then keeps
        // its low 32 bits as a signed ARGB int.
        overrideSettings.extender = builder -> builder.setColor(new BigInteger("FFFF0000", 16).intValue());

        String additionalData = String.valueOf(receivedResult.payload.additionalData);
        // String.valueOf turns the payload's extra data into JSON text, which Gson maps onto
        // NotificationModel.
        NotificationModel model = new Gson().fromJson(additionalData, NotificationModel.class);
        String type = model.getMessage().getType();
        // True means the app is in the foreground on the request or in-ride screen. The push is
        // then removed by ride id and not displayed by this service.
        if (checkShowNotification(receivedResult)) {
            mPresenter.hideNotification(model.getRideId());
            // Returning false leaves display to the OneSignal SDK, while the true below marks the
            // push as handled here.
            return false;
        }

        String notificationId = receivedResult.payload.notificationID;

        switch (type) {
            case AppConstants.NOTIFICATION_TYPE_AVAILABLE:
                mPresenter.showNotification(model, notificationId);
                break;
            case AppConstants.NOTIFICATION_TYPE_CANCELLED:
                mPresenter.showNotificationCancelled(model, notificationId);
                break;
            case AppConstants.NOTIFICATION_TYPE_UNAVAILABLE:
                // An unavailable ride is shown as accepted only when its comment carries the
                // accepted marker; any other unavailable ride has its notification hidden.
                if (model.getComment().equals(AppConstants.NOTIFICATION_TYPE_ACCEPTED)) {
                    mPresenter.showNotificationAccepted(model.getRideId(), notificationId);
                } else {
                    mPresenter.hideNotification(model.getRideId());
                }
                break;
            default:
                mPresenter.hideNotification(model.getRideId());
                break;
        }

        return true;
    }

    private boolean checkShowNotification(OSNotificationReceivedResult receivedResult) {
        // Each check needs both the app in focus and the fragment's static IN_FOCUS flag, so a
        // flag left set while the app is in the background suppresses nothing.
        boolean inRequestScreen = (receivedResult.isAppInFocus && RequestsFragment.IN_FOCUS);
        boolean inRideScreen = (receivedResult.isAppInFocus && InRideFragment.IN_FOCUS);
        return inRequestScreen || inRideScreen;
    }
}
