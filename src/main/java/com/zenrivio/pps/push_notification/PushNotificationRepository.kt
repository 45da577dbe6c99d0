/*
 * Contract for refreshing and registering the push notification token with an application Context.
 */
package com.zenrivio.pps.push_notification

import android.content.Context

interface PushNotificationRepository {
    fun updatePushNotificationToken(applicationContext: Context)
    fun registerPushNotificationToken(applicationContext: Context)
}
