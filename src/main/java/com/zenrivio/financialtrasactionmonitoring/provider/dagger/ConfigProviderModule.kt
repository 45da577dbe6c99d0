/*
 * Dagger module that binds the config contract to its ConfigManager-backed implementation.
 * ConfigManager comes from the graph.
 */
package com.zenrivio.financialtrasactionmonitoring.provider.dagger

import com.android.mcafee.providers.ConfigManager
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMScope
import com.zenrivio.financialtrasactionmonitoring.provider.ConfigProvider
import com.zenrivio.financialtrasactionmonitoring.provider.ConfigProviderImpl

import dagger.Module
import dagger.Provides

@Module
class ConfigProviderModule {

    /**
     * One instance is shared within each component carrying this scope.
     */
    @FTMScope
    @Provides
    fun getConfigProvider( configManager: ConfigManager) : ConfigProvider {
        return ConfigProviderImpl(configManager)
    }
}
