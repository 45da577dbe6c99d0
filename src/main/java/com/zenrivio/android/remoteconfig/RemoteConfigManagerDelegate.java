/*
 * Forwards remote-configuration fetch requests to the service registered with the framework under
 * the manager name, which is looked up once when the delegate is built. If no implementation is
 * registered, each fetch logs a warning. If a listener was given, it also reports success to that
 * listener from a background worker rather than on the caller's thread.
 */
package com.zenrivio.android.remoteconfig;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

/**
 * This is the delegate class.
 */
public class RemoteConfigManagerDelegate implements RemoteConfigManager {
    private static final String TAG = "RemoteConfigManagerDelegate";

    /**
     * Null when the framework has no service under NAME, and fixed for the whole lifetime of this
     * delegate.
     */
    private final RemoteConfigManager delegate;

    /**
     * The default constructor.
     * @param context The surrounding context
     */
    public RemoteConfigManagerDelegate(Context context) {
        delegate = (RemoteConfigManager) Framework.getInstance(context).getService(NAME);
    }

    @Override
    public void fetch(@Nullable OnFetchedListener listener) {
        if (delegate != null) {
            delegate.fetch(listener);
        } else {
            Tracer.w(TAG, "Implementation not found.");
            if (listener != null) {
                notifyFetched(listener);
            }
        }
    }

    @Override
    public void fetch(long cacheExpirationInMillis, @Nullable OnFetchedListener listener) {
        if (delegate != null) {
            delegate.fetch(cacheExpirationInMillis, listener);
        } else {
            Tracer.w(TAG, "Implementation not found.");
            if (listener != null) {
                notifyFetched(listener);
            }
        }
    }

    /**
     * Reports success even though nothing was fetched.
     */
    private void notifyFetched(final OnFetchedListener listener) {
        BackgroundWorker.submit(new Runnable() {
            @Override
            public void run() {
                listener.onFetched(true);
            }
        });
    }
}
