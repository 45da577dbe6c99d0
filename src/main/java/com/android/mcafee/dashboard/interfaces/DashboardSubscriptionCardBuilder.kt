/*
 * Declares the banner and floating subscription cards that subclasses must supply, on top of the
 * base builder and the expanded action-handler contract.
 */
package com.android.mcafee.dashboard.interfaces

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.model.SubscriptionBannerCard
import com.android.mcafee.dashboard.model.SubscriptionFloatingCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded

/**
 * DashboardCardBuilder for subscription specific card.
 */
abstract class DashboardSubscriptionCardBuilder(dashboardContext: DashboardContext) :
    DashboardCardBuilder(dashboardContext), CardActionHandlerExpanded {

    /**
     * Both cards are nullable, so a subclass may supply neither, one or both.
     */
    abstract val subscriptionBannerCard: SubscriptionBannerCard?

    abstract val subscriptionFloatingCard: SubscriptionFloatingCard?

}
