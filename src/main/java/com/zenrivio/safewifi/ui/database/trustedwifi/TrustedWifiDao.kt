/*
 * Room data-access interface for the trusted_wifi_items table. Room generates the implementation
 * from the SQL on each member, and the manager implementation calls these methods.
 */
package com.zenrivio.safewifi.ui.database.trustedwifi

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TrustedWifiDao {

    @get:Query("SELECT * FROM trusted_wifi_items")
    val allItems: List<TrustedWifiItems>

    @Query("SELECT nick_name from trusted_wifi_items")
    fun getAllNicknames() : List<String>

    /**
     * IN with one bound value acts as equality; if several rows share the BSSID, only the first is
     * returned, and null when none match.
     */
    @Query("SELECT * FROM trusted_wifi_items WHERE bssid IN(:bssid)")
    operator fun get(bssid: String): TrustedWifiItems?

    @Query("SELECT COUNT() FROM trusted_wifi_items WHERE bssid = :bssid")
    fun count(bssid: String): Int

    /**
     * REPLACE removes the conflicting row and inserts the new one, returning the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: TrustedWifiItems): Long

    /**
     * Returns the number of rows changed, matched by primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: TrustedWifiItems): Int

    /**
     * Matches the row by its primary key id, not by bssid.
     */
    @Delete
    fun delete(item: TrustedWifiItems): Int

    @Query("DELETE FROM trusted_wifi_items where bssid = :bssid")
    fun delete(bssid: String): Int

    @Query("DELETE FROM trusted_wifi_items")
    fun deleteAll(): Int

    /**
     * Changes only the nickname and returns the number of rows updated, 0 when the BSSID is
     * unknown.
     */
    @Query("UPDATE  trusted_wifi_items set nick_name = :nickName where bssid = :bssid")
    fun rename(bssid: String,nickName:String):Int

}
