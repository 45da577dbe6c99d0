/*
 * Room data access for the user_attribute_items table: read all rows, or bulk-insert rows that
 * overwrite existing keys.
 */
package com.zenrivio.android.analytics.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AnalyticsDao {
    @Query("SELECT * FROM user_attribute_items")
    fun getAllItems(): List<UserAttributeItem>

    /**
     * A row whose key already exists is replaced; the result holds one row id per inserted item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: List<UserAttributeItem>): List<Long>
}
