package com.welrovex.mobile.android.collectors;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Base interface for data collectors.
 */
public interface DataCollector {

    /**
     * Get the name of the collector.
     *
     * @return The name of the collector.
     */
    @NotNull
    String getName();

    /**
     * Collect device data.
     *
     * @param context The application's context.
     * @return A map containing the collected data.
     * @throws InterruptedException If the collecting thread is interrupted.
     */
    @NotNull
    Map<String, String> collect(@NotNull Context context) throws InterruptedException;

    /**
     * Marker interface for simple collectors.
     */
    interface SimpleCollector extends DataCollector {
    }

    /**
     * Collector whose work is split into a start and a stop phase.
     */
    interface LifecycleCollector extends DataCollector {
        /**
         * Start any work that may take some time.
         * @param context The application's context.
         */
        void start(@NotNull Context context);

        /**
         * Finish the work begun by {@link #start(Context)}.
         */
        void stop();
    }
}
