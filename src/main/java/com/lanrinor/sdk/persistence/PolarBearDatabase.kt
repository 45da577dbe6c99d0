/*
 * Room database holding the single failed-analytics table. It is handed out as one process-wide
 * instance, which PersistenceUtility asks for on every call.
 */
package com.lanrinor.sdk.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lanrinor.sdk.persistence.dao.FailedAnalyticsEventDao
import com.lanrinor.sdk.persistence.entity.FailedAnalyticsEvent
import com.lanrinor.sdk.persistence.entity.table_name

@Database(entities = arrayOf(FailedAnalyticsEvent::class), version = 2)
abstract class PolarBearDatabase : RoomDatabase() {
    abstract fun failedAnalyticsEventDao(): FailedAnalyticsEventDao

    companion object {
        /**
         * Moving from schema 1 to 2 deletes every stored row from failed_analytics_event_table
         * instead of converting it.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM failed_analytics_event" + table_name + ";")
            }
        }

        @Volatile private var instance: PolarBearDatabase? = null

        @JvmStatic
        @Synchronized fun getInstance(context: Context) : PolarBearDatabase {
            return instance ?: Room.databaseBuilder(context.applicationContext,
                    PolarBearDatabase::class.java, "polarbear_sdk_database")
                    .addMigrations(MIGRATION_1_2).build().also {
                        instance = it
                    }
        }
    }
}
