/*
 * Marks which dashboard card sections changed, with one Boolean per listed section, each false
 * unless passed in. It also collects the CardContext values of the cards that changed.
 */
package com.android.mcafee.dashboard.model

class DashboardCardsListDirty(
    val subscriptionBannerCardDirty: Boolean = false,
    val dashboardTitleDirty: Boolean = false,
    val activationCardDirty: Boolean = false,
    val featureCardListDirty: Boolean = false,
    val protectMoreDeviceCardDirty: Boolean = false,
    val protectionMenuCardListDirty: Boolean = false,
    val updateProtectionCardListDirty: Boolean = false,
    val discoverMoreCardListDirty: Boolean = false,
    val subscriptionFloatingCardDirty: Boolean = false,
) {
    /**
     * Starts empty and is mutable. setCardContexts only appends, so two calls keep both batches,
     * duplicates included.
     */
    val changedCardContext: MutableList<CardContext> = arrayListOf()

    fun setCardContexts(cardContexts: List<CardContext>) {
        changedCardContext.addAll(cardContexts)
    }

    override fun toString(): String {
        return "DashboardCardDirty[subBanner:${subscriptionBannerCardDirty}, title:${dashboardTitleDirty}, " +
                "act:${activationCardDirty}, feature:${featureCardListDirty}, rpotectMore:${protectMoreDeviceCardDirty}, " +
                "protect:${protectionMenuCardListDirty}, updateProt:${updateProtectionCardListDirty}, " +
                "discover:${discoverMoreCardListDirty}, subBanner:${subscriptionFloatingCardDirty}]"
    }
}
