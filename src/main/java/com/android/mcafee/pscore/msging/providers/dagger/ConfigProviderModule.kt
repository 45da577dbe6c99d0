/*
 * Dagger module that supplies ConfigProvider as a ConfigProviderImpl wrapping the injected
 * ConfigManager. It is scoped to PScoreMessagingScope, so one instance serves the component.
 * ProtectionScoreServiceImplModule reads its base URL when building Retrofit.
 */
package com.android.mcafee.pscore.msging.providers.dagger

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.pscore.dagger.PScoreMessagingScope
import com.android.mcafee.pscore.msging.providers.ConfigProvider
import com.android.mcafee.pscore.msging.providers.ConfigProviderImpl

import dagger.Module
import dagger.Provides

@Module
class ConfigProviderModule {
    @PScoreMessagingScope
    @Provides
    fun getConfigManager(configManager: ConfigManager): ConfigProvider = ConfigProviderImpl(configManager)
}
