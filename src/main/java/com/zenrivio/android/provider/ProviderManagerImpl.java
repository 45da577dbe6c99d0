/*
 * Holds providers registered by name, which arrive through the inflater's addItem. getProvider
 * wraps the registered provider, or null when there is none, in a StorageBackedProvider so that
 * stored settings override it.
 */
package com.zenrivio.android.provider;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.inflater.Inflater;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderManagerImpl extends GenericDelegable implements ProviderManager, Inflater.Parent<Object> {
    private static final String TAG = "ProviderManagerImpl";

    /**
     * A concurrent map lets registration and lookup run on different threads. For a duplicate
     * name, the latest provider replaces the earlier one.
     */
    private final Map<String, Provider> providers = new ConcurrentHashMap<>();

    public ProviderManagerImpl(Context context) {
        super(context);
    }

    @Override
    public void addItem(Object item) {
        if (item instanceof Provider)
            addProvider((Provider) item);
        else {
            // Items that are not providers are ignored with a warning rather than rejected.
            if (Tracer.isLoggable(TAG, Log.WARN)) Tracer.w(TAG, "addItem() doesn't support " + String.valueOf(item.getClass()));
        }
    }

    protected final void addProvider(Provider provider) {
        Provider previous = providers.put(provider.getName(), provider);

        if (previous != null) {
            if (Tracer.isLoggable(TAG, Log.WARN)) Tracer.w(TAG, "Replaced provider(" + provider.getName() + " - " + provider + ") with provider(" + previous + ")");
        }
        else {
            if (Tracer.isLoggable(TAG, Log.DEBUG)) Tracer.d(TAG, "Added Provider(" + provider.getName() + " - " + provider + ")");
        }
    }

    @Override
    public String getName() {
        return ProviderManager.NAME;
    }

    @Override
    public Provider getProvider(String name) {
        // A new wrapper is built on each call. An unknown name still yields a provider, one that
        // reads only from storage.
        return new StorageBackedProvider(getContext(), name, providers.get(name));
    }

    @Override
    public void onFinishInflate() {
    }
}
