/*
 * Runs an upload on an interval and reschedules itself after each run. The interval in seconds
 * comes from the "kong" profile's "cspUploadTime" entry in the global JSON configuration.
 * startScheduler and stopScheduler register or cancel the worker by its log tag. doWork
 * initializes the analytics context, uploads unless an upload is already in progress, and then
 * always resets its own schedule. It keeps no running flag, so repeated startScheduler calls each
 * go to the scheduler manager.
 */
package com.solnovik.pluginkong.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.worker.core.ISchedulerManager
import com.zenrivio.solnovik.worker.core.WorkerBuilder
import com.solnovik.pluginkong.upload.EventsUploadManager

class KongSinkPluginBackgroundUploadWorker(context: Context, workerParams: WorkerParameters?) :

        Worker(context, workerParams!!) {

    var context: Context = context

    companion object {
        private val logTag: String = KongSinkPluginBackgroundUploadWorker::class.java.simpleName

        fun getWorkBuilder(context: Context): WorkerBuilder {
            val globalConfig = AnalyticsContext.getInstance().jsonConfiguration.globalConfig
            val pluginProperties = globalConfig.data.profiles
            // If profiles, the "kong" entry or its "cspUploadTime" key is missing, the delay falls
            // back to 3600 seconds, which is one hour.
            val cspScheduleTime = pluginProperties?.get("kong")?.get("cspUploadTime")?.toLong() ?: 3600L

            AnalyticsLogging.d(logTag, "Scheduler time $cspScheduleTime secs")
            return WorkerBuilder(
                logTag,
                KongSinkPluginBackgroundUploadWorker::class.java,
                false,
                cspScheduleTime
            )
        }

        fun startScheduler(context: Context) {
            AnalyticsContext.getInstance().scheduleManager.scheduleWorker(
                getWorkBuilder(context)
            )
        }

        fun stopScheduler(context: Context) {
            AnalyticsContext.getInstance().scheduleManager.stopWorker(logTag)
        }
    }

    override fun doWork(): Result {
        AnalyticsLogging.d(logTag, "Inside KongSinkPluginBackgroundUploadWorker worker doWork()")

        val apiKeys = AnalyticsContext.getInstance().getApiKeys(context)
        AnalyticsContext.getInstance().initialize(context, apiKeys)

        //Upload the events only if there is no ongoing uploading
        val uploadManager = EventsUploadManager
        // A run that finds an upload in progress skips only the upload. It still reschedules
        // below.
        if(!uploadManager.isUploading())
            uploadManager.getInstance(context).uploadEvents()

        // Rescheduling happens whether or not this run uploaded, so the chain continues until
        // stopScheduler cancels it by name.
        getSchedulerManager().resetWorker(getWorkBuilder(context))

        return Result.success()
    }

    internal fun getSchedulerManager(): ISchedulerManager {
        return AnalyticsContext.getInstance().scheduleManager
    }
}
