/*
 * Each row holds one failed analytic event: an integer key and the event's JSON text.
 */
package com.lanrinor.sdk.persistence.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

const val table_name: String = "_table"

@Entity(tableName = "failed_analytics_event" + table_name)
data class FailedAnalyticsEvent(@PrimaryKey var key: Int, var value: String)
