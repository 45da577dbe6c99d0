/*
 * Defines the app's notification channels, each with an id, name and description string resources,
 * and an importance level, and turns them into platform NotificationChannel objects. Each entry
 * builds its own channel, while the companion looks one up by id. updateNotificationContent
 * registers every entry again so that changed strings reach the system.
 */
package com.android.mcafee.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.android.mcafee.framework.R

enum class NotificationChannel(
    private val id: String,
    private val nameRes: Int,
    private val descriptionRes: Int,
    private val importance: Int
) {
    APP_FOREGROUND_CHANNEL(
        "APP_FOREGROUND",
        R.string.notification_channel_name_vpn,
        R.string.notification_channel_description_vpn,
        NotificationManager.IMPORTANCE_HIGH
    ),
    APP_SILENT_CHANNEL(
        "APP_SILENT",
        R.string.notification_channel_name_silent,
        R.string.notification_channel_description_silent,
        NotificationManager.IMPORTANCE_LOW
    ),
    DEVICE_SCAN_CHANNEL(
        "SCAN_NOTIF_CHANNEL_ID",
        R.string.vsm_notification_channel_name,
        R.string.vsm_notification_channel_description,
        NotificationManager.IMPORTANCE_DEFAULT
    ),
    VPN_CHANNEL(
        "VPN_NOTIF_CHANNEL_ID",
        R.string.vpn_notification_channel_name,
        R.string.vpn_notification_channel_description,
        NotificationManager.IMPORTANCE_DEFAULT
    ),
    SMB_CHANNEL(
        "SMB_NOTIF_CHANNEL_ID",
        R.string.smb_notification_channel_name,
        R.string.smb_notification_channel_description,
        NotificationManager.IMPORTANCE_DEFAULT
    ),
    PUSH_NOTIFICATION_CHANNEL(
        "PUSH_NOTIFICATION_CHANNEL_ID",
        R.string.push_notification_channel_name,
        R.string.push_notification_channel_description,
        NotificationManager.IMPORTANCE_DEFAULT
    );
    companion object {
        /**
         * Matches the id case-insensitively and falls back to APP_FOREGROUND_CHANNEL for unknown
         * ids. For example, "vpn_notif_channel_id" gives VPN_CHANNEL, and "other" gives the
         * foreground channel.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun getChannel(context: Context, notificationId: String): android.app.NotificationChannel {
            val notif = entries
                .firstOrNull { it.id.equals(notificationId, ignoreCase = true) } ?: APP_FOREGROUND_CHANNEL

            val description = context.resources?.getString(notif.descriptionRes)
            return android.app.NotificationChannel(
                notif.id,
                context.resources?.getString(notif.nameRes),
                notif.importance
            ).apply {
                this.description = description
            }
        }

        /**
         * Creating a channel whose id already exists updates its name and description, so this
         * refreshes the text shown in system settings.
         */
        fun updateNotificationContent(context: Context) {

            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                // Creating the channels with the latest content
                entries.forEach{createNotificationChannel(it.getChannel(context))}
            }
        }
    }
    /**
     * Uses the same construction as the companion lookup, but with this entry's own fields, and
     * needs API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getChannel(context: Context): android.app.NotificationChannel {
        val description = context.resources?.getString(descriptionRes)
        return android.app.NotificationChannel(
            id,
            context.resources?.getString(nameRes),
            importance,
        ).apply {
            this.description = description
        }
    }

    fun getChannelId(): String {
        return id
    }

    /**
     * Returns the same id as getChannelId. JvmName renames the property getter so that it does not
     * clash with getChannelId on the JVM.
     */
    val channelId: String
        @JvmName("channelIdGet") get() = id
}
