/*
 * Reads an optional home target URL from the event data, builds the north star purchase
 * celebrations URI from it, and broadcasts the navigation intent that NavigationHelper builds. The
 * nav options pop the back stack to the root nav graph.
 */
package com.android.mcafee.navigation.north_star

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.framework.R

/**
 * This action will navigate to Activation & Purchase Celebration Screen.
 */
class LaunchActivationPurchaseCelebrationScreenAction(
    application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val homeTargetUrlObj = event.data[HOME_TARGET_URL]
        val targetUrl: String =
            (homeTargetUrlObj as? String).orEmpty()
        // With inclusive false, destinations above nav_graph are cleared but the graph itself
        // stays.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, false)
            .build()
        val uri = NavigationUri.URI_NORTH_STAR_PURCHASE_CELEBRATIONS.getUri(targetUrl)
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application,
                uri,
                navOptions
            )
        )

    }

    companion object {
        const val HOME_TARGET_URL = "home_target_url"
    }
}
