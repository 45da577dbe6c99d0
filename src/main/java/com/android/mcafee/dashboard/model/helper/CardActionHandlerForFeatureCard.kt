/*
 * Base for feature cards that adds builder-driven state tracking around the dispatch in
 * CardActionHandlerExpanded. A click that returns status 0 records TRIGGERED through the builder.
 * For events, the builder's common handler runs first and ends processing when it returns 0. On
 * resume, the subclass's isCardRemoved answer moves the card to COMPLETED or NONE before the
 * inherited dispatch runs. Both entry points are final, so subclasses customise behaviour only
 * through the hooks.
 */
package com.android.mcafee.dashboard.model.helper

import android.app.Activity
import android.os.Bundle

import androidx.navigation.NavController

import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardEventId
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.zenrivio.android.debug.McLog

abstract class CardActionHandlerForFeatureCard(
    mBuilder: DashboardFeatureCardBuilder, mCardContext: CardContext) : CardActionHandlerExpanded  {

    private val featureCardBuilder: DashboardFeatureCardBuilder = mBuilder

    val cardContext: CardContext = mCardContext

    /**
     * A null result skips the resume state change; true selects COMPLETED and false selects NONE.
     */
    open fun isCardRemoved(): Boolean? {
        return null
    }

    /**
     * Consulted only when moveFeatureCardActionState returns false, to decide whether the builder
     * should refresh anyway.
     */
    open fun forceRefreshOnCardRemoved(): Boolean {
        return false
    }

    override fun onCardCancelled(
        activity: Activity,
        navController: NavController,
        data: CardActionData?
    ): Int {
        return super.onCardCancelled(activity, navController, data)
    }

    final override fun onHandleAction(activity: Activity, navController: NavController, arguments: CardActionData?): Int {
        // The status comes from onCardClicked via the interface, so 0 means the subclass handled
        // the click.
        val status = super.onHandleAction(activity, navController, arguments)
        if (status == 0) {
            McLog.d(
                "DashboardFCardHdlr", "Adding action state to TRIGGERED for "
                        + cardContext.cardId
            )
            featureCardBuilder.addActionDetail(cardContext, FeatureCardActionState.TRIGGERED)
        }
        return status
    }

    /**
     * The cardContext parameter shadows the property, so this method uses the context passed in,
     * not the one given to the constructor.
     */
    final override fun onHandleEvent(cardContext: CardContext, eventId: Int, extras: Bundle): Int {
        // A result of 0 means the builder consumed the event, and no hook in this class runs.
        val eventHandledStatus = featureCardBuilder.onHandleCommonEvent(cardContext, eventId, extras)
        if (eventHandledStatus == 0) {
            return 0 // Don't process further.
        }

        if (CardEventId.ON_RESUME.eventId == eventId) {
            val isRemoved = isCardRemoved()
            if (isRemoved != null) {
                val newState = if (isRemoved) FeatureCardActionState.COMPLETED else FeatureCardActionState.NONE
                // A refresh happens only when the move returns false and forceRefreshOnCardRemoved
                // is true.
                if (!DashboardCardBuilderHelper.moveFeatureCardActionState(
                        cardContext, featureCardBuilder, newState
                    ) && forceRefreshOnCardRemoved()
                ) {
                    featureCardBuilder.refresh()
                }
            }
        }
        // Still reached on resume, so onResume runs after the state move.
        return super.onHandleEvent(cardContext, eventId, extras);
    }

    companion object
}
