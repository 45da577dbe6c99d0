/*
 * Stores one notification from the event's data and then broadcasts a "NotificationCount" intent
 * within the app. run injects both managers and reads every field from the event data. It then
 * launches an IO coroutine that deletes any stored row with the same title and message, inserts
 * the new row and sends the broadcast. Wi-Fi state is recorded only for events whose name contains
 * "wifi", and the file name only for those containing "vsm".
 */
package com.android.mcafee.common.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.notificationRoomStorage.NotificationItem
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsertNotificationAction(application: Application, event: Event ) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mNotificationDBManager: NotificationDBManager

    override fun run() {
        super.run()
        //Get the reference to DI
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
        var fileName = ""
        val data = event.data
        // These are safe casts, so a missing key or a value of the wrong type falls back to 0, 0L
        // or "" instead of throwing.
        val id = data.get("notificationId") as? Int ?: 0
        val messageBody = data.get("message") as? String ?:""
        val title = data.get("title") as? String ?:""
        // This local hides the class's event property, so from here on, event means this string.
        val event = data.get("event") as? String ?: ""
        val uri = data.get("navigationUri") as? String ?: ""
        val category = data.get("category") as? String ?: ""
        val userId = data.get("userId") as? String ?: ""
        val timeStamp = data.get("timeStamp") as? Long ?: 0L
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            McLog.d(
                "NotificationData",
                "$id, $messageBody, $title, $event, $category, $timeStamp"
            )
            var existingPrimaryKey = mNotificationDBManager.getPrimaryKey(title, messageBody)

            // A match on title and message is removed before the insert. Repeating a notification
            // therefore replaces the old row rather than adding a second one.
            if(existingPrimaryKey!=null && existingPrimaryKey.primaryKey>0){
                mNotificationDBManager.deleteNotificationOnKey(existingPrimaryKey.primaryKey)
            }

            var wifiState = "na"

            // The "wifi" check runs first. An event name containing both "wifi" and "vsm" gets a
            // Wi-Fi state but no file name.
            if(event.contains("wifi")){
                // Only states 2 and 3 are mapped. Any other value stores "na", the same as for
                // non-Wi-Fi events.
                wifiState = when(mAppLocalStateManager.wifiState){
                    2 -> "WIFI_STATE_UNSECURE"
                    3 -> "WIFI_STATE_OPEN"
                    else -> "na"
                }
            }
            else if (event.contains("vsm")){
                fileName = data.get("fileName") as? String ?: ""
            }

            mNotificationDBManager.insert(
                NotificationItem(
                    0,
                    id,
                    title,
                    messageBody,
                    event,
                    uri,
                    category,
                    userId,
                    timeStamp,
                    null,
                    wifiState,
                    fileName
                )
            )
            val incrementCountIntent = Intent()
            incrementCountIntent.setAction("NotificationCount")
            // setPackage limits delivery to receivers in this app's own package. The extra is
            // always 0.
            incrementCountIntent.putExtra("incrementCount", 0)
            incrementCountIntent.setPackage(application.packageName)
            application.sendBroadcast(incrementCountIntent)
        }
    }
}
