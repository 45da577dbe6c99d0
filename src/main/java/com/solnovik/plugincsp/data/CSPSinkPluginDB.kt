/*
 * Declares the Room database over the EventData table and builds one shared instance on first use.
 * DBManager asks for that instance on every call.
 */
package com.solnovik.plugincsp.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Database instance for the plugin with own DAO
 * This handles the event insertion/deletion in the database
 */
@Database(entities = [EventData::class], version = 1)
abstract class CSPSinkPluginDB : RoomDatabase() {

    abstract fun eventDAO(): EventDataDAO

    companion object {
        @Volatile
        private var INSTANCE: CSPSinkPluginDB? = null

        fun getDB(context: Context): CSPSinkPluginDB {
            // Double-checked locking: the outer check avoids the lock once the database exists,
            // and the inner check stops two threads that both saw null from building two
            // databases.
            if (INSTANCE == null) {
                synchronized(CSPSinkPluginDB::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context,
                            CSPSinkPluginDB::class.java, "CSPProfile.db"
                        ).build()
                    }
                }
            }

            // INSTANCE was set above and nothing shown ever clears it, so !! does not throw here.
            return INSTANCE!!
        }
    }
}
