/*
 * Room data-access interface for wifi_setup_items. Rows are found by the sbssid column, and the
 * stored notification time and count are read or written through these queries.
 */
package com.zenrivio.safewifi.ui.database.wifisetup

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WifiSetupDao {

    @get:Query("SELECT * FROM wifi_setup_items")
    val allItems: List<WifiSetupItems>

    /**
     * Returns the first row with this sbssid, or null when none match.
     */
    @Query("SELECT * FROM wifi_setup_items WHERE sbssid IN(:sbssid)")
    operator fun get(sbssid: String): WifiSetupItems?

    @Query("SELECT COUNT(*) FROM wifi_setup_items WHERE sbssid IN(:sbssid)")
    fun getCount(sbssid: String): Int?

    @Query("SELECT count FROM wifi_setup_items WHERE sbssid IN(:sbssid)")
    fun getShownCount(sbssid: String): Int

    /**
     * REPLACE deletes a row with a conflicting key and inserts the new one, returning its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: WifiSetupItems): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: WifiSetupItems): Int

    /**
     * Updates every row with the given sbssid, leaves the other columns as they are, and returns
     * the number changed.
     */
    @Query("UPDATE wifi_setup_items set notification_shown_time = :updatedTime where sbssid IN(:sbssid)")
    fun updateItem(updatedTime: Long, sbssid: String): Int

    /**
     * Matches the row by its primary key id, not by sbssid.
     */
    @Delete
    fun delete(item: WifiSetupItems): Int

    /**
     * Empties the table and returns the number of rows removed.
     */
    @Query("DELETE FROM wifi_setup_items")
    fun deleteAll(): Int

}
