/*
 * Hands a Runnable to the main thread.
 */
package com.prisavan.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (GUI) thread.
 */
public final class GuiThreadUtils {

    private GuiThreadUtils() {
    }

    /**
     * Runs the action at once when called on the main thread; otherwise posts it to the main
     * looper.
     */
    public static void doInGuiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            // post returns before the action runs, so callers off the main thread must not expect
            // its effects when this method returns.
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
