package com.zenrivio.android.remoteconfig;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

/**
 * Remote configuration manager.
 */
public interface RemoteConfigManager {

    /**
     * Service name
     */
    String NAME = "mfe.remoteconfig";

    /**
     * Fetching result detail
     */
    interface OnFetchedListener {
        /**
         * Fetched result
         * @param success True if fetch succeed; False, otherwise
         */
        @WorkerThread
        void onFetched(boolean success);
    }

    /**
     * Explicitly start to fetch the remote configuration data
     * @param listener The callback
     */
    void fetch(@Nullable OnFetchedListener listener);

    /**
     * Explicitly start to fetch the remote configuration data with a specific cache time.
     * @param cacheExpirationInMillis Time in millis for the cached data.
     * @param listener the callback
     */
    void fetch(long cacheExpirationInMillis, @Nullable OnFetchedListener listener);
}
