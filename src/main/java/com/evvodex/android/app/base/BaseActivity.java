/*
 * Every activity that extends this class refreshes remote configuration each time it resumes. It
 * then copies the API URL it receives into preferences, where StarterApplication.getAPIUrl reads
 * it.
 */
package com.evvodex.android.app.base;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.evvodex.android.app.constant.AppConstant;
import com.evvodex.android.util.PreferenceUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();

        initRemoteConfig();
    }

    /**
     * fetch(120) lets a cached config younger than 120 seconds satisfy the call, so frequent
     * resumes do not each reach the network; the listener is scoped to this activity and is
     * dropped when the activity stops.
     */
    protected void initRemoteConfig() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.fetch(120).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Fetched values are activated, and the URL copied, only on success; on failure
                // the previously stored URL stays in place.
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activateFetched();
                    PreferenceUtils.setStringPreference(BaseActivity.this, AppConstant.Preference.API_URL,
                            mFirebaseRemoteConfig.getString(AppConstant.RemoteConfig.API_URL));
                }
            }
        });
    }

}
