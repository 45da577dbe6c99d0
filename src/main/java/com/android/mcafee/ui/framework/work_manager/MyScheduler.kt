package com.android.mcafee.ui.framework.work_manager

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Schedules the background clean-up of the stored in-app notifications. The work is unique, so
 * calling this on every start keeps one schedule.
 */
class MyScheduler {

    fun scheduleDeleteNotificationTask(context: Context) {
        val request = PeriodicWorkRequest.Builder(DeleteNotificationWorker::class.java, 1L, TimeUnit.DAYS).build()
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniquePeriodicWork(DELETE_NOTIFICATION_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    companion object {
        private const val DELETE_NOTIFICATION_WORK = "delete_notification_task"
    }
}
