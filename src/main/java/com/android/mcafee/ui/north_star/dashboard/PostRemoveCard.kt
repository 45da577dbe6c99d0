/*
 * Asks a feature card's action handler to remove the card by sending it the remove-card event for
 * that card's context, logging the request first.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.os.Bundle
import com.android.mcafee.dashboard.model.CardEventId
import com.android.mcafee.dashboard.model.FeatureCard
import com.zenrivio.android.debug.McLog

object PostRemoveCard : (FeatureCard, Bundle?) -> Unit {
    override fun invoke(featureCard: FeatureCard, additionalBundle: Bundle?) {
        McLog.d("QuickAction", "Removing card for:${featureCard.cardContext}")
        // The handler always receives a non-null bundle; a null argument becomes an empty one.
        val bundle = additionalBundle ?: Bundle()
        featureCard.cardAction.actionHandler.onHandleEvent(
            featureCard.cardContext,
            CardEventId.REMOVE_CARD.eventId,
            bundle)
    }
}
