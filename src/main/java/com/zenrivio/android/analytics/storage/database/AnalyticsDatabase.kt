/*
 * Declares the Room database over the user attribute table, with constants for its name and schema
 * version.
 */
package com.zenrivio.android.analytics.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase

const val DB_NAME = "analytics"
const val DB_VERSION = 1

/**
 * exportSchema = false stops Room from writing a schema JSON file at build time.
 */
@Database(entities = [UserAttributeItem::class], version = DB_VERSION, exportSchema = false)
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
}
