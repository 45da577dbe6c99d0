package com.zenrivio.safewifi.ui.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, inserting an item whose id is 0 lets SQLite assign the next key. Lookups go
 * by the bssid column instead.
 */
@Entity(tableName = "wifi_items")
data class WifiItems (

    @PrimaryKey(autoGenerate = true)
    var id: Long,

    @ColumnInfo(name = "bssid")
    var bssid: String?,

    @ColumnInfo(name = "ssid")
    var ssid: String?,

    @ColumnInfo(name = "type")
    var type: String?,

    @ColumnInfo(name = "first_connection_time")
    var firstConnectionTime: Long,

    @ColumnInfo(name = "current_connection_time")
    var currentConnectionTime: Long,

    @ColumnInfo(name = "count")
    var count: Int

)
