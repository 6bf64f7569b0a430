/*
 * Drives the driver profile flows from Home under Robolectric and checks each result in three
 * places. These are the visible UI, local data read through RealmService and prefs, and the server
 * state read back as JSON. Tests open screens through the profile's header and buttons, wait with
 * waitFor for fragments to appear or leave, and locate dialogs through ShadowDialog. The helpers
 * at the end find the toolbar back arrow, the latest dialog still showing, a new RealmService over
 * the default Realm, a raw GraphQL POST carrying the driver's token, and a server user by
 * username.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisavan.data.storage.realm.RealmService;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.profile.ProfileFragment;
import com.prisavan.ui.profile.fleet.FleetProfileFragment;
import com.prisavan.ui.profile.organization.OrgProfileFragment;
import com.prisavan.ui.profile.user.UserDetailsFragment;
import com.prisavan.ui.profile.vehicle.VehicleProfileFragment;
import com.prisavan.ui.welcome.WelcomeActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Profile jobs J26-J30, from Home's profile menu: driver1 signs in with vehicle-101 of fleet-1. */
public class ProfileTest extends AppTestBase {

    /**
     * Checks the full ordered list of visible texts once the vehicle row shows. It then tests two
     * ways out, the toolbar back arrow and the menu checkbox. Each must leave no ProfileFragment
     * view and restore trip_requests as the title.
     */
    @Test
    public void profileShowsDriverAndVehicleAndCloses() throws Exception {
        HomeActivity home = signInToHome("driver1", "driver1pass");
        View profile = openProfile(home);
        waitFor(() -> profile.findViewById(R.id.rideItem).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.profile_caps), home.getTitle().toString());
        // The list is compared whole and in order, so adding, removing or reordering any visible
        // text on the profile fails this test.
        assertEquals(Arrays.asList("Edit", "John Carter", "+1 415-555-0101", "VEHICLE", "Ford Transit",
                "Bay Area Paratransit", "Fleet ID", "fleet-1", "Year", "2018", "Plate", "7ABC101",
                "Riders", "6AMB-2WC", "Change vehicle", "Log out", "Build version: 2.5"), visibleTexts(profile));

        click(toolbarNavigation(home));
        waitFor(() -> fragmentView(home, ProfileFragment.class) == null);
        assertEquals(home.getString(R.string.trip_requests_caps), home.getTitle().toString());

