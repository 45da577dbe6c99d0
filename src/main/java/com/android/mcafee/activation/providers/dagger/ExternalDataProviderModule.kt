/*
 * Dagger module that builds the ExternalDataProvider by passing six injected managers and
 * providers into ExternalDataProviderImpl. Dagger resolves each parameter from the graph, so every
 * one of these types must be bound elsewhere.
 */
package com.android.mcafee.activation.providers.dagger

import com.android.mcafee.activation.dagger.ActivationScope
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.providers.ExternalDataProviderImpl
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.servicediscovery.ServiceDiscovery
import com.android.mcafee.storage.AppStateManager
import dagger.Module
import dagger.Provides

@Module
class ExternalDataProviderModule {
    /**
     * With ActivationScope, every injection within one scoped component shares a single instance.
     */
    @ActivationScope
    @Provides
    fun getExternalDataProvider(
        userInfoProvider: UserInfoProvider,
        appStateManager: AppStateManager,
        configManager: ConfigManager,
        serviceDiscovery: ServiceDiscovery,
        ledgerManager: LedgerManager,
        mAppLocalStateManager: AppLocalStateManager
    ): ExternalDataProvider {
        // The arguments are positional, so their order must match the constructor of
        // ExternalDataProviderImpl.
        return ExternalDataProviderImpl(
            userInfoProvider,
            appStateManager,
            configManager,
            serviceDiscovery,
            ledgerManager,
            mAppLocalStateManager
        )
    }
}
