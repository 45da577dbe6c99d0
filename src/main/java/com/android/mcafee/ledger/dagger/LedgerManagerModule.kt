/*
 * Dagger module that wires the ledger stack. The Room database's DAO is provided as a singleton,
 * wrapped in the in-memory caching DAO when the cache flag is set, and a single LedgerManagerImpl
 * is built over that DAO.
 */
package com.android.mcafee.ledger.dagger

import android.app.Application
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ledger.LedgerManagerImpl
import com.android.mcafee.ledger.storage.CachedLedgerDatabase
import com.android.mcafee.ledger.storage.LedgerDao
import com.android.mcafee.ledger.storage.LedgerDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class LedgerManagerModule {
    @Provides
    @Named("LedgerCache")
    fun getCacheEnabled(): Boolean {
        // The flag is fixed to true, so the cached wrapper is always the DAO provided.
        return true
    }

    @Provides
    @Singleton
    fun getLedgerDao(application: Application,
                     @Named("LedgerCache") cacheEnabled: Boolean): LedgerDao {
        val dao = LedgerDatabase.getInstance(application).ledgerDuo()
        // With the cache enabled, every DAO consumer shares the one wrapper and its cache.
        return if (cacheEnabled) {
            CachedLedgerDatabase(dao)
        } else {
            dao
        }
    }

    @Provides
    @Singleton
    fun getLedgerManager(ledgerDao: LedgerDao): LedgerManager {
        return LedgerManagerImpl(ledgerDao)
    }
}
