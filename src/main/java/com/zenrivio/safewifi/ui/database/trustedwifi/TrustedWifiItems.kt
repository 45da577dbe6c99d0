package com.zenrivio.safewifi.ui.database.trustedwifi

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = "trusted_wifi_items")
/**
 * Because the key auto-generates, an id of 0 on insert lets SQLite assign a new one.
 */
data class TrustedWifiItems(

    @PrimaryKey(autoGenerate = true)
        var id: Int,
    @ColumnInfo(name = "bssid")
        var bssid: String,
        @ColumnInfo(name= "ssid")
        var ssid:String,
        @ColumnInfo(name = "nick_name")
        var nickName: String,
        @ColumnInfo(name = "type")
        var type: Int
)
