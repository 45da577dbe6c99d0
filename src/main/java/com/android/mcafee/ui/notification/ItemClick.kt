package com.android.mcafee.ui.notification

import com.android.mcafee.notificationRoomStorage.NotificationItem

/**
 * A tap on a row of the notification list.
 */
interface ItemClick {
    /**
     * Opens the screen of the tapped notification; sendBroadCast is the row's index.
     */
    fun navigationToNextScreen(item: NotificationItem, sendBroadCast: Int)
}
