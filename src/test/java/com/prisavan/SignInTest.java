/*
 * Drives the app's sign-in flow end to end under Robolectric: each test starts at the launcher
 * activity, fills the welcome form, and follows the intents and ViewPager pages through PIN
 * verification, fleet lookup, vehicle choice and organization choice. The private helpers chain in
 * a fixed order: launch, signIn, verified, then findVehicles or vehicleList. Each helper waits for
 * the previous screen's result before touching the next one. Assertions check the visible views,
 * the saved preferences, the Realm records and the server-side state behind sServer. The field
 * mLoginIntent carries the intent from the welcome screen to the later steps of the same test.
 */
package com.prisavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.google.gson.JsonObject;
import com.prisavan.data.entity.CountryModel;
import com.prisavan.data.entity.NumberModel;
import com.prisavan.data.entity.UserModel;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.login.LoginActivity;
import com.prisavan.ui.login.fleet.FleetAuthFragment;
import com.prisavan.ui.login.forgot.ForgotPasswordActivity;
import com.prisavan.ui.login.organization.OrganizationAuthFragment;
import com.prisavan.ui.login.vehicle.VehicleAuthFragment;
import com.prisavan.ui.login.verification.VerificationFragment;
import com.prisavan.ui.welcome.WelcomeActivity;

import io.realm.Realm;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sign-in jobs J1-J9, driven from the launcher through the welcome, PIN, fleet, vehicle and
 * organization screens against the backend stand-in.
 */
@Config(qualifiers = "h800dp")
public class SignInTest extends AppTestBase {

    /**
     * Set by signIn to the intent the welcome screen started. Tests read its extras and reuse it
     * to build a second LoginActivity, so it is only meaningful after signIn has run in the same
     * test.
     */
    private Intent mLoginIntent;

    /**
     * Clears the store version after every test, so the newer version set by one test cannot send
     * a later test to the store page.
     */
    @After
    public void resetStore() {
        AppUpdaterUtils.setStoreVersion(null);
    }

    @Test
    public void launcherStartChecksVersionAndAccountThenShowsLoginForm() throws Exception {
        WelcomeActivity welcome = launch();
        waitFor(() -> welcome.findViewById(R.id.layoutLogin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, welcome.findViewById(R.id.layoutMessage).getVisibility());
        // Nothing was started, so the welcome screen stays in front instead of moving on to Home
        // or the PIN screen.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void newerStoreVersionOpensStorePageInsteadOfLoginForm() throws Exception {
        // A store version that the welcome check must treat as newer than the installed app, so it
        // opens the store page instead of the form.
        AppUpdaterUtils.setStoreVersion("99.0");
        WelcomeActivity welcome = launch();
        // Waits for the started intent first; getNextStartedActivity consumes it, so peek is used
        // while polling.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent store = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.prisavan", store.getDataString());
        assertEquals(View.GONE, welcome.findViewById(R.id.layoutLogin).getVisibility());
    }

    @Test
    public void signedInDriverGoesStraightToHome() throws Exception {
        // Finishes a full sign-in first, so the next launch finds a stored session.
        signInToHome("driver1", "driver1pass");
        WelcomeActivity welcome = launch();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The welcome screen finishes itself once Home is started, so it does not stay behind Home
        // in the back stack.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void credentialsSendPinAndOpenVerificationForDriversPhone() throws Exception {
        LoginActivity login = signIn("driver3", "driver3pass");
        // The credential step hands the driver's phone number and the country list to
        // LoginActivity as intent extras.
        NumberModel number = mLoginIntent.getParcelableExtra("number");
        ArrayList<CountryModel> countries = mLoginIntent.getParcelableArrayListExtra("countries");
        assertEquals("701234567", number.getNumber());
        assertFalse(countries.isEmpty());
        PreferenceManager prefs = prefs();
        // The credential step alone already stores a token and the username; the PIN step later
        // replaces this token, as the PIN test checks.
        assertFalse(prefs.getToken().isEmpty());
        assertEquals("driver3", prefs.getUsername());
        // The password is kept for resending the PIN, but never in the preferences file.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("com.prisavan.prefs", 0)
                .getAll().containsValue("driver3pass"));
        // The stored number 701234567 must be shown with its country code and digit groups, as +46
        // 70 123 45 67, at the end of the info text.
        assertTrue(((TextView) login.findViewById(R.id.tvAuthInfo)).getText().toString()
                .endsWith("+46 70 123 45 67"));
    }

