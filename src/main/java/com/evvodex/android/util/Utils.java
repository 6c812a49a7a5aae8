/*
 * A one-button alert that only closes, and a formatter for the API's timestamps.
 */
package com.evvodex.android.util;

import android.app.Activity;
import android.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static void showAlertDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Formats an epoch in seconds, as the API gives it, as a local date and time.
     */
    public static String Epoch2Local(long epoch) {
        // Seconds are multiplied by 1000 to give the milliseconds Date takes. For example, 86400
        // becomes 86400000 ms, which shows as 02 Jan 1970 00:00 in a UTC zone with an English
        // locale.
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(new Date(epoch * 1000L));
    }

}
