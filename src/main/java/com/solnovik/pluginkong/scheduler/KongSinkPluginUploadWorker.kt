/*
 * Runs the repeating foreground upload. The activity lifecycle listener starts it when the app
 * comes to the foreground and stops it when the app goes to the background. Each doWork
 * initializes the analytics context, uploads, and schedules the next run only while
 * isAppInForeGround is true. A run that happens after the app has gone to the background therefore
 * uploads once more and then ends the chain. The interval comes from PluginProperties, and an
 * in-memory flag records whether startScheduler or stopScheduler ran last.
 */
package com.solnovik.pluginkong.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.worker.core.ISchedulerManager
import com.zenrivio.solnovik.worker.core.WorkerBuilder
import com.solnovik.pluginkong.data.PluginProperties
import com.solnovik.pluginkong.listeners.AnalyticsActivityLifeCycleListener
import com.solnovik.pluginkong.upload.EventsUploadManager

class KongSinkPluginUploadWorker(context: Context, workerParams: WorkerParameters?) :
    Worker(context, workerParams!!) {

    var context: Context = context

    companion object {

        private var schedulerRunning = false
        private val logTag: String = KongSinkPluginUploadWorker::class.java.simpleName

        fun getWorkBuilder(context: Context): WorkerBuilder {
            // The interval is in seconds and is widened to Long for WorkerBuilder.
            val uploadIntervalSec = PluginProperties.getUploadIntervalSec()
            return WorkerBuilder(
                logTag,
                KongSinkPluginUploadWorker::class.java,
                false,
                uploadIntervalSec.toLong()
            )
        }

        fun startScheduler(context: Context) {
            // The flag is set before scheduling, so startSchedulerIfNotRunning sees it as running
            // even while the schedule request is still being made.
            schedulerRunning = true
            AnalyticsContext.getInstance().scheduleManager.scheduleWorker(getWorkBuilder(context))
        }

        fun startSchedulerIfNotRunning(context: Context) {
            AnalyticsLogging.d(logTag, "Is Running $schedulerRunning")
            // The flag lives only in memory, so in a new process this always schedules on the
            // first call.
            if (!schedulerRunning) {
                startScheduler(context)
            }
        }

        fun stopScheduler(context: Context) {
            schedulerRunning = false
            // Cancels by the log tag, which is the same name getWorkBuilder gives the worker.
            AnalyticsContext.getInstance().scheduleManager.stopWorker(logTag)
        }
    }

    override fun doWork(): Result {
        AnalyticsLogging.d(logTag, "Inside AnalyticsUpload worker doWork()")

        val apiKeys = AnalyticsContext.getInstance().getApiKeys(context)
        AnalyticsContext.getInstance().initialize(context, apiKeys)

        EventsUploadManager.getInstance(context).uploadEvents()

        // Reschedule the scheduler only while the app is in foreground
        if (AnalyticsActivityLifeCycleListener.isAppInForeGround) {
            AnalyticsLogging.d(logTag, "App is in foreground. Rescheduling the scheduler again.")
            // Replaces the current schedule with a new one that uses the same interval, which
            // keeps the loop running while any activity is started.
            getSchedulerManager().resetWorker(getWorkBuilder(context))
        }

        return Result.success()
    }

    internal fun getSchedulerManager(): ISchedulerManager {
        return AnalyticsContext.getInstance().scheduleManager
    }
}
