/*
 * Contract for posting a notification at one of three urgency levels and for removing
 * notifications. An integer id names each notification, so a repost or a dismissal must use the id
 * it was posted with.
 */
package com.zenrivio.notification

import android.net.Uri

interface NotificationManager {
    fun sendFullScreenNotification(
        id : Int,
        title: String,
        message: String,
        action: String,
        launchUri: Uri?
    )

    fun sendHighPriorityNotification(
        id : Int,
        title: String,
        message: String,
        action: String,
        launchUri: Uri?
    )

    fun sendLowPrioritySilentNotification(
        id : Int,
        title: String,
        message: String,
        action: String,
        launchUri: Uri?
    )

    fun dismissNotification(
        id: Int
    )

    fun dismissAll()
}
