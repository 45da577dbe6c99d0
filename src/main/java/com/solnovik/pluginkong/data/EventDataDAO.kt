/*
 * Raw SQL on the Event table.
 */
package com.solnovik.pluginkong.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface EventDataDAO{
    /**
     * The null rowid lets SQLite assign the key; values must follow the column order rowid,
     * ProfileName, EventData.
     */
    @Query("INSERT INTO Event VALUES (null,:profileName, :eventData)")
    fun insertEvent(profileName: String, eventData: String): Long

    @Query("SELECT * from Event where ProfileName=:profileName COLLATE NOCASE  limit :noOfRows")
    fun getEventByProfile(noOfRows :Int,profileName: String): List<EventData>

    @Query("DELETE FROM Event WHERE rowid in (:rowIds)")
    fun deleteEvents(rowIds: ArrayList<String>?):Int

    @Query("SELECT COUNT() FROM Event")
    fun eventCount(): Int

    /**
     * Unlike getEventByProfile, this match is case-sensitive, so rows saved as "Kong" count for
     * "Kong" but not for "kong".
     */
    @Query("SELECT COUNT() FROM Event WHERE ProfileName =:profileName")
    fun getCountOnProfileType(profileName: String):Int

    @Query("SELECT DISTINCT ProfileName from Event")
    fun allProfiles(): List<String>
}
