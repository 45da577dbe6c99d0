/*
 * Holds one lazily built Room database for the safelist table. `getInstance` reads the volatile
 * field without a lock. Only when that field is null does it enter the synchronized `initialize`,
 * which checks again so concurrent callers share one build.
 */
package com.zenrivio.wifi.safelist.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(SafelistInfo::class), version = SafelistDatabase.DATABASE_VERSION, exportSchema = false)
abstract class SafelistDatabase : RoomDatabase() {

    abstract fun safelistDao(): SafelistDao

    companion object {
        const val DATABASE_NAME = "wifi_safelisting.db"
        const val DATABASE_VERSION = 1
        @Volatile
        private var instance: SafelistDatabase? = null

        fun getInstance(context: Context): SafelistDatabase = instance
            ?: initialize(context)

        @Synchronized
        internal fun initialize(context: Context): SafelistDatabase {
            if (instance == null) {
                // Uses the application context, so the singleton keeps no Activity alive.
                // `allowMainThreadQueries` lets `SafelistService` call the DAO from any thread.
                instance = Room.databaseBuilder(context.applicationContext,
                    SafelistDatabase::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build()
            }
            return instance as SafelistDatabase
        }
    }
}
