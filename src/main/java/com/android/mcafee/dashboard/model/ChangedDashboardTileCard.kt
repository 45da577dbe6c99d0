package com.android.mcafee.dashboard.model

/**
 * Defn: Holds changed data of title in dashboard tile card type
 */
class ChangedDashboardTileCard(
    cardContext: CardContext,
    val dashboardTitle: DashboardTitle?
) : ChangedCard(cardContext) {
    /**
     * Includes the parent string so the card context is logged with the title.
     */
    override fun toString() = "ChangedDashboardTileCard[${super.toString()}, $dashboardTitle]"
}
