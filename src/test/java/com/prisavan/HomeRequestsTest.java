/*
 * Drives HomeActivity under Robolectric from sign-in onward: the location permission answer,
 * location fixes fed through the LocationManager shadow, the duty checkbox, and the ride-request
 * list with its accept and reject actions. Each test starts from signInToHome or from the
 * homeWithLocation and onDuty helpers, which keep the order the app needs: the permission is
 * granted before RequestsFragment appears, and a fix arrives before the driver goes on duty.
 * Assertions read the app's views, the map's markers, polylines and padding, and the server's
 * state as JSON, such as vehicle locations, the driver's isOnline flag and a ride's statusDetails.
 * The helpers at the end wrap view lookups, a synthetic swipe gesture and waits that advance the
 * main looper's clock.
 */
package com.prisavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.prisavan.data.entity.ActiveRideModel;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverFragment;
import com.prisavan.ui.home.request.RequestsFragment;
import com.prisavan.ui.home.ride.InRideFragment;
import com.prisavan.ui.profile.ProfileFragment;
import com.prisavan.utils.AppUtils;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * J10-J17: Home with its map, location and duty, and the ride requests, from sign-in on. Fixes
 * come through the platform's LocationManager; the map is the stand-in's.
 */
public class HomeRequestsTest extends AppTestBase {

    /** Pick-up of the seed's ride-101 (Union Square) and ride-102 (Moscone Center). */
    private static final LatLng UNION_SQUARE = new LatLng(37.788, -122.4075);
    /**
     * These are compared with assertEquals against marker positions, so they must equal the seed's
     * pick-up coordinates exactly rather than approximately.
     */
    private static final LatLng MOSCONE_CENTER = new LatLng(37.7842, -122.4016);

