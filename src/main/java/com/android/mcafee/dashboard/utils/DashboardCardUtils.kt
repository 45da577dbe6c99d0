/*
 * Gathers shared helpers for building dashboard feature cards. buildFeatureCard is the main path:
 * it first finds the card with the same context in the builder's last ChangedFeatureCard. It then
 * either lets the listener create a fresh card or keeps that previous card with its stored action
 * state. The other helpers compare card nullness, build a FeatureCard from parts, count whole days
 * since a time and load the attention colors. They also drop a card from a ChangedFeatureCard and
 * record whether the notification permission card should be shown for a feature.
 */
package com.android.mcafee.dashboard.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.dashboard.model.Card
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.ChangedFeatureCardWithContext
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.framework.R
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.zenrivio.android.debug.McLog
import java.util.concurrent.TimeUnit

object DashboardCardUtils {

    private const val TAG = "DashboardBldr.Utils"

    /**
     * Names which of an old and a new card are null, as returned by compareNullCards; RECENT
     * refers to the new card.
     */
    enum class NullableCheck {
        BOTH_ARE_NULL, RECENT_IS_NULL, OLD_IS_NULL, BOTH_ARE_NOT_NULL
    }

    fun buildFeatureCard(
        context: DashboardContext,
        cardContext: CardContext,
        createCardListener: DashboardCreateCardListener
    ): FeatureCard? {
        // Looked up before branching, but only the retain path uses it; the create path ignores
        // the previous card.
        val prevCard = prepareFeatureCard(
            cardContext,
            createCardListener.getDashboardFeatureCardBuilder().getChangedFeatureCard()
        )

        // Both branches read the stored action state the same way and default to NONE when the
        // builder holds no action detail for this context.
        return if (createCardListener.cardRequiredToCreate()) {
            val cardActionState =
                createCardListener.getDashboardFeatureCardBuilder().getActionDetail(
                    cardContext
                )?.featureCardActionState
                    ?: FeatureCardActionState.NONE
            McLog.d(TAG, "Creating Feature card for $cardContext")
            // Set to true every time a card is created, before createCard runs.
            context.appStateManager.hideFeatureCard = true
            createCardListener.createCard(cardActionState)
        } else {
            val cardActionState: FeatureCardActionState =
                createCardListener.getDashboardFeatureCardBuilder().getActionDetail(
                    cardContext
                )?.featureCardActionState
                    ?: FeatureCardActionState.NONE

            // May return null: a card is kept only when the state qualifies and a previous card
            // exists.
            retainPreviousCard(prevCard, cardActionState)
        }
    }

    private fun retainPreviousCard(
        prevCard: FeatureCard?,
        cardActionState: FeatureCardActionState
    ): FeatureCard? {
        // Enum comparison follows declaration order, so this accepts TRIGGERED and every state
        // declared after it except REMOVED. States declared before TRIGGERED yield null.
        if ((cardActionState >= FeatureCardActionState.TRIGGERED &&
                    cardActionState != FeatureCardActionState.REMOVED)
        ) {
            McLog.d(TAG, "Accounts breached: Retaining previous card: $prevCard")
            prevCard?.let {
                // A copy of the previous card in which only featureCardActionState is replaced by
                // the current stored state; every other part is reused from prevCard.
                return FeatureCard(
                    cardContext = it.cardContext,
                    cardDetail = prevCard.cardDetail,
                    cardIllustrationDetail = prevCard.cardIllustrationDetail,
                    category = prevCard.category,
                    featureCardActionState = cardActionState,
                    cardAction = prevCard.cardAction,
                    uiCTAIndicator = prevCard.uiCTAIndicator
                )
            }
        }
        return null
    }

    /**
     * The checks run in order. For example, a null old card with a non-null new card gives
     * OLD_IS_NULL, and two non-null cards fall through to BOTH_ARE_NOT_NULL without their contents
     * being compared.
     */
    fun compareNullCards(oldCard: Card?, newCard: Card?): NullableCheck {
        when {
            (oldCard == null && newCard == null) -> {
                return NullableCheck.BOTH_ARE_NULL
            }

            (oldCard == null && newCard != null) -> {
                return NullableCheck.OLD_IS_NULL
            }

            (oldCard != null && newCard == null) -> {
                return NullableCheck.RECENT_IS_NULL
            }
        }
        return NullableCheck.BOTH_ARE_NOT_NULL
    }

