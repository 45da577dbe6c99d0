/*
 * Holds one notification row plus the readCount alias from getNotificationListAscending.
 */
package com.android.mcafee.notificationRoomStorage

import androidx.room.Embedded

class NotificationData {
    @Embedded
    var notificationItem: NotificationItem? = null
    var readCount: Int = 0
}
