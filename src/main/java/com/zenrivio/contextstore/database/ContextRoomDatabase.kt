/*
 * Provides the Room database holding tb_context, built lazily once per process and shared through
 * getDatabase.
 */
package com.zenrivio.contextstore.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ContextEntity::class], version = 1)
abstract class ContextRoomDatabase: RoomDatabase() {
    abstract fun contextDao(): ContextDao

    companion object {
        /**
         * Volatile makes a written INSTANCE visible to threads reading it outside the lock.
         */
        @Volatile
        private var INSTANCE: ContextRoomDatabase? = null

        fun getDatabase(context: Context): ContextRoomDatabase{

            return INSTANCE ?: synchronized(this) {
                // Re-checks inside the lock so two threads racing past the first null check build
                // only one database.
                INSTANCE?.let { return it }

                // Using applicationContext keeps the database from holding on to an Activity or
                // other short-lived context.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ContextRoomDatabase::class.java,
                    "context.db"
                ).build()

                INSTANCE = instance
                instance

            }

        }
    }

}
