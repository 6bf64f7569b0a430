/*
 * Stateless helpers for screen metrics, phone-number formatting, notification sounds and a Google
 * Play services check. The size helpers all read the context's display metrics, and isSmallScreen
 * combines isTablet with the density test.
 */
package com.prisavan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public final class AppUtils {

    public static int dpToPixels(Context context, int dp) {
        // Scales by the display density, so 10 dp at a density of 2 (320 dpi) gives 20 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Parses the number against the given two-letter region and formats it in international style,
     * with the country calling code prefixed. Any parse failure is logged and yields an empty
     * string.
     */
    public static String getFormattedNumber(String number, String countryTwoLetterCode) {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, countryTwoLetterCode);
            if (phoneNumber != null) {
                return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            }
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return "";
    }

    public static void playNotificationSound(Context context, int sound) {
        // The resource id is appended in decimal to the raw prefix, giving a URI that names the
        // raw resource by its id.
        Uri notification = Uri.parse(String.format("%s%s", AppConstants.RAW_RESOURCE_PATH, sound));
        Ringtone ringtone = RingtoneManager.getRingtone(context, notification);
        ringtone.play();
    }

    public static boolean isGooglePlayServicesAvailable(final Activity activity) {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        // Any status other than SUCCESS returns false. The error dialog is shown only when the
        // user can resolve the problem, and dismissing it shows a toast.
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                Dialog errorDialog = googleApiAvailability
                        .getErrorDialog(activity, status, 9000);
                errorDialog.setOnDismissListener(
                        dialogInterface -> Toast.makeText(activity, "Update google service", Toast.LENGTH_LONG).show());
                errorDialog.show();
            }
            return false;
        }
        return true;
    }

    public static boolean isSmallScreen(Context context) {
        return !isTablet(context) && isLessHdpi(context);
    }

    /**
     * DENSITY_HIGH is 240 dpi, so mdpi and hdpi screens pass and xhdpi screens do not.
     */
    private static boolean isLessHdpi(Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return densityDpi <= DisplayMetrics.DENSITY_HIGH;
    }

    /**
     * Compares the shorter side in dp against 600, strictly. A 1200 by 1920 px screen at density 2
     * is 600 by 960 dp, so it is not a tablet.
     */
    public static boolean isTablet(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthPixels = metrics.widthPixels;
        float heightPixels = metrics.heightPixels;
        float density = metrics.density;
        return Math.min(widthPixels / density, heightPixels / density) > 600;
    }
}
