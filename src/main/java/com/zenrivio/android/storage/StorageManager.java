package com.zenrivio.android.storage;

/**
 * Framework service holding the app's named storages.
 */
public interface StorageManager {
    String NAME = "mfe.storage";

    /**
     * Returns the storage of the given name, or null when there is none.
     */
    Storage getStorage(String name);
}
