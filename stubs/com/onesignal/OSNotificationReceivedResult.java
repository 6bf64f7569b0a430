// Stand-in for the OneSignal SDK's OSNotificationReceivedResult: a push as handed to
// NotificationExtenderService.onNotificationProcessing.
package com.onesignal;

public class OSNotificationReceivedResult {

    public OSNotificationPayload payload;
    public boolean isAppInFocus;
}
