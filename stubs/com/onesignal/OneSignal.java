package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for OneSignal (not served; there is no push service here): registers this install under
 * an id kept in its own preferences, and has no registration id to give.
 */
public class OneSignal {

    private static Context appContext;

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Only keeps the application context, whereas OneSignal's own init also starts registering
         * the device with its push service.
         */
        public void init() {
            appContext = context;
        }
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
        SharedPreferences preferences = appContext.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
        String userId = preferences.getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("userId", userId).apply();
        }
        handler.idsAvailable(userId, null);
    }
}
