/*
 * Turns platform location callbacks into three subclass hooks. Every fix goes to locationChanged,
 * and a switch between some provider on and every provider off goes to onDutyStatusChanged, plus
 * the settings dialog when location goes off. onCreate must run before anything else, since it
 * fetches the LocationManager the other methods use. Updates start only through
 * startLocationUpdate and stop in stopRequestingUpdates or onDestroy.
 */
package com.prisavan.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prisavan.ui.BaseActivity;
import com.prisavan.utils.AppConstants;
import com.prisavan.utils.PermissionUtils;

/**
 * Base activity that receives location fixes from the platform's GPS and network providers once
 * the fine location permission is granted. Fixes and provider changes arrive on the main thread.
 * The subclass asks for the permission itself; a granted answer to request code
 * {@link AppConstants#REQUEST_CODE_LOCATION_PERMISSIONS} starts the updates here.
 */
public abstract class LocationTrackerActivity extends BaseActivity implements LocationListener {

    /**
     * Minimum time between fixes, in milliseconds, and minimum distance between fixes, in meters.
     */
    private static final long UPDATE_INTERVAL = 5000;
    /**
     * Zero meters means movement puts no limit on fixes; only the 5000 ms interval spaces them
     * out.
     */
    private static final float UPDATE_DISTANCE = 0;

    /**
     * Both providers feed the same listener, so GPS and network fixes arrive mixed in
     * onLocationChanged with no preference between them.
     */
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER
    };

    /**
     * Null until onCreate. startLocationUpdate and stopRequestingUpdates dereference it, so
     * neither may be called earlier.
     */
    private LocationManager mLocationManager;

    /**
     * Whether at least one provider was enabled at the last check; only changes of it are
     * reported through onDutyStatusChanged.
     */
    private boolean mLocationAvailable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so the listener, which is this activity, is
        // unregistered even if the subclass never stopped updates.
        stopRequestingUpdates();
    }

    /**
     * Starts the updates when the fine location permission is granted; otherwise does nothing.
     */
    protected void checkLocationPermission() {
        if (PermissionUtils.locationPermissionsAreGranted(this)) {
            startLocationUpdate();
        }
    }

    /**
     * (Re)registers for fixes from every present provider, enabled or not, so that enabling a
     * provider later is reported too. Needs the permission; without it nothing is registered.
     */
    @SuppressLint("MissingPermission")
    protected void startLocationUpdate() {
        if (!PermissionUtils.locationPermissionsAreGranted(this)) {
            return;
        }
        // Clearing first means repeated calls, such as a second granted permission answer, leave
        // one registration per provider instead of stacking them.
        mLocationManager.removeUpdates(this);
        // The flag is seeded from the current settings, so the provider callbacks that follow
        // report only real changes.
        mLocationAvailable = PermissionUtils.checkLocationServices(this);
        for (String provider : PROVIDERS) {
            // A device may lack a provider, and asking an absent one for updates throws.
            if (mLocationManager.getAllProviders().contains(provider)) {
                mLocationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, UPDATE_DISTANCE,
                        this, Looper.getMainLooper());
            }
        }
    }

    protected void stopRequestingUpdates() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, so the first permission in the request decides. An empty
        // array from a cancelled request, or a denied answer, leaves updates off.
        if (requestCode == AppConstants.REQUEST_CODE_LOCATION_PERMISSIONS
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The PermissionUtils check, not the result array, has the final word before updates
            // start.
            checkLocationPermission();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        locationChanged(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Provider availability is followed through the enabled and disabled callbacks instead.
    }

    /**
     * The first provider turned on makes location available again.
     */
    @Override
    public void onProviderEnabled(String provider) {
        // Example: with GPS and network both off the flag is false. Enabling network then reports
        // true once, and enabling GPS afterwards reports nothing.
        if (!mLocationAvailable) {
            mLocationAvailable = true;
            onDutyStatusChanged(true);
        }
    }

    /**
     * When the last enabled provider goes off, location becomes unavailable: the subclass learns
     * it and the location-services dialog is shown.
     */
    @Override
    public void onProviderDisabled(String provider) {
        // The settings are checked again because another provider may still be on. Disabling GPS
        // while network stays enabled changes nothing; only the last provider going off reports
        // false.
        if (mLocationAvailable && !PermissionUtils.checkLocationServices(this)) {
            mLocationAvailable = false;
            onDutyStatusChanged(false);
            callLocationServicesDisabledDialog();
        }
    }

    /**
     * Called on the main thread with every new fix.
     */
    protected abstract void locationChanged(Location location);

    /**
     * true when location becomes available after being off, false when it goes off.
     */
    protected abstract void onDutyStatusChanged(boolean jobStatus);

    /**
     * Asks the user to turn location services on.
     */
    protected abstract void callLocationServicesDisabledDialog();
}