    @Test
    public void blankFieldsMarkUnderlinesAndWrongPasswordShowsServerMessage() throws Exception {
        WelcomeActivity welcome = launch();
        waitFor(() -> welcome.findViewById(R.id.layoutLogin).getVisibility() == View.VISIBLE);
        // With both fields blank, tapping login disables both underlines, which is how a field is
        // marked as missing.
        click(welcome.findViewById(R.id.btnLogin));
        assertFalse(welcome.findViewById(R.id.underlineUsername).isEnabled());
        assertFalse(welcome.findViewById(R.id.underlinePassword).isEnabled());

        ((EditText) welcome.findViewById(R.id.etEmail)).setText("driver1");
        // Once the username is filled, only its underline comes back; the password stays marked.
        click(welcome.findViewById(R.id.btnLogin));
        assertTrue(welcome.findViewById(R.id.underlineUsername).isEnabled());
        assertFalse(welcome.findViewById(R.id.underlinePassword).isEnabled());
        // A half-filled form never reaches the server, so no PIN was sent for driver1.
        assertNull(sServer.getSentPin("driver1"));

        ((EditText) welcome.findViewById(R.id.etPassword)).setText("wrong");
        click(welcome.findViewById(R.id.btnLogin));
        TextView error = welcome.findViewById(R.id.tvError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect username or password", error.getText().toString());
        // A server rejection clears the username underline again, and the message the server
        // returned is shown verbatim.
        assertFalse(welcome.findViewById(R.id.underlineUsername).isEnabled());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordOpensItsScreen() throws Exception {
        WelcomeActivity welcome = launch();
        waitFor(() -> welcome.findViewById(R.id.layoutLogin).getVisibility() == View.VISIBLE);
        click(welcome.findViewById(R.id.tvForgotPassword));
        // Builds the forgot-password screen from the intent the welcome screen started, so the
        // test also checks that the right activity was targeted.
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        assertTrue(visibleTexts(forgot.getWindow().getDecorView())
                .contains(forgot.getString(R.string.forgot_password_info)));
    }

    @Test
    public void pinFromSmsStartsSessionStoresDriverAndMovesToFleetPage() throws Exception {
        LoginActivity login = signIn("driver1", "driver1pass");
        // Keeps the token from the credential step so the test can show that PIN verification
        // issued a different one.
        String pinToken = prefs().getToken();
        enterPin(login, sServer.getSentPin("driver1"));
        // The user id is stored only after the verification response arrives, so the test waits on
        // it before checking the page and Realm.
        waitFor(() -> !prefs().getUserId().isEmpty());
        // Page 1 of the pager is the fleet page; page 0 is PIN verification.
        assertEquals(1, ((ViewPager) login.findViewById(R.id.pager)).getCurrentItem());
        assertNotEquals(pinToken, prefs().getToken());
        assertEquals("user-1", prefs().getUserId());
        // The verified driver is also written to the default Realm, with the nested phone number
        // model.
        UserModel user = Realm.getDefaultInstance().where(UserModel.class).findFirst();
        assertEquals("user-1", user.getUserId());
        assertEquals("John", user.getFirstName());
        assertEquals("4155550101", user.getNumberModel().getNumber());
    }

    @Test
    public void wrongPinShowsInvalidCodeError() throws Exception {
        LoginActivity login = signIn("driver1", "driver1pass");
        String pin = sServer.getSentPin("driver1");
        // Picks a PIN that surely differs from the one sent: if the sent PIN is 0000 it enters
        // 1111, otherwise 0000.
        enterPin(login, pin.equals("0000") ? "1111" : "0000");
        TextView error = login.findViewById(R.id.tvErrorInfo);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.invalid_code_check_it), error.getText().toString());
        // Besides the error text, the verification code label turns red.
        assertEquals(login.getResources().getColor(android.R.color.holo_red_light),
                ((TextView) login.findViewById(R.id.tvVerificationCode)).getCurrentTextColor());
        // A rejected PIN keeps the pager on page 0 and stores no user id.
        assertEquals(0, ((ViewPager) login.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(prefs().getUserId().isEmpty());
    }

    @Test
    public void resendAfterTimerSendsNewPinThatVerifies() throws Exception {
        LoginActivity login = signIn("driver1", "driver1pass");
        View page = fragmentView(login, VerificationFragment.class);
        View resend = page.findViewById(R.id.btnResend);
        // The resend button stays hidden while its timer runs.
        assertEquals(View.GONE, resend.getVisibility());
        // Advances the main looper clock by 30 seconds, enough for the resend timer to run out and
        // show the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, resend.getVisibility());
        click(resend);
        // The button hides again once a new PIN has been sent.
        waitFor(() -> resend.getVisibility() == View.GONE);
        // getSentPin is read after the resend, so it returns the new PIN, and that PIN must still
        // move the pager to the fleet page.
        enterPin(login, sServer.getSentPin("driver1"));
        waitFor(() -> ((ViewPager) login.findViewById(R.id.pager)).getCurrentItem() == 1);
    }

    @Test
    public void gatewayErrorPageReportsItsReasonOnPinAndResend() throws Exception {
        LoginActivity login = signIn("driver1", "driver1pass");
        // The service goes down behind its gateway, which answers with an HTML error page.
        int port = sServer.getPort();
        // Frees the port so the gateway below can take it over; the app keeps sending to the same
        // address and now reaches the gateway.
        sServer.stop();
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            // Answers every path with status 502 and an HTML body instead of JSON, so the app has
            // to fall back to the reason of the failed response.
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        try {
            enterPin(login, "1234");
            TextView error = login.findViewById(R.id.tvErrorInfo);
            waitFor(() -> error.getVisibility() == View.VISIBLE);
            assertEquals("Bad Gateway", error.getText().toString());

            // The failed PIN check does not stop the resend timer; the clock is advanced again
            // before resend can be tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            click(fragmentView(login, VerificationFragment.class).findViewById(R.id.btnResend));
            // The reason shows a second time, now in a snackbar.
            waitFor(() -> Collections.frequency(visibleTexts(login.getWindow().getDecorView()), "Bad Gateway") == 2);
        } finally {
            // Stops the gateway even when an assertion fails, so its port is not held after the
            // test.
            gateway.stop(0);
        }
    }

    @Test
    public void fleetIdListsItsVehiclesWithWholeYears() throws Exception {
        LoginActivity login = verified("driver1", "driver1pass");
        ListView list = vehicleList(login, "fleet-1");
        // The vehicle page is placed in authContainer, not in the pager.
        assertSame(login.findViewById(R.id.authContainer),
                fragmentView(login, VehicleAuthFragment.class).getParent());
        // The year is expected as a whole number, 2018, next to the model, fleet id and plate of
        // the first row.
        assertTrue(visibleTexts(list.getChildAt(0)).containsAll(
                Arrays.asList("Ford Transit", "fleet-1", "2018", "7ABC101")));
    }

    @Test
    @Config(qualifiers = "h420dp")
    public void scrolledRowsShowTheirOwnVehiclesCapacity() throws Exception {
        LoginActivity login = verified("driver1", "driver1pass");
        // vehicleList cannot be used here: at this screen height only one row is laid out, so its
        // wait for three rows would never end.
        findVehicles(login, "fleet-1");
        waitFor(() -> fragmentView(login, VehicleAuthFragment.class) != null);
        ListView list = fragmentView(login, VehicleAuthFragment.class).findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() > 0);
        // One row fits: scrolling down hands the Transit's row on to the later vehicles.
        while (list.getFirstVisiblePosition() < 2) {
            // Scrolls half a row at a time and idles the looper so the list can lay out and rebind
            // rows, until the third vehicle, position 2, is the first visible row.
            list.scrollListBy(list.getChildAt(0).getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The top row must show only the third vehicle's own texts, riders included, with nothing
        // left over from the Transit row whose view was reused.
        assertEquals(Arrays.asList("Dodge Grand Caravan", "Bay Area Paratransit", "Fleet ID", "fleet-1",
                "Year", "2017", "Plate", "7ABC103", "Riders", "4AMB-1WC"), visibleTexts(list.getChildAt(0)));
    }

    @Test
    public void unknownFleetAndFullyTakenFleetShowMessages() throws Exception {
        LoginActivity login = verified("driver1", "driver1pass");
        // An unknown fleet id gives the no-vehicles message.
        findVehicles(login, "fleet-9");
        waitFor(() -> visibleTexts(login.getWindow().getDecorView())
                .contains(login.getString(R.string.no_available_vehicles)));
        // A fleet whose vehicles are all taken gives the busy message, and in neither case is the
        // vehicle page opened.
        findVehicles(login, "fleet-2");
        waitFor(() -> visibleTexts(login.getWindow().getDecorView())
                .contains(login.getString(R.string.error_busy_vehicle)));
        assertNull(fragmentView(login, VehicleAuthFragment.class));
    }

    @Test
    public void chosenVehicleIsAssignedStoredAndListsItsOrganizations() throws Exception {
        LoginActivity login = verified("driver1", "driver1pass");
        ListView list = vehicleList(login, "fleet-1");
        // Selects the second row, then confirms with the page's blue button.
        click(list.getChildAt(1).findViewById(R.id.rideItem));
        click(fragmentView(login, VehicleAuthFragment.class).findViewById(R.id.btnBlue));
        waitFor(() -> fragmentView(login, OrganizationAuthFragment.class) != null);
        ListView organizations = fragmentView(login, OrganizationAuthFragment.class).findViewById(R.id.listView);
        waitFor(() -> organizations.getChildCount() > 0);
        // This vehicle lists exactly one organization.
        assertEquals(1, organizations.getCount());
        assertTrue(visibleTexts(organizations).contains("Mission Senior Services"));
        // On the server, the chosen vehicle now carries the driver's user id. Locally it is stored
        // in Realm, and the preferences flag it as assigned.
        assertEquals("user-1", vehicle("vehicle-102").get("driverId").getAsString());
        VehicleModel stored = Realm.getDefaultInstance().where(VehicleModel.class).findFirst();
        assertEquals("vehicle-102", stored.getId());
        assertTrue(prefs().isVehicleAssigned());

        // The fleet page of the next sign-in shows the fleet id last used.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class, mLoginIntent).setup().get();
        // The second LoginActivity is built from the same intent as the first, so it starts from
        // the same sign-in extras.
        waitFor(() -> fragmentView(next, FleetAuthFragment.class) != null);
        assertEquals("fleet-1", ((TextView) fragmentView(next, FleetAuthFragment.class)
                .findViewById(R.id.tvRecentlyFleet)).getText().toString());
    }

    @Test
    public void takenVehicleShowsBusyError() throws Exception {
        LoginActivity login = verified("driver1", "driver1pass");
        ListView list = vehicleList(login, "fleet-1");
        // The third row's vehicle is already taken: tapping it shows the busy error and leaves its
        // checkbox unchecked.
        click(list.getChildAt(2).findViewById(R.id.rideItem));
        waitFor(() -> visibleTexts(login.getWindow().getDecorView())
                .contains(login.getString(R.string.error_busy_vehicle)));
        assertFalse(((CheckBox) list.getChildAt(2).findViewById(R.id.checkBoxProvider)).isChecked());
    }

    @Test
    public void chosenOrganizationTokenIsSavedAndHomeOpens() throws Exception {
        LoginActivity login = verified("driver1", "driver1pass");
        vehicleList(login, "fleet-1");
        // Confirms without tapping a row, so the page's default vehicle is used; that vehicle
        // lists two organizations.
        click(fragmentView(login, VehicleAuthFragment.class).findViewById(R.id.btnBlue));
        waitFor(() -> fragmentView(login, OrganizationAuthFragment.class) != null);
        View page = fragmentView(login, OrganizationAuthFragment.class);
        ListView organizations = page.findViewById(R.id.listView);
        waitFor(() -> organizations.getChildCount() == 2);
        // Picks the second organization, which must end up as org-2 in the issued token.
        click(organizations.getChildAt(1).findViewById(R.id.radioButton));
        click(page.findViewById(R.id.btnBlue));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Looks up the token now in the preferences in the server's issued tokens, proving that
        // the saved token is the one issued for this user and organization.
        JsonObject issued = serverState().getAsJsonObject("tokens").getAsJsonObject(prefs().getToken());
        assertEquals("user-1", issued.get("userId").getAsString());
        assertEquals("org-2", issued.get("orgId").getAsString());
    }

    /** Starts the app as the launcher does: the activity the package's launcher intent resolves to. */
    private static WelcomeActivity launch() throws Exception {
        // Resolves the launcher intent from the package manager instead of naming WelcomeActivity,
        // so a change of launcher activity makes the cast below fail.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prisavan");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        // Throws ClassCastException if the launcher activity is not a WelcomeActivity.
        return (WelcomeActivity) activity;
    }

    /** Types the credentials on the launched welcome screen and opens the PIN screen it starts. */
    private LoginActivity signIn(String username, String password) throws Exception {
        WelcomeActivity welcome = launch();
        // Login fields are used only after the version and account checks have shown the form.
        waitFor(() -> welcome.findViewById(R.id.layoutLogin).getVisibility() == View.VISIBLE);
        ((EditText) welcome.findViewById(R.id.etEmail)).setText(username);
        ((EditText) welcome.findViewById(R.id.etPassword)).setText(password);
        click(welcome.findViewById(R.id.btnLogin));
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // Consumes the started intent and keeps it in mLoginIntent for later extras checks and
        // rebuilds.
        mLoginIntent = shadowOf(welcome).getNextStartedActivity();
        // setup runs the whole create, start and resume sequence, so the pager and its fragments
        // exist when the method returns.
        return Robolectric.buildActivity(LoginActivity.class, mLoginIntent).setup().get();
    }

    /**
     * Types the PIN into the verification page and submits it with that page's blue button; the
     * caller waits for the outcome.
     */
    private static void enterPin(LoginActivity login, String pin) {
        View page = fragmentView(login, VerificationFragment.class);
        ((EditText) page.findViewById(R.id.etPinInput)).setText(pin);
        click(page.findViewById(R.id.btnBlue));
    }

    /** Signs in and verifies the PIN the stand-in sent, up to the fleet page. */
    private LoginActivity verified(String username, String password) throws Exception {
        LoginActivity login = signIn(username, password);
        enterPin(login, sServer.getSentPin(username));
        // Waits for both the page change and the stored user id, since the tests that follow
        // depend on both.
        waitFor(() -> ((ViewPager) login.findViewById(R.id.pager)).getCurrentItem() == 1);
        // As signInToHome: the driver's id is stored before a vehicle is chosen for it.
        waitFor(() -> !prefs().getUserId().isEmpty());
        return login;
    }

    /**
     * Types the fleet id on the fleet page and submits it without waiting; callers wait for the
     * page or message they expect.
     */
    private static void findVehicles(LoginActivity login, String fleetId) {
        View page = fragmentView(login, FleetAuthFragment.class);
        ((EditText) page.findViewById(R.id.etFleetId)).setText(fleetId);
        click(page.findViewById(R.id.btnBlue));
    }

    /** Looks the fleet up and answers the vehicle list it opens, once its three rows are laid out. */
    private static ListView vehicleList(LoginActivity login, String fleetId) throws Exception {
        findVehicles(login, fleetId);
        waitFor(() -> fragmentView(login, VehicleAuthFragment.class) != null);
        ListView list = fragmentView(login, VehicleAuthFragment.class).findViewById(R.id.listView);
        // Waits for exactly three laid-out rows; fleet-1 has three vehicles, and at the default
        // 800dp height all of them fit.
        waitFor(() -> list.getChildCount() == 3);
        return list;
    }
}
