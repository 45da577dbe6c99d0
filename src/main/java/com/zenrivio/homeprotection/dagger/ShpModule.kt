/*
 * Supplies the home protection SDK manager, the configuration provider and the ShpManager to the
 * ShpComponent graph. The ShpManager provider depends on the other two, so Dagger builds them
 * first as its arguments, together with Application and AppStateManager from the enclosing graph.
 */
package com.zenrivio.homeprotection.dagger

import android.app.Application

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.homeprotection.ShpManager
import com.zenrivio.homeprotection.ShpManagerImpl
import com.zenrivio.homeprotection.provider.ConfigProvider
import com.zenrivio.homeprotection.provider.ConfigProviderImpl
import com.zenrivio.sdk.hp.hpsdk.HPSDKManager
import com.zenrivio.sdk.hp.hpsdk.HomeProtectionSDKManager

import dagger.Module
import dagger.Provides

@Module
class ShpModule {

    @Provides
    fun provideHomeProtectionSDKManager(
        application: Application
    ) : HomeProtectionSDKManager {
       // The instance comes from HPSDKManager.getInstance with the application, not from a
       // constructor.
       return HPSDKManager.getInstance(application)
    }

    @Provides
    fun getConfigProvider(
        configManager: ConfigManager
    ) : ConfigProvider {
        return ConfigProviderImpl(configManager)
    }

    /**
     * This provider has no scope annotation, so each injection of ShpManager builds a new
     * ShpManagerImpl and, through getConfigProvider, a new ConfigProviderImpl.
     */
    @Provides
    fun getShpManager(
        application: Application,
        appStateManager: AppStateManager,
        homeProtectionSDKManager: HomeProtectionSDKManager,
        configProvider: ConfigProvider
    ) : ShpManager {
        return ShpManagerImpl(
            application, appStateManager, homeProtectionSDKManager, configProvider
        )
    }
}
