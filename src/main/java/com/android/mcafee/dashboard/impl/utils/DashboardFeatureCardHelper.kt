/*
 * Builds position-based editors over the four card lists held in a DashboardCardsList, and routes
 * events to the cards of that structure. Each get...UpdateHandler call returns a new anonymous
 * CardUpdateInterface that holds no list of its own; it reads and writes the list inside the
 * DashboardCardsList it was given, so changes appear there at once and every handler built from
 * the same object shares that state. Each handler's add casts the incoming card to its list's
 * element type, so a card of another type throws there. postEventToCards visits the single cards
 * first, then the four lists, and hands the event to each card whose context matches, or to every
 * card when no context is given.
 */
package com.android.mcafee.dashboard.impl.utils

import android.os.Bundle
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardWithContext
import com.android.mcafee.dashboard.model.DashboardCardsList
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.zenrivio.android.debug.McLog

object DashboardFeatureCardHelper {
    /**
     * The returned object captures dashboardCardsList. Indexes pass straight through with no check
     * of their own, so any out-of-range index is handled, or thrown, by the backing list.
     */
    internal fun getDiscoverMoreCardUpdateHandler(dashboardCardsList: DashboardCardsList): CardUpdateInterface {
        return object: CardUpdateInterface{
            /**
             * Add the card to the list at the given position
             */
            override fun add(index:Int, cardWithContext:CardWithContext) {
                McLog.d("Dashboard.cardMgr.OBS", "Add discover more card at: $index")
                // The cast means only a DiscoverMoreCard may be passed; any other CardWithContext
                // throws ClassCastException before the list changes. Inserting shifts the card at
                // index and all later ones one place right, e.g. adding at 1 to [A, B] gives [A,
                // new, B].
                dashboardCardsList.discoverMoreCardList.discoverMoreCardList.add(index, cardWithContext as DiscoverMoreCard)
            }

            /**
             * Returns the context of the card at the given position
             */
            override fun getCardContextAt(index: Int):CardContext {
                // Read-only: the card stays in the list.
                return dashboardCardsList.discoverMoreCardList.discoverMoreCardList.get(index).cardContext
            }

            override fun getSize() : Int {
                // Read from the shared list on each call, so it reflects changes made through this
                // handler or directly on the list.
                return dashboardCardsList.discoverMoreCardList.discoverMoreCardList.size
            }

            /**
             * Remove the card at given position and return it
             */
            override fun removeAt(index: Int):CardWithContext {
                McLog.d("Dashboard.cardMgr.OBS", "Remove discover more card at: $index")
                // Later cards shift one place left, so removing index 0 from [A, B, C] returns A
                // and leaves B at index 0; removing several cards by ascending index needs that
                // shift accounted for.
                val cardAtPosition = dashboardCardsList.discoverMoreCardList.discoverMoreCardList.removeAt(index)
                return cardAtPosition
            }
        }
    }

    /**
     * Same shape as the discover-more handler but bound to featureCardList.
     */
    internal fun getFeatureCardUpdateHandler(dashboardCardsList: DashboardCardsList): CardUpdateInterface {
        return object: CardUpdateInterface{
            /**
             * Add the card to the list at the given position
             */
            override fun add(index:Int, cardWithContext:CardWithContext) {
                McLog.d("Dashboard.cardMgr.OBS", "Add feature card at: $index")
                // Only a FeatureCard passes this cast; anything else throws before the insert.
                dashboardCardsList.featureCardList.featureCardList.add(index, cardWithContext as FeatureCard)
            }

            /**
             * Returns the context of the card at the given position
             */
            override fun getCardContextAt(index: Int):CardContext {
                return dashboardCardsList.featureCardList.featureCardList.get(index).cardContext
            }

            override fun getSize() : Int {
                return dashboardCardsList.featureCardList.featureCardList.size
            }

            /**
             * Remove the card at given position and return it
             */
            override fun removeAt(index: Int):CardWithContext {
                // The size is logged before removal, so removing index 2 from a list of 3 logs
                // total size 3.
                McLog.d("Dashboard.cardMgr.OBS", "Remove feature card at: $index total size is ${dashboardCardsList.featureCardList.featureCardList.size}")
                val cardAtPosition = dashboardCardsList.featureCardList.featureCardList.removeAt(index)
                return cardAtPosition
            }
        }
    }

    /**
     * Same shape as the other handlers but bound to protectionMenuCardList.
     */
    internal fun getProtectionMenuCardUpdateHandler(dashboardCardsList: DashboardCardsList): CardUpdateInterface {
        return object: CardUpdateInterface{
            /**
             * Add the card to the list at the given position
             */
            override fun add(index:Int, cardWithContext:CardWithContext) {
                McLog.d("Dashboard.cardMgr.OBS", "Add protection menu card at: $index")
                // Only a ProtectionMenuCard passes this cast.
                dashboardCardsList.protectionMenuCardList.protectionMenuCardList.add(index, cardWithContext as ProtectionMenuCard)
            }

            /**
             * Returns the context of the card at the given position
             */
            override fun getCardContextAt(index: Int):CardContext {
                return dashboardCardsList.protectionMenuCardList.protectionMenuCardList.get(index).cardContext
            }

            override fun getSize() : Int {
                return dashboardCardsList.protectionMenuCardList.protectionMenuCardList.size
            }

            /**
             * Remove the card at given position and return it
             */
            override fun removeAt(index: Int):CardWithContext {
                McLog.d("Dashboard.cardMgr.OBS", "Remove protection menu card at: $index")
                val cardAtPosition = dashboardCardsList.protectionMenuCardList.protectionMenuCardList.removeAt(index)
                return cardAtPosition
            }
        }
    }

