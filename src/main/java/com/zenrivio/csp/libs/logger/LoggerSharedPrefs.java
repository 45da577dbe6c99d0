/*
 * Reads and writes boolean and string settings in one private preferences file named by
 * CSP_LOGGER_MODULE; each method checks the context first, so with a null context the getters
 * return the given default and the setters do nothing.
 */
package com.zenrivio.csp.libs.logger;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences used by the logger module
 */
public class LoggerSharedPrefs {
    private static String CSP_LOGGER_MODULE = "CspLoggerModule";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        boolean value = defaultValue;
        if (context == null) {
            return value;
        }
        SharedPreferences prefs = context.getSharedPreferences(CSP_LOGGER_MODULE, Context.MODE_PRIVATE);
        // The default is also returned when the key has never been stored.
        value = prefs.getBoolean(key, defaultValue);
        return value;
    }

    public static String getValue(Context context, String key, String deflValue) {
        String value = deflValue;
        if (context == null) {
            return value;
        }
        SharedPreferences prefs = context.getSharedPreferences(CSP_LOGGER_MODULE, Context.MODE_PRIVATE);
        value = prefs.getString(key, deflValue);
        return value;
    }

    public static void setBooleanValue(Context context, String key, boolean value) {

        if (context == null) {
            return;
        }
        // commit writes synchronously, so the value is stored before this returns and a following
        // getBoolean sees it.
        context.getSharedPreferences(CSP_LOGGER_MODULE, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void setStringValue(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(CSP_LOGGER_MODULE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
