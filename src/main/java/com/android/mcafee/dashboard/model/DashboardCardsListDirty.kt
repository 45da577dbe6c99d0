package com.android.mcafee.dashboard.model

/**
 * Marks which dashboard sections changed; every flag defaults to false, so a bare instance means
 * nothing changed.
 */
class DashboardCardsListDirty(
    val isSubscriptionBannerCardDirty: Boolean = false,
    val isDashboardTitleDirty: Boolean = false,
    val isActivationCardDirty: Boolean = false,
    val isFeatureCardListDirty: Boolean = false,
    val isProtectMoreDeviceCardDirty: Boolean = false,
    val isProtectionMenuCardListDirty: Boolean = false,
    val isUpdateProtectionCardListDirty: Boolean = false,
    val isDiscoverMoreCardListDirty: Boolean = false,
    val isSubscriptionFloatingCardDirty: Boolean = false,
) {
    /**
     * Starts empty and only grows; contexts of changed cards, kept beside the per-section flags.
     */
    val changedCardContext: MutableList<CardContext> = arrayListOf()

    fun setCardContexts(cardContexts: List<CardContext>) {
        // Appends without removing duplicates, so calling twice with the same list stores each
        // context twice.
        changedCardContext.addAll(cardContexts)
    }

    override fun toString(): String {
        return "DashboardCardDirty[subBanner:${isSubscriptionBannerCardDirty}, title:${isDashboardTitleDirty}, " +
                "act:${isActivationCardDirty}, feature:${isFeatureCardListDirty}, rpotectMore:${isProtectMoreDeviceCardDirty}, " +
                "protect:${isProtectionMenuCardListDirty}, updateProt:${isUpdateProtectionCardListDirty}, " +
                "discover:${isDiscoverMoreCardListDirty}, subBanner:${isSubscriptionFloatingCardDirty}]"
    }
}
