/*
 * Dagger module that binds ConfigProvider to a ConfigProviderImpl built from the injected
 * ConfigManager.
 */
package com.android.mcafee.smb.providers.dagger

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.smb.dagger.SMBScope
import com.android.mcafee.smb.providers.ConfigProvider
import com.android.mcafee.smb.providers.ConfigProviderImpl
import dagger.Module
import dagger.Provides

@Module
class ConfigProviderModule {

    /**
     * Scoped with SMBScope, so the component reuses one ConfigProvider; despite its name, this
     * method supplies the ConfigProvider, not the ConfigManager.
     */
    @SMBScope
    @Provides
    fun getConfigManager(
        configManager: ConfigManager
    ): ConfigProvider {
        return ConfigProviderImpl(configManager)
    }

}
