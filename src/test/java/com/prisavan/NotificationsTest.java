/*
 * Drives the app's push handling end to end under Robolectric. Each test builds a ride payload and
 * hands it to OneSignal.deliverPush, then reads the result back from the NotificationManager by
 * tag. Taps and swipes are reproduced by sending a notification's contentIntent, action intent or
 * deleteIntent. The intent that this records on the shadow Application is then pulled and run,
 * either as a NotificationHandleService through a ServiceController or as a new intent into a
 * HomeActivity controller. Tags are ride ids plus one fixed summary tag, so every lookup goes
 * through the same tag search.
 */
package com.prisavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.onesignal.OneSignal;
import com.prisavan.service.notificationHandle.NotificationHandleService;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.home.dialogs.cancel.rider.CancelDialogFragment;
import com.prisavan.ui.home.ride.InRideFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/**
 * Push notifications (J31-J37): payloads delivered through the push stand-in to the app's
 * extender, notifications posted through the platform's NotificationManager, their intents fired
 * as a tap fires them, and the started service or activity run as the system runs it.
 */
public class NotificationsTest extends AppTestBase {

    /**
     * Tag of the group summary notification, looked up by the same tag search as the ride
     * notifications.
     */
    private static final String SUMMARY = "NOTIFICATION_RIDE_GROUP";

