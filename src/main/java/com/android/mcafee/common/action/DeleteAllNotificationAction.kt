/*
 * run injects NotificationDBManager through the application's framework component, then does all
 * database work on an IO coroutine. It queries old notifications in ascending order, keeps the
 * first row's readCount, deletes by the same cutoff, and sends a broadcast named
 * "NotificationCount" only when rows were removed. run returns before the coroutine finishes.
 */
package com.android.mcafee.common.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.notificationRoomStorage.NotificationData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This is the action executed on sending delete all notification event.
 *
 * Deletes notifications older than 14 days from the notification room database and
 * broadcasts the read count of the oldest one as a decrement.
 */
class DeleteAllNotificationAction(application: Application, event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {

    val TAG = "DeleteAllNotificationAction"
    /**
     * Set only when the query returns rows; otherwise it keeps its earlier value, which is 0 on a
     * new instance.
     */
    private var lastReadCount = 0

    @Inject
    lateinit var mNotificationDBManager: NotificationDBManager

    override fun run() {
        super.run()
        val application = this.application
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
        CoroutineScope(Dispatchers.IO).launch {
            // 14 days in milliseconds
            val date        = System.currentTimeMillis() - 1209600000
            var notification =  mNotificationDBManager.getNotificationListAscending(date)
            if (notification.size > 0) {
                McLog.d(TAG, "total notification for deletion " + notification.size)
                // Only index 0 supplies the count; readCounts of the other rows are not added.
                lastReadCount = (notification[0] as NotificationData).readCount
                val numberOfRows = mNotificationDBManager.deleteNotification(date)
                McLog.d(TAG, "deleted records are $numberOfRows")
                McLog.d(TAG, "readCounts are $lastReadCount")
                // Three rows deleted with readCount 0 send nothing; three deleted with readCount 2
                // send decrementCount 2.
                if(numberOfRows > 0 && lastReadCount > 0){
                    val intent = Intent()
                    intent.putExtra("decrementCount", lastReadCount)
                    intent.action = "NotificationCount"
                    // setPackage limits delivery to receivers inside this app.
                    intent.setPackage(application.packageName)
                    application.sendBroadcast(intent)
                }
            }
        }
    }
}
