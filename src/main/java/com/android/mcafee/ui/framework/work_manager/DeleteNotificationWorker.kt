package com.android.mcafee.ui.framework.work_manager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.mcafee.notificationRoomStorage.NotificationDBManagerImpl
import com.android.mcafee.notificationRoomStorage.NotificationDataBase
import java.util.concurrent.TimeUnit

/**
 * Deletes the stored notifications that are fourteen days old or older.
 */
class DeleteNotificationWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val fourteenDaysAgoTimeStamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14)
        NotificationDBManagerImpl(NotificationDataBase.getInstance(applicationContext).notificationDao())
            .deleteNotification(fourteenDaysAgoTimeStamp)
        return Result.success()
    }
}
