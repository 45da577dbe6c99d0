/*
 * Handles the unlock-all-features card. Tapping it starts purchase navigation with a partner
 * check, using the dashboard context's ledger and config managers and the tag
 * "unlock_all_features". The cancel and event callbacks take no action and return 1.
 */
package com.android.mcafee.dashboard.impl

import android.app.Activity
import android.os.Bundle

import androidx.navigation.NavController

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.navigation.UpsellNavigationHelper

internal class UnlockAllActionHandler(private val dashboardContext: DashboardContext) :
    CardActionHandler {

    /**
     * Only navController and the dashboard context's managers feed the navigation call, and the
     * method returns 0 once that call returns.
     */
    override fun onHandleAction(activity: Activity, navController: NavController, arguments: CardActionData?): Int {
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
            navController,
            dashboardContext.ledgerManager,
            dashboardContext.configManager,
            "unlock_all_features"
        )
        return 0
    }

    override fun onCardCancelled(activity: Activity, navController: NavController, arguments: CardActionData?): Int {
        return 1
    }

    override fun onHandleEvent(cardContext: CardContext, eventId: Int, extras: Bundle): Int {
        return 1
    }
}
