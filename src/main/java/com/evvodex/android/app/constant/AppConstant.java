/*
 * Groups string keys and fixed values: keys read from remote config, keys for stored preferences,
 * and fixed settings such as the page server's port.
 */
package com.evvodex.android.app.constant;

public class AppConstant {

    public class RemoteConfig {
        public static final String API_URL = "api_url";
        public static final String APP_VERSION = "app_version";
        public static final String SUBSCRIPTION_LIST = "subscription_list";
    }

    public class Preference {
        /**
         * Same text as RemoteConfig.API_URL, but this one names the stored preference that
         * BaseActivity fills and getAPIUrl reads.
         */
        public static final String API_URL = "api_url";
        public static final String SUBCRIPTION_EXPIRE = "subscription_expire";
    }

    public class Enum {
        public static final String API_URL = "http://203.0.113.1/";
        public static final String SUBSCRIPTION_MONTHLY = "sub_monthly_v1";
        /**
         * The port that StarterApplication binds the page server to.
         */
        public static final int WEB_SERVER_PORT = 8765;
    }

}
