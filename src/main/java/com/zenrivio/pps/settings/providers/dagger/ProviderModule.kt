/*
 * Dagger module binding ConfigProvider and ExternalDataProvider to their implementations; neither
 * method carries a scope annotation, so Dagger calls it and builds a new instance for each
 * injection request.
 */
package com.zenrivio.pps.settings.providers.dagger

import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.pps.settings.providers.ConfigProvider
import com.zenrivio.pps.settings.providers.ConfigProviderImpl
import com.zenrivio.pps.settings.providers.ExternalDataProvider
import com.zenrivio.pps.settings.providers.ExternalDataProviderImpl
import dagger.Module
import dagger.Provides

@Module
class ProviderModule {

    /**
     * ConfigManager, AppStateManager and FeatureManager must be bound elsewhere in the same graph
     * for these methods to resolve.
     */
    @Provides
    fun getConfigProvider(mConfigManager: ConfigManager) : ConfigProvider {
        return ConfigProviderImpl(mConfigManager)
    }

    @Provides
    fun getExternalDataProvider(appStateManager : AppStateManager, featureManager: FeatureManager):ExternalDataProvider {
        return ExternalDataProviderImpl(appStateManager, featureManager)
    }
}
