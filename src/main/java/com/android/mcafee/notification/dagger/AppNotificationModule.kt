package com.android.mcafee.notification.dagger

import android.app.Application
import com.android.mcafee.notification.AppNotificationManager
import com.android.mcafee.notification.AppNotificationManagerImpl
import dagger.Module
import dagger.Provides

/**
 * This module holds the binding for the app notification manager.
 *
 */
@Module
class AppNotificationModule {

    /**
     * Not scoped, so each injection site that asks for the manager receives a new
     * AppNotificationManagerImpl.
     */
    @Provides
    fun provideAppNotificationManager(application: Application): AppNotificationManager {
        return AppNotificationManagerImpl(application)
    }
}
