package com.solnovik.plugincsp.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Entity mapping the profile and event data columns of the event table
 */
@Entity(tableName = "TableEvent")
class TableEventData(
    @ColumnInfo(name = "ProfileName") val profileName: String?,
    @ColumnInfo(name = "EventData") val eventData: String?
)
