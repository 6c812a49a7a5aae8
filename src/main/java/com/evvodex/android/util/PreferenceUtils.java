/*
 * Thin wrappers over the default shared preferences. Writes use apply, so they take effect in
 * memory at once and reach disk in the background; a missing string reads as null.
 */
package com.evvodex.android.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    public static void setStringPreference(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void setLongPreference(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

}
