/*
 * Dagger module that binds ConfigProvider to ConfigProviderImpl. The method has no scope
 * annotation, so each injection gets a new instance.
 */
package com.android.mcafee.identity.providers.dagger

import com.android.mcafee.identity.providers.ConfigProvider
import com.android.mcafee.identity.providers.ConfigProviderImpl
import com.android.mcafee.providers.ConfigManager

import dagger.Module
import dagger.Provides

@Module
class ConfigProviderModule {

    @Provides
    fun getConfigProvider(configManager: ConfigManager): ConfigProvider{
        return ConfigProviderImpl(configManager)
    }
}
