/*
 * Posts a screen analytics event the first time a dashboard card appears while the dashboard UI is
 * visible. Each public entry point takes a newly built card of one kind and asks the builder for
 * the card it currently holds under the same card id. It then hands both cards to the shared
 * private check. Every entry point returns false for a null new card without asking the builder.
 */
package com.android.mcafee.dashboard.utils

import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.model.CardWithContext
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded

interface DashboardBuilderAnalyticsHelper {

    fun invokeUpdateProtectionMenuCardAnalyticsEvent(
        builder: DashboardFeatureCardBuilder,
        newUpdateProtectionCard: UpdateProtectionCard?
    ): Boolean {
        newUpdateProtectionCard ?: return false
        val currentCard =
            builder.getCurrentUpdateProtectionCard(
                newUpdateProtectionCard.cardContext.cardId
            )

        return sendCardAnalytics(currentCard, builder, newUpdateProtectionCard)
    }

    fun invokeProtectionMenuCardAnalyticsEvent(
        builder: DashboardFeatureCardBuilder,
        newProtectionMenuCard: ProtectionMenuCard?
    ): Boolean {
        newProtectionMenuCard ?: return false
        val currentCard = builder.getCurrentProtectionMenuCard(
            newProtectionMenuCard.cardContext.cardId
        )
        return sendCardAnalytics(currentCard, builder, newProtectionMenuCard)
    }

    fun invokeDiscoverMoreMenuCardAnalyticsEvent(
        builder: DashboardFeatureCardBuilder,
        newDiscoverCard: DiscoverMoreCard?
    ): Boolean {
        newDiscoverCard ?: return false
        val currentCard = builder.getCurrentDiscoverMoreCard(
            newDiscoverCard.cardContext.cardId
        )
        return sendCardAnalytics(currentCard, builder, newDiscoverCard)
    }

    fun invokeFeatureCardAnalyticsEvent(
        builder: DashboardFeatureCardBuilder,
        newFeatureCard: FeatureCard?
    ): Boolean {
        newFeatureCard ?: return false
        val currentCard =
            builder.getCurrentFeatureCard(newFeatureCard.cardContext.cardId)
        return sendCardAnalytics(currentCard, builder, newFeatureCard)
    }

    /**
     * Returns false when a card with this id was already held or the UI is hidden, so rebuilding
     * an existing card does not post the event again.
     */
    private fun sendCardAnalytics(
        currentCard: CardWithContext?, builder: DashboardFeatureCardBuilder,
        newCard: CardWithContext
    ): Boolean {
        // A null current card means no card with this id was held yet, so the new one counts as
        // newly shown. True is returned even when the handler is not a CardActionHandlerExpanded
        // and nothing is posted.
        if (currentCard == null && builder.isUIVisible) {
            if (newCard.cardAction.actionHandler is CardActionHandlerExpanded) {
                (newCard.cardAction.actionHandler as CardActionHandlerExpanded).postScreenAnalytics(
                    newCard.cardContext, null
                )
            }
            return true
        }
        return false
    }
}
