/*
 * Keeps the driver's session state in one private SharedPreferences file and hands it out through
 * typed getters and setters. Every write goes through apply(), so the new value is visible at once
 * in memory and reaches disk in the background. Login state is not a separate flag: it follows
 * from whether the stored driver id is non-empty. cleanAll wipes the file and the in-memory
 * password together, while cleanUnusedInVerification blanks only the id and keeps the token and
 * other keys.
 */
package com.prisavan.data.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.prisavan.utils.AppConstants;

public class PreferenceManager {

    private static final String STORAGE_TITLE = "com.prisavan.prefs";
    private static final String USER_ID = "com.prisavan.userid";
    private static final String TOKEN = "com.prisavan.token";
    private static final String DRIVER_STATUS = "com.prisavan.status";
    private static final String RIDE_STATUS = "com.prisavan.ride.status";
    private static final String VEHICLE_STATUS = "com.prisavan.vehicle_assigned_status";
    private static final String FLEET_ID = "com.prisavan.fleetId";
    private static final String USERNAME = "com.prisavan.username";
    private static final String PASSWORD = "com.prisavan.password";

    private SharedPreferences mPreferences;
    /** Kept in memory only, for resending the PIN; it is never written to the preferences file. */
    private String mPassword = "";

    public PreferenceManager(Context context) {
        // MODE_PRIVATE limits the file to this app; every instance opened with the same name reads
        // and writes the same file.
        mPreferences = context.getSharedPreferences(STORAGE_TITLE, Context.MODE_PRIVATE);
    }

    public void saveCredentials(String username, String password) {
        // The username write and the removal are separate apply() calls, and each one commits on
        // its own.
        mPreferences.edit().putString(USERNAME, username).apply();
        // A password stored by an earlier version is removed from the file.
        mPreferences.edit().remove(PASSWORD).apply();
        mPassword = password;
    }

    public String getUsername() {
        // Returns an empty string, not null, when no username has been saved yet.
        return mPreferences.getString(USERNAME, "");
    }

    public String getPassword() {
        return mPassword;
    }

    public void saveToken(String token) {
        mPreferences.edit().putString(TOKEN, token).apply();
    }

    public String getToken() {
        return mPreferences.getString(TOKEN, "");
    }

    public String getUserId() {
        return mPreferences.getString(USER_ID, "");
    }

    public void saveRecentlyUsedFleetId(String fleetId) {
        mPreferences.edit().putString(FLEET_ID, fleetId).apply();
    }

    public String getRecentlyUsedFleetId() {
        return mPreferences.getString(FLEET_ID, "");
    }

    public void saveDriverId(String id) {
        mPreferences.edit().putString(USER_ID, id).apply();
    }

    public void setVehicleAssigned(boolean assigned) {
        mPreferences.edit().putBoolean(VEHICLE_STATUS, assigned).apply();
    }

    public boolean isVehicleAssigned() {
        return mPreferences.getBoolean(VEHICLE_STATUS, false);
    }

    public boolean isAuthenticated() {
        // USER_ID doubles as the login flag: saveDriverId with a non-empty id makes this true, and
        // both cleanAll and cleanUnusedInVerification make it false.
        return !mPreferences.getString(USER_ID, "").isEmpty();
    }

    public void setDriverOnline(boolean status) {
        mPreferences.edit().putBoolean(DRIVER_STATUS, status).apply();
    }

    public boolean isDriverOnline() {
        return mPreferences.getBoolean(DRIVER_STATUS, false);
    }

    public void saveStatus(int status) {
        // Maps -1 to AppConstants.STATE_ACCEPTED before storing, so saveStatus(-1) stores
        // STATE_ACCEPTED; any other value, including 0, is stored as given.
        status = (status == -1) ? AppConstants.STATE_ACCEPTED : status;
        mPreferences.edit().putInt(RIDE_STATUS, status).apply();
    }

    public void cleanAll() {
        Log.d("PREFS", "cleanAll: ");
        // clear() removes every key in this file, including the token, fleet id and both flags,
        // not just the login data.
        mPreferences.edit().clear().apply();
        // Reset on its own line because the password is held in the field, not in the file that
        // clear() empties.
        mPassword = "";
    }

    public void cleanUnusedInVerification() {
        // Writes an empty string rather than removing the key; isAuthenticated treats that as
        // logged out, and the token and other keys stay.
        mPreferences.edit().putString(USER_ID, "").apply();
    }
}
