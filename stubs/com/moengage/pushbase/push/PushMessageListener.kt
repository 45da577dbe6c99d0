// Stand-in for the marketing SDK's PushMessageListener: the registry does not serve the library. Push messaging is not
// rebuilt; the default callbacks build a plain notification and do nothing else.
package com.moengage.pushbase.push

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.moengage.pushbase.model.NotificationPayload

open class PushMessageListener {

    open fun isNotificationRequired(context: Context, payload: Bundle): Boolean = true

    open fun onCreateNotification(context: Context, notificationPayload: NotificationPayload): NotificationCompat.Builder =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(notificationPayload.title)
            .setContentText(notificationPayload.message)
            .setAutoCancel(true)

    open fun onNotificationReceived(context: Context, payload: Bundle) {
    }

    protected open fun onPostNotificationReceived(context: Context, payload: Bundle) {
    }

    open fun onNotificationClick(activity: Activity, payload: Bundle) {
    }

    open fun onNotificationCleared(context: Context, payload: Bundle) {
    }

    private companion object {
        const val CHANNEL_ID = "general"
    }
}
