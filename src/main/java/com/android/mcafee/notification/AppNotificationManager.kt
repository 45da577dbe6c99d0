/*
 * Declares the contract for posting notifications and for getting, caching or replacing the app's
 * foreground notification.
 */
package com.android.mcafee.notification

import android.app.Notification

/**
 * Creates and posts Android Notifications
 */
interface AppNotificationManager {
    fun notifyForegroundNotification(id: Int, notification: Notification)
    fun getForegroundNotificationId(): Int
    fun getForegroundNotification(): Notification

    fun setForegroundNotification(notification: Notification)
}
