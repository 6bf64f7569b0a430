package com.prisavan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.prisavan.data.network.apollo.ApolloBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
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
