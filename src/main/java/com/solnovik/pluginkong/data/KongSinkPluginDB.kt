/*
 * Builds the Room database file KongProfile.db once and hands the same instance to every getDB
 * caller, built with the first caller's context.
 */
package com.solnovik.pluginkong.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [EventData::class],
    version = 1
)
abstract class KongSinkPluginDB : RoomDatabase() {

    abstract fun eventDAO(): EventDataDAO

    companion object {
        @Volatile
        private var instance: KongSinkPluginDB? = null

        fun getDB(context: Context): KongSinkPluginDB {
            if (instance == null) {
                synchronized(KongSinkPluginDB::class.java) {
                    // Checked again inside the lock so two threads that both pass the first check
                    // do not each build a database.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context,
                            KongSinkPluginDB::class.java,
                            "KongProfile.db"
                        ).build()
                    }
                }
            }
            return instance!!
        }

    }
}
