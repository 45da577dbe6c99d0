package com.android.mcafee.notificationRoomStorage

object NotificationTableConstants {
    /**
     * This is a table constants class where we are maintaining the constants for notification
     * storage table.
     */
    const val NOTIFICATION_TABLE_NAME = "NotificationListTable"

    // Table column names of the notification table
    const val ID = "id"
    /**
     * Column names are the strings Room and any raw queries use, so renaming a value changes the
     * stored schema and needs a migration.
     */
    const val USER_ID = "userId"
    const val EVENT = "event"
    const val TITLE = "title"
    const val MESSAGE = "message"
    const val TIME_STAMP = "timeStamp"
    const val READ = "read"
    const val CATEGORY = "category"
    const val WIFISTATE = "wifiState"
    const val FILENAME = "fileName"
    /**
     * The constant name differs from its column value "uri"; queries must use the value.
     */
    const val NAVIGATION_URI = "uri"
    const val PRIMARY_KEY = "primaryKey"
}
