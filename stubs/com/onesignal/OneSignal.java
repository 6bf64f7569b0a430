// Stand-in for the OneSignal SDK's OneSignal: init with a NotificationOpenedHandler, a player id
// made once per process, the subscription flag, and deliverPush, which delivers a push as the SDK
// does: to the app's extender service (action com.onesignal.NotificationExtender), and when that
// does not handle it, as a notification whose tap calls the NotificationOpenedHandler.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import org.json.JSONObject;

import java.util.List;
import java.util.Random;
import java.util.UUID;

public class OneSignal {

    private static final String ACTION_NOTIFICATION_EXTENDER = "com.onesignal.NotificationExtender";
    private static final String ACTION_NOTIFICATION_OPENED = "com.onesignal.NotificationOpened";
    private static final String CHANNEL_ID = "onesignal_default";

    private static String sUserId;
    private static boolean sSubscription = true;
    private static NotificationOpenedHandler sNotificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private NotificationOpenedHandler mNotificationOpenedHandler;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            mNotificationOpenedHandler = handler;
            return this;
        }

        /**
         * Registers the device (its player id is made on the first init of the process) and starts
         * listening for taps on the notifications this SDK shows.
         */
        public void init() {
            sNotificationOpenedHandler = mNotificationOpenedHandler;
            if (sUserId == null) {
                // The player id is a random UUID made on the device. The SDK gets its id from the
                // OneSignal server when it registers the device, which this stub never contacts.
                sUserId = UUID.randomUUID().toString();
            }
            mContext.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (sNotificationOpenedHandler != null) {
                        // The result comes from the no-argument constructor with nothing set on
                        // it, so the handler cannot tell which push was tapped. The SDK's result
                        // holds the opened notification.
                        sNotificationOpenedHandler.notificationOpened(new OSNotificationOpenResult());
                    }
                }
            }, new IntentFilter(ACTION_NOTIFICATION_OPENED));
        }
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(new OSSubscriptionState(sUserId, sSubscription));
    }

    public static void setSubscription(boolean enable) {
        sSubscription = enable;
    }

    /**
     * Delivers one push as it arrives from the push service. The app's extender service, if the
     * manifest has one, processes it first; when there is none or it returns false, a notification
     * is shown with title and body (null gives the app's name and a plain text) whose content intent
     * calls the NotificationOpenedHandler set at init.
     */
    public static void deliverPush(Context context, String title, String body, JSONObject additionalData,
                                   String notificationId, boolean appInFocus) {
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.notificationID = notificationId;
        payload.title = title;
        payload.body = body;
        payload.additionalData = additionalData;
        OSNotificationReceivedResult receivedResult = new OSNotificationReceivedResult();
        receivedResult.payload = payload;
        receivedResult.isAppInFocus = appInFocus;

        NotificationExtenderService extender = createExtender(context);
        // The subscription flag is not read here, so a push is still delivered after
        // setSubscription(false). The SDK stops pushes to an unsubscribed device.
        if (extender == null || !extender.process(context, receivedResult)) {
            showNotification(context, payload);
        }
    }

    private static NotificationExtenderService createExtender(Context context) {
        Intent intent = new Intent(ACTION_NOTIFICATION_EXTENDER).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            return null;
        }
        try {
            // The extender is created by reflection and called on this thread. Android never
            // starts it as a service, so none of the service lifecycle runs.
            return (NotificationExtenderService) Class.forName(services.get(0).serviceInfo.name, true,
                    context.getClassLoader()).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void showNotification(Context context, OSNotificationPayload payload) {
        int androidId = payload.notificationID != null ? payload.notificationID.hashCode() : new Random().nextInt();
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName());
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, androidId, opened,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(payload.title != null ? payload.title
                        : context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(payload.body != null ? payload.body : "You have a new notification")
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(androidId, builder.build());
    }
}
