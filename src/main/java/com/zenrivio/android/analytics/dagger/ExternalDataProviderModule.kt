/*
 * Binds ExternalDataProvider to an implementation backed by the LedgerManager from the parent
 * graph.
 */
package com.zenrivio.android.analytics.dagger

import com.android.mcafee.ledger.LedgerManager
import com.zenrivio.android.analytics.providers.ExternalDataProvider
import com.zenrivio.android.analytics.providers.ExternalDataProviderImpl
import dagger.Module
import dagger.Provides

@Module
class ExternalDataProviderModule {
    /**
     * Unscoped, so each injection gets a new ExternalDataProviderImpl.
     */
    @Provides
    fun getExternalDataProvider(
        ledgerManager: LedgerManager
    ): ExternalDataProvider = ExternalDataProviderImpl(ledgerManager)
}
