/*
 * Dagger module that builds a new FetchInstalledApplicationsManagerImpl on every injection of
 * FetchInstalledApplicationsManager, because the binding is unscoped.
 */
package com.zenrivio.vpn.dagger

import com.zenrivio.vpn.FetchInstalledApplicationsManager
import com.zenrivio.vpn.FetchInstalledApplicationsManagerImpl

import dagger.Module
import dagger.Provides

@Module
class FetchInstalledAppsManagerModule {

    @Provides
    fun provideAllAppsManager(): FetchInstalledApplicationsManager {
        return FetchInstalledApplicationsManagerImpl()
    }
}
