/*
 * Wires the dashboard card manager. A private background executor feeds DashboardCardPolicy, and
 * the policy joins card-state storage and the app's feature, subscription, settings, state,
 * entitlement, ledger and config services in a DashboardContext passed to
 * DashboardCardManagerImpl. Only the storage and the manager are @Singleton, so the manager keeps
 * the policy and executor it was built with, while other sites that request DashboardCardPolicy
 * get new ones.
 */
package com.android.mcafee.dagger

import android.app.Application
import com.android.mcafee.dashboard.DashboardCardManager
import com.android.mcafee.dashboard.DashboardCardManagerImpl
import com.android.mcafee.dashboard.DashboardCardPolicy
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.storage.DashboardCardStateStorage
import com.android.mcafee.dashboard.storage.impl.DashboardCardStateStorageImpl
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.zenrivio.android.concurrent.BackgroundWorker
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import javax.inject.Named
import javax.inject.Singleton

@Module
class DashboardManagerModule {

    @Provides
    @Named("DashboardExecutor")
    fun getDashboardCardExecutor(): Executor {
        // This provider is unscoped, so Dagger runs it and creates a separate executor each time
        // the named Executor is requested; both arguments are passed through unchanged.
        return BackgroundWorker
            .newPrivateExecutor(
                15,
                "Dashboard.executor"
            )
    }

    @Provides
    fun getDashboardCardPolicy(
        @Named("DashboardExecutor") dashboardExecutor: Executor
    ): DashboardCardPolicy {
        return DashboardCardPolicy(dashboardExecutor)
    }

    @Provides
    @Singleton
    fun getDashboardCardStateStorage(application: Application): DashboardCardStateStorage {
        return DashboardCardStateStorageImpl(application)
    }

    @Provides
    @Singleton
    fun getDashboardManager(
        application: Application,
        featureManager: FeatureManager,
        subscription: Subscription,
        productSettings: ProductSettings,
        dashboardCardStateStorage: DashboardCardStateStorage,
        appStateManager: AppStateManager,
        appLocalStateManager: AppLocalStateManager,
        dashboardCardPolicy: DashboardCardPolicy,
        entitledFeatures: EntitledFeatures,
        ledgerManager: LedgerManager,
        configManager: ConfigManager
    ): DashboardCardManager {
        // Arguments are positional and must follow the order of DashboardContext's constructor;
        // the resources come from the same application.
        val dashboardContext = DashboardContext(
            application,
            application.resources,
            featureManager,
            subscription,
            productSettings,
            dashboardCardStateStorage,
            appStateManager,
            appLocalStateManager,
            dashboardCardPolicy,
            entitledFeatures,
            ledgerManager,
            configManager
        )

        return DashboardCardManagerImpl(dashboardContext)
    }
}