    /**
     * The description is always empty, and two indicators are set: actionCtaIndicator becomes the
     * illustration's indicator icon, and cardDrawable becomes the CTA indicator icon alongside
     * cardColor.
     */
    fun createFeatureCard(
        cardContext: CardContext,
        cardActionState: FeatureCardActionState,
        title: String,
        actionCtaIndicator: Int,
        cardDrawable: CardDrawable,
        cardCategory: CardCategory, cardColor: CardColor,
        actionHandler: CardActionHandler
    ): FeatureCard {
        return FeatureCard(
            cardContext = cardContext,
            cardDetail = CardDetail(
                title = title,
                description = ""
            ),
            cardIllustrationDetail = CardIllustrationDetail(
                indicatorIcon = actionCtaIndicator
            ),
            category = cardCategory,
            featureCardActionState = cardActionState,
            cardAction = CardAction(
                actionHandler = actionHandler
            ),
            uiCTAIndicator = CardUICTAIndicator(
                cardColor = cardColor,
                ctaIndicatorIcon = cardDrawable
            )
        )
    }

    /**
     * TimeUnit.toDays truncates toward zero, so a time 36 hours ago gives 1 and one 23 hours ago
     * gives 0. A time in the future gives zero or a negative count.
     */
    fun daysElapsedFrom(timeIsMillis: Long): Long {
        val now = System.currentTimeMillis()
        val delta = now - timeIsMillis
        return TimeUnit.MILLISECONDS.toDays(delta)
    }


    /**
     * Returns the normal and pressed threat count colors, resolved against the given context's
     * theme, as one CardColor.
     */
    fun getNeedAttentionCardColor(resources: Resources, context: Context): CardColor {
        val normalColor =
            ResourcesCompat.getColor(
                resources, R.color.dashboard_card_threats_count_normal,
                context.theme
            )
        val pressColor =
            ResourcesCompat.getColor(
                resources, R.color.dashboard_card_threats_count_pressed,
                context.theme
            )
        return CardColor(normalColor, pressColor)
    }

    /**
     * Returns the featureCard of the first entry whose context matches by isSameCard, and that
     * card may itself be null for a removed entry. It also returns null when the
     * ChangedFeatureCard or its list is null or no entry matches.
     */
    fun prepareFeatureCard(
        cardContext: CardContext,
        changedFeatureCard: ChangedFeatureCard?
    ): FeatureCard? {
        var prevCard: FeatureCard? = null
        changedFeatureCard?.featureCardsWithContext?.let {
            for (card in it) {
                if (cardContext.isSameCard(card.cardContext)) {
                    prevCard = card.featureCard
                    break
                }
            }
        }
        return prevCard
    }

    fun removeFeatureCard(
        cardContext: CardContext,
        changedFeatureCard: ChangedFeatureCard?
    ): ChangedFeatureCard {
        McLog.d(TAG, "Remove feature card:$cardContext")
        val featureCardsWithContext: MutableList<ChangedFeatureCardWithContext> = ArrayList()
        changedFeatureCard?.featureCardsWithContext?.let {
            for (card in it) {
                // Each matching entry is replaced rather than dropped: the new entry has the given
                // cardContext and a null card, so the list keeps its size and order. Other entries
                // are kept as they are.
                if (cardContext.isSameCard(card.cardContext)) {
                    McLog.d(TAG, "Remove feature card:$cardContext removed the card")
                    featureCardsWithContext.add(
                        ChangedFeatureCardWithContext(
                            cardContext, null
                        )
                    )
                } else {
                    featureCardsWithContext.add(card)
                }
            }
        }
        // With a null input, the result has an empty feature list and null for the other three
        // cards.
        return ChangedFeatureCard(
            featureCardsWithContext = featureCardsWithContext,
            protectionMenuCardWithContext = changedFeatureCard?.protectionMenuCardWithContext,
            updateProtectionCardWithContext = changedFeatureCard?.updateProtectionCardWithContext,
            discoverMoreCardWithContext = changedFeatureCard?.discoverMoreCardWithContext
        )
    }

    fun updateNotificationCardDisplayStatus(
        appLocalStateManager: AppLocalStateManager,
        featureName: String,
        isFeatureUnlocked: Boolean
    ) {
        val notificationCardId = DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.cardId
        // A locked feature removes the notification permission card from those shown for
        // featureName; an unlocked feature adds it to be shown.
        if (!isFeatureUnlocked) {
            appLocalStateManager.removeCardShown(featureName, notificationCardId)
        } else {
            appLocalStateManager.addCardToShow(featureName, notificationCardId)
        }
    }

}