    /**
     * One rideAvailable push must yield two notifications: the ride itself and the group summary.
     * The ride is tagged by its id and has View at action index 0 and Reject at index 1. The title
     * checked is the pickupPlaceName that push always sets, not the push title "New ride". The
     * sound is checked through wasPlayed on the raw resource.
     */
    @Test
    public void rideAvailablePushShowsRideWithActionsSoundAndSummary() throws Exception {
        push("rideAvailable", "ride-101", null, false);

        Notification ride = notification("ride-101");
        assertEquals("Moscone Center", ride.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("View", ride.actions[0].title.toString());
        assertEquals("Reject", ride.actions[1].title.toString());
        assertNotNull(notification(SUMMARY));
        assertTrue(wasPlayed(R.raw.alert_ride_available));
    }

    /**
     * Accepts ride-101 first and stops Home, so the cancel push arrives with the ride screen in
     * the background. The comment given to push must come back as body text, with
     * cancelled_request as the subtext. The tap sends contentIntent, and the activity intent it
     * recorded is handed to the same controller through restart and newIntent. The cancel dialog
     * must then show the comment.
     */
    @Test
    public void rideCancelledPushTappedShowsCancelAlertOnRideScreen() throws Exception {
        grantLocation();
        ActivityController<HomeActivity> home = signInToHomeController("driver1", "driver1pass");
        acceptFirstRequest(home.get());
        home.pause().stop();

        push("rideCancelled", "ride-101", "Rider changed plans", false);
        Notification ride = notification("ride-101");
        assertEquals(app().getString(R.string.cancelled_request), ride.extras.getString(Notification.EXTRA_SUB_TEXT));
        assertEquals("Rider changed plans", ride.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(wasPlayed(R.raw.alert_ride_cancelled));

        ride.contentIntent.send();
        home.restart().newIntent(shadowOf((Application) app()).getNextStartedActivity()).resume();
        waitFor(() -> fragmentView(home.get(), CancelDialogFragment.class) != null);
        assertTrue(visibleTexts(fragmentView(home.get(), CancelDialogFragment.class)).contains("Rider changed plans"));
    }

    /**
     * Three rides are offered and each ends differently: ride-101 is unavailable because it was
     * accepted, ride-102 is unavailable because it expired, and ride-103 is reassigned. Only the
     * accepted one stays, with its text replaced by got_trip. The other two must be gone from the
     * active list, so notification returns null for them.
     */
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

    /**
     * Sending actions[1], the Reject action, only records a service start, and startFiredService
     * then runs it. Right after the start the text must read waiting. Once the service stops
     * itself, the text must read successfully, the server ride's newest statusDetails entry must
     * hold status 95, and rejectedBy must list user-1 first.
     */
    @Test
    public void rejectFromNotificationShowsProgressSendsStatus95AndStops() throws Exception {
        signInToHome("driver1", "driver1pass");
        push("rideAvailable", "ride-101", null, false);

        notification("ride-101").actions[1].actionIntent.send();
        ServiceController<NotificationHandleService> service = startFiredService();
        assertEquals(app().getString(R.string.waiting), text("ride-101"));

        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(app().getString(R.string.successfully), text("ride-101"));
        // Index size() - 1 picks the newest entry, so statuses recorded earlier on the ride don't
        // affect the check.
        JsonArray details = ride("ride-101").getAsJsonArray("statusDetails");
        assertEquals(95, details.get(details.size() - 1).getAsJsonObject().get("status").getAsInt());
        assertEquals("user-1", ride("ride-101").getAsJsonArray("rejectedBy").get(0).getAsString());
    }

    /**
     * ride-999 is an id whose reject the test expects to fail. The service must then log under the
     * NotificationService tag and remove the notification instead of showing success.
     */
    @Test
    public void rejectRefusedByServerRemovesProgressAndStops() throws Exception {
        signInToHome("driver1", "driver1pass");
        push("rideAvailable", "ride-999", null, false);

        notification("ride-999").actions[1].actionIntent.send();
        ServiceController<NotificationHandleService> service = startFiredService();
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());

        assertFalse(ShadowLog.getLogsForTag("NotificationService").isEmpty());
        assertNull(notification("ride-999"));
    }

    /**
     * Both Reject intents are sent before any service runs, so two start intents queue up and are
     * pulled in the order they were sent. They reach one service instance with startIds 1 and 2.
     * Once both texts read successfully, that instance must have stopped itself.
     */
    @Test
    public void twoRejectsInFlightBothFinish() throws Exception {
        signInToHome("driver1", "driver1pass");
        push("rideAvailable", "ride-101", null, false);
        push("rideAvailable", "ride-102", null, false);

        notification("ride-101").actions[1].actionIntent.send();
        notification("ride-102").actions[1].actionIntent.send();
        Intent first = shadowOf((Application) app()).getNextStartedService();
        Intent second = shadowOf((Application) app()).getNextStartedService();
        // Both reach the running service before either answer arrives.
        ServiceController<NotificationHandleService> service = Robolectric.buildService(
                NotificationHandleService.class, first).create().startCommand(0, 1);
        // withIntent swaps the controller's intent, so the second startCommand reaches the
        // instance already created instead of a new one.
        service.withIntent(second).startCommand(0, 2);

        String done = app().getString(R.string.successfully);
        waitFor(() -> done.equals(text("ride-101")) && done.equals(text("ride-102")));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * The summary must remain while any ride notification is left: after ride-101 is dismissed,
     * ride-102 still keeps it. Dismissing ride-102 must remove the summary too.
     */
    @Test
    public void dismissingLastRideNotificationRemovesSummary() throws Exception {
        push("rideAvailable", "ride-101", null, false);
        push("rideAvailable", "ride-102", null, false);

        dismiss("ride-101");
        assertNotNull(notification(SUMMARY));
        dismiss("ride-102");
        assertNull(notification(SUMMARY));
    }

    /**
     * With appInFocus true, no notification tagged ride-101 may be posted. The one that is shown
     * carries the push's own title instead of the pickup name. Index 0 assumes it is the only
     * active notification, and its tap must start HomeActivity.
     */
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

    /**
     * Starting Home must store the OneSignal player id as user-1's pushToken on the server; it is
     * compared as a JsonPrimitive because driver returns JSON. Stopping Home off duty must turn
     * the user subscription setting off, and stopping it after goOnDuty must leave the setting on.
     */
    @Test
    public void homeStartRegistersPlayerIdAndStopSubscribesOnlyOnDuty() throws Exception {
        grantLocation();
        ActivityController<HomeActivity> home = signInToHomeController("driver1", "driver1pass");
        String playerId = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        waitFor(() -> new JsonPrimitive(playerId).equals(driver("user-1").get("pushToken")));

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
        // pickupPlaceName is fixed, which is why every ride notification is titled Moscone Center;
        // message.type carries the push kind given by type.
        JSONObject data = new JSONObject().put("rideId", rideId).put("pickupPlaceName", "Moscone Center")
                .put("message", new JSONObject().put("type", type));
        // A null comment leaves both keys out entirely. Any other comment goes under both comment
        // and cancelComment with the same text.
        if (comment != null) {
            data.put("comment", comment).put("cancelComment", comment);
        }
        // The fifth argument is a key built from type and rideId, e.g. rideAvailable-ride-101, so
        // pushes for one ride differ by kind. The last argument says whether the app counts as in
        // focus.
        OneSignal.deliverPush(app(), "New ride", "A ride near you", data, type + "-" + rideId, appInFocus);
        waitFor(() -> true);
    }

    /** The shown notification with that tag, or null. */
    private static Notification notification(String tag) {
        // Walks the active notifications in order and returns the first tag match, so a second
        // notification with the same tag would stay hidden.
        for (StatusBarNotification shown : manager().getActiveNotifications()) {
            if (tag.equals(shown.getTag())) {
                return shown.getNotification();
            }
        }
        // Returns null rather than throwing, so tests can assert a removal with assertNull.
        return null;
    }

    private static String text(String tag) {
        // Throws NullPointerException when no notification has the tag, so it is only called where
        // one must exist.
        return notification(tag).extras.getString(Notification.EXTRA_TEXT);
    }

    /** The user swipes the notification away: the system removes it and fires its delete intent. */
    private static void dismiss(String tag) throws Exception {
        // Looked up before cancelling, because after the cancel the lookup returns null and the
        // deleteIntent can no longer be reached.
        Notification notification = notification(tag);
        // Cancels by the pair of tag and tag.hashCode(), so it only matches a notification posted
        // with its tag's hash as the id. The delete intent is then sent by hand.
        manager().cancel(tag, tag.hashCode());
        notification.deleteIntent.send();
        // The delete intent records a start of the handling service, which is run here so its
        // effect on the summary shows at the next check.
        startFiredService();
    }

    /** Runs the service a fired PendingIntent started, as the system does. */
    private static ServiceController<NotificationHandleService> startFiredService() throws Exception {
        waitFor(() -> true);
        // Takes the oldest recorded service start, so it must be called once per fired intent and
        // in firing order.
        Intent intent = shadowOf((Application) app()).getNextStartedService();
        ServiceController<NotificationHandleService> service =
                Robolectric.buildService(NotificationHandleService.class, intent).create().startCommand(0, 1);
        waitFor(() -> true);
        return service;
    }

    /** On duty, the first offered ride (ride-101) accepted: the ride screen is open. */
    private static void acceptFirstRequest(HomeActivity home) throws Exception {
        goOnDuty(home);
        // Waits for the accept button because the offered request only reaches the screen some
        // time after going on duty.
        waitFor(() -> home.findViewById(R.id.btnAccept) != null);
        click(home.findViewById(R.id.btnAccept));
        waitFor(() -> fragmentView(home, InRideFragment.class) != null);
    }
}
