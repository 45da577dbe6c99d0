/*
 * Schedules and runs a periodic background sync for every SDK instance through Android's
 * JobScheduler. scheduleBackgroundSync decides under a lock whether to schedule, and builds a
 * single job that targets RttSyncJob. When that job fires, onBackgroundSync moves the work to the
 * shared executor. There each instance syncs on its own task handler, and the thread waits for all
 * of them. It then schedules the next run and reports completion to the job listener.
 */
package com.moengage.rtt.internal

import android.Manifest
import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.JobMeta
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import java.util.concurrent.CountDownLatch

internal object BackgroundSyncManager {

    /**
     * Serialises scheduling, since both the app-background path and a finishing sync job call
     * scheduleBackgroundSync.
     */
    private val lock = Any()

    /**
     * Returns at once; the sync and the job completion run on the executor, not on the caller's
     * thread.
     */
    fun onBackgroundSync(context: Context, jobParameters: MoEJobParameters) {
        GlobalResources.executor.submit {
            runSyncJob(context, jobParameters)
        }
    }

    fun scheduleBackgroundSync(context: Context) {
        synchronized(lock) {
            try {
                val instances = SdkInstanceManager.allInstances
                // Both checks must pass over the current instances, otherwise nothing is scheduled
                // and any pending job is left as it is.
                if (!isFeatureEnabledForAnyInstance(context, instances) || !isBackgroundDataSyncEnabled(instances)) {
                    Logger.print { "$TAG scheduleBackgroundSync() : Not scheduling background sync." }
                    return
                }
                // The interval taken from the instances becomes the job's minimum latency.
                scheduleFetchJob(context, getBackgroundSyncInterval(instances))
            } catch (e: Exception) {
                Logger.print(1, e) {
                    "$TAG scheduleBackgroundSync() : "
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun scheduleFetchJob(context: Context, minimumDelayDuration: Long) {

        val componentName = ComponentName(context, RttSyncJob::class.java)
        // A fixed job id means each new schedule call replaces the pending job rather than adding
        // a second one.
        val builder = JobInfo.Builder(91001, componentName)
        // The deadline is relative to scheduling and allows one hour of slack after the
        // minimum latency.
        builder.setOverrideDeadline(minimumDelayDuration + ONE_HOUR_IN_MILLIS)
        // For an interval of 3,600,000 ms the job may run after one hour and must run within two
        // hours of scheduling.
        builder.setMinimumLatency(minimumDelayDuration)
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        // A persisted job needs this permission, so the job survives reboots only when the
        // permission is granted.
        if (CoreUtils.hasPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
            builder.setPersisted(true)
        }

        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val result = scheduler.schedule(builder.build())
        Logger.print { "$TAG scheduleFetchJob() : Scheduling result: $result" }
    }

    /**
     * The order matters: the sync finishes first, then the next run is scheduled, and only then is
     * the job reported complete.
     */
    private fun runSyncJob(context: Context, jobParameters: MoEJobParameters) {
        syncAllInstances(context)
        scheduleBackgroundSync(context)
        jobParameters.jobCompleteListener.jobComplete(JobMeta(jobParameters.jobParameters, false))
    }

    private fun syncAllInstances(context: Context) {
        val instances = SdkInstanceManager.allInstances
        // blocks until every instance has finished its sync task
        val countDownLatch = CountDownLatch(instances.size)
        // Each instance syncs on its own task handler, so the instances run independently while
        // this thread waits.
        for (instance in instances.values) {
            instance.taskHandler.submit(Job(isUiTask = true, taskName = "RTT_BACKGROUND_DATA_SYNC") {
                syncInstance(instance, context, countDownLatch)
            })
        }
        // Blocks the executor thread until every submitted task has counted down; with zero
        // instances the latch starts at zero and this returns at once.
        countDownLatch.await()
    }

    private fun syncInstance(
        sdkInstance: SdkInstance,
        context: Context,
        countDownLatch: CountDownLatch
    ) {
        // The sync is skipped while the app is in the foreground, but the latch still counts down
        // so the waiting thread is released.
        if (!GlobalState.isForeground()) {
            RttInstanceProvider.getControllerForInstance(sdkInstance)
                .onBackgroundSync(context)
        }
        countDownLatch.countDown()
    }

    // hours::minutes::seconds::milliseconds
    private const val ONE_HOUR_IN_MILLIS: Long = 60L * 60L * 1000L

    private const val TAG = "RTT_2.3.0_BackgroundSyncManager"
}