        openProfile(home);
        tapMenuCheckbox(home);
        waitFor(() -> fragmentView(home, ProfileFragment.class) == null);
        assertEquals(home.getString(R.string.trip_requests_caps), home.getTitle().toString());
    }

    @Test
    public void profileDropsVehicleTheServerNoLongerGivesTheDriver() throws Exception {
        HomeActivity home = signInToHome("driver1", "driver1pass");
        // The vehicle is taken from the driver on the server after sign-in, so the app's local
        // copy is stale when the profile opens. Opening the profile must then clear the local
        // vehicle and hide the vehicle row, while the driver's name still shows.
        sendGraphQL("mutation { abandonVehicle(vehicleId: \"vehicle-101\", driverId: \"user-1\") }");
        View profile = openProfile(home);
        waitFor(() -> realm().getVehicle() == null);
        assertEquals(View.GONE, profile.findViewById(R.id.rideItem).getVisibility());
        assertEquals("John Carter", ((TextView) profile.findViewById(R.id.tvRiderName)).getText().toString());
    }

    @Test
    public void editsNameAfterBlankNameChecks() throws Exception {
        HomeActivity home = signInToHome("driver1", "driver1pass");
        click(openProfile(home).findViewById(R.id.profile_header));
        waitFor(() -> fragmentView(home, UserDetailsFragment.class) != null);
        View details = fragmentView(home, UserDetailsFragment.class);
        EditText first = details.findViewById(R.id.etFirstName);
        EditText last = details.findViewById(R.id.etLastName);
        assertEquals("John", first.getText().toString());
        assertEquals("Carter", last.getText().toString());

        // A single space must be rejected just like an empty field.
        first.setText(" ");
        click(details.findViewById(R.id.btnSubmit));
        assertEquals(home.getString(R.string.enter_first_name), String.valueOf(first.getError()));
        first.setText("Jack");
        last.setText("");
        click(details.findViewById(R.id.btnSubmit));
        assertEquals(home.getString(R.string.enter_last_name), String.valueOf(last.getError()));
        // The server still holding John shows that neither rejected submit reached it.
        assertEquals("John", user("driver1").getAsJsonObject("profile").get("firstName").getAsString());

        last.setText("Reed");
        click(details.findViewById(R.id.btnSubmit));
        waitFor(() -> fragmentView(home, UserDetailsFragment.class) == null);
        View profile = fragmentView(home, ProfileFragment.class);
        assertEquals("Jack Reed", ((TextView) profile.findViewById(R.id.tvRiderName)).getText().toString());
        JsonObject saved = user("driver1").getAsJsonObject("profile");
        assertEquals("Jack", saved.get("firstName").getAsString());
        assertEquals("Reed", saved.get("lastName").getAsString());

        // The profile opened again reads the user Realm now holds.
        tapMenuCheckbox(home);
        waitFor(() -> fragmentView(home, ProfileFragment.class) == null);
        View reopened = openProfile(home);
        // subList(1, 3) skips the header's first text, the Edit label seen in the full list, and
        // keeps the name and phone.
        assertEquals(Arrays.asList("Jack Reed", "+1 415-555-0101"),
                visibleTexts(reopened.findViewById(R.id.profile_header)).subList(1, 3));
    }

    @Test
    public void aNameSavedAsThePhoneTurnsIsStoredToo() throws Exception {
        ActivityController<HomeActivity> controller = signInToHomeController("driver1", "driver1pass");
        HomeActivity home = controller.get();
        click(openProfile(home).findViewById(R.id.profile_header));
        waitFor(() -> fragmentView(home, UserDetailsFragment.class) != null);
        View details = fragmentView(home, UserDetailsFragment.class);
        ((EditText) details.findViewById(R.id.etFirstName)).setText("Jack");
        // The save is held until the turned screen has replaced the one that sent it.
        TestScheduler held = new TestScheduler();
        // Every IO scheduler lookup made during the click and the recreation gets the
        // TestScheduler, so work queued there waits for triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        try {
            click(details.findViewById(R.id.btnSubmit));
            controller.recreate();
        } finally {
            // Reset in finally, so later code gets the normal IO scheduler even if the click or
            // the recreation throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Runs the queued save only now, once the recreated activity exists.
        held.triggerActions();
        waitFor(() -> "Jack".equals(user("driver1").getAsJsonObject("profile").get("firstName").getAsString()));
        waitFor(() -> "Jack".equals(realm().getUser().getFirstName()));
    }

    @Test
    public void removingVehicleTakesDriverOffDuty() throws Exception {
        HomeActivity home = signInToHome("driver1", "driver1pass");
        answerPermission(home, PackageManager.PERMISSION_GRANTED);
        goOnDuty(home);
        // Checked before the removal, so the later empty-list check shows listeners were removed
        // rather than never added.
        assertFalse(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        View profile = openProfile(home);
        waitFor(() -> profile.findViewById(R.id.rideItem).getVisibility() == View.VISIBLE);
        click(profile.findViewById(R.id.btnRemove));
        waitFor(() -> profile.findViewById(R.id.rideItem).getVisibility() == View.GONE);

        assertTrue(vehicle("vehicle-101").get("driverId").isJsonNull());
        assertNull(realm().getVehicle());
        assertFalse(prefs().isVehicleAssigned());
        assertEquals(home.getString(R.string.you_are_off),
                ((TextView) home.findViewById(R.id.tvDuty)).getText().toString());
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void changesVehicleThroughFleetVehicleAndOrganization() throws Exception {
        HomeActivity home = signInToHome("driver1", "driver1pass");
        click(openProfile(home).findViewById(R.id.btnChangeVehicle));
        waitFor(() -> fragmentView(home, FleetProfileFragment.class) != null);
        assertEquals(home.getString(R.string.choose_vehicle_caps), home.getTitle().toString());
        View fleet = fragmentView(home, FleetProfileFragment.class);
        ((EditText) fleet.findViewById(R.id.etFleetId)).setText("fleet-1");
        click(fleet.findViewById(R.id.btnBlue));

        waitFor(() -> fragmentView(home, VehicleProfileFragment.class) != null);
        assertEquals(home.getString(R.string.vehicle_caps), home.getTitle().toString());
        View vehicles = fragmentView(home, VehicleProfileFragment.class);
        ListView list = vehicles.findViewById(R.id.listView);
        // Waits for at least two rows because the row at index 1 is the one tapped, and later
        // checks expect it to be vehicle-102.
        waitFor(() -> list.getChildCount() > 1);
        click(list.getChildAt(1).findViewById(R.id.rideItem));
        click(vehicles.findViewById(R.id.btnBlue));

        waitFor(() -> fragmentView(home, OrgProfileFragment.class) != null);
        assertEquals(home.getString(R.string.organizations_caps), home.getTitle().toString());
        View organizations = fragmentView(home, OrgProfileFragment.class);
        waitFor(() -> ((ListView) organizations.findViewById(R.id.listView)).getCount() > 0);
        // Confirms once the organizations are listed, without tapping any row.
        click(organizations.findViewById(R.id.btnBlue));

        waitFor(() -> fragmentView(home, OrgProfileFragment.class) == null
                && fragmentView(home, ProfileFragment.class) != null);
        View profile = fragmentView(home, ProfileFragment.class);
        waitFor(() -> profile.findViewById(R.id.rideItem).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.profile_caps), home.getTitle().toString());
        assertEquals("Toyota Camry", ((TextView) profile.findViewById(R.id.tvCar)).getText().toString());
        assertEquals("7ABC102", ((TextView) profile.findViewById(R.id.tvLicensePlate)).getText().toString());
        assertEquals("user-1", vehicle("vehicle-102").get("driverId").getAsString());
        assertTrue(vehicle("vehicle-101").get("driverId").isJsonNull());

        tapMenuCheckbox(home);
        waitFor(() -> fragmentView(home, ProfileFragment.class) == null);
        assertEquals(home.getString(R.string.trip_requests_caps), home.getTitle().toString());
    }

    @Test
    public void logoutAsksFirstThenWipesAndOpensWelcome() throws Exception {
        HomeActivity home = signInToHome("driver1", "driver1pass");
        String token = prefs().getToken();
        NotificationManager notifications =
                (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel rides and id 1 only serve to have one shown notification; only the count is
        // checked later.
        notifications.notify("ride-101", 1, new Notification.Builder(home, "rides").setContentTitle("Ride").build());
        View profile = openProfile(home);
        // getNextStartedActivity removes what it returns, so the loop empties the queue and stops
        // at null.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // Home's own start asked for the location permission; only what logout starts counts.
        }

        click(profile.findViewById(R.id.btnLogOut));
        // Each logout tap gets its own dialog, found as the latest one still showing.
        AlertDialog dialog = shownDialog();
        assertEquals(home.getString(R.string.logout_confirmation), visibleTexts(dialog.getWindow().getDecorView()).get(0));
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor(() -> !dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(serverState().getAsJsonObject("tokens").has(token));
        assertNotNull(realm().getUser());
        assertEquals(token, prefs().getToken());
        assertEquals(1, shadowOf(notifications).size());

        click(profile.findViewById(R.id.btnLogOut));
        AlertDialog again = shownDialog();
        click(again.getButton(DialogInterface.BUTTON_POSITIVE));
        // peek leaves the intent queued, so the following get can read and remove it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(serverState().getAsJsonObject("tokens").has(token));
        assertNull(realm().getUser());
        assertNull(realm().getVehicle());
        assertEquals("", prefs().getToken());
        assertEquals(0, shadowOf(notifications).size());

        // Welcome is built from the intent Home started, and once its email field shows it must
        // not have started anything itself.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, started).setup().get();
        waitFor(() -> welcome.findViewById(R.id.etEmail).isShown());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    /** The toolbar's back arrow. */
    private static View toolbarNavigation(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Returns the Toolbar's first ImageButton child as the back arrow, and fails the test if
        // there is none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no back arrow in the toolbar");
    }

    private static AlertDialog shownDialog() throws Exception {
        // Only a dialog that is still showing counts, so an earlier dismissed one isn't returned.
        // The cast fails if the latest dialog isn't an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static RealmService realm() {
        // Builds a new RealmService over the default Realm instance on every call.
        return new RealmService(Realm.getDefaultInstance());
    }

    /** Sends a GraphQL document to the stand-in with the driver's token, as another client would. */
    private static void sendGraphQL(String document) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("query", document);
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + sServer.getPort() + "/graphql").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The token is sent as prefs stores it, with no scheme prefix added.
        connection.setRequestProperty("Authorization", prefs().getToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode waits for the reply, and any status other than 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    private static JsonObject user(String username) {
        // Linear search of the server users by username; it throws AssertionError instead of
        // returning null.
        for (JsonElement user : serverState().getAsJsonArray("users")) {
            if (username.equals(user.getAsJsonObject().get("username").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + username);
    }
}
