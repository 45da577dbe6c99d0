/*
 * Room queries for tb_profile rows keyed by profile. Insert replaces any row with the same
 * profile, update changes an existing row, and getProfileDetails returns one row or null.
 */
package com.zenrivio.solnovik.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * The Data Access Object for the profile throttle table.
 */

@Dao
interface ProfileThrottleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(profileThrottleEntity: ProfileThrottleEntity)

    @Update
    fun update(profileThrottleEntity: ProfileThrottleEntity)

    @Query("SELECT * from tb_profile WHERE profile = :profile")
    fun getProfileDetails(profile: String): ProfileThrottleEntity?

}
