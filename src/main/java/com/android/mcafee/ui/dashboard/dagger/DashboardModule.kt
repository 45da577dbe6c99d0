/*
 * Tells Dagger how to build the dashboard's card data provider, card rule engine and card factory,
 * each exposed as an interface and backed by one concrete class. getDashboardCardFactory needs a
 * CardDataProvider, which Dagger fills from getCardDataProvider, so the provider is always built
 * before the factory. None of these methods carries a scope annotation, so Dagger calls them again
 * for each injection.
 */
package com.android.mcafee.ui.dashboard.dagger

import android.app.Application
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.dashboard.cards.CardDataProvider
import com.android.mcafee.ui.dashboard.cards.CardDataProviderImpl
import com.android.mcafee.ui.dashboard.cards.DashboardCardFactory
import com.android.mcafee.ui.dashboard.cards.IDashboardCardFactory
import com.android.mcafee.ui.dashboard.ruleengine.CardRuleEngine
import com.android.mcafee.ui.dashboard.ruleengine.CardRuleEngineImpl
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import dagger.Module
import dagger.Provides

/**
 * Defines the Dashboard module
 */
@Module
class DashboardModule {
    /**
     * Binds CardDataProvider to CardDataProviderImpl, passing the application context and the
     * state, permission, feature and phone helpers it needs.
     */
    @Provides
    fun getCardDataProvider(
        application: Application,
        stateManager: AppStateManager,
        permissionUtils: PermissionUtils,
        featureManager: FeatureManager,
        commonPhoneUtils: CommonPhoneUtils
    ): CardDataProvider {
        // A new instance is made on every call; nothing is cached here.
        return CardDataProviderImpl(
            application,
            stateManager,
            permissionUtils,
            featureManager,
            commonPhoneUtils
        )
    }


    /**
     * Binds CardRuleEngine to CardRuleEngineImpl, built from the app state, permission and local
     * state helpers.
     */
    @Provides
    fun getCardRuleEngine(
        appStateManager: AppStateManager,
        permissionUtils: PermissionUtils,
        appLocalStateManager: AppLocalStateManager
    ): CardRuleEngine {
        return CardRuleEngineImpl(appStateManager, permissionUtils,appLocalStateManager)
    }

    /**
     * The CardDataProvider argument comes from getCardDataProvider above.
     */
    @Provides
    fun getDashboardCardFactory(
        context: Application,
        cardDataProvider: CardDataProvider,
        featureManager: FeatureManager,
        appStateManager: AppStateManager,
        mPermissionUtils: PermissionUtils
    ): IDashboardCardFactory {
        // Arguments are passed by position, so their order must match the DashboardCardFactory
        // constructor.
        return DashboardCardFactory(context, cardDataProvider, featureManager, appStateManager, mPermissionUtils)
    }
}
