/*
 * Collects per-section dirty flags and card contexts for a dashboard list update, then hands them
 * to a DashboardCardsListDirty. Every flag starts false, so a section counts as dirty only if its
 * setter was called with true; each setter and addCardContext return the builder for chaining.
 * build() passes the nine flags by position, so their order must match the DashboardCardsListDirty
 * constructor, and it attaches the collected contexts afterwards.
 */
package com.android.mcafee.dashboard.builders

import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.DashboardCardsListDirty

/**
 * Builder for constructing [DashboardCardsListDirty]
 */
class DashboardCardsListDirtyBuilder {
    /**
     * One flag per dashboard section; a later setter call on the same flag overwrites the earlier
     * value.
     */
    private var subscriptionBannerCardDirty = false
    private var dashboardTitleDirty = false
    private var activationCardDirty = false
    private var featureCardListDirty = false
    private var protectMoreDeviceCardDirty = false
    private var protectionMenuCardListDirty = false
    private var updateProtectionCardListDirty = false
    private var discoverMoreCardListDirty = false
    private var subscriptionFloatingCardDirty = false
    /**
     * Kept in insertion order with no duplicate check, so adding the same context twice stores it
     * twice.
     */
    private val cardContexts: MutableList<CardContext> = ArrayList()

    fun addCardContext(cardContext: CardContext):DashboardCardsListDirtyBuilder {
        cardContexts.add(cardContext)
        return this
    }

    /**
     * May be called more than once; each call builds a new object from the flags as they stand,
     * e.g. build(), then setActivationCardDirty(true), then build() gives a second result
     * differing only in the activation flag.
     */
    fun build(): DashboardCardsListDirty =
            DashboardCardsListDirty(subscriptionBannerCardDirty,
                    dashboardTitleDirty,
                    activationCardDirty,
                    featureCardListDirty,
                    protectMoreDeviceCardDirty,
                    protectionMenuCardListDirty,
                    updateProtectionCardListDirty,
                    discoverMoreCardListDirty,
                    subscriptionFloatingCardDirty).also {
                // The contexts are copied into the built object, so contexts added after build()
                // do not show up in it.
                it.setCardContexts(cardContexts)
            }

    fun setActivationCardDirty(isDirty: Boolean):DashboardCardsListDirtyBuilder {
        activationCardDirty = isDirty
        return this
    }

    fun setDashboardTitleDirty(isDirty: Boolean):DashboardCardsListDirtyBuilder {
        dashboardTitleDirty = isDirty
        return this
    }

    fun setDiscoverMoreCardListDirty(isDirty: Boolean):DashboardCardsListDirtyBuilder {
        discoverMoreCardListDirty = isDirty
        return this
    }

    fun setFeatureCardListDirty(isDirty: Boolean):DashboardCardsListDirtyBuilder {
        featureCardListDirty = isDirty
        return this
    }

    fun setProtectMoreDeviceCardDirty(isDirty: Boolean):DashboardCardsListDirtyBuilder {
        protectMoreDeviceCardDirty = isDirty
        return this
    }

    fun setProtectionMenuCardListDirty(isDirty: Boolean):DashboardCardsListDirtyBuilder {
        protectionMenuCardListDirty = isDirty
        return this
    }

    fun setSubscriptionBannerCardDirty(isDirty: Boolean):DashboardCardsListDirtyBuilder {
        subscriptionBannerCardDirty = isDirty
        return this
    }

    fun setSubscriptionFloatingCardDirty(isDirty: Boolean):DashboardCardsListDirtyBuilder {
        subscriptionFloatingCardDirty = isDirty
        return this
    }

    fun setUpdateProtectionCardListDirty(isDirty: Boolean):DashboardCardsListDirtyBuilder {
        updateProtectionCardListDirty = isDirty
        return this
    }
}
