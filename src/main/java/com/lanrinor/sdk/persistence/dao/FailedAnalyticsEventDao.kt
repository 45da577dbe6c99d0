/*
 * Room access for the failed-event table. Each query builds the table name from the same
 * table_name constant as the entity, giving failed_analytics_event_table.
 */
package com.lanrinor.sdk.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrinor.sdk.persistence.entity.FailedAnalyticsEvent
import com.lanrinor.sdk.persistence.entity.table_name

@Dao
interface FailedAnalyticsEventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<FailedAnalyticsEvent>)

    @Query("SELECT * FROM failed_analytics_event" + table_name)
    fun getAll(): List<FailedAnalyticsEvent>

    @Query("DELETE FROM failed_analytics_event" + table_name)
    fun deleteAll()
}
