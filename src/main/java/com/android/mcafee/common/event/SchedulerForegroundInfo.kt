/*
 * Holds a scheduled task's foreground notification settings and flattens them into a JSON string
 * through toJsonString, using the companion's key constants. The four required fields are always
 * written; the three nullable ones are written only when set.
 */
package com.android.mcafee.common.event

import com.android.mcafee.notification.NotificationChannel
import org.json.JSONObject

/**
 * Data class holding the foreground notification params of a scheduled task.
 */
data class SchedulerForegroundInfo(
    val id: Int,
    val channelId: NotificationChannel,
    val title: String,
    val message: String,
    val smallIcon: Int? = null,
    val addCancellableAction: Boolean? = null,
    val showOnRequired: Boolean? = null
) {

    /**
     * Builds a new JSONObject on each call, so the string reflects the current field values. For
     * example, id 7 with all optionals null yields a JSON object with only four keys.
     */
    fun toJsonString(): String {
        var jsonString = ""
        val jsonObject = JSONObject()
        jsonObject.put(FOREGROUND_NOTIFICATION_ID, id)
        // Writes the channel's channelId string, not the NotificationChannel object itself.
        jsonObject.put(FOREGROUND_NOTIFICATION_CHANNEL_ID, channelId.channelId)
        jsonObject.put(FOREGROUND_NOTIFICATION_TITLE, title)
        jsonObject.put(FOREGROUND_NOTIFICATION_MESSAGE, message)
        // A null optional is left out entirely, so its key is absent instead of holding null.
        if (smallIcon != null) {
            jsonObject.put(FOREGROUND_NOTIFICATION_SMALL_ICON, smallIcon)
        }
        if (addCancellableAction != null) {
            jsonObject.put(
                FOREGROUND_NOTIFICATION_INCLUDE_CANCELLABLE_ACTION,
                addCancellableAction
            )
        }
        if (showOnRequired != null) {
            jsonObject.put(FOREGROUND_NOTIFICATION_SHOW_ON_REQUIRED, showOnRequired)
        }
        jsonString = jsonObject.toString()
        return jsonString
    }

    /**
     * These are the JSON key names that toJsonString writes for each field.
     */
    companion object {
        const val FOREGROUND_NOTIFICATION_ID = "notificationId"
        const val FOREGROUND_NOTIFICATION_CHANNEL_ID = "notificationChannelId"
        const val FOREGROUND_NOTIFICATION_TITLE = "notificationTitle"
        const val FOREGROUND_NOTIFICATION_MESSAGE = "notificationMessage"
        const val FOREGROUND_NOTIFICATION_SMALL_ICON = "notificationSmallIcon"
        const val FOREGROUND_NOTIFICATION_INCLUDE_CANCELLABLE_ACTION =
            "notificationAddCancellableAction"
        const val FOREGROUND_NOTIFICATION_SHOW_ON_REQUIRED = "notificationShowOnRequired"
    }
}
