/*
 * Drives the parental-controls dashboard card. A tap records menu analytics and then navigates to
 * the child users list. When the card's screen analytics are posted, it records a separate card
 * event.
 */
package com.zenrivio.parental.dashboard

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.framework.NavigationUri
import com.zenrivio.parental.analytics.ParentalControlDashboardCardAnalytics

class ParentalControlCardActionHandler : CardActionHandlerExpanded {

    override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
        //Add Analytics
        ParentalControlDashboardCardAnalytics.parentalControlMenuCardActionAnalytics()

        // Navigation goes through a deep-link URI rather than a destination id, so the target only
        // has to be registered under that URI in the graph.
        navController.navigate(NavigationUri.CHILD_USERS_LIST.getUri())
        // Returns true on every tap, whatever the activity or arguments passed in.
        return true
    }

    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        ParentalControlDashboardCardAnalytics.parentalControlMenuCardAnalytics()
        // Also returns true unconditionally; the card context and extras are not read.
        return true
    }



}
