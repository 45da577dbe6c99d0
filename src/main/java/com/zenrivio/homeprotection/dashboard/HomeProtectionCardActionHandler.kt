/*
 * Handles a tap on the dashboard's home protection card by logging an analytics event, then
 * navigating to the home protection screen.
 */
package com.zenrivio.homeprotection.dashboard

import android.app.Activity
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.framework.NavigationUri
import com.zenrivio.homeprotection.analytics.HomeProtectionDashboardCardAnalytics

class HomeProtectionCardActionHandler: CardActionHandlerExpanded {

    override fun onCardClicked(activity: Activity,
                               navController: NavController,
                               arguments: CardActionData?): Boolean {
        HomeProtectionDashboardCardAnalytics.homeProtectionMenuCardActionAnalytics()
        // The argument is the literal string "null", not a null reference, and the incoming card
        // arguments are never used.
        navController.navigate(NavigationUri.HOME_PROTECTION.getUri("null"))
        // Always returns true, whatever the navigation does.
        return true
    }
}
