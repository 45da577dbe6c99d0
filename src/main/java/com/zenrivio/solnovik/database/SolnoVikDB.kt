/*
 * Room database whose only table is the profile throttle table, reached through one shared
 * instance built on first use. getDatabase returns the cached instance without locking once it is
 * set. Otherwise it builds mc_Core.db from the application context, so the instance holds no
 * activity.
 */
package com.zenrivio.solnovik.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(ProfileThrottleEntity::class), version = 1)
abstract class SolnoVikDB : RoomDatabase() {
    abstract fun profileThrottleDao(): ProfileThrottleDao

    companion object {
        /**
         * Volatile so a thread reading it outside the lock sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: SolnoVikDB? = null

        fun getDatabase(context: Context): SolnoVikDB {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            // A caller that waited on the lock checks INSTANCE again inside the block,
            // so only one instance is built.
            synchronized(this) {
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    SolnoVikDB::class.java,
                    "mc_Core.db"
                ).build()

                INSTANCE = instance
                return instance
            }
        }
    }
}
