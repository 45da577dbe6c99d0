/*
 * A zero-argument click callback for a subscription banner. It captures the card, activity,
 * NavController and action data when it is built, then hands them to the card's action handler on
 * each invocation.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.SubscriptionBannerCard

class SubscriptionBannerClickAction(
    private val subscriptionBannerCard: SubscriptionBannerCard,
    private val activity: Activity,
    private val navController: NavController,
    private val cardActionData: CardActionData
) : () -> Unit{
    /**
     * The handler is looked up through the card each time the callback runs, and the work is
     * delegated to it entirely; nothing is returned.
     */
    override fun invoke() {
        subscriptionBannerCard.cardAction.actionHandler.onHandleAction(
            activity,
            navController,
            cardActionData
        )
    }
}
