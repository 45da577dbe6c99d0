package com.solnovik.plugincsp.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table for event store inside the DB
 */
@Entity(tableName = "TableEvent")
data class EventData(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rowid") val eventId: Int?,
    @ColumnInfo(name = "ProfileName") val profileName: String,
    @ColumnInfo(name = "EventData") val eventData: String
)