    /**
     * Before the driver answers, Home has asked for location with request code 100 and shows
     * neither the request list nor the my-location button; granting brings both, plus the offline
     * text.
     */
    @Test
    public void homeAsksForLocationThenPlacesTheRequests() throws Exception {
        HomeActivity home = signInToHome("driver1", "driver1pass");
        // The request is awaited rather than read at once, because Home does not make it
        // synchronously within sign-in.
        waitFor(() -> shadowOf(home).getLastRequestedPermission() != null);
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.in_ride_container));
        assertNull(myLocationButton(home));

        // A grant is what fills in_ride_container; the denied case in the next test leaves it
        // empty.
        answerPermission(home, PackageManager.PERMISSION_GRANTED);

        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.in_ride_container)
                instanceof RequestsFragment);
        assertNotNull(myLocationButton(home));
        assertTrue(screenTexts(home).contains(home.getString(R.string.you_are_offline)));
    }

    /**
     * With both providers off, Home first shows the location-disabled dialog; dismissing it with
     * the negative button still leads to the permission request, and a denial brings the
     * explanation dialog and no request list.
     */
    @Test
    public void locationOffAndPermissionDeniedShowTheirDialogs() throws Exception {
        // Both providers are turned off, so no remaining provider can keep the disabled dialog
        // from showing.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        HomeActivity home = signInToHome("driver1", "driver1pass");
        AlertDialog disabled = dialogWith(home.getString(R.string.location_disabled));
        disabled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        waitFor(() -> shadowOf(home).getLastRequestedPermission() != null);
        answerPermission(home, PackageManager.PERMISSION_DENIED);

        dialogWith(home.getString(R.string.permission_denied_explanation));
        // Nothing is placed in the container after a denial, unlike after a grant.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.in_ride_container));
    }

    /**
     * The first fix adds the car marker and sends the position to the server; a later fix moves
     * that same marker instead of adding a second one.
     */
    @Test
    public void fixesMoveTheCarAndReachTheServer() throws Exception {
        HomeActivity home = homeWithLocation();
        GoogleMap map = map(home);
        // The map holds no marker until the first fix arrives.
        assertTrue(map.getMarkers().isEmpty());

        fix(LAT, LNG);
        assertEquals(1, map.getMarkers().size());
        Marker car = map.getMarkers().get(0);
        assertEquals(new LatLng(LAT, LNG), car.getPosition());
        // The fourth padding value is 40 dp through AppUtils.dpToPixels while no request is shown;
        // with a request shown it becomes 125 dp in newRequestsDrawTheirRouteAndSound.
        assertEquals(AppUtils.dpToPixels(home, 40), map.getPadding()[3]);
        // The server's copy is awaited because the upload does not finish within the fix call.
        waitFor(() -> serverLatitude() == LAT);

        fix(LAT + 0.01, LNG);
        // Five seconds of looper time pass so the marker can reach the new position before it is
        // read.
        idle(Duration.ofSeconds(5));
        assertEquals(1, map.getMarkers().size());
        // The marker reference taken before the second fix now holds the new latitude, which shows
        // the marker was moved rather than replaced.
        assertEquals(LAT + 0.01, car.getPosition().latitude, 1e-9);
        waitFor(() -> serverLatitude() == LAT + 0.01);
    }

    /**
     * Without a fix, ticking duty only shows a toast and leaves the box off; with a fix it sets
     * the driver online and loads the two seed requests, and unticking clears the requests and the
     * route line but keeps the car marker.
     */
    @Test
    public void dutyFollowsTheCheckbox() throws Exception {
        HomeActivity home = homeWithLocation();
        CheckBox duty = home.findViewById(R.id.checkBox);
        click(duty);
        // The toast with location_recognized text is the only effect here; the checkbox is forced
        // back to unchecked.
        assertEquals(home.getString(R.string.location_recognized), ShadowToast.getTextOfLatestToast());
        assertFalse(duty.isChecked());
        assertEquals(home.getString(R.string.you_are_off), dutyText(home));

        fix(LAT, LNG);
        click(duty);
        // driverOnline reads the server's isOnline as a string, so "true" and "false" are compared
        // as text.
        waitFor(() -> driverOnline().equals("true"));
        assertEquals(home.getString(R.string.you_are_on), dutyText(home));
        requestsShown(home, 2);
        // One polyline is drawn for the request shown.
        assertEquals(1, map(home).getPolylines().size());

        click(duty);
        waitFor(() -> driverOnline().equals("false"));
        assertEquals(home.getString(R.string.you_are_off), dutyText(home));
        // Going off duty empties the list, removes the route and leaves only the car marker.
        assertEquals(0, requestCount(home));
        assertTrue(map(home).getPolylines().isEmpty());
        assertEquals(1, map(home).getMarkers().size());
        assertTrue(screenTexts(home).contains(home.getString(R.string.you_are_offline)));
    }

    /**
     * Removing driver1's only vehicle through the profile clears its driverId on the server; later
     * fixes are then only logged locally with no_vehicle_selected, and ticking duty brings a
     * dialog whose positive button reopens the profile.
     */
    @Test
    public void withoutVehicleFixesStayLocalAndDutyAsksForOne() throws Exception {
        HomeActivity home = homeWithLocation();
        fix(LAT, LNG);
        waitFor(() -> serverLatitude() == LAT);
        View profile = openProfile(home);
        waitFor(() -> profile.findViewById(R.id.rideItem).getVisibility() == View.VISIBLE);
        // btnRemove unassigns vehicle-101, which the server shows as a JSON null driverId.
        click(profile.findViewById(R.id.btnRemove));
        waitFor(() -> vehicle("vehicle-101").get("driverId").isJsonNull());
        waitFor(() -> profile.findViewById(R.id.rideItem).getVisibility() == View.GONE);
        home.onBackPressed();
        waitFor(() -> fragmentView(home, ProfileFragment.class) == null);

        // Removing the vehicle stopped the updates; the map's my-location button starts them again.
        click(myLocationButton(home));
        fix(LAT + 0.01, LNG);
        // The app logs under its package name as tag; this message proves the second fix was
        // refused for want of a vehicle.
        assertTrue(ShadowLog.getLogsForTag(home.getPackageName()).stream()
                .anyMatch(log -> log.msg.equals(home.getString(R.string.no_vehicle_selected))));

        CheckBox duty = home.findViewById(R.id.checkBox);
        click(duty);
        AlertDialog noVehicle = dialogWith(home.getString(R.string.you_have_no_vehicle_selected));
        assertFalse(duty.isChecked());
        assertEquals(home.getString(R.string.you_are_off), dutyText(home));
        // The dialog's positive button leads back to the profile screen.
        noVehicle.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> fragmentView(home, ProfileFragment.class) != null);
        // The server still holds the first latitude with zero tolerance, so the fix at LAT + 0.01
        // was never sent.
        assertEquals(LAT, serverLatitude(), 0);
    }

    /**
     * Going on duty shows both seed requests with their routes and sounds; while the profile
     * covers Home, a ride offered later also posts a notification keyed by its id.
     */
    @Test
    public void newRequestsDrawTheirRouteAndSound() throws Exception {
        HomeActivity home = onDuty();
        requestsShown(home, 2);
        // Both seed rides are new; the last, ride-102, is drawn beside the car and sounds last.
        GoogleMap map = map(home);
        // Three markers: the car plus two markers for the request shown, with index 1 at its
        // pick-up.
        assertEquals(3, map.getMarkers().size());
        assertEquals(MOSCONE_CENTER, map.getMarkers().get(1).getPosition());
        assertEquals(1, map.getPolylines().size());
        assertEquals(AppUtils.dpToPixels(home, 125), map.getPadding()[3]);
        // The ETA text "9" belongs to the Moscone Center request; the Union Square one shows "7"
        // in the swipe test.
        assertEquals("9", etaText(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.etaLayout).getVisibility());
        // One sound per new request, so two; the second is alert_short_ride_available.
        assertEquals(2, playedSounds().size());
        assertEquals(sound(R.raw.alert_short_ride_available), playedSounds().get(1));

        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                home.getSystemService(Context.NOTIFICATION_SERVICE));
        // No notification is posted while Home itself is showing.
        assertTrue(notifications.getAllNotifications().isEmpty());

        // With the profile open, the next poll (every 5 s) also posts a notification.
        openProfile(home);
        String rideId = sServer.offerRide(DOLORES_PARK_RIDE);
        // This only drains pending work; the count still being 2 shows the new ride waits for the
        // next poll.
        waitFor(() -> true);
        assertEquals(2, requestCount(home));
        waitWhileTimePasses(() -> requestCount(home) == 3);
        // The notification's tag is the ride id and its id is that id's hashCode, so the lookup
        // must use both.
        Notification notification = notifications.getNotification(rideId, rideId.hashCode());
        assertNotNull(notification);
        assertEquals("Dolores Park", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(3, playedSounds().size());
    }

    /** Drawn as a phone does, at Robolectric's default 320x470 dp: one request on screen at a time. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachSwipeShowsOneRequestWithItsRouteAndAcceptKeepsIt() throws Exception {
        // The list starts on the newest request, position 2, so two downward swipes are needed to
        // reach position 0.
        HomeActivity home = onDuty();
        requestsShown(home, 2);
        sServer.offerRide(DOLORES_PARK_RIDE);
        waitWhileTimePasses(() -> requestCount(home) == 3);
        // One second lets the list's scroll to the newest row finish before swiping, as
        // requestsShown does.
        idle(Duration.ofSeconds(1));
        ListView list = fragmentView(home, RequestsFragment.class).findViewById(R.id.lvRequests);
        GoogleMap map = map(home);

        swipe(list, false);
        swipe(list, false);
        assertOnlyRequestShown(list, 0);
        // Each swipe redraws the pick-up marker and ETA for the row now in view: Union Square
        // shows "7" and Moscone Center shows "9".
        assertEquals(UNION_SQUARE, map.getMarkers().get(1).getPosition());
        assertEquals("7", etaText(home));

        swipe(list, true);
        assertOnlyRequestShown(list, 1);
        assertEquals(MOSCONE_CENTER, map.getMarkers().get(1).getPosition());
        assertEquals("9", etaText(home));
        assertEquals(3, map.getMarkers().size());
        assertEquals(1, map.getPolylines().size());

        // requestRow only searches the rows laid out, so the accepted row must be the one on
        // screen.
        click(requestRow(home, "Moscone Center").findViewById(R.id.btnAccept));
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.in_ride_container)
                instanceof InRideFragment);
        // The route and ETA of the accepted request stay after the ride screen opens.
        assertEquals(MOSCONE_CENTER, map.getMarkers().get(1).getPosition());
        assertEquals("9", etaText(home));
    }

    /**
     * Accepting ride-102 opens InRideFragment, sets its status to 5 with driver user-1 on the
     * server, and stores an ActiveRideModel in Realm.
     */
    @Test
    public void acceptOpensTheRide() throws Exception {
        HomeActivity home = onDuty();
        requestsShown(home, 2);
        click(requestRow(home, "Moscone Center").findViewById(R.id.btnAccept));

        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.in_ride_container)
                instanceof InRideFragment);
        JsonObject ride = ride("ride-102");
        assertEquals(5, ride.get("status").getAsInt());
        assertEquals("user-1", ride.get("driverId").getAsString());
        ActiveRideModel saved = Realm.getDefaultInstance().where(ActiveRideModel.class).findFirst();
        assertNotNull(saved);
    }

    /**
     * The rider cancels ride-102 on the server before the driver accepts, so the accept is
     * refused, the server's message is shown and the request list stays in place.
     */
    @Test
    public void acceptRefusedByTheServerShowsItsError() throws Exception {
        HomeActivity home = onDuty();
        requestsShown(home, 2);
        sServer.cancelRideAsRider("ride-102", "Changed my plans");
        click(requestRow(home, "Moscone Center").findViewById(R.id.btnAccept));

        waitFor(() -> screenTexts(home).contains("Ride is no longer available"));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.in_ride_container)
                instanceof RequestsFragment);
    }

    /**
     * Reject opens the reasons dialog listing reasons_before_accepted; "Other" shows an empty text
     * field, and submitting it empty gives an "Enter reason" toast; a listed reason sends status
     * 95 with that comment and removes the row.
     */
    @Test
    public void rejectSendsTheReasonAndRemovesTheRow() throws Exception {
        HomeActivity home = onDuty();
        requestsShown(home, 2);
        click(requestRow(home, "Moscone Center").findViewById(R.id.btnReject));
        waitFor(() -> fragmentView(home, CancelDriverFragment.class) != null);
        View dialog = fragmentView(home, CancelDriverFragment.class);
        assertTrue(visibleTexts(dialog).containsAll(Arrays.asList(
                home.getResources().getStringArray(R.array.reasons_before_accepted))));

        click(reasonButton(dialog, "Other"));
        TextInputLayout otherReason = dialog.findViewById(R.id.etOtherReason);
        assertEquals(View.VISIBLE, otherReason.getVisibility());
        assertEquals("", otherReason.getEditText().getText().toString());
        click(dialog.findViewById(R.id.btnBlue));
        assertEquals("Enter reason", ShadowToast.getTextOfLatestToast());

        click(reasonButton(dialog, "Ending my shift"));
        click(dialog.findViewById(R.id.btnBlue));
        waitFor(() -> requestCount(home) == 1);
        // The rejection is the first entry in ride-102's statusDetails, since the ride had no
        // status before.
        JsonObject rejected = ride("ride-102").getAsJsonArray("statusDetails").get(0).getAsJsonObject();
        assertEquals(95, rejected.get("status").getAsInt());
        assertEquals("Ending my shift", rejected.get("comments").getAsString());
        assertNull(fragmentView(home, CancelDriverFragment.class));
    }

    /**
     * A ride already accepted by user-1 (status 5) before sign-in is reopened on the ride screen
     * after the permission grant, skipping the request list.
     */
    @Test
    public void rideAcceptedEarlierResumesAtStart() throws Exception {
        // substring(1) drops the opening brace of DOLORES_PARK_RIDE, so its fields continue this
        // object after the id, status and driver.
        sServer.offerRide("{\"_id\": \"ride-201\", \"status\": 5, \"driverId\": \"user-1\","
                + DOLORES_PARK_RIDE.substring(1));
        HomeActivity home = signInToHome("driver1", "driver1pass");
        answerPermission(home, PackageManager.PERMISSION_GRANTED);

        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.in_ride_container)
                instanceof InRideFragment);
        assertTrue(screenTexts(home).contains("Carol Diaz"));
    }

    /** An offered ride as dispatch sends it (the stand-in computes its route and time). */
    private static final String DOLORES_PARK_RIDE = "{\"riderCount\": 1,"
            + " \"pickUpLocation\": {\"name\": \"Dolores Park\", \"fullAddress\": \"Dolores St\","
            + " \"geometry\": {\"coordinates\": [-122.4276, 37.7596]}},"
            + " \"dropOffLocation\": {\"name\": \"Twin Peaks\", \"fullAddress\": \"Twin Peaks Blvd\","
            + " \"geometry\": {\"coordinates\": [-122.4477, 37.7544]}},"
            + " \"customer\": {\"name\": \"Carol Diaz\", \"countryCode\": \"+1\", \"phoneNumber\": \"4155550197\"},"
            + " \"assistance\": [], \"mobility\": []}";

    // Helpers (driver1 signs in and gets vehicle-101)

    private static HomeActivity homeWithLocation() throws Exception {
        // Home places RequestsFragment only after the permission is granted, so this wait marks
        // the point where fixes and duty can be used.
        HomeActivity home = signInToHome("driver1", "driver1pass");
        answerPermission(home, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.in_ride_container)
                instanceof RequestsFragment);
        return home;
    }

    /**
     * goOnDuty comes after homeWithLocation, because duty needs the request list in place.
     */
    private static HomeActivity onDuty() throws Exception {
        HomeActivity home = homeWithLocation();
        goOnDuty(home);
        return home;
    }

    /**
     * Advances the main looper's clock by the given time and runs the tasks due within it.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The map's my-location button while it is shown, else null. */
    private static View myLocationButton(HomeActivity home) {
        ArrayList<View> found = new ArrayList<>();
        // The button is found by its "My Location" content description, which works only while it
        // is attached to the window.
        home.getWindow().getDecorView().findViewsWithText(found, "My Location",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<String> screenTexts(HomeActivity home) {
        return visibleTexts(home.getWindow().getDecorView());
    }

    private static String dutyText(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tvDuty)).getText().toString();
    }

    private static String etaText(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tvEta)).getText().toString();
    }

    private static int requestCount(HomeActivity home) {
        // The count covers every item in the adapter, not just the rows on screen.
        return ((ListView) fragmentView(home, RequestsFragment.class).findViewById(R.id.lvRequests))
                .getCount();
    }

    /** Waits for the list to hold that many requests and for its scroll to the newest to end. */
    private static void requestsShown(HomeActivity home, int count) throws Exception {
        // The one second of idling covers the list's scroll to its newest row, which comes after
        // the items arrive.
        waitFor(() -> requestCount(home) == count);
        idle(Duration.ofSeconds(1));
    }

    private static View requestRow(HomeActivity home, String pickUp) {
        // Only the rows laid out now are searched, so a request scrolled out of view is not found
        // and an AssertionError is thrown.
        ListView list = fragmentView(home, RequestsFragment.class).findViewById(R.id.lvRequests);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvPickUp)).getText().toString().equals(pickUp)) {
                return row;
            }
        }
        throw new AssertionError("no request row from " + pickUp);
    }

    /** The list shows that request whole, and no part of another. */
    private static void assertOnlyRequestShown(ListView list, int position) {
        // First and last visible positions equal means one row is in view; a top of 0 and a bottom
        // equal to the list's height mean that row fills the list exactly.
        assertEquals(position, list.getFirstVisiblePosition());
        assertEquals(position, list.getLastVisiblePosition());
        assertEquals(0, list.getChildAt(0).getTop());
        assertEquals(list.getHeight(), list.getChildAt(0).getBottom());
    }

    /** A finger drags across the list, up (to the next row) or down (to the previous one). */
    private static void swipe(View list, boolean up) {
        // For a list 400 px high, an upward swipe starts at 320 and moves through 272, 224, 176,
        // 128 to 80, twenty milliseconds per step, and lifts at 120 ms; a downward swipe runs the
        // same points in reverse.
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * (up ? 0.8f : 0.2f);
        float to = list.getHeight() * (up ? 0.2f : 0.8f);
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * step / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 120, MotionEvent.ACTION_UP, x, to, 0));
        // The idle lets the list settle on its row after the finger lifts.
        idle(Duration.ofSeconds(1));
    }

    /** The showing dialog that reads the given text. */
    private static AlertDialog dialogWith(String text) throws Exception {
        // Only the latest dialog is checked, so an earlier dialog with the same text does not
        // count once another is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static double serverLatitude() {
        JsonObject locations = serverState().getAsJsonObject("locations");
        // 0 stands for no position yet, when vehicle-101 has no entry under locations.
        return locations.has("vehicle-101")
                ? locations.getAsJsonObject("vehicle-101").get("latitude").getAsDouble() : 0;
    }

    private static String driverOnline() {
        JsonObject driver = driver("user-1");
        // An empty string when isOnline is absent, so waits for "true" or "false" keep waiting
        // until the server has the flag.
        return driver.has("isOnline") ? driver.get("isOnline").getAsString() : "";
    }
}
