package com.elmetor.analytics.framework.utility;

import android.util.Log;

import com.elmetor.analytics.framework.AnalyticsContext;

/**
 * This class provides function to print required level log
 * Used to print the information as per the debug mode is set or not.
 */

public class LogUtils {

    /**
     * Writes at info level, only when the analytics context is in debug mode.
     */
    public static void logging(String tag, String message) {
        if (AnalyticsContext.getContext().isDebug()) {
            Log.i(tag, message);
        }
    }

    // Debug messages are not written out; only the debug flag is queried.
    public static void D(String tag, String message) {
        // Requires AnalyticsContext.getContext() to be set, since the flag is still read even
        // though nothing is logged.
        AnalyticsContext.getContext().isDebug();
    }

    public static void E(String tag, String message) {
        if (AnalyticsContext.getContext().isDebug()) {
            Log.e(tag, message);
        }
    }

}
