// Stand-in for the OneSignal SDK's OSSubscriptionState: this device's player id and the
// subscription the app set.
package com.onesignal;

public class OSSubscriptionState {

    private final String mUserId;
    private final boolean mUserSubscriptionSetting;

    OSSubscriptionState(String userId, boolean userSubscriptionSetting) {
        mUserId = userId;
        mUserSubscriptionSetting = userSubscriptionSetting;
    }

    /**
     * The player id; null before OneSignal is initialised.
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * The last value given to OneSignal.setSubscription (true until then).
     */
    public boolean getUserSubscriptionSetting() {
        return mUserSubscriptionSetting;
    }
}
