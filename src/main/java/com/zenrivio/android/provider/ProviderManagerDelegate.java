/*
 * Resolves providers through the framework's ProviderManager service. Once found, the service is
 * kept in a static field shared by all instances. When no service is registered, each lookup
 * returns a storage-backed provider with no fallback, built from the application context.
 */
package com.zenrivio.android.provider;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

public final class ProviderManagerDelegate implements ProviderManager {
    private static final String TAG = "ProviderManagerDelegate";

    private static volatile ProviderManager cachedService = null;

    private ProviderManager delegate;
    private Context appContext;

    @FindBugsSuppressWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public ProviderManagerDelegate(Context context){
        // local cache our service resolution
        delegate = cachedService;
        if (delegate == null) {
            delegate = (ProviderManager) Framework.getInstance(context).getService(ProviderManager.NAME);

            if(delegate != null) {
                // Only a found service is cached, so a later instance retries the framework lookup
                // if this one found nothing.
                cachedService = delegate;
            } else {
                Tracer.w(TAG, "Implementation not found.");
                // appContext is set only on the missing-service path, which is the one path where
                // getProvider needs it.
                appContext = context.getApplicationContext();
            }
        }
    }

    @Override
    public Provider getProvider(String name) {
        if(delegate != null) {
            return delegate.getProvider(name);
        } else {
            if(Tracer.isLoggable(TAG, Log.WARN)) {
                Tracer.w(TAG, "Returning default provider(" + name + ")");
            }

            return new StorageBackedProvider(appContext, name, null);
        }
    }
}
