package com.zenrivio.csp.internal.base.scheduler.factory;

import android.content.Context;

/**
 * Runs the CSP background task after a delay (WorkManager or alarm based, see
 * {@link CspSchedulerFactory}).
 */
public interface ICspScheduler {

    void scheduleTask(Context context, long delay);

    void cancelScheduler(Context context);
}
