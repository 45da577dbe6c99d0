package com.zenrivio.android.storage;

import android.content.Context;

import java.util.List;

/**
 * Supplies storages to the {@link StorageManager}; agents are declared in the framework
 * configuration and asked for their storages when the manager initializes.
 */
public interface StorageAgent {
    List<Storage> getStorage(Context context);
}
