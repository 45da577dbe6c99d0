package com.android.mcafee.common.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deletes VSM notifications by file name when one is given, otherwise every row in a category,
 * then lowers the app's notification count.
 */
class DeleteNotificationVSMAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    var key: Long = 0

    val TAG = "DeleteNotificationVSMAction"

    @Inject lateinit var mAppStateManager: AppStateManager
    @Inject lateinit var mNotificationDBManager: NotificationDBManager

    /**
     * The value defaults to 0 when the caller passes only the extra name.
     */
    private fun broadcastDecrement(key: String, value: Int = 0) {
        val notificationIntent = Intent()
        notificationIntent.putExtra(key, value)
        notificationIntent.action =
            "NotificationCount"
        notificationIntent.setPackage(application.packageName)
        application.sendBroadcast(notificationIntent)
    }

    override fun run() {
        super.run()
        McLog.d(TAG, "invoked")
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
        val data = event.data
        val fileName = data["fileName"] as? String ?: ""
        //===============================================fileNameCheck===============================
        if (!fileName.equals("")) {
            McLog.d(TAG, "deleting on file $fileName")
            CoroutineScope(Dispatchers.IO).launch {
                val deleted = mNotificationDBManager.deleteNotificationOnFileName(fileName)
                // No broadcast when the delete removed no rows.
                if (deleted != 0) {
                    broadcastDecrement("decrementCount")
                }
            }
            //===============================================simpleCheck===============================
        } else {
            // Falls back to the "vsm" category when the event carries none.
            val category = data["category"] as? String ?: "vsm"
            McLog.d(TAG, "deleting on category $category ")
            CoroutineScope(Dispatchers.IO).launch {
                // The rows are read before the category delete so their read state can still be
                // counted afterwards. For example, three rows with two unseen broadcast a
                // decrement of 2.
                val item = mNotificationDBManager.getPrimaryKeyOnCategory(category)
                if (item.isNotEmpty()) {
                    McLog.d(
                        TAG,
                        "vsm deletion found"
                    )

                    mNotificationDBManager.deleteNotificationOnCategory(category)
                    var objectDeleted = 0
                    for (obj in item) {
                        if (obj.read.equals("unseen")) {
                            objectDeleted++
                        }
                    }
                    McLog.d(TAG, "vsm deletion operation is broad casted")
                    // Deleting only seen rows leaves the count unchanged, so no broadcast.
                    if (objectDeleted > 0) {
                        broadcastDecrement("decrementCount", objectDeleted)

                    }
                }
            }
        }
    }
}
