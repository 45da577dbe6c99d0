package com.zenrivio.safewifi.ui.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Room DAO for wifi_items; IN(:bssid) with a single string matches exactly like equality.
 */
@Dao
interface WifiDao {

    // Get all the Items in DB
    @Query("SELECT * FROM wifi_items")
    fun getAllItems(): List<WifiItems>


    // Insert the items to DB
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(wifiItems: WifiItems): Long

    // Update the items in DB
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(wifiItems: WifiItems): Int

    /**
     * Only first_connection_time changes; returns the number of rows updated, zero when the BSSID
     * is unknown.
     */
    @Query("UPDATE wifi_items set first_connection_time = :updatedTime where bssid IN(:bssid)")
    fun updateItem(updatedTime: Long, bssid: String): Int

    @Delete()
    fun delete(wifiItems: WifiItems): Int

    /**
     * Empties wifi_items only; the setup and trusted-wifi tables keep their rows.
     */
    @Query("DELETE FROM wifi_items")
    fun deleteAll(): Int

    /**Return the item which is matched with the given bssid*/
    @Query("SELECT * FROM wifi_items WHERE bssid IN(:bssid)")
    fun get(bssid: String): WifiItems?

    /**Return the item count which is matched with the given bssid*/
    @Query("SELECT COUNT(*) FROM wifi_items WHERE bssid IN(:bssid)")
    fun getCount(bssid: String): Int?

    /**Return the count of times the wifi warning shown*/
    @Query("SELECT count FROM wifi_items WHERE bssid IN(:bssid)")
    fun getShownCount(bssid: String): Int

}
