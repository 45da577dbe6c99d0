package com.android.mcafee.ui.notification

import com.android.mcafee.notificationRoomStorage.NotificationItem

/**
 * NotificationKeySelector is a function that selects a key from a NotificationItem.
 * It returns the timestamp of the notification as the key.
 */
object  NotificationKeySelector : (NotificationItem) -> Any {
    override fun invoke(notification: NotificationItem): Any {
        // The timestamp serves as the list item key. Keys must be unique within a list, so two
        // notifications need different timestamps.
        return notification.timeStamp

    }

}
