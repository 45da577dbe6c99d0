/*
 * Base service that keeps the application context and a flag set by initialize. Subclasses test
 * that flag through initializationCheck. The remaining lifecycle callbacks do nothing unless
 * overridden.
 */
package com.zenrivio.android.framework;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

/**
 * Implements a generic delegable with basic checks and functions.
 */
public abstract class GenericDelegable implements Delegable {
    private static final String TAG = "GenericDelegable";

    private final Context mContext;
    /**
     * Volatile so that a flag set on the initializing thread is visible to other threads calling
     * initializationCheck.
     */
    private volatile boolean mInitialized = false;

    /**
     * Constructs a generic delegable.
     *
     * @param context the Android context.
     */
    public GenericDelegable(final Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Returns the Android Context.
     *
     * @return the Android Context.
     */
    protected final Context getContext() {
        return mContext;
    }

    /**
     * Returns true when the flag equals the expected state. Otherwise it logs a warning with a
     * stack-trace exception and returns false; for example, expecting true before initialize has
     * run yields false.
     */
    protected final boolean initializationCheck(final boolean initialized) {
        if (mInitialized != initialized) {
            if (Tracer.isLoggable(TAG, Log.WARN)) {
                Tracer.w(TAG, "initializationCheck(), expected: " + initialized + " but is: " + !initialized,
                        new Exception(getName() + " initializationCheck()"));
            }
            return false;

        } else {
            return true;
        }
    }

    @Override
    public void initialize() {
        // Subclasses that override initialize must call super, or the flag stays false and every
        // check expecting true fails.
        mInitialized = true;
    }

    @Override
    public void onConfigurationChanged() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void reset() {
    }
}
