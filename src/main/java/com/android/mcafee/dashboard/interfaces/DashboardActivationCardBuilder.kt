/*
 * Base for activation-card builders that also handle expanded card actions; they report the
 * app-default feature and are always unlocked.
 */
package com.android.mcafee.dashboard.interfaces

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.model.ActivationCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.features.Feature

abstract class DashboardActivationCardBuilder (dashboardContext: DashboardContext)
    : DashboardCardBuilder(dashboardContext), CardActionHandlerExpanded {

    abstract fun getActivationCard() : ActivationCard?

    override fun getFeature() : Feature = Feature.APP_DEFAULT

    /**
     * Unconditional, even if a subclass overrides getFeature.
     */
    override fun isFeatureUnlocked() : Boolean {
        return true
    }
}
