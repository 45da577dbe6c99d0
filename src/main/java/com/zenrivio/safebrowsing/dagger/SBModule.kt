/*
 * Supplies the SBScope bindings for SBComponent: the safe-browsing SDK handle, the config and
 * external providers, and the SBManager built from them. Application, ConfigManager,
 * AppStateManager and AppLocalStateManager are not provided here, so they must come from an
 * enclosing component. Because every provider is scoped, each SBComponent instance builds each
 * object at most once and then reuses it.
 */
package com.zenrivio.safebrowsing.dagger

import android.app.Application

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.safebrowsing.SBManager
import com.zenrivio.safebrowsing.SBManagerImpl
import com.zenrivio.safebrowsing.provider.ConfigProvider
import com.zenrivio.safebrowsing.provider.ConfigProviderImpl
import com.zenrivio.safebrowsing.provider.ExternalProvider
import com.zenrivio.safebrowsing.provider.ExternalProviderImpl
import com.zenrivio.sdk.sb.SBBuilder
import com.zenrivio.sdk.sb.SafeBrowsing

import dagger.Module
import dagger.Provides

@Module
class SBModule {


    @Provides
    @SBScope
    open fun provideSafeBrowsingManager(application: Application) :SafeBrowsing?{
        // The return type is nullable, so SBManagerImpl must accept a SafeBrowsing that may be
        // null. The second argument is passed as null.
        return SBBuilder.getInstance(application , null)
    }

    @Provides
    @SBScope
    open fun getConfigProvider(configManager: ConfigManager, appStateManager: AppStateManager) : ConfigProvider {
        return ConfigProviderImpl(configManager, appStateManager)
    }

    @Provides
    @SBScope
    open fun getExternalProvider(appStateManager: AppStateManager, appLocalStateManager: AppLocalStateManager) : ExternalProvider {
        return ExternalProviderImpl(appStateManager, appLocalStateManager)
    }

    /**
     * Dagger satisfies these parameters from the providers above, so the same scoped instances go
     * into SBManagerImpl.
     */
    @Provides
    @SBScope
    open fun getSBManager(application: Application, safeBrowsing: SafeBrowsing?, configProvider: ConfigProvider, externalProvider: ExternalProvider, appStateManager: AppStateManager) : SBManager {
        return SBManagerImpl(application, safeBrowsing, configProvider, externalProvider, appStateManager)
    }

}
