/*
 * Dagger module that supplies one notification DAO, taken from the NotificationDataBase instance
 * for the application, and one NotificationDBManagerImpl built around it.
 */
package com.android.mcafee.notificationRoomStorage.dagger

import android.app.Application
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.notificationRoomStorage.NotificationDBManagerImpl
import com.android.mcafee.notificationRoomStorage.NotificationDao
import com.android.mcafee.notificationRoomStorage.NotificationDataBase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NotificationManagerModule {
    @Singleton
    @Provides
    fun getNotificationDao(application: Application): NotificationDao {
        // Dagger passes this DAO into getNotificationManager, so the manager uses the same
        // singleton DAO.
        return NotificationDataBase.getInstance(application).notificationDao()
    }

    @Singleton
    @Provides
    fun getNotificationManager(notificationDao: NotificationDao): NotificationDBManager {
        return NotificationDBManagerImpl(notificationDao)
    }
}
