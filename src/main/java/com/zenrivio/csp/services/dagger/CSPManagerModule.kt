/*
 * Supplies Dagger bindings for the CSP client builder and for ExternalDataProvider, built from the
 * Application, AppStateManager and ConfigManager that the graph must already provide.
 */
package com.zenrivio.csp.services.dagger

import android.app.Application
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.data.ExternalDataProvider
import com.zenrivio.csp.data.ExternalDataProviderImpl
import dagger.Module
import dagger.Provides

@Module
class CSPManagerModule {

    /**
     * Unscoped, so each injection site receives a new Builder bound to the application.
     */
    @Provides
    fun provideCSPClientBuilder(application: Application): CspApiClient.Builder {
        return CspApiClient.Builder(application)
    }

    @Provides
    fun provideExternalDataProvider(appStateManager: AppStateManager,
                                    configManager: ConfigManager):
            ExternalDataProvider {
        return ExternalDataProviderImpl(appStateManager, configManager)
    }
}
