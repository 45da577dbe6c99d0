/*
 * Persists one switch, whether broadcast postponing is on, in a private shared-preferences file. A
 * lazily created, process-wide singleton exposes it, and the other framework classes query it
 * before postponing or replaying broadcasts.
 */
package com.zenrivio.android.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrivio.android.debug.Tracer;

public class AppConfigInjector {
    private static final String EVT_POSTPONER_ENABLED = "evt.postponer";
    private static AppConfigInjector instance;
    private final SharedPreferences preferences;

    private AppConfigInjector(final Context context) {
        preferences = context.getSharedPreferences("framework.cfg", Context.MODE_PRIVATE);
    }

    public static synchronized AppConfigInjector getInstance(final Context context) {
        if (null == instance) {
            // The application context is stored so the singleton never keeps the caller's
            // shorter-lived context alive.
            instance = new AppConfigInjector(context.getApplicationContext());
        }
        return instance;
    }

    public void enablePostPonableReceiver(boolean enable) {
        Tracer.d("AppConfigInjector", "enablePostPonableReceiver:" + enable);
        // apply() writes to disk asynchronously, but later reads in this process see the new value
        // at once.
        preferences.edit().putBoolean(EVT_POSTPONER_ENABLED, enable).apply();
    }

    public boolean isPostPonableReceiverEnabled() {
        // Defaults to false, so postponing stays off until it is explicitly enabled.
        return preferences.getBoolean(EVT_POSTPONER_ENABLED, false);
    }
}
