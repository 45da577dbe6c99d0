/*
 * Picks the dashboard card builder creator: the SMB variant when the app state reports an SMB
 * subscription, otherwise the default one. Both are built on the same DashboardContext.
 */
package com.android.mcafee.dashboard.factory

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.factory.impl.DashboardCardBuilderCreatorImpl
import com.android.mcafee.dashboard.factory.impl.SMBDashboardCardBuilderCreatorImpl

object DashboardCardBuilderCreatorFactory {

    fun getDashboardCardBuilderCreator(dashboardContext: DashboardContext): DashboardCardBuilderCreator {
        if (dashboardContext.appStateManager.isSmbSubscription)
            return SMBDashboardCardBuilderCreatorImpl(dashboardContext)
        else
            return DashboardCardBuilderCreatorImpl(dashboardContext)
    }
}
