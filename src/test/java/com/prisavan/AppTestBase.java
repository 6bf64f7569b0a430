/*
 * Base class for Robolectric tests that drive the real screens against a local backend server.
 * Each test starts the server, resets cached client and click state, and prepares sound and
 * ringer; the helpers then sign in, grant or answer the location permission, feed GPS fixes and
 * tap views. Helpers that wait run the main looper in rounds until a condition holds, so results
 * from worker threads get delivered. Assertions read the server's state as JSON and the app's
 * players, preferences and visible texts.
 */
package com.prisavan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prisavan.data.network.apollo.ApolloBuilder;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.home.request.RequestsFragment;
import com.prisavan.ui.home.ride.InRideFragment;
import com.prisavan.ui.login.LoginActivity;
import com.prisavan.ui.login.fleet.FleetAuthFragment;
import com.prisavan.ui.login.organization.OrganizationAuthFragment;
import com.prisavan.ui.login.vehicle.VehicleAuthFragment;
import com.prisavan.ui.profile.ProfileFragment;
import com.prisavan.ui.welcome.WelcomeActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app under Robolectric against the backend stand-in. BuildConfig reads the server
 * address once, so every test gets a fresh server on the same port; ApolloBuilder keeps its
 * first client for the whole process, so it is dropped before each test. The device is set up
 * the same way for every test, and the process-wide state the app and its libraries keep is
 * reset to what a fresh process starts with, so no test depends on what ran before it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Zero until the first test has started a server. After that it holds that server's port for
     * every later test.
     */
    private static int sPort;
    protected static BackendServer sServer;

    /** Where location fixes put the car unless a test gives another place (San Francisco). */
    protected static final double LAT = 37.7749;
    protected static final double LNG = -122.4194;

    /** The app's media players, in the order it made them. */
    protected final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Port 0 on the first start lets the server pick a free port. Later starts bind the same
        // port, so the previous test's stop must have released it.
        sServer = BackendServer.start(sPort);
        if (sPort == 0) {
            sPort = sServer.getPort();
            // Set only once, because the app reads these addresses only once per process.
            System.setProperty("BASE_URL", "http://127.0.0.1:" + sPort + "/graphql");
            System.setProperty("REST_BASE_URL", "http://127.0.0.1:" + sPort);
        }
        // Reflection on the private field: renaming sApolloClient makes getDeclaredField throw and
        // every test fail in setup.
        Field client = ApolloBuilder.class.getDeclaredField("sApolloClient");
        client.setAccessible(true);
        client.set(null, null);
    }

    @Before
    public void setUpDevice() throws Exception {
        // ButterKnife ignores every click after one until a runnable it then posts has run; a test
        // that ends before it runs would leave clicks ignored for the rest of the process. A fresh
        // process starts with them taken.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the instance.
        enabled.setBoolean(null, true);
        // The screens' focus flags the push extender reads are false in a fresh process too.
        RequestsFragment.IN_FOCUS = false;
        InRideFragment.IN_FOCUS = false;
        // The phone can play the app's sound files (the host's media player knows none by itself;
        // each lasts an hour, so a started one stays started for the test) and its ringer is up
        // (the host starts with every stream silent).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // JUnit builds a new test object per test, so mPlayers starts empty and gathers only this
        // test's players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    @After
    public void stopBackend() {
        // Stopping frees the port that the next test's start binds again.
        sServer.stop();
    }

    /** Runs the main looper until the condition holds, as results arrive from worker threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 10 s deadline is wall-clock time, since worker threads run in real time while the
        // looper clock stands still.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs whatever worker threads posted before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition is always tried at least once, even when the first round overruns the
            // deadline.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // The short sleep gives worker threads real time to finish and post their results.
            Thread.sleep(20);
        }
    }

    /** Like waitFor, letting a second of the looper clock pass each round (for polls on a timer). */
    protected static void waitWhileTimePasses(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            // Example: a poll scheduled every 5 s on the main looper runs after about five rounds.
            // Each round also idles and checks as waitFor does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.call();
        });
    }

    /**
     * Signs a driver in through the screens, as a new driver would: credentials, the PIN from the
     * stand-in's SMS, fleet-1 with its first free vehicle, the first organization. Answers the
     * Home screen that sign-in starts.
     */
    protected static HomeActivity signInToHome(String username, String password) throws Exception {
        return signInToHomeController(username, password).get();
    }

    /** signInToHome, answering Home's controller so a test can send the app to the background and back. */
    protected static ActivityController<HomeActivity> signInToHomeController(String username, String password)
            throws Exception {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // A condition that is already true runs the main looper once, draining startup work before
        // typing.
        waitFor(() -> true);
        ((EditText) welcome.findViewById(R.id.etEmail)).setText(username);
        ((EditText) welcome.findViewById(R.id.etPassword)).setText(password);
        click(welcome.findViewById(R.id.btnLogin));
        // peek leaves the intent in place; getNextStartedActivity below consumes it to start
        // Login.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.etPinInput)).setText(sServer.getSentPin(username));
        click(login.findViewById(R.id.btnBlue));
        // Page 1 becoming current shows the PIN was accepted and the pager moved on.
        waitFor(() -> ((ViewPager) login.findViewById(R.id.pager)).getCurrentItem() == 1);
        // The fleet page opens before the driver's id is stored; a person typing the fleet id
        // gives it that moment (a vehicle chosen before would be sent for no driver).
        waitFor(() -> !prefs().getUserId().isEmpty());
        View fleet = fragmentView(login, FleetAuthFragment.class);
        ((EditText) fleet.findViewById(R.id.etFleetId)).setText("fleet-1");
        click(fleet.findViewById(R.id.btnBlue));
        waitFor(() -> fragmentView(login, VehicleAuthFragment.class) != null);
        click(fragmentView(login, VehicleAuthFragment.class).findViewById(R.id.btnBlue));
        waitFor(() -> fragmentView(login, OrganizationAuthFragment.class) != null);
        View organizations = fragmentView(login, OrganizationAuthFragment.class);
        // Confirming before the organization list has loaded would leave nothing to choose.
        waitFor(() -> ((ListView) organizations.findViewById(R.id.listView)).getCount() > 0);
        click(organizations.findViewById(R.id.btnBlue));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // setup runs Home through create, start and resume before the controller is returned.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** The person has let the app use the location (granted before Home starts, Home does not ask). */
    protected static void grantLocation() {
        // Both location permissions are granted together.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The person answers the system's location permission request, once Home has asked. */
    protected static void answerPermission(HomeActivity home, int result) throws Exception {
        // Waits until Home has actually asked, so the result below answers a real request.
        waitFor(() -> shadowOf(home).getLastRequestedPermission() != null);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant goes in before the callback, because the activity checks the permission
            // itself again before starting updates. A denied result only passes the answer on.
            grantLocation();
        }
        // The request code and permissions are echoed from Home's own request, so the code matches
        // what LocationTrackerActivity checks.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                shadowOf(home).getLastRequestedPermission().requestedPermissions, new int[]{result});
    }

    protected static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A GPS fix as the device reports it, five seconds after the last (the app asks for one every 5 s). */
    protected static void fix(double latitude, double longitude) throws Exception {
        // Advancing the looper clock first keeps successive fixes at least the app's 5000 ms
        // minimum interval apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both the wall time and the elapsed realtime are stamped, as on a fix from a real device.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        // Runs the main looper so the fix reaches the app's listener.
        waitFor(() -> true);
    }

    /** A fix at LAT, LNG, then the duty checkbox, on a Home allowed to use the location. */
    protected static void goOnDuty(HomeActivity home) throws Exception {
        fix(LAT, LNG);
        click(home.findViewById(R.id.checkBox));
        waitFor(() -> home.getString(R.string.you_are_on).equals(
                ((TextView) home.findViewById(R.id.tvDuty)).getText().toString()));
    }

    protected static GoogleMap map(HomeActivity home) throws Exception {
        // A one-element array lets the callback store the map from inside the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(ready -> map[0] = ready);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    /** Taps the profile checkbox in Home's menu and answers the profile screen's view. */
    protected static View openProfile(HomeActivity home) throws Exception {
        waitFor(() -> home.findViewById(R.id.checkboxMenu) != null);
        tapMenuCheckbox(home);
        waitFor(() -> fragmentView(home, ProfileFragment.class) != null);
        return fragmentView(home, ProfileFragment.class);
    }

    /** The menu's checkbox answers touches (a press and a release), not clicks. */
    protected static void tapMenuCheckbox(HomeActivity home) {
        View box = home.findViewById(R.id.checkboxMenu);
        // Idling 1001 ms first means the tap is never refused as too soon after the last one, as
        // with click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp at position 0,0 of the box.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The reason's button in a cancel-reasons dialog. */
    protected static View reasonButton(View dialog, String reason) {
        ArrayList<View> found = new ArrayList<>();
        dialog.findViewsWithText(found, reason, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view under the dialog shows that text;
        // otherwise the first match wins.
        return found.get(0);
    }

    /** The app's raw sound file as a media player's data source. */
    protected static DataSource sound(int rawId) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.prisavan/raw/" + rawId));
    }

    /** The sounds the app started to play, in order. */
    protected List<DataSource> playedSounds() {
        List<DataSource> sounds = new ArrayList<>();
        for (ShadowMediaPlayer player : mPlayers) {
            // Only players in STARTED state right now count. One never started, or stopped or
            // paused since, is left out.
            if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                sounds.add(player.getDataSource());
            }
        }
        return sounds;
    }

    protected boolean wasPlayed(int rawId) {
        // Matching relies on DataSource equality with the source built by sound.
        return playedSounds().contains(sound(rawId));
    }

    protected static PreferenceManager prefs() {
        // A new manager on each call reads whatever the app has stored so far.
        return new PreferenceManager(RuntimeEnvironment.getApplication());
    }

    // The stand-in's state

    protected static JsonObject serverState() {
        // Each call fetches and parses a fresh snapshot, so a value read earlier does not follow
        // later changes.
        return new JsonParser().parse(sServer.getStateJson()).getAsJsonObject();
    }

    protected static JsonObject vehicle(String id) {
        // Searches every fleet's vehicles in turn; an unknown id fails the test.
        for (JsonElement fleet : serverState().getAsJsonArray("fleets")) {
            for (JsonElement vehicle : fleet.getAsJsonObject().getAsJsonArray("vehicles")) {
                if (vehicle.getAsJsonObject().get("_id").getAsString().equals(id)) {
                    return vehicle.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no vehicle " + id);
    }

    protected static JsonObject ride(String id) {
        for (JsonElement ride : serverState().getAsJsonArray("rides")) {
            if (ride.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return ride.getAsJsonObject();
            }
        }
        throw new AssertionError("no ride " + id);
    }

    /** The driver's record (by user id), empty while the stand-in holds none. */
    protected static JsonObject driver(String userId) {
        JsonObject driver = serverState().getAsJsonObject("drivers").getAsJsonObject(userId);
        return driver != null ? driver : new JsonObject();
    }

    /** The view of the activity's fragment of that class, or null while there is none. */
    protected static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        // Answers the first fragment of that class in the manager's list. Its view may itself be
        // null before onCreateView or after onDestroyView.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Taps a view as a person would: a second after the last tap (the screens ignore faster taps). */
    protected static void click(View view) {
        // Idling 1001 ms moves past the screens' one-second limit on repeated taps. It also runs
        // any work queued on the looper meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        view.performClick();
    }

    /** The texts of the visible text views under the given view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view hides its whole subtree, so none of its children's texts are
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. TextView subclasses such as buttons are collected too, in
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
