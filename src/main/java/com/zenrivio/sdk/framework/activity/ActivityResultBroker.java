package com.zenrivio.sdk.framework.activity;

import android.content.Intent;
import android.util.SparseArray;

import com.zenrivio.android.debug.Tracer;

import java.lang.reflect.Method;

/**
 * Activity result broker is a relay to deliver activity result that the invoker is
 * interested in.
 *
 *
 */
public final class ActivityResultBroker {
    /**
     * Activity result listener is used to listen the result delivered by broker.
     */
    public interface ActivityResultListener {
        /**
         * Result delivered by the broker.
         * 
         * @param resultCode
         *            The result code
         * @param resultData
         *            The result data as an Intent
         */
        void onActivityResult(int resultCode, Intent resultData);
    }

    private static ActivityResultBroker sharedInstance = null;
    /**
     * Request codes cycle through 60001 to 63999 inclusive, 3999 values in all, so after 3999
     * starts a code is reused even if its listener is still pending.
     */
    private final int minRequestCode = 60001;
    private final int maxRequestCode = 63999;
    private final SparseArray<ActivityResultListener> listeners = new SparseArray<ActivityResultListener>();
    private int nextRequestCode = minRequestCode;

    private ActivityResultBroker() {
    }

    private void advanceRequestCode() {
        nextRequestCode += 1;
        // Wraps back to the minimum after 63999, for example 63999 plus one becomes 60001.
        if (nextRequestCode > maxRequestCode)
            nextRequestCode = minRequestCode;
    }

    /**
     * Get singleton instance of the broker.
     *
     * @return The singleton instance.
     */
    public static synchronized ActivityResultBroker getInstance() {
        // Lazy creation is guarded by the synchronized getter, so only one instance is ever built.
        if (sharedInstance == null) {
            sharedInstance = new ActivityResultBroker();
        }
        return sharedInstance;
    }

    /**
     * Broker listens result of an activity handled by broker.
     *
     * @param requestCode The request code.
     * @param resultCode The returned result code.
     * @param data The returned result data as Intent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This method is not synchronized while the registering side is, so the map is read here
        // without the broker lock.
        ActivityResultListener listener = listeners.get(requestCode);
        if (listener == null)
            return;

        // Each listener is removed before it runs, so it fires at most once per request code;
        // results for unknown codes are ignored.
        listeners.remove(requestCode);
        listener.onActivityResult(resultCode, data);
    }

    /**
     * @param host
     *            Any object that declared startActivityForResult(Intent, int)
     *            method.
     *
     */
    public synchronized void startActivityForResult(Object host, Intent invoker,
            ActivityResultListener listener) {

        Method m = null;
        try {
            m = host.getClass().getMethod("startActivityForResult", Intent.class, int.class);
        } catch (NoSuchMethodException ex) {
            Tracer.d("ActivityResultBroker", "startActivityForResult", ex);
        }

        // The listener is registered before the call, because the host may deliver a result
        // synchronously through onActivityResult with this code.
        listeners.put(nextRequestCode, listener);

        try {
            // If the host has no matching public method, m is null and this throws, which lands in
            // the catch below as an invalid host.
            m.invoke(host, invoker, nextRequestCode);
        } catch (Exception ex) {
            Tracer.d("ActivityResultBroker", "startActivityForResult", ex);
            // On failure the registration is undone and the code is not advanced, so the next call
            // reuses the same code.
            listeners.remove(nextRequestCode);
            throw new IllegalArgumentException("Invalid host provided");
        }

        advanceRequestCode();
    }
}
