/*
 * Dagger module that binds the Subscription interface to a SubscriptionImplNew built from the
 * injected AppStateManager and LedgerManager.
 */
package com.android.mcafee.subscription.dagger

import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionImplNew
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SubscriptionModule {

    @Provides
    @Singleton
    fun provideSubscriptionManager(
        mAppStateManager: AppStateManager,
        ledgerManager: LedgerManager
    ) : Subscription {
        return SubscriptionImplNew(
            mAppStateManager,
            ledgerManager
        )
    }
}
