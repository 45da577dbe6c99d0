/*
 * Dagger module binding OauthConfigProvider to an OauthConfigImpl over the injected ConfigManager,
 * kept as one instance per component by @Singleton.
 */
package com.zenrivio.oauth.providers.dagger

import com.android.mcafee.providers.ConfigManager
import com.zenrivio.oauth.providers.OauthConfigImpl
import com.zenrivio.oauth.providers.OauthConfigProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class OauthConfigProviderModule {
    @Singleton
    @Provides
    fun getOauthConfigProvider(configManager: ConfigManager):OauthConfigProvider{
        return OauthConfigImpl(configManager)
    }
}
