/*
 * Builds the single Room database that holds the notification table. It is created lazily on the
 * first getInstance call and reused afterward.
 */
package com.android.mcafee.notificationRoomStorage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(NotificationItem::class), version = ROOM_DB_VERSION, exportSchema = false)
abstract class NotificationDataBase : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao

    companion object {
        private var instance: NotificationDataBase? = null

        /**
         * Reads instance without locking; only a null result takes the synchronized path.
         */
        fun getInstance(context: Context): NotificationDataBase {
            return instance ?: initializeDb(context)
        }

        @Synchronized
        internal fun initializeDb(context: Context): NotificationDataBase {
            val appContext = context.applicationContext
            // Rechecking instance inside the lock stops two racing threads from building two
            // databases. Using the application context keeps an Activity from being held.
            instance = instance ?: Room.databaseBuilder(
                appContext,
                NotificationDataBase::class.java,
                "NotificationDataBase"
            ).build()
            return instance!!
        }
    }
}
