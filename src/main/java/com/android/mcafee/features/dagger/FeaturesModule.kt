/*
 * Dagger module that gives out FeatureManager as a FeatureManagerImplNew, built from the four
 * dependencies that Dagger injects.
 */
package com.android.mcafee.features.dagger

import com.android.mcafee.features.FeatureManager
import com.android.mcafee.features.FeatureManagerImplNew
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FeaturesModule {

    @Provides
    @Singleton
    fun provideFeatureManager(
        mAppStateManager: AppStateManager, subscription: Subscription,
        ledgerManager: LedgerManager, userInfoProvider: UserInfoProvider
    ): FeatureManager {

        return FeatureManagerImplNew(mAppStateManager, subscription, ledgerManager, userInfoProvider)
    }
}
