/*
 * Dagger module that binds ConfigProvider to a ConfigProviderImpl built from the injected
 * ConfigManager.
 */
package com.zenrivio.creditmonitoring.provider.dagger

import com.android.mcafee.providers.ConfigManager
import com.zenrivio.creditmonitoring.dagger.CMScope
import com.zenrivio.creditmonitoring.provider.ConfigProvider
import com.zenrivio.creditmonitoring.provider.ConfigProviderImpl
import dagger.Module
import dagger.Provides

@Module
class ConfigProviderModule {

    /**
     * CMScope keeps one instance for each component of that scope, so every consumer within it
     * shares the same provider.
     */
    @CMScope
    @Provides
    fun getConfigProvider(configManager: ConfigManager): ConfigProvider = ConfigProviderImpl(configManager)
}
