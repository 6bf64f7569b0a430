/*
 * Reports the device's active network state through ConnectivityManager; both methods return false
 * when the service or an active network is missing.
 */
package com.prisavan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkHelper {

    public static boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connMgr) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            return (null != networkInfo) && networkInfo.isConnected();
        }
        return false;
    }

    /**
     * Unlike isConnected, this also returns true while a connection is still being set up.
     */
    public static boolean isConnecting(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connMgr) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            return (null != networkInfo) && networkInfo.isConnectedOrConnecting();
        }
        return false;
    }
}
