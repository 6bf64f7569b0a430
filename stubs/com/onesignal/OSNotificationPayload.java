// Stand-in for the OneSignal SDK's OSNotificationPayload: the content of one push.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    public String notificationID;
    public String title;
    public String body;
    public JSONObject additionalData;
}
