// Stand-in for the OneSignal SDK's OSPermissionSubscriptionState: a snapshot of the subscription
// state.
package com.onesignal;

public class OSPermissionSubscriptionState {

    private final OSSubscriptionState mSubscriptionStatus;

    OSPermissionSubscriptionState(OSSubscriptionState subscriptionStatus) {
        mSubscriptionStatus = subscriptionStatus;
    }

    public OSSubscriptionState getSubscriptionStatus() {
        return mSubscriptionStatus;
    }
}
