package com.android.mcafee.dashboard

import android.content.Context
import android.content.res.Resources
import com.android.mcafee.dashboard.storage.DashboardCardStateStorage
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription

/**
 * Holds the context hierarchy instances for DashboardCard interactions.
 */
class DashboardContext(
    val context: Context,
    val resources: Resources,
    val featureManager: FeatureManager,
    val subscription: Subscription,
    val productSettings: ProductSettings,
    val dashboardStateStorage: DashboardCardStateStorage,
    val appStateManager: AppStateManager,
                            val appLocalStateManager: AppLocalStateManager,
    val dashboardCardPolicy: DashboardCardPolicy,
                       val entitledFeatures: EntitledFeatures,
    val ledgerManager: LedgerManager,
                            val configManager: ConfigManager)
