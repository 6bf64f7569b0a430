// Stand-in for the OneSignal SDK's OSNotificationOpenResult: handed to the NotificationOpenedHandler
// when the user taps a notification the SDK showed (the app reads nothing from it).
package com.onesignal;

/**
 * Empty, while the SDK's class carries the notification and the action taken.
 */
public class OSNotificationOpenResult {
}
