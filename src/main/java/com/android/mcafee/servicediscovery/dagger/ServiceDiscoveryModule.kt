/*
 * Dagger module that binds ServiceDiscovery to one ServiceDiscoveryImpl built from the injected
 * ConfigManager, so every injection within the singleton-scoped component shares that instance.
 */
package com.android.mcafee.servicediscovery.dagger

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.servicediscovery.ServiceDiscovery
import com.android.mcafee.servicediscovery.ServiceDiscoveryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ServiceDiscoveryModule {

    @Provides
    @Singleton
    fun provideServiceDiscoveryModule(
        mConfigManager: ConfigManager
    ): ServiceDiscovery {
        return ServiceDiscoveryImpl(mConfigManager)
    }
}
