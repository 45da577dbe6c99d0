/*
 * Runs a periodic WorkManager job that initializes the analytics context, uploads pending events,
 * and then reschedules itself. getWorkBuilder reads the repeat interval in seconds from the
 * cspUploadTime entry of the "csp" profile. startScheduler and stopScheduler add and remove the
 * job under the class's simple name, used as its tag. doWork initializes AnalyticsContext with API
 * keys before calling EventsUploadManager.
 */
package com.solnovik.plugincsp.scheduler

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.worker.core.CoreWorkerManager
import com.zenrivio.solnovik.worker.core.ISchedulerManager
import com.zenrivio.solnovik.worker.core.WorkerBuilder
import com.solnovik.plugincsp.upload.EventsUploadManager

import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Background upload worker job that uploads pending events and reschedules itself.
 */
public class CSPSinkPluginBackgroundUploadWorker(context: Context, workerParams: WorkerParameters?) :
    Worker(context, workerParams!!) {
    /**
     * Set from the constructor argument in init and used by doWork for key lookup, initialization
     * and the upload manager.
     */
    var context: Context

    companion object {

        private val TAG = CSPSinkPluginBackgroundUploadWorker::class.java.simpleName

        /**
         * To create [WorkerBuilder] for CSPSinkPluginBackgroundUploadWorker
         */
        fun getWorkBuilder(context: Context): WorkerBuilder {
            val csp =
                AnalyticsContext.getInstance().jsonConfiguration
                    .globalConfig.data.profiles
            // Safe calls let a missing profiles map, a missing "csp" profile or a missing key all
            // end in the default interval.
            val defaultProfile = csp?.get("csp")

            // Falls back to one hour when no upload time is configured
            val resultRepeatTimeSec: Long = defaultProfile?.get("cspUploadTime")?.toLong() ?: 3600L
            AnalyticsLogging.d(TAG, "Scheduler time $resultRepeatTimeSec secs")
            val workerBuilder = WorkerBuilder(
                TAG,
                CSPSinkPluginBackgroundUploadWorker::class.java,
                false,
                resultRepeatTimeSec
            )

            return workerBuilder
        }

        /**
         * To schedule the background CSPSinkPluginBackgroundUploadWorker to upload events
         */
        fun startScheduler(context: Context) {
            AnalyticsContext.getInstance().scheduleManager
                .scheduleWorker(getWorkBuilder(context))
        }

        /**
         * To stop the background CSPSinkPluginBackgroundUploadWorker
         */
        fun stopScheduler(context: Context) {
            val schedulerManager: CoreWorkerManager = AnalyticsContext.getInstance().scheduleManager
            // Stops the job by the same TAG that getWorkBuilder registers, so the two must stay
            // equal.
            schedulerManager.stopWorker(TAG)
        }
    }

    @Throws(InitializationException::class, IOException::class, GeneralSecurityException::class)
    override fun doWork(): Result {
        AnalyticsLogging.d(TAG, "Inside CSPSinkPluginBackgroundUploadWorker worker doWork()")
        val apiKeys =
            AnalyticsContext.getInstance()
                .getApiKeys(context)
        AnalyticsContext.getInstance().initialize(context, apiKeys)
        // Skips the upload when one is already running, for example one started by the activity
        // listener, but still reschedules below.
        if (!EventsUploadManager.isUploading()) {
            EventsUploadManager.getInstance(context).uploadEvents()
        }
        // Runs whether or not an upload happened. The builder is rebuilt here, so a changed
        // cspUploadTime takes effect on the next cycle.
        getSchedulerManager().resetWorker(getWorkBuilder(context))
        return Result.success()
    }

    /**
     * Gets the [ISchedulerManager] instance from [AnalyticsContext]
     */
    internal fun getSchedulerManager(): ISchedulerManager {
        return AnalyticsContext.getInstance().scheduleManager
    }

    init {
        this.context = context
    }
}
