/*
 * Helps dashboard card builders move a card's action state and collect the changed cards for one
 * refresh. A state move only goes ahead from TRIGGERED or IN_PROGRESS; it then stores the new
 * state and refreshes the builder. ChangedFeatureCardBuilder collects feature cards plus a single
 * protection menu, update protection and discover more card. As each card is added it posts
 * first-appearance analytics through the inherited DashboardBuilderAnalyticsHelper methods, and
 * build packs everything into one ChangedFeatureCard.
 */
package com.android.mcafee.dashboard.utils

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.ChangedDiscoverMoreCardWithContext
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.ChangedFeatureCardWithContext
import com.android.mcafee.dashboard.model.ChangedProtectionMenuCardWithContext
import com.android.mcafee.dashboard.model.ChangedUpdateProtectionCardWithContext
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.zenrivio.android.debug.McLog

/**
 * Utility class
 */
object DashboardCardBuilderHelper : DashboardBuilderAnalyticsHelper {

    /**
     * Returns true only when a stored action detail exists and its state is TRIGGERED or
     * IN_PROGRESS. With no stored detail, or with any other state, nothing is stored or refreshed
     * and false is returned.
     */
    fun moveFeatureCardActionState(
        cardContext: CardContext,
        builder: DashboardFeatureCardBuilder, newState: FeatureCardActionState
    ): Boolean {
        val actionDetail = builder.getActionDetail(cardContext)
        McLog.d(
            builder.logTag, "MoveFeatureCardState Card:" + cardContext.cardId +
                    ", old:" + actionDetail?.featureCardActionState.toString() +
                    ", new:" + newState
        )
        if (actionDetail != null) {
            if (actionDetail.featureCardActionState == FeatureCardActionState.TRIGGERED
                || actionDetail.featureCardActionState == FeatureCardActionState.IN_PROGRESS
            ) {
                // newState itself is not checked, so any state, even the one already held, is
                // stored and followed by a refresh.
                builder.addActionDetail(cardContext, newState)
                builder.refresh()
                return true
            }
        }
        return false
    }

    /**
     * Collects one refresh's changes. Each instance is tied to one DashboardFeatureCardBuilder,
     * whose currently held cards decide whether analytics fire and which is passed to every card
     * context adapter.
     */
    class ChangedFeatureCardBuilder(private val mBuilder: DashboardFeatureCardBuilder) {
        /**
         * Stays null until the first addFeatureCard call, so build passes null, not an empty list,
         * when no feature card was added.
         */
        private var featureCards: MutableList<ChangedFeatureCardWithContext>? = null
        private var protectionMenuCard: ChangedProtectionMenuCardWithContext? = null
        private var updateProtectionCard: ChangedUpdateProtectionCardWithContext? = null
        private var discoverMoreCard: ChangedDiscoverMoreCardWithContext? = null

        fun addFeatureCard(
            cardContextAdapter: CardContextAdapter,
            featureCard: FeatureCard? = null
        ):
                ChangedFeatureCardBuilder {
            if (featureCards == null) {
                featureCards = ArrayList()
            }

            // Analytics is checked against the cards the builder currently holds before this card
            // is recorded. A null featureCard posts nothing but is still recorded with its
            // context, marking that slot as having no card.
            invokeFeatureCardAnalyticsEvent(mBuilder, featureCard)

            featureCards?.add(
                ChangedFeatureCardWithContext(
                    cardContextAdapter.toCardContext(mBuilder),
                    featureCard
                )
            )
            return this
        }

        fun setProtectionMenuCard(
            cardContextAdapter: CardContextAdapter, protectionMenuCard: ProtectionMenuCard? = null
        ): ChangedFeatureCardBuilder {
            invokeProtectionMenuCardAnalyticsEvent(mBuilder, protectionMenuCard)
            // Only one protection menu card is kept, so a later call replaces the earlier one; the
            // analytics check for each call has already run by then.
            this.protectionMenuCard = ChangedProtectionMenuCardWithContext(
                cardContextAdapter.toCardContext(mBuilder),
                protectionMenuCard
            )
            return this
        }

        fun setUpdateProtectionMenuCard(
            cardContextAdapter: CardContextAdapter,
            updateProtectionMenuCard: UpdateProtectionCard? = null
        ): ChangedFeatureCardBuilder {
            invokeUpdateProtectionMenuCardAnalyticsEvent(
                mBuilder,
                updateProtectionMenuCard
            )
            this.updateProtectionCard = ChangedUpdateProtectionCardWithContext(
                cardContextAdapter.toCardContext(mBuilder),
                updateProtectionMenuCard
            )
            return this
        }

        fun setDiscoverMoreCard(
            cardContextAdapter: CardContextAdapter, discoverMoreCard: DiscoverMoreCard? = null
        ): ChangedFeatureCardBuilder {
            invokeDiscoverMoreMenuCardAnalyticsEvent(mBuilder, discoverMoreCard)
            this.discoverMoreCard = ChangedDiscoverMoreCardWithContext(
                cardContextAdapter.toCardContext(mBuilder),
                discoverMoreCard
            )
            return this
        }

        /**
         * Any setter that was never called leaves the matching value null in the result.
         */
        fun build(): ChangedFeatureCard {
            return ChangedFeatureCard(
                featureCardsWithContext = featureCards,
                protectionMenuCardWithContext = protectionMenuCard,
                updateProtectionCardWithContext = updateProtectionCard,
                discoverMoreCardWithContext = discoverMoreCard
            )
        }
    }
}
