/*
 * Holds one screen-time schedule: its active window, weekdays, owner and group, and the category
 * lists it allows or blocks.
 */
package com.zenrivio.parental.networkservice.model

import androidx.annotation.Keep

@Keep
data class ScreenTimeResponse(
        val type: String,
        var edited: Boolean,
        val enabled: Boolean,
        val scheduleName: String,
        val from: String,
        val to: String,
        val daysOfWeek: ArrayList<Int>,
        val userId: String,
        var groupId: String,
        val iosAgeGroup: String,
        val blacklistedCategory: ArrayList<String>,
        val whitelistedCategory: ArrayList<String>
)
