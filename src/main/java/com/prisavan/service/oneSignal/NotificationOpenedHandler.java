/*
 * Opens HomeActivity whenever the user taps a OneSignal notification, without reading anything
 * from the result.
 */
package com.prisavan.service.oneSignal;

import android.content.Context;
import android.content.Intent;

import com.prisavan.ui.home.HomeActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private Context mContext;


    public NotificationOpenedHandler(Context context) {
        mContext = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        // Required because mContext may not be an Activity, and starting an activity from any
        // other context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
