package com.solnovik.plugincsp.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.worker.core.ISchedulerManager
import com.zenrivio.solnovik.worker.core.WorkerBuilder
import com.solnovik.plugincsp.data.PluginProperties
import com.solnovik.plugincsp.upload.EventsUploadManager
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Calendar

class RecurringEventUploadWorker(var context: Context, workerParams: WorkerParameters?) :
    Worker(context, workerParams!!) {

    companion object {
        private val TAG = RecurringEventUploadWorker::class.java.simpleName

        /* Stores previous executed time of worker. If worker is called and no of seconds are less then
          WORKER_WAIT_ALLOWANCE_SEC of previous execution, then again schedule worker for 24 hour.
         */
        private var previousExecutedTimeSec = 0L
        /**
         * Only tracks calls in this process; it starts false after a restart even if work is still
         * queued.
         */
        private var isRunning = false
        private const val WORKER_WAIT_ALLOWANCE_SEC = 60

        fun startScheduler(context: Context) {
            isRunning = true
            AnalyticsContext.getInstance().scheduleManager.scheduleWorker(getWorkBuilder(context))
        }

        fun startSchedulerIfNotRunning(context: Context) {
            AnalyticsLogging.d(
                TAG, "Is Running $isRunning"
            )
            if (!isRunning) {
                startScheduler(context)
            }
        }

        fun stopScheduler(context: Context) {
            isRunning = false
            AnalyticsContext.getInstance().scheduleManager.stopWorker(TAG)
        }

        /**
         * Get the WorkBuilder object based on the input provided for next schedule time.
         */
        private fun getWorkBuilder(context: Context): WorkerBuilder {
            // Both calendars start at now; the second gets the slot's hour and minute, with
            // seconds and milliseconds cleared.
            val currentCalendar = Calendar.getInstance()
            val nextAlarmCalendar = Calendar.getInstance()
            val recurringEventUploadTimeMinutes =
                PluginProperties.getRecurringEventUploadTimeMinutes()

            AnalyticsLogging.d(
                TAG,
                "upload time in mins = $recurringEventUploadTimeMinutes"
            )
            // Minutes past midnight split into clock time, e.g. 150 gives 02:30; values of 1440 or
            // more give hours beyond 23, which Calendar rolls into a later day.
            val hours =
                (recurringEventUploadTimeMinutes / 60)
            val minutes =
                (recurringEventUploadTimeMinutes % 60)
            nextAlarmCalendar[Calendar.HOUR_OF_DAY] = hours.toInt()
            nextAlarmCalendar[Calendar.MINUTE] = minutes.toInt()
            nextAlarmCalendar[Calendar.SECOND] = 0
            nextAlarmCalendar[Calendar.MILLISECOND] = 0
            val currentTimeSec = System.currentTimeMillis() / 1000

            // Pushes the run a day ahead when today's slot has been reached, or when the last schedule
            // was under 60 s ago, so a reschedule made right after a run cannot fire again at
            // once.
            if (!nextAlarmCalendar.after(currentCalendar) ||
                currentTimeSec - previousExecutedTimeSec < WORKER_WAIT_ALLOWANCE_SEC) {
                nextAlarmCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // Updated on every schedule, including startScheduler, so a start followed quickly by
            // a reschedule also lands on the next day.
            previousExecutedTimeSec = currentTimeSec


            // Delay in seconds until the slot, e.g. 23:00 now with a 02:30 slot gives 12600.
            val nextExecutionTimeSec =
                (nextAlarmCalendar.timeInMillis - currentCalendar.timeInMillis) / 1000
            AnalyticsLogging.d(
                TAG,
                "Next upload time mins = ${nextExecutionTimeSec / 60}"
            )
            return WorkerBuilder(
                TAG,
                RecurringEventUploadWorker::class.java,
                false,
                nextExecutionTimeSec
            )
        }
    }

    @Throws(InitializationException::class, IOException::class, GeneralSecurityException::class)
    override fun doWork(): Result {
        AnalyticsLogging.d(
           TAG,
            "Inside RecurringEventUploadWorker worker doWork()"
        )

        val apiKeys = AnalyticsContext.getInstance().getApiKeys(context)
        // Setup runs before upload because a worker may start in a fresh process.
        AnalyticsContext.getInstance().initialize(context, apiKeys)

        EventsUploadManager.getInstance(context).uploadEvents()
        // Reschedule the next run from within doWork.
        schedulerManager.resetWorker(getWorkBuilder(context))
        return Result.success()
    }

    internal val schedulerManager: ISchedulerManager
        get() = AnalyticsContext.getInstance().scheduleManager
}
