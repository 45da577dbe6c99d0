/*
 * Dagger module that supplies ConfigProvider as a ConfigProviderImpl wrapping the injected
 * ConfigManager.
 */
package com.zenrivio.pps.push_notification.providers.dagger

import com.android.mcafee.providers.ConfigManager
import com.zenrivio.pps.push_notification.dagger.PushNotificationScope
import com.zenrivio.pps.push_notification.providers.ConfigProvider
import com.zenrivio.pps.push_notification.providers.ConfigProviderImpl

import dagger.Module
import dagger.Provides

@Module
class ConfigProviderModule {

    /**
     * Scoped, so each PushNotificationScope component creates one provider and every injection
     * within it shares that instance.
     */
    @PushNotificationScope
    @Provides
    fun getConfigManager(configManager: ConfigManager): ConfigProvider {
        return ConfigProviderImpl(configManager)
    }
}
