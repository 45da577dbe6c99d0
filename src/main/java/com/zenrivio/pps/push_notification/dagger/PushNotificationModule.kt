/*
 * Tells Dagger to satisfy PushNotificationRepository requests with PushNotificationRepositoryImpl.
 */
package com.zenrivio.pps.push_notification.dagger

import com.zenrivio.pps.push_notification.PushNotificationRepository
import com.zenrivio.pps.push_notification.PushNotificationRepositoryImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger module to initialize the PushNotificationRepository.
 */
@Module
abstract class PushNotificationModule {

    @PushNotificationScope
    @Binds
    abstract fun getPushNotificationRepository(pushNotificationRepositoryImpl: PushNotificationRepositoryImpl) : PushNotificationRepository
}
