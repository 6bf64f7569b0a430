/*
 * Checks and requests the fine-location and call-phone runtime permissions and tests whether any
 * location provider is on. checkLocationPermissions and checkCallPermission return true only when
 * the permission is already held. Otherwise they start a request and return false, and the answer
 * arrives later in the caller's permission result callback under the matching AppConstants request
 * code.
 */
package com.prisavan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

public final class PermissionUtils {

    /**
     * Single-element array reused for both the denial test and the request.
     */
    private static String[] sCallPermissions = new String[]{Manifest.permission.CALL_PHONE};

    public static boolean checkLocationServices(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (null != locationManager) {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // The network provider is asked only when GPS is off. Either provider being enabled
            // gives true, and a missing location service gives false.
            if (!gps_enabled) {
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
        }
        return gps_enabled || network_enabled;
    }

    public static boolean locationPermissionsAreGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkLocationPermissions(Activity activity) {
        String[] locationPermissions = new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        if (permissionsAreDenied(activity, locationPermissions)) {
            requestLocationPermission(activity);
            return false;
        }
        return true;
    }

    public static boolean checkSelfPermission(Activity activity) {
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private static void requestLocationPermission(Activity activity) {
        String[] permissions = new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        ActivityCompat.requestPermissions(activity, permissions, AppConstants.REQUEST_CODE_LOCATION_PERMISSIONS);
    }

    // Stops at the first permission that is not denied
    private static boolean permissionsAreDenied(Context context, String[] permissions) {
        // An empty array leaves this false, so it counts as not denied.
        boolean permissionsAreDenied = false;
        for (String permission : permissions) {
            permissionsAreDenied = ActivityCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_DENIED;
            if (!permissionsAreDenied) {
                break;
            }
        }
        return permissionsAreDenied;
    }

    public static boolean checkCallPermission(Context context, Fragment fragment) {
        if (permissionsAreDenied(context, sCallPermissions)) {
            // Requests through the fragment, so the result goes to the fragment's callback rather
            // than the activity's.
            fragment.requestPermissions(sCallPermissions, AppConstants.REQUEST_CODE_CALL_PHONE_PERMISSIONS);
            return false;
        }
        return true;
    }
}
