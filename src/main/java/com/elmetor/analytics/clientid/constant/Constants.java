/*
 * Empty enum used only as a namespace for two nested enums whose constants carry string values,
 * read through their value fields.
 */
package com.elmetor.analytics.clientid.constant;

public enum Constants {
    ;

    public enum SharedPreferenceKeys {
        /**
         * Name of the preference store; GUID_CLIENT_ID is the key that GUIDClientID saves its UUID
         * under.
         */
        SHARED_PREFERENCE_DB("CSP_SINK_SHARED_PREF"),
        GUID_CLIENT_ID("GUID_CLIENT_ID"),
        CLIENT_ID("CLIENT_ID");

        public final String value;

        SharedPreferenceKeys(String value) {
            this.value = value;
        }
    }

    public enum ClientIdProviders {
        PROVIDER_ADID("PROVIDER_ADID"),
        PROVIDER_ANDROID_ID("PROVIDER_ANDROID_ID"),
        PROVIDER_GUID("PROVIDER_GUID");

        public final String value;

        ClientIdProviders(String value) {
            this.value = value;
        }
    }

}
