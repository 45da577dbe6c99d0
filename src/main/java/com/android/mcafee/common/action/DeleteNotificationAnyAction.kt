package com.android.mcafee.common.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deletes at most one stored notification, matched by event name for "vpn_off" and by title plus
 * message otherwise. If the row was unseen, it tells the app's counter to drop by the number of
 * rows deleted.
 */
class DeleteNotificationAnyAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    var key: Long = 0

    val TAG = "DeleteNotificationAnyAction"

    @Inject
    lateinit var mNotificationDBManager: NotificationDBManager

    private fun broadcastDeletion(deleted: Int) {
        McLog.d(TAG, "sending broadcast event for deletion")
        val notificationIntent = Intent()
        notificationIntent.putExtra("decrementCount", deleted)
        notificationIntent.action =
            "NotificationCount"
        // Restricting to this package keeps the count broadcast inside the app.
        notificationIntent.setPackage(application.packageName)
        application.sendBroadcast(notificationIntent)
    }

    override fun run() {
        super.run()
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
        val data = event.data
        val message = data["message"] as? String ?: ""
        val title = data["title"] as? String ?: ""
        val category = data["category"] as? String
        val eventName = data["event"] as? String ?: ""
        if (eventName.equals("vpn_off")) {
            CoroutineScope(Dispatchers.IO).launch {
                val item = mNotificationDBManager.getNotificationOnEvent(eventName)
                // A null lookup or non-positive key means no match, so nothing is deleted or
                // broadcast.
                if (item != null && item.primaryKey > 0) {
                    McLog.d(
                        TAG,
                        "key found for deletion in vpn "
                    )

                    val deleted = mNotificationDBManager.deleteNotificationOnKey(item.primaryKey)
                    // Only unseen rows were counted, so deleting a read row leaves the count
                    // untouched.
                    if (item.read.equals("unseen")) {
                        broadcastDeletion(deleted)
                    }
                }
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                McLog.d(TAG, "title $title, message $message")
                val item = mNotificationDBManager.getPrimaryKey(title, message)
                if (item != null && item.primaryKey > 0) {
                    McLog.d(
                        TAG,
                        "key found for deletion in wifi"
                    )

                    val deleted = mNotificationDBManager.deleteNotificationOnKey(item.primaryKey)
                    if (item.read.equals("unseen")) {
                        broadcastDeletion(deleted)
                    }
                }
            }
        }
    }
}
