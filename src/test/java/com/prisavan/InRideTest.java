/*
 * Drives an accepted ride through InRideFragment: the swipe button's status steps, cancelling by
 * holding a button, a rider's cancellation, the details and assistance dialogs, calling the rider,
 * the navigation intent, parcel round trips, and polling after Home stops. Every test starts with
 * acceptRide, which signs in, goes on duty and accepts the given ride, and keeps the
 * ActivityController in mHome so a test can pause, resume and stop Home. Status checks read the
 * ride's statusDetails array from the server state in the order sent, and isLocked watches the
 * screen locker so a test swipes again only after the last status update has finished.
 */
package com.prisavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.home.baseRide.InRideViewModel;
import com.prisavan.ui.home.dialogs.assistance.AssistanceDialogFragment;
import com.prisavan.ui.home.dialogs.cancel.driver.CancelDriverFragment;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelDialogFragment;
import com.prisavan.ui.home.dialogs.details.RideDetailsDialogFragment;
import com.prisavan.ui.home.request.RequestsFragment;
import com.prisavan.ui.home.ride.InRideFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** In-ride jobs (J18-J25), each from an accepted ride reached through Home as a driver does. */
public class InRideTest extends AppTestBase {

    /** Home's controller, once acceptRide has signed in. */
    private ActivityController<HomeActivity> mHome;

