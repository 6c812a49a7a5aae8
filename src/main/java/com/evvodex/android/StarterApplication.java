/*
 * Runs once per process before any activity, setting up the local database, the embedded page
 * server and push registration. It keeps the Application in a static field so that static helpers
 * can reach preferences through PreferenceUtils without a Context of their own. BaseActivity later
 * writes the API URL into those same preferences.
 */
package com.evvodex.android;

import android.app.Application;
import android.util.Log;

import com.evvodex.android.app.constant.AppConstant;
import com.evvodex.android.util.PreferenceUtils;
import com.onesignal.OneSignal;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.IOException;

public class StarterApplication extends Application {

    private static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, because getAPIUrl and the push callback read preferences through this field;
        // it is null until onCreate runs.
        mApplication = this;

        FlowManager.init(new FlowConfig.Builder(this).build());

        // start throws IOException when the port cannot be bound; the failure is only logged, so
        // the app carries on without the page.
        try {
            new AndroidWebServer(AppConstant.Enum.WEB_SERVER_PORT).start();
        } catch (IOException e) {
            // An earlier start in this process still serves the page on that port.
            Log.w("AndroidWebServer", "not started: " + e.getMessage());
        }

        OneSignal.startInit(this).init();
        // The user id is always stored, even when null, but the registration id is stored only
        // when non-null, so an earlier saved key survives a callback that lacks one.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {

                PreferenceUtils.setStringPreference(mApplication, "installationId", userId);
                Log.d("IdsAvailableHandler", "User:" + PreferenceUtils.getStringPreference(mApplication, "installationId"));

                if (registrationId != null) {
                    PreferenceUtils.setStringPreference(mApplication, "gcmKey", registrationId);
                }
                Log.d("IdsAvailableHandler", "registrationId:" + PreferenceUtils.getStringPreference(mApplication, "gcmKey"));

            }
        });

    }

    /**
     * Returns the URL that BaseActivity copied from remote config; before the first successful
     * fetch, it is whatever PreferenceUtils returns for a key that was never set.
     */
    public static String getAPIUrl() {
        return PreferenceUtils.getStringPreference(mApplication, AppConstant.Preference.API_URL);
    }

}
