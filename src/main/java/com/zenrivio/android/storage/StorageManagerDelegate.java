package com.zenrivio.android.storage;

import android.content.Context;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

/**
 * Reaches the {@link StorageManager} service of the framework; without it no storage is found.
 */
public final class StorageManagerDelegate implements StorageManager {
    private static final String TAG = "StorageManagerDelegate";

    private final StorageManager delegate;

    public StorageManagerDelegate(Context context) {
        Framework framework = Framework.getInstance(context);
        delegate = (StorageManager) framework.getService(StorageManager.NAME);
        if (delegate == null) {
            Tracer.w(TAG, "Implementation not found.");
        }
    }

    @Override
    public Storage getStorage(String name) {
        return (delegate != null) ? delegate.getStorage(name) : null;
    }
}
