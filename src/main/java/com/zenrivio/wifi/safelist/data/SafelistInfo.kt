/*
 * One safelisted network, used both as a Room row and as a Gson element read from the "ssid" and
 * "threat_level" keys.
 */
package com.zenrivio.wifi.safelist.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "SAFELISTING_CONFIG")
data class SafelistInfo(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID") val id: Long,
    @ColumnInfo(name = "SSID") @SerializedName("ssid") val ssid: String,
    @ColumnInfo(name = "ALERT_THREAT_LEVEL")
    @SerializedName("threat_level") val wifiAlertThreatLevel: Int)
