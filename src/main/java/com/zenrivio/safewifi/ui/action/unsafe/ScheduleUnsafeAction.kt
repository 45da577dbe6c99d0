/*
 * Keeps an in-memory repeat counter and schedules one-shot AttackNotificationWorker jobs under the
 * single unique name "unsafe_notification". A new detection resets the count, and each worker run
 * increments it before asking for the next job. Each scheduling call cancels any pending job and,
 * while the count is below 3, enqueues a fresh one with a five-minute delay.
 */
package com.zenrivio.safewifi.ui.action.unsafe

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zenrivio.android.debug.McLog
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
object ScheduleUnsafeAction {

    /**
     * Lives only in memory, so it starts again at 1 whenever the process restarts.
     */
    private var count: Int = 1

    fun getCount(): Int {
        return count
    }

    private fun buildInputData(
        id: Int,
        title: String,
        message: String,
        eventName: String,
    ): Data {
        return Data.Builder()
            .putInt("id", id)
            .putString("title", title)
            .putString("message", message)
            .putString("eventName", eventName)
            .build()
    }

    fun incrementCount() {
        count++
        McLog.d("ScheduleUnsafeAction", "count = $count")
    }

    fun resetCount() {
        count = 1
    }

    fun scheduleForRepeatNotification(
        id: Int,
        title: String,
        message: String,
        eventName: String,
        context: Context
    ) {
        McLog.d("ScheduleUnsafeAction", "scheduleForRepeatNotification")
        // IT cancels existing worker before queuing new worker
        val workManager: WorkManager = WorkManager.getInstance(context)
        // Cancelling first stops the KEEP policy below from keeping an older pending request in
        // place of the new one.
        workManager.cancelUniqueWork("unsafe_notification")

        McLog.d("ScheduleUnsafeAction", "count inside scheduleForRepeatNotification = $count")
        // From a reset to 1 this allows two delayed repeats: it schedules at 1 and 2 and stops at
        // 3.
        if (count < 3) {
            val workRequest =
                OneTimeWorkRequest.Builder(AttackNotificationWorker::class.java).addTag(
                    "ScheduleUnsafeAction"
                )
                    .setInputData(buildInputData(id, title, message, eventName))
                    .setInitialDelay(5L, TimeUnit.MINUTES).build()

            val continuationWork =
                WorkManager.getInstance(context).beginUniqueWork(
                    "unsafe_notification",
                    ExistingWorkPolicy.KEEP, workRequest
                )
            continuationWork.enqueue()
        }
    }
}
