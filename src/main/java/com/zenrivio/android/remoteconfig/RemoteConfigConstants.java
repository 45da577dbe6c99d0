package com.zenrivio.android.remoteconfig;

/**
 * Constants for remote configuration
 */
public final class RemoteConfigConstants {

    /**
     * The name of the storage
     */
    public static final String STORAGE_NAME = "mfe.remote_config";

    /**
     * The property key of the cache expiration time.
     */
    public static final String PROPERTY_CACHE_EXPIRATION = "cache_expiration";
}
