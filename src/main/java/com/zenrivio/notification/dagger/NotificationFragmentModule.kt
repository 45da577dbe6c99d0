/*
 * Registers NotificationsPermissionBottomSheet with dagger-android so that the sheet's
 * AndroidSupportInjection.inject call finds a generated injector.
 */
package com.zenrivio.notification.dagger

import com.zenrivio.notification.permissions.NotificationsPermissionBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeNotificationPermissionBottomScreen(): NotificationsPermissionBottomSheet

}
