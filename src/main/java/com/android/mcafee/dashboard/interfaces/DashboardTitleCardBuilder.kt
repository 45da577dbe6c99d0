package com.android.mcafee.dashboard.interfaces

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.model.DashboardTitle
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.features.Feature

/**
 * DashboardCardBuilder for title.
 */
abstract class DashboardTitleCardBuilder(dashboardContext: DashboardContext) :
    DashboardCardBuilder(dashboardContext), CardActionHandlerExpanded {

    /**
     * The title card may be null; it is still always unlocked, since no subscription check
     * applies.
     */
    abstract val dashboardTitleCard: DashboardTitle?

    override fun getFeature(): Feature = Feature.APP_DEFAULT

    override fun isFeatureUnlocked(): Boolean {
       // The title shows regardless of subscription state.
       return true
    }
}
