package com.android.mcafee.time;

import android.content.Context;

/**
 * Time used where a check must hold against the server's notion of now (promo validity).
 * There is no time server here: it answers the device clock.
 */
public class TimeUtil {

    private final Context context;

    public TimeUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Current time in milliseconds since the epoch.
     */
    public long getCurrentTimeFromServer() {
        return System.currentTimeMillis();
    }
}
