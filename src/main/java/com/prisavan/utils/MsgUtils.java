/*
 * Shows messages as snackbars or toasts and turns exceptions into user-facing text. Each show
 * method first passes the text through getCorrectedMessage, which swaps one known technical
 * message for a plainer one.
 */
package com.prisavan.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.widget.Toast;

import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.exception.ApolloNetworkException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public final class MsgUtils {

    public static void showShortSnackBar(Activity activity, String message) {
        showSnackBar(activity, getCorrectedMessage(message), Snackbar.LENGTH_SHORT);
    }

    public static void showLongSnackBar(Activity activity, String message) {
        showSnackBar(activity, getCorrectedMessage(message), Snackbar.LENGTH_LONG);
    }

    private static void showSnackBar(Activity activity, String message, int duration) {
        // Anchors the snackbar to the activity's content root view.
        Snackbar.make(activity.findViewById(android.R.id.content), message, duration).show();
    }

    public static void showShortToast(Context context, String message) {
        showToast(context, getCorrectedMessage(message), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String message) {
        showToast(context, getCorrectedMessage(message), Toast.LENGTH_LONG);
    }

    private static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    private static String getCorrectedMessage(String message) {
        String processedMessageString = message;
        // A null message is returned unchanged.
        if (null == message) {
            return processedMessageString;
        }

        // Matches only the whole text, ignoring case: "SSL handshake timed out" is replaced, but a
        // longer text containing it is not.
        if (message.toLowerCase().equals("ssl handshake timed out")) {
            processedMessageString = "Connection failure. Please try again later";
        }
        return  processedMessageString;
    }

    /**
     * Checks run in order, so the first matching type decides the text.
     */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable instanceof ApolloNetworkException) {
            return "No internet connection";
        } else if (throwable instanceof ApolloHttpException) {
            ApolloHttpException exception = (ApolloHttpException) throwable;
            // Integer division maps any 5xx code to 5: 503 / 100 is 5, while 404 / 100 is 4 and
            // returns the exception's own message.
            if (exception.code() / 100 == 5) {
                return "Service is unavailable. Please try again later.";
            } else {
                return exception.getMessage();
            }
        } else if (throwable instanceof TimeoutException) {
            return "Service is unavailable. Please try again later.";
        } else if (throwable instanceof SocketTimeoutException ||
                throwable instanceof ConnectTimeoutException ||
                throwable instanceof UnknownHostException) {
            return "Connection was lost. Please again try later.";
        } else {
            // Unrecognised types are logged with their class name and message, and the raw
            // message, which may be null, is returned.
            Log.e("ErrorMessage", String.format("%s: %s",
                    throwable.getClass().getCanonicalName(), throwable.getMessage()));
            return throwable.getMessage();
        }
    }
}
