/*
 * Supplies the subscription API client and the subscription manager to the dependency graph.
 * Retrofit generates the API from a named Retrofit instance. That API, together with the
 * application, external data provider, subscription, ledger and network cache, builds the
 * implementation returned for the manager interface.
 */
package com.android.mcafee.activation.subscription.dagger

import android.app.Application
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.subscription.SubscriptionManager
import com.android.mcafee.activation.subscription.SubscriptionManagerImpl
import com.android.mcafee.activation.subscription.cloudservice.SubscriptionApi
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.subscription.Subscription
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class SubscriptionManagerModule {

    @Provides
    fun provideSubscriptionApi(@Named("SMT_CACHE_ENABLED_RETROFIT") retrofit: Retrofit): SubscriptionApi {
        return retrofit.create(SubscriptionApi::class.java)
    }

    @Provides
    fun provideSubscriptionManager(
        application: Application,
        service: SubscriptionApi,
        externalDataProvider: ExternalDataProvider,
        subscription: Subscription,
        ledgerManager: LedgerManager,
        networkCache: NetworkCache
    ): SubscriptionManager {
        return SubscriptionManagerImpl(application, service, externalDataProvider, subscription, ledgerManager, networkCache)
    }
}
