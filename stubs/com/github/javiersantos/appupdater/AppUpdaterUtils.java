// Stand-in for AppUpdater's AppUpdaterUtils: the store check. There is no store here, so the app
// as installed (PackageManager's versionName of the context's package) is the latest version,
// unless a test set another store version with setStoreVersion. The answer comes on the main
// thread after start returns, as the library's answer arrives asynchronously.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    /**
     * Version name the store offers, or null when the store offers the installed version.
     */
    private static volatile String sStoreVersion;

    private final Context mContext;
    private UpdateListener mListener;

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    public AppUpdaterUtils(Context context) {
        mContext = context;
    }

    /**
     * Sets the version name the store offers from now on; null goes back to "the installed
     * version is the latest". For tests.
     */
    public static void setStoreVersion(String version) {
        sStoreVersion = version;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        final UpdateListener listener = mListener;
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // This network check is the only failure this stub can report; the library's other errors,
        // such as a store page it cannot parse, never come from here.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            mainHandler.post(() -> listener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE));
            return;
        }

        String installedVersion = getInstalledVersion();
        String storeVersion = sStoreVersion;
        final Update update = new Update(storeVersion != null ? storeVersion : installedVersion);
        final boolean isUpdateAvailable = isNewer(storeVersion, installedVersion);
        mainHandler.post(() -> listener.onSuccess(update, isUpdateAvailable));
    }

    private String getInstalledVersion() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Compares dotted version names part by part as numbers ("1.10" is newer than "1.9"); a
     * missing part counts as 0.
     */
    private static boolean isNewer(String version, String than) {
        if (version == null) {
            return false;
        }
        if (than == null) {
            return true;
        }
        String[] parts = version.split("\\.");
        String[] thanParts = than.split("\\.");
        for (int i = 0; i < Math.max(parts.length, thanParts.length); i++) {
            long part = i < parts.length ? leadingNumber(parts[i]) : 0;
            long thanPart = i < thanParts.length ? leadingNumber(thanParts[i]) : 0;
            if (part != thanPart) {
                return part > thanPart;
            }
        }
        return false;
    }

    /**
     * The digits a version part starts with, as a number: "3" gives 3, "2-beta" gives 2, "rc" 0.
     */
    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
