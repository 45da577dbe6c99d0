/*
 * One tb_profile row per profile, storing count and start time as strings.
 */
package com.zenrivio.solnovik.database

import androidx.room.Entity

@Entity( tableName = "tb_profile",
        primaryKeys = arrayOf("profile"))
class ProfileThrottleEntity(

        val profile: String,
        val eventCount: String,
        val startTimeInMs: String)
