/*
 * Declares the Room SQL queries on TableEvent that DBManager forwards to: reading a limited batch
 * per profile, listing profiles, counting, deleting by row id and inserting.
 */
package com.solnovik.plugincsp.data

import androidx.room.Dao
import androidx.room.Query

/**
 * Access to Event DB table
 */
@Dao
interface EventDataDAO {
    /**
     * Matches the profile ignoring case, while getCountOnProfileType compares exactly; with no
     * ORDER BY, SQLite does not promise which rows come back first.
     */
    @Query("SELECT * from TableEvent where ProfileName=:profileName COLLATE NOCASE  limit :noOfRows")
    fun getEventByProfile(
        noOfRows: Int,
        profileName: String
    ): List<EventData>

    @Query("SELECT DISTINCT ProfileName from TableEvent")
    fun allProfiles(): List<String>

    @Query("SELECT COUNT() FROM TableEvent")
    fun eventCount(): Int

    @Query("SELECT COUNT() FROM TableEvent WHERE ProfileName =:profileName")
    fun getCountOnProfileType(profileName: String): Int

    @Query("DELETE FROM TableEvent WHERE rowid in (:rowIds)")
    fun deleteEvents(rowIds: ArrayList<String>?): Int

    /**
     * Passing null for rowid lets SQLite assign the next id, and the returned Long is that new row
     * id.
     */
    @Query("INSERT INTO TableEvent VALUES (null,:profileName, :eventData)")
    fun insertEvent(profileName: String, eventData: String): Long

}
