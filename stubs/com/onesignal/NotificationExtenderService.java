// Stand-in for the OneSignal SDK's NotificationExtenderService: the base of the app's service that
// sees each push first (OneSignal.deliverPush starts it as the system would).
package com.onesignal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public abstract class NotificationExtenderService extends Service {

    public static class OverrideSettings {
        /**
         * Only the extender here; the SDK's OverrideSettings also carries androidNotificationId.
         */
        public NotificationCompat.Extender extender;
    }

    /**
     * Returns true when the service handled the push itself, false to let the SDK show it.
     */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs one push through a new instance: attach the application context, create, process,
     * destroy.
     */
    boolean process(Context context, OSNotificationReceivedResult receivedResult) {
        attachBaseContext(context.getApplicationContext());
        onCreate();
        boolean handled = onNotificationProcessing(receivedResult);
        onDestroy();
        return handled;
    }
}
