/*
 * Provides the messaging ConfigProvider by wrapping the app's ConfigManager in ConfigProviderImpl.
 * The wrapper is built by hand because its constructor has no @Inject annotation.
 */
package com.android.mcafee.ngm.msging.providers.dagger

import com.android.mcafee.ngm.dagger.NGMMessagingScope
import com.android.mcafee.ngm.msging.providers.ConfigProvider
import com.android.mcafee.ngm.msging.providers.ConfigProviderImpl
import com.android.mcafee.providers.ConfigManager
import dagger.Module
import dagger.Provides

@Module
internal class ConfigProviderModule {
    /**
     * Scoped, so one ConfigProvider is shared within each NGMMessagingScope component.
     */
    @NGMMessagingScope
    @Provides
    fun getConfigManager(
        configManager: ConfigManager
    ) : ConfigProvider {
        return ConfigProviderImpl(configManager)
    }
}
