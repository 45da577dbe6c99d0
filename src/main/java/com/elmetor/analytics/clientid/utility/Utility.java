package com.elmetor.analytics.clientid.utility;

import android.content.Context;

/**
 * Shared preference helpers of the client id providers.
 */
public final class Utility {

    private Utility() {
    }

    public static String getStringDataFromSharedPref(Context context, String prefName, String key) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void saveStringDataFromSharedPref(Context context, String prefName, String key, String value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
