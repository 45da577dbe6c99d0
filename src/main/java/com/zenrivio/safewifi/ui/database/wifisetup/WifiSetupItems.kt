package com.zenrivio.safewifi.ui.database.wifisetup

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 on insert lets SQLite assign the key.
 */
@Entity(tableName = "wifi_setup_items")
data class WifiSetupItems(

    @PrimaryKey(autoGenerate = true)
    var id: Long,
    @ColumnInfo(name = "sbssid")
    var sbssid: String?,
    @ColumnInfo(name = "sssid")
    var sssid: String?,
    @ColumnInfo(name = "notification_shown_time")
    var notificationShownTime: Long,
    @ColumnInfo(name = "count")
    var count: Int
    )
