package com.prisavan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.prisavan.data.network.apollo.ApolloBuilder;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.login.LoginActivity;
import com.prisavan.ui.login.fleet.FleetAuthFragment;
import com.prisavan.ui.login.organization.OrganizationAuthFragment;
import com.prisavan.ui.login.vehicle.VehicleAuthFragment;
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

/**
 * Runs the app under Robolectric against the backend stand-in. BuildConfig reads the server
 * address once, so every test gets a fresh server on the same port; ApolloBuilder keeps its
 * first client for the whole process, so it is dropped before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static int sPort;
    protected static BackendServer sServer;

    @Before
    public void startBackend() throws Exception {
        sServer = BackendServer.start(sPort);
        if (sPort == 0) {
            sPort = sServer.getPort();
            System.setProperty("BASE_URL", "http://127.0.0.1:" + sPort + "/graphql");
            System.setProperty("REST_BASE_URL", "http://127.0.0.1:" + sPort);
        }
        Field client = ApolloBuilder.class.getDeclaredField("sApolloClient");
        client.setAccessible(true);
        client.set(null, null);
    }

    @After
    public void stopBackend() {
        sServer.stop();
    }

    /** Runs the main looper until the condition holds, as results arrive from worker threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Signs a driver in through the screens, as a new driver would: credentials, the PIN from the
     * stand-in's SMS, fleet-1 with its first free vehicle, the first organization. Answers the
     * Home screen that sign-in starts.
     */
    protected static HomeActivity signInToHome(String username, String password) throws Exception {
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
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
    }

    /** The view of the activity's fragment of that class, or null while there is none. */
    protected static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Taps a view as a person would: a second after the last tap (the screens ignore faster taps). */
    protected static void click(View view) {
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
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
