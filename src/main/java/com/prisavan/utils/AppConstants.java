/*
 * Holds shared keys and numeric codes: intent extra names, request and ride-status codes, action
 * strings, notification type names and reason types. Only static constants are declared.
 */
package com.prisavan.utils;

public final class AppConstants {
    /**
     * Two-letter region code, the same form AppUtils.getFormattedNumber takes as its country
     * argument.
     */
    public static final String DEFAULT_REGION = "US";

    public static final String EXTRA_RIDE_ID = "ride_id_extra";

    public static final String EXTRA_MODEL = "model";

    /**
     * Request codes below 100 run in ride order, with cancellations and rejections from 91 to 98.
     */
    public static final int REQUEST_CODE_NO_DRIVER_YET = 1;

    public static final int REQUEST_CODE_DRIVER_ASSIGNED = 3;

    public static final int REQUEST_CODE_RIDE_REQUESTED = 4;

    public static final int REQUEST_CODE_DRIVER_ACCEPTED = 5;

    public static final int REQUEST_CODE_DRIVER_NO_RESPONSE = 7;

    public static final int REQUEST_CODE_DRIVER_DRIVING_TO_PICKUP = 10;

    public static final int REQUEST_CODE_DRIVER_ARRIVED_AT_PICKUP = 11;

    public static final int REQUEST_CODE_DRIVER_PICKED_UP_RIDER = 20;

    public static final int REQUEST_CODE_DRIVER_DRIVING_TO_DROPOFF = 21;

    public static final int REQUEST_CODE_DRIVER_ARRIVED_AT_DROPOFF = 22;

    public static final int REQUEST_CODE_RIDE_COMPLETED = 30;

    public static final int REQUEST_CODE_RIDER_CANCELLED_RIDE = 91;

    public static final int REQUEST_CODE_REJECTED = 92;

    public static final int REQUEST_CODE_RIDE_REJECTED_BY_DISPATCH = 93;

    public static final int REQUEST_CODE_DRIVER_REJECTED_RIDE = 95;

    public static final int REQUEST_CODE_RIDER_NO_SHOW = 98;

    /**
     * Passed by PermissionUtils when asking for location and call permissions, so a result
     * callback can tell the two requests apart by code.
     */
    public static final int REQUEST_CODE_LOCATION_PERMISSIONS = 100;

    public static final int REQUEST_CODE_CALL_PHONE_PERMISSIONS = 101;

    public static final String ACTION_FROM_SERVICE = "ACTION_FROM_SERVICE";

    public static final String ACTION_REMOVE_NOTIFICATION = "ACTION_DELETE_INTENT_NOTIFICATION";

    public static final String ACTION_REJECT_RIDE = "START_FOREGROUND_REJECT_RIDE_ACTION";

    public static final String ACTION_GO_TO_REQUESTS_FRAGMENT = "ACTION_OPEN_REQUESTS";

    /**
     * AppUtils.playNotificationSound appends a raw resource id to this prefix to build a ringtone
     * URI.
     */
    public static final String RAW_RESOURCE_PATH = "android.resource://com.prisavan/raw/";

    /**
     * Each state value equals the request code of the same stage, so the two sets can be compared
     * directly. For example, STATE_PICKED_UP and REQUEST_CODE_DRIVER_PICKED_UP_RIDER are both 20.
     */
    public static final int STATE_ACCEPTED = 5;
    public static final int STATE_DRIVING_TO_PICKUP = 10;
    public static final int STATE_ARRIVED_AT_PICKUP = 11;
    public static final int STATE_PICKED_UP = 20;
    public static final int STATE_DRIVING_TO_DROP_OFF = 21;
    public static final int STATE_ARRIVED_AT_DROP_OFF = 22;
    public static final int STATE_COMPLETED = 30;

    public static final String NOTIFICATION_TYPE_AVAILABLE = "rideAvailable";
    public static final String NOTIFICATION_TYPE_ACCEPTED = "accepted";
    public static final String NOTIFICATION_TYPE_CANCELLED = "rideCancelled";
    public static final String NOTIFICATION_TYPE_UNAVAILABLE = "rideUnavailable";

    /**
     * Three reason-list kinds numbered 1 to 3, named for before acceptance, after acceptance and
     * before pickup.
     */
    public static final int REASONS_TYPE_BEFORE_ACCEPTED = 1;
    public static final int REASONS_TYPE_AFTER_ACCEPTED = 2;
    public static final int REASONS_TYPE_BEFORE_PICKING = 3;
}
