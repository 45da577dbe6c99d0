/*
 * Dagger module that builds the service discovery Retrofit API and hands it, together with the
 * application, data provider and ledger, to the manager implementation.
 */
package com.android.mcafee.activation.servicediscovery.dagger

import android.app.Application
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManagerImpl
import com.android.mcafee.activation.servicediscovery.cloudservice.ServiceDiscoveryApi
import com.android.mcafee.ledger.LedgerManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class ServiceDiscoveryManagerModule {

    /**
     * Uses the Retrofit instance bound under the NoAuthSecMgmtUrl name, so changing that qualifier
     * changes which base URL and client serve this API.
     */
    @Provides
    fun getServiceDiscoveryApi(@Named("NoAuthSecMgmtUrl") retrofit: Retrofit): ServiceDiscoveryApi {
        return retrofit.create(ServiceDiscoveryApi::class.java)
    }

    /**
     * No scope annotation is present, so Dagger calls this for each injection and each caller gets
     * a new ServiceDiscoveryManagerImpl.
     */
    @Provides
    fun getServiceDiscoveryManager(
        application: Application,
        service: ServiceDiscoveryApi,
        externalDataProvider: ExternalDataProvider,
        ledgerManager: LedgerManager
    ): ServiceDiscoveryManager {
        return ServiceDiscoveryManagerImpl(application,
            service,
            externalDataProvider,
            ledgerManager
        )
    }
}