    /**
     * Same shape as the other handlers but bound to updateProtectionCardList.
     */
    internal fun getUpdateProtectionCardUpdateHandler(dashboardCardsList: DashboardCardsList): CardUpdateInterface {
        return object: CardUpdateInterface{
            /**
             * Add the card to the list at the given position
             */
            override fun add(index:Int, cardWithContext:CardWithContext) {
                McLog.d("Dashboard.cardMgr.OBS", "Add update protection  card at: $index")
                // Only an UpdateProtectionCard passes this cast.
                dashboardCardsList.updateProtectionCardList.updateProtectionCardList.add(index, cardWithContext as UpdateProtectionCard)
            }

            /**
             * Returns the context of the card at the given position
             */
            override fun getCardContextAt(index: Int):CardContext {
                return dashboardCardsList.updateProtectionCardList.updateProtectionCardList.get(index).cardContext
            }

            override fun getSize() : Int {
                return dashboardCardsList.updateProtectionCardList.updateProtectionCardList.size
            }

            /**
             * Remove the card at given position and return it
             */
            override fun removeAt(index: Int):CardWithContext {
                McLog.d("Dashboard.cardMgr.OBS", "Remove update protection  card at: $index")
                val cardAtPosition = dashboardCardsList.updateProtectionCardList.updateProtectionCardList.removeAt(index)
                return cardAtPosition
            }
        }
    }

    /**
     * A null cardContext broadcasts to every present card; a non-null one reaches only cards for
     * which cardContext.isSameCard(card context) is true, so zero, one or several cards may
     * receive it. Order is activation card, title, protect-more-device card, subscription banner,
     * subscription floating card, then the feature, protection menu, update protection and
     * discover more lists, each in list order. The same extras Bundle object is passed to every
     * handler called.
     */
    internal fun postEventToCards(dashboardCardsList: DashboardCardsList, cardContext: CardContext?, eventId: Int, extras: Bundle)
    {
        // Optional single cards that are null are skipped without a call.
        dashboardCardsList.activationCard?.let {
            cardContext.let { context->
                if (context?.isSameCard(it.cardContext) == true || context == null) {
                    val actionHandler = it.cardAction.actionHandler
                    // The handler receives its own card's context rather than the argument, which
                    // may be null.
                    actionHandler.onHandleEvent(it.cardContext, eventId, extras)
                }
            }
        }

        dashboardCardsList.dashboardTitle?.let {
            cardContext.let { context->
                if (context?.isSameCard(it.cardContext) == true || context == null) {
                    val actionHandler = it.cardAction.actionHandler
                    actionHandler.onHandleEvent(it.cardContext, eventId, extras)
                }
            }
        }

        dashboardCardsList.protectMoreDeviceCard?.let {
            cardContext.let { context->
                if (context?.isSameCard(it.cardContext) == true || context == null) {
                    val actionHandler = it.cardAction.actionHandler
                    actionHandler.onHandleEvent(it.cardContext, eventId, extras)
                }
            }
        }

        dashboardCardsList.subscriptionBannerCard?.let {
            cardContext.let { context->
                if (context?.isSameCard(it.cardContext) == true || context == null) {
                    val actionHandler = it.cardAction.actionHandler
                    actionHandler.onHandleEvent(it.cardContext, eventId, extras)
                }
            }
        }

        dashboardCardsList.subscriptionFloatingCard?.let {
            cardContext.let { context->
                if (context?.isSameCard(it.cardContext) == true || context == null) {
                    val actionHandler = it.cardAction.actionHandler
                    actionHandler.onHandleEvent(it.cardContext, eventId, extras)
                }
            }
        }

        // List cards are visited only after all single cards; an empty list sends nothing.
        dashboardCardsList.featureCardList.featureCardList.forEach { featureCard->
            featureCard.let {
                cardContext.let { context->
                    if (context?.isSameCard(it.cardContext) == true || context == null) {
                        val actionHandler = it.cardAction.actionHandler
                        actionHandler.onHandleEvent(it.cardContext, eventId, extras)
                    }
                }
            }
        }

        // Protection menu cards are visited after all feature cards.
        dashboardCardsList.protectionMenuCardList.protectionMenuCardList.forEach { protectionMenuCard->
            protectionMenuCard.let {
                cardContext.let { context->
                    if (context?.isSameCard(it.cardContext) == true || context == null) {
                        val actionHandler = it.cardAction.actionHandler
                        actionHandler.onHandleEvent(it.cardContext, eventId, extras)
                    }
                }
            }
        }

        // Update protection cards come next, in list order.
        dashboardCardsList.updateProtectionCardList.updateProtectionCardList.forEach { updateProtectionCard->
            updateProtectionCard.let {
                cardContext.let { context->
                    if (context?.isSameCard(it.cardContext) == true || context == null) {
                        val actionHandler = it.cardAction.actionHandler
                        actionHandler.onHandleEvent(it.cardContext, eventId, extras)
                    }
                }
            }
        }

        // Discover more cards are visited last.
        dashboardCardsList.discoverMoreCardList.discoverMoreCardList.forEach { discoverMoreCard->
            discoverMoreCard.let {
                cardContext.let { context->
                    if (context?.isSameCard(it.cardContext) == true || context == null) {
                        val actionHandler = it.cardAction.actionHandler
                        // In broadcast mode every discover more card gets the event, each with its
                        // own context.
                        actionHandler.onHandleEvent(it.cardContext, eventId, extras)
                    }
                }
            }
        }

    }
}
