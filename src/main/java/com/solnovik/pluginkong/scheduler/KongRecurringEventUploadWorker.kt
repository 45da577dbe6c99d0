/*
 * Runs an upload once a day at a configured time of day. createRecurringWorkBuilder turns the
 * minutes-after-midnight setting into a delay in seconds until the next such time. doWork uploads,
 * then replaces its own schedule with a freshly computed one, so each run sets up the next. The
 * start and stop methods keep an in-memory running flag next to the scheduler manager, and they
 * use the log tag as the worker name. lastRunEpochSec is shared across calls and pushes the target
 * to the next day if a builder was made less than a minute before.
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
import com.solnovik.pluginkong.upload.EventsUploadManager
import java.util.Calendar

class KongRecurringEventUploadWorker(context: Context, workerParams: WorkerParameters?) :
    Worker(context, workerParams!!) {

    var context: Context = context

    companion object {

        private var schedulerRunning = false
        /**
         * Epoch seconds of the last builder creation. It starts at zero, so the first call is
         * never pushed back by the one-minute check.
         */
        private var lastRunEpochSec: Long = 0
        private val logTag: String = KongRecurringEventUploadWorker::class.java.simpleName

        private fun createRecurringWorkBuilder(context: Context): WorkerBuilder {

            // Schedule worker to upload events at a fixed time
            val currentTime: Calendar = Calendar.getInstance()
            val expectedCalendarTime: Calendar = Calendar.getInstance()
            // Minutes after midnight. For example, 150 gives hour 150/60 = 2 and minute 150%60 =
            // 30, which is 02:30.
            val timeInMinutes = PluginProperties.getRecurringEventUploadTimeMinutes()
            AnalyticsLogging.d(logTag, "upload time in mins = $timeInMinutes")

            expectedCalendarTime.set(Calendar.HOUR_OF_DAY, (timeInMinutes / 60).toInt())
            // Only hour and minute are set, so the seconds and milliseconds stay those of the
            // current time.
            expectedCalendarTime.set(Calendar.MINUTE, (timeInMinutes % 60).toInt())
            val currentEpochSec = System.currentTimeMillis() / 1000

            // Move to the next day if the time has passed or the last run was less than a minute ago
            if (expectedCalendarTime.before(currentTime) ||
                    currentEpochSec - lastRunEpochSec < 60) {
                // Adding one calendar day keeps the wall-clock time on days with a DST shift.
                expectedCalendarTime.add(Calendar.DAY_OF_MONTH, 1)
            }

            // This is recorded on every builder creation, including calls from startScheduler and
            // not only from doWork.
            lastRunEpochSec = currentEpochSec

            // The delay is in seconds. For example, from 01:00 to a target of 02:30 it is 5400.
            val initialSchedulerTime: Long =
                    (expectedCalendarTime.timeInMillis - currentTime.timeInMillis) / 1000

            AnalyticsLogging.d(logTag, "Next upload time mins = ${initialSchedulerTime / 60}")

            // The log tag is also the worker name that stopScheduler passes to stopWorker.
            return WorkerBuilder(
                logTag,
                KongRecurringEventUploadWorker::class.java,
                false,
                initialSchedulerTime
            )
        }

        fun startScheduler(context: Context) {
            schedulerRunning = true
            // Schedules even if the flag is already set. startSchedulerIfNotRunning is the guarded
            // form.
            AnalyticsContext.getInstance().scheduleManager.scheduleWorker(
                createRecurringWorkBuilder(context)
            )
        }

        fun startSchedulerIfNotRunning(context: Context) {
            AnalyticsLogging.d(logTag, "Is Running $schedulerRunning")
            // The flag lives only in memory, so it reads false again in a new process.
            if (!schedulerRunning) {
                startScheduler(context)
            }
        }

        fun stopScheduler(context: Context) {
            schedulerRunning = false
            AnalyticsContext.getInstance().scheduleManager.stopWorker(logTag)
        }
    }

    override fun doWork(): Result {
        AnalyticsLogging.d(logTag, "Inside RecurringEventUploadWorker worker doWork()")

        val apiKeys = AnalyticsContext.getInstance().getApiKeys(context)
        // Sets up AnalyticsContext with the stored API keys before uploading, so the upload does
        // not depend on the app having done it in this process.
        AnalyticsContext.getInstance().initialize(context, apiKeys)

        EventsUploadManager.getInstance(context).uploadEvents()
        // Builds the next day's schedule and replaces the current one, which keeps the daily chain
        // going from run to run.
        getSchedulerManager().resetWorker(
            createRecurringWorkBuilder(context)
        )

        // Reports success without checking any result from uploadEvents.
        return Result.success()
    }

    internal fun getSchedulerManager(): ISchedulerManager {
        return AnalyticsContext.getInstance().scheduleManager
    }
}