    /**
     * Each right swipe sends the next status and changes the button's text, until the last swipe
     * sends 30 and returns Home to the request list.
     */
    @Test
    public void swipingDrivesTheRideToCompletion() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        View ride = fragmentView(home, InRideFragment.class);
        assertEquals(Arrays.asList(home.getString(R.string.driving_to_pickup),
                home.getString(R.string.swipe_right_to_continue)), actionTexts(ride));
        // statuses and texts pair by index: for i = 0 the swipe sends 10 and the button then reads
        // arrived_at_pickup; at i = 4 it sends 22 and shows completed with the
        // swipe_right_to_complete note.
        int[] statuses = {10, 11, 20, 21, 22};
        int[][] texts = {{R.string.arrived_at_pickup}, {R.string.picked_up}, {R.string.driving_to_dropoff},
                {R.string.arrived_at_dropoff}, {R.string.completed, R.string.swipe_right_to_complete}};
        for (int i = 0; i < statuses.length; i++) {
            int status = statuses[i];
            swipeRight(ride);
            // Waiting for the locker to hide as well keeps the next swipe from landing while the
            // screen is still locked.
            waitFor(() -> lastStatus("ride-101") == status && !isLocked(ride));
            List<String> expected = new ArrayList<>();
            for (int text : texts[i]) {
                expected.add(home.getString(text));
            }
            assertEquals(expected, actionTexts(ride));
        }
        swipeRight(ride);
        assertBackOnTheRequests(home);
        // 5 was sent by the accept; each swipe appended one status, and the final one sent 30.
        assertEquals(Arrays.asList(5, 10, 11, 20, 21, 22, 30), sentStatuses("ride-101"));
    }

    /**
     * While the session token is replaced, a swipe brings back "Unauthorized", the button text
     * stays on driving_to_pickup and nothing is recorded; after the token is restored, the next
     * swipe sends 10.
     */
    @Test
    public void aServerErrorKeepsTheStatus() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        View ride = fragmentView(home, InRideFragment.class);
        // For a moment the server refuses the app's session.
        String token = prefs().getToken();
        // The real token is kept in a local so it can be put back for the second swipe.
        prefs().saveToken("expired");
        swipeRight(ride);
        waitFor(() -> visibleTexts(home.getWindow().getDecorView()).contains("Unauthorized"));
        assertEquals(home.getString(R.string.driving_to_pickup), text(ride, R.id.tvAction));

        prefs().saveToken(token);
        swipeRight(ride);
        waitFor(() -> home.getString(R.string.arrived_at_pickup).equals(text(ride, R.id.tvAction)));
        // Only 5 and 10 are recorded, so the refused swipe sent no status the server kept.
        assertEquals(Arrays.asList(5, 10), sentStatuses("ride-101"));
    }

    /**
     * A RideDetailsModel from the ride screen's view model and a VehicleModel from Realm are
     * written to a Parcel and read back; places, street, location and the providers list survive
     * the trip.
     */
    @Test
    public void theRideAndTheVehicleComeBackWholeFromAParcel() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        RideDetailsModel ride = ViewModelProviders.of(home).get(InRideViewModel.class).getRideDetails().getValue();
        RideDetailsModel rideBack = throughParcel(ride, RideDetailsModel.CREATOR);
        assertEquals("Union Square", rideBack.getPickUpLocation().getPlaceName());
        assertEquals("333 Post St", rideBack.getPickUpLocation().getStreet());
        assertEquals("", rideBack.getPickUpLocation().getUnitWithComma());
        assertEquals(ride.getPickUpLocation().getLatLng(), rideBack.getPickUpLocation().getLatLng());

        VehicleModel vehicle = Realm.getDefaultInstance().where(VehicleModel.class).findFirst();
        VehicleModel vehicleBack = throughParcel(vehicle, VehicleModel.CREATOR);
        assertEquals(vehicle.getProvidersList().size(), vehicleBack.getProvidersList().size());
        assertEquals(vehicle.getProvidersList().get(0).getProviderName(),
                vehicleBack.getProvidersList().get(0).getProviderName());
    }

    /**
     * A fix far from the pick-up draws a patterned route to it and sends the next destination's
     * duration; after the rider is picked up, a new fix draws an unpatterned route to the drop-off
     * and the pick-up route is gone.
     */
    @Test
    public void eachFixRoutesToTheNextStop() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        View ride = fragmentView(home, InRideFragment.class);
        GoogleMap map = map(home);
        LatLng pickUp = new LatLng(37.7880, -122.4075);
        LatLng dropOff = new LatLng(37.7955, -122.3937);

        fix(37.7700, -122.4300);
        waitFor(() -> routeTo(map, pickUp) != null && nextDestination("ride-101") != null);
        assertNotNull(routeTo(map, pickUp).getPattern());
        int seconds = nextDestination("ride-101").get("duration").getAsInt();
        // The ETA shows whole minutes from the duration in seconds, e.g. 754 seconds gives "12".
        assertTrue(seconds > 120);
        assertTrue(visibleTexts(home.findViewById(R.id.etaLayout)).contains(String.valueOf(seconds / 60)));

        // 10, 11 and 20 bring the ride to the leg toward the drop-off.
        for (int status : new int[] {10, 11, 20}) {
            swipeRight(ride);
            waitFor(() -> lastStatus("ride-101") == status && !isLocked(ride));
        }
        fix(37.7890, -122.4060);
        waitFor(() -> routeTo(map, dropOff) != null);
        assertNull(routeTo(map, dropOff).getPattern());
        assertNull(routeTo(map, pickUp));
    }

    @Test
    public void holdingCancelSendsTheChosenReason() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        // A hold the system cancels (a call comes in, say) shrinks back and cancels nothing. Frames
        // come only as the clock moves, so the hold really is cut short.
        View button = ((ViewGroup) fragmentView(home, InRideFragment.class).findViewById(R.id.btn_progress)).getChildAt(0);
        // The paused state is static, so the finally block resets it and later tests get normal
        // frames.
        ShadowChoreographer.setPaused(true);
        try {
            long down = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            button.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_CANCEL, 10, 10, 0));
            // 1500 ms is the hold that opens the dialog in holdCancel, so the cancel after 300 ms
            // must have stopped the progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        assertNull(fragmentView(home, CancelDriverFragment.class));

        View dialog = holdCancel(home);
        assertTrue(visibleTexts(dialog).containsAll(Arrays.asList(
                home.getResources().getStringArray(R.array.reasons_after_accepted))));
        click(reasonButton(dialog, "Traffic or road closure"));
        click(dialog.findViewById(R.id.btnBlue));
        assertBackOnTheRequests(home);
        assertNull(fragmentView(home, CancelDriverFragment.class));
        // Cancelling after accepting sends 91 with the chosen reason as the last statusDetails
        // entry.
        assertEquals(91, lastStatus("ride-101"));
        assertEquals("Traffic or road closure", lastComment("ride-101"));
    }

    /**
     * After statuses 10 and 11, holding cancel lists reasons_before_picking_rider; btnBlue is
     * clicked without choosing a reason, and 98 is sent with "Rider did not show up".
     */
    @Test
    public void cancellingAtThePickUpSendsNoShow() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        View ride = fragmentView(home, InRideFragment.class);
        for (int status : new int[] {10, 11}) {
            swipeRight(ride);
            waitFor(() -> lastStatus("ride-101") == status && !isLocked(ride));
        }
        View dialog = holdCancel(home);
        assertTrue(visibleTexts(dialog).containsAll(Arrays.asList(
                home.getResources().getStringArray(R.array.reasons_before_picking_rider))));
        click(dialog.findViewById(R.id.btnBlue));
        assertBackOnTheRequests(home);
        assertEquals(98, lastStatus("ride-101"));
        assertEquals("Rider did not show up", lastComment("ride-101"));
    }

    /**
     * The rider cancels on the server; the app finds out on a later poll, shows the reason in
     * CancelDialogFragment, plays the cancellation sound, and its button returns to the request
     * list.
     */
    @Test
    public void aRiderCancellingShowsTheAlert() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        sServer.cancelRideAsRider("ride-101", "Plans changed");
        // The wait moves time forward so a poll can run, since nothing else tells the app of the
        // cancellation.
        waitWhileTimePasses(() -> fragmentView(home, CancelDialogFragment.class) != null);
        View alert = fragmentView(home, CancelDialogFragment.class);
        assertEquals(String.format(home.getString(R.string.ride_cancelled_common_reason), "Plans changed"),
                text(alert, R.id.tvReason));
        assertTrue(wasPlayed(R.raw.alert_short_ride_cancelled));
        click(alert.findViewById(R.id.btnBlue));
        assertBackOnTheRequests(home);
    }

    @Test
    public void aRideScreenStoppedWhileAskingStopsAsking() throws Exception {
        acceptRide("ride-101");
        // The ride screen's first ask has reached the server before the count is taken.
        waitFor(() -> polls() > 0);
        // Back to the ride screen, it asks at once; the request is held until the app has gone
        // to the background, so the answer comes after.
        int asked = polls();
        // Work on the io scheduler is held in a TestScheduler, so the poll sent on resume does not
        // reach the server until triggerActions.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        try {
            mHome.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            mHome.pause().stop();
        } finally {
            // The io handler is reset in finally, so later Rx work runs on the normal io scheduler
            // even if the lifecycle calls throw.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        held.triggerActions();
        // The released request is counted once, showing it was sent before the stop.
        waitFor(() -> polls() == asked + 1);
        for (int i = 0; i < 4; i++) {
            // The short real sleep gives work on other threads time to arrive, and twenty seconds
            // of looper time pass; the count staying at asked + 1 shows no poll came after the
            // stop.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertEquals(asked + 1, polls());
    }

    /**
     * Tapping the ride card opens the details dialog with the rider's name, mobility aid and
     * assistance notes; its button closes it.
     */
    @Test
    public void tappingTheCardShowsTheRideDetails() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        click(fragmentView(home, InRideFragment.class).findViewById(R.id.layoutParent));
        waitFor(() -> fragmentView(home, RideDetailsDialogFragment.class) != null);
        View details = fragmentView(home, RideDetailsDialogFragment.class);
        waitFor(() -> visibleTexts(details).contains("Offer your arm and describe the steps"));
        assertTrue(visibleTexts(details).containsAll(Arrays.asList("Alice Moore", "Walker",
                "Rider needs extra time to get in", "Help fold the walker into the trunk")));
        click(details.findViewById(R.id.btnBlue));
        waitFor(() -> fragmentView(home, RideDetailsDialogFragment.class) == null);
    }

    /**
     * ride-300 carries pick-up and drop-off notes; the details dialog opens unasked after status
     * 11 with the pick-up note, and again after 22 with the drop-off note.
     */
    @Test
    public void theDetailsOpenByThemselvesAtThePickUpAndTheDropOff() throws Exception {
        // The notes are given as JSON string literals, quotes included, as offerRide expects.
        offerRide("ride-300", "{\"name\": \"Nina Park\", \"countryCode\": \"+1\", \"phoneNumber\": \"4155550197\"}",
                "\"Ring the bell\"", "\"Use the side door\"");
        HomeActivity home = acceptRide("ride-300");
        View ride = fragmentView(home, InRideFragment.class);
        for (int status : new int[] {10, 11}) {
            swipeRight(ride);
            waitFor(() -> lastStatus("ride-300") == status && !isLocked(ride));
        }
        waitFor(() -> fragmentView(home, RideDetailsDialogFragment.class) != null);
        View atPickUp = fragmentView(home, RideDetailsDialogFragment.class);
        waitFor(() -> visibleTexts(atPickUp).contains("Ring the bell"));
        click(atPickUp.findViewById(R.id.btnBlue));
        // The first dialog is closed before the next swipes, so the later wait only passes when
        // the dialog opens a second time.
        waitFor(() -> fragmentView(home, RideDetailsDialogFragment.class) == null);
        for (int status : new int[] {20, 21, 22}) {
            swipeRight(ride);
            waitFor(() -> lastStatus("ride-300") == status && !isLocked(ride));
        }
        waitFor(() -> fragmentView(home, RideDetailsDialogFragment.class) != null);
        View atDropOff = fragmentView(home, RideDetailsDialogFragment.class);
        waitFor(() -> visibleTexts(atDropOff).contains("Use the side door"));
    }

    /**
     * ride-101 shows only the vision and mobility buttons; the vision dialog holds the vision text
     * but not the walker text from the mobility category.
     */
    @Test
    public void assistanceButtonsShowTheirCategory() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        View ride = fragmentView(home, InRideFragment.class);
        assertEquals(View.VISIBLE, ride.findViewById(R.id.btnVision).getVisibility());
        assertEquals(View.VISIBLE, ride.findViewById(R.id.btnMobility).getVisibility());
        assertNotEquals(View.VISIBLE, ride.findViewById(R.id.btnHearing).getVisibility());
        assertNotEquals(View.VISIBLE, ride.findViewById(R.id.btnSpeaking).getVisibility());
        click(ride.findViewById(R.id.btnVision));
        waitFor(() -> assistanceDialog(home) != null);
        View dialog = assistanceDialog(home).getView();
        waitFor(() -> visibleTexts(dialog).contains("Offer your arm and describe the steps"));
        assertFalse(visibleTexts(dialog).contains("Help fold the walker into the trunk"));
        click(dialog.findViewById(R.id.btnClose));
        waitFor(() -> assistanceDialog(home) == null);
    }

    /**
     * Tapping call asks for CALL_PHONE with code 101; after the grant, the fragment's result
     * handler starts an ACTION_CALL intent for the rider's formatted number.
     */
    @Test
    public void callAsksForThePermissionThenCallsTheRider() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        InRideFragment fragment = inRideFragment(home);
        click(fragment.getView().findViewById(R.id.btnCall));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The support library keeps a fragment's request code in the low 16 bits.
        assertEquals(101, request.requestCode & 0xffff);
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(request.requestedPermissions));
        // The permission is granted in the app shadow before the result is delivered, and the
        // result goes straight to the fragment with the unmasked code 101.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        fragment.onRequestPermissionsResult(101, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The scheme-specific part is trimmed before it is compared.
        assertEquals("+1 415-555-0199", call.getData().getSchemeSpecificPart().trim());
    }

    @Test
    public void aRiderWithoutANumberCannotBeCalled() throws Exception {
        // The string "null" puts JSON nulls in for both notes, and the customer has no phone
        // fields at all.
        offerRide("ride-200", "{\"name\": \"Nina Park\"}", "null", "null");
        HomeActivity home = acceptRide("ride-200");
        click(fragmentView(home, InRideFragment.class).findViewById(R.id.btnCall));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(home.getString(R.string.rider_has_no_number)));
        // Only the dialog appears; no call intent is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * With no app handling google.navigation, a toast asks to install the maps app and nothing
     * starts; once such an activity is registered, the same tap sends a navigation intent to its
     * package.
     */
    @Test
    public void navigatorButtonsOpenTheMapsApp() throws Exception {
        HomeActivity home = acceptRide("ride-101");
        View ride = fragmentView(home, InRideFragment.class);
        click(ride.findViewById(R.id.btn_source_navigator));
        assertEquals(home.getString(R.string.install_google_map_app_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The maps app gets installed.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        navigation.addDataScheme("google.navigation");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(maps, navigation);
        click(ride.findViewById(R.id.btn_source_navigator));
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", sent.getPackage());
        // The pick-up is written with six decimals, so 37.788 becomes 37.788000.
        assertEquals("google.navigation:q=37.788000, -122.407500", sent.getData().toString());
    }

    /** Dispatch offers a ride with no assistance or mobility needs (notes are JSON values). */
    private static void offerRide(String rideId, String customer, String pickUpNote, String dropOffNote) {
        // customer and the notes are raw JSON pasted into the object, and the coordinates are in
        // longitude, latitude order.
        sServer.offerRide("{\"_id\": \"" + rideId + "\", \"customer\": " + customer + ","
                + " \"pickUpLocation\": {\"fullAddress\": \"10 Main St\", \"note\": " + pickUpNote + ","
                + " \"geometry\": {\"coordinates\": [-122.41, 37.78]}},"
                + " \"dropOffLocation\": {\"fullAddress\": \"20 Main St\", \"note\": " + dropOffNote + ","
                + " \"geometry\": {\"coordinates\": [-122.40, 37.79]}},"
                + " \"assistance\": [], \"mobility\": []}");
    }

    /**
     * Reaches the ride screen as a driver does: signs in, grants the location permission Home
     * asks for, gives a location fix, goes on duty, waits for the requests and accepts the ride.
     */
    private HomeActivity acceptRide(String rideId) throws Exception {
        mHome = signInToHomeController("driver1", "driver1pass");
        HomeActivity home = mHome.get();
        // The driver allows the location access Home asks for.
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        // The permission screen's intent is taken off the started-activity queue here, so tests
        // that read the next started activity see only the app's own intents.
        shadowOf(home).getNextStartedActivity(); // the system's permission screen
        answerPermission(home, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> fragmentView(home, RequestsFragment.class) != null);
        // The fix comes before the duty checkbox, since duty without a fix only shows a toast.
        fix(37.7840, -122.4090);
        click(home.findViewById(R.id.checkBox));
        ListView requests = fragmentView(home, RequestsFragment.class).findViewById(R.id.lvRequests);
        waitFor(() -> position(requests, rideId) >= 0);
        int wanted = position(requests, rideId);
        // setSelection scrolls the wanted row to the top, which is why child 0 is then the row to
        // accept.
        requests.setSelection(wanted);
        waitFor(() -> requests.getFirstVisiblePosition() == wanted && requests.getChildCount() > 0);
        View row = requests.getChildAt(0);
        click(row.findViewById(R.id.btnAccept));
        waitFor(() -> fragmentView(home, InRideFragment.class) != null);
        // A little over a second passes so the first tap or swipe on the ride screen is not
        // ignored as too close to the accept tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        return home;
    }

    /** Writes the model to a parcel and reads it back, as an intent or saved state between processes does. */
    private static <T extends Parcelable> T throughParcel(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // The parcel is rewound after writing; reading starts from the position left by the write
        // otherwise.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    private static int position(ListView requests, String rideId) {
        for (int i = 0; i < requests.getCount(); i++) {
            // Each adapter item is cast to RideDetailsModel; -1 is returned when the ride is not
            // in the list.
            if (rideId.equals(((RideDetailsModel) requests.getItemAtPosition(i)).getRideId())) {
                return i;
            }
        }
        return -1;
    }

    /** A right swipe across the swipe button, after a second (taps under a second apart are ignored). */
    private static void swipeRight(View ride) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        View button = ride.findViewById(R.id.swipeButton);
        long down = SystemClock.uptimeMillis();
        // The finger goes down at x 10, moves to 150 and lifts at 300, at height 20, within 100
        // ms.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 20, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 150, 20, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 300, 20, 0));
    }

    /** The polyline on the map that ends at the given point, or null. */
    private static Polyline routeTo(GoogleMap map, LatLng end) {
        for (Polyline line : map.getPolylines()) {
            List<LatLng> points = line.getPoints();
            LatLng last = points.get(points.size() - 1);
            // A line matches when its last point is within 1e-4 degrees of the end in both
            // latitude and longitude.
            if (Math.abs(last.latitude - end.latitude) < 1e-4 && Math.abs(last.longitude - end.longitude) < 1e-4) {
                return line;
            }
        }
        return null;
    }

    /** The requests list is back and stays: the ended ride is no longer stored to be resumed. */
    private static void assertBackOnTheRequests(HomeActivity home) throws Exception {
        waitFor(() -> fragmentView(home, RequestsFragment.class) != null);
        // Two seconds of idling and a drain give a stored ride the chance to reopen the ride
        // screen; the fragment still being gone shows it did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> true);
        assertNull(fragmentView(home, InRideFragment.class));
    }

    /** Holds the cancel button until its progress completes; answers the reasons dialog. */
    private static View holdCancel(HomeActivity home) throws Exception {
        View button = ((ViewGroup) fragmentView(home, InRideFragment.class).findViewById(R.id.btn_progress)).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // No ACTION_UP follows; the 1500 ms of idling hold the button down until its progress
        // opens the reasons dialog.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> fragmentView(home, CancelDriverFragment.class) != null);
        return dialogView(home, CancelDriverFragment.class);
    }

    private static View dialogView(HomeActivity home, Class<? extends DialogFragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The dialog's window decor view is returned, since the reasons are inside the
                // dialog's window.
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static DialogFragment assistanceDialog(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AssistanceDialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    private static InRideFragment inRideFragment(HomeActivity home) {
        return (InRideFragment) home.getSupportFragmentManager().findFragmentById(R.id.in_ride_container);
    }

    private static String lastComment(String rideId) {
        JsonArray details = ride(rideId).getAsJsonArray("statusDetails");
        // Reads the last statusDetails entry, which is the most recent status sent.
        return details.get(details.size() - 1).getAsJsonObject().get("comments").getAsString();
    }

    /** What the stand-in got through updateNextDestinationData for the ride, or null. */
    private static JsonObject nextDestination(String rideId) {
        JsonElement destination = serverState().getAsJsonObject("nextDestinations").get(rideId);
        return destination == null ? null : destination.getAsJsonObject();
    }

    /** The swipe button's action and, when shown, its note. */
    private static List<String> actionTexts(View ride) {
        return visibleTexts(ride.findViewById(R.id.swipeButton));
    }

    private static boolean isLocked(View ride) {
        return ride.findViewById(R.id.screenLockerLayout).getVisibility() == View.VISIBLE;
    }

    /** The statuses the stand-in got for the ride, in order. */
    private static List<Integer> sentStatuses(String rideId) {
        List<Integer> statuses = new ArrayList<>();
        for (JsonElement detail : ride(rideId).getAsJsonArray("statusDetails")) {
            statuses.add(detail.getAsJsonObject().get("status").getAsInt());
        }
        return statuses;
    }

    /** How many times the app asked the stand-in for a ride's statuses. */
    private static int polls() {
        JsonElement count = serverState().getAsJsonObject("queryCounts").get("rideFindById");
        // 0 when the server has not counted any rideFindById yet.
        return count == null ? 0 : count.getAsInt();
    }

    private static int lastStatus(String rideId) {
        List<Integer> statuses = sentStatuses(rideId);
        // -1 when the ride has no statuses yet, so waits for a real status keep waiting.
        return statuses.isEmpty() ? -1 : statuses.get(statuses.size() - 1);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
