package com.prisavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.onesignal.OneSignal;
import com.prisavan.service.notificationHandle.NotificationHandleService;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelDialogFragment;
import com.prisavan.ui.home.ride.InRideFragment;
import com.prisavan.ui.login.LoginActivity;
import com.prisavan.ui.login.fleet.FleetAuthFragment;
import com.prisavan.ui.login.organization.OrganizationAuthFragment;
import com.prisavan.ui.login.vehicle.VehicleAuthFragment;
import com.prisavan.ui.welcome.WelcomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Push notifications (J31-J37): payloads delivered through the push stand-in to the app's
 * extender, notifications posted through the platform's NotificationManager, their intents fired
 * as a tap fires them, and the started service or activity run as the system runs it.
 */
public class NotificationsTest extends AppTestBase {

    private static final String SUMMARY = "NOTIFICATION_RIDE_GROUP";

    private final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();

    @Before
    public void soundOn() {
        // The phone can play the app's sound files and its ringer is up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
        ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_RING, 7, 0);
    }

    @Test
    public void rideAvailablePushShowsRideWithActionsSoundAndSummary() throws Exception {
        push("rideAvailable", "ride-101", null, false);

        Notification ride = notification("ride-101");
        assertEquals("Moscone Center", ride.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("View", ride.actions[0].title.toString());
        assertEquals("Reject", ride.actions[1].title.toString());
        assertNotNull(notification(SUMMARY));
        assertTrue(played(R.raw.alert_ride_available));
    }

    @Test
    public void rideCancelledPushTappedShowsCancelAlertOnRideScreen() throws Exception {
        ActivityController<HomeActivity> home = signInToHomeController("driver1", "driver1pass");
        acceptFirstRequest(home.get());
        home.pause().stop();

        push("rideCancelled", "ride-101", "Rider changed plans", false);
        Notification ride = notification("ride-101");
        assertEquals(app().getString(R.string.cancelled_request), ride.extras.getString(Notification.EXTRA_SUB_TEXT));
        assertEquals("Rider changed plans", ride.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(played(R.raw.alert_ride_cancelled));

        ride.contentIntent.send();
        home.restart().newIntent(shadowOf((Application) app()).getNextStartedActivity()).resume();
        waitFor(() -> fragmentView(home.get(), CancelDialogFragment.class) != null);
        assertTrue(visibleTexts(fragmentView(home.get(), CancelDialogFragment.class)).contains("Rider changed plans"));
    }

    @Test
    public void rideUnavailablePushShowsGotTripOnlyWhenAcceptedElseRemovesRide() throws Exception {
        push("rideAvailable", "ride-101", null, false);
        push("rideAvailable", "ride-102", null, false);
        push("rideAvailable", "ride-103", null, false);
        push("rideUnavailable", "ride-101", "accepted", false);
        push("rideUnavailable", "ride-102", "expired", false);
        push("rideReassigned", "ride-103", null, false);

        assertEquals(app().getString(R.string.got_trip),
                notification("ride-101").extras.getString(Notification.EXTRA_TEXT));
        assertNull(notification("ride-102"));
        assertNull(notification("ride-103"));
    }

    @Test
    public void rejectFromNotificationShowsProgressSendsStatus95AndStops() throws Exception {
        signInToHome("driver1", "driver1pass");
        push("rideAvailable", "ride-101", null, false);

        notification("ride-101").actions[1].actionIntent.send();
        ServiceController<NotificationHandleService> service = startFiredService();
        assertEquals(app().getString(R.string.waiting), text("ride-101"));

        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(app().getString(R.string.successfully), text("ride-101"));
        JSONArray details = ride("ride-101").getJSONArray("statusDetails");
        assertEquals(95, details.getJSONObject(details.length() - 1).getInt("status"));
        assertEquals("user-1", ride("ride-101").getJSONArray("rejectedBy").getString(0));
    }

    @Test
    public void rejectRefusedByServerKeepsProgressAndService() throws Exception {
        signInToHome("driver1", "driver1pass");
        push("rideAvailable", "ride-999", null, false);

        notification("ride-999").actions[1].actionIntent.send();
        ServiceController<NotificationHandleService> service = startFiredService();
        waitFor(() -> !ShadowLog.getLogsForTag("NotificationService").isEmpty());

        assertEquals(app().getString(R.string.waiting), text("ride-999"));
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void dismissingLastRideNotificationRemovesSummary() throws Exception {
        push("rideAvailable", "ride-101", null, false);
        push("rideAvailable", "ride-102", null, false);

        dismiss("ride-101");
        assertNotNull(notification(SUMMARY));
        dismiss("ride-102");
        assertNull(notification(SUMMARY));
    }

    @Test
    public void pushOnRequestsScreenIsShownByPushServiceAndItsTapOpensHome() throws Exception {
        grantLocation();
        signInToHome("driver1", "driver1pass");
        push("rideAvailable", "ride-101", null, true);

        assertNull(notification("ride-101"));
        Notification shown = manager().getActiveNotifications()[0].getNotification();
        assertEquals("New ride", shown.extras.getString(Notification.EXTRA_TITLE));
        shown.contentIntent.send();
        waitFor(() -> true);
        Intent opened = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void homeStartRegistersPlayerIdAndStopSubscribesOnlyOnDuty() throws Exception {
        ActivityController<HomeActivity> home = signInToHomeController("driver1", "driver1pass");
        String playerId = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        waitFor(() -> playerId.equals(driver("user-1").optString("pushToken")));

        home.pause().stop();
        assertFalse(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserSubscriptionSetting());

        home.restart().resume();
        goOnDuty(home.get());
        home.pause().stop();
        assertTrue(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserSubscriptionSetting());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static NotificationManager manager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a push as the push service does: title, body and the ride's additional data. */
    private static void push(String type, String rideId, String comment, boolean appInFocus) throws Exception {
        JSONObject data = new JSONObject().put("rideId", rideId).put("pickupPlaceName", "Moscone Center")
                .put("message", new JSONObject().put("type", type));
        if (comment != null) {
            data.put("comment", comment).put("cancelComment", comment);
        }
        OneSignal.deliverPush(app(), "New ride", "A ride near you", data, type + "-" + rideId, appInFocus);
        waitFor(() -> true);
    }

    /** The shown notification with that tag, or null. */
    private static Notification notification(String tag) {
        for (StatusBarNotification shown : manager().getActiveNotifications()) {
            if (tag.equals(shown.getTag())) {
                return shown.getNotification();
            }
        }
        return null;
    }

    private static String text(String tag) {
        return notification(tag).extras.getString(Notification.EXTRA_TEXT);
    }

    /** The user swipes the notification away: the system removes it and fires its delete intent. */
    private static void dismiss(String tag) throws Exception {
        Notification notification = notification(tag);
        manager().cancel(tag, tag.hashCode());
        notification.deleteIntent.send();
        startFiredService();
    }

    /** Runs the service a fired PendingIntent started, as the system does. */
    private static ServiceController<NotificationHandleService> startFiredService() throws Exception {
        waitFor(() -> true);
        Intent intent = shadowOf((Application) app()).getNextStartedService();
        ServiceController<NotificationHandleService> service =
                Robolectric.buildService(NotificationHandleService.class, intent).create().startCommand(0, 1);
        waitFor(() -> true);
        return service;
    }

    private boolean played(int sound) {
        DataSource source = DataSource.toDataSource(app(), Uri.parse("android.resource://com.prisavan/raw/" + sound));
        for (ShadowMediaPlayer player : mPlayers) {
            if (source.equals(player.getDataSource()) && player.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    private static void grantLocation() {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A location fix once Home listens for them, then the duty checkbox. */
    private static void goOnDuty(HomeActivity home) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.7749);
        fix.setLongitude(-122.4194);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        click(home.findViewById(R.id.checkBox));
        waitFor(() -> true);
    }

    /** On duty, the first offered ride (ride-101) accepted: the ride screen is open. */
    private static void acceptFirstRequest(HomeActivity home) throws Exception {
        goOnDuty(home);
        waitFor(() -> home.findViewById(R.id.btnAccept) != null);
        click(home.findViewById(R.id.btnAccept));
        waitFor(() -> fragmentView(home, InRideFragment.class) != null);
    }

    /**
     * AppTestBase.signInToHome with location granted, answering Home's controller so a test can
     * send the app to the background and back.
     */
    private static ActivityController<HomeActivity> signInToHomeController(String username, String password)
            throws Exception {
        grantLocation();
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        waitFor(() -> true);
        ((EditText) welcome.findViewById(R.id.etEmail)).setText(username);
        ((EditText) welcome.findViewById(R.id.etPassword)).setText(password);
        click(welcome.findViewById(R.id.btnLogin));
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.etPinInput)).setText(sServer.getSentPin(username));
        click(login.findViewById(R.id.btnBlue));
        waitFor(() -> ((ViewPager) login.findViewById(R.id.pager)).getCurrentItem() == 1);
        View fleet = fragmentView(login, FleetAuthFragment.class);
        ((EditText) fleet.findViewById(R.id.etFleetId)).setText("fleet-1");
        click(fleet.findViewById(R.id.btnBlue));
        waitFor(() -> fragmentView(login, VehicleAuthFragment.class) != null);
        click(fragmentView(login, VehicleAuthFragment.class).findViewById(R.id.btnBlue));
        waitFor(() -> fragmentView(login, OrganizationAuthFragment.class) != null);
        View organizations = fragmentView(login, OrganizationAuthFragment.class);
        waitFor(() -> ((ListView) organizations.findViewById(R.id.listView)).getCount() > 0);
        click(organizations.findViewById(R.id.btnBlue));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    private static JSONObject ride(String id) throws Exception {
        JSONArray rides = new JSONObject(sServer.getStateJson()).getJSONArray("rides");
        for (int i = 0; i < rides.length(); i++) {
            if (id.equals(rides.getJSONObject(i).getString("_id"))) {
                return rides.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject driver(String userId) throws Exception {
        JSONObject driver = new JSONObject(sServer.getStateJson()).getJSONObject("drivers").optJSONObject(userId);
        return driver != null ? driver : new JSONObject();
    }
}
