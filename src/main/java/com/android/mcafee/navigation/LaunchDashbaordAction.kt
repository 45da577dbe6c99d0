/*
 * Resolves a home-screen destination name from event data and broadcasts navigation to it.
 * custom_destination wins, then af_deeplink_destination unless it is DEFAULT; an empty result
 * becomes DEFAULT, and HomeScreenNavigationHelper maps the name to a URI.
 */
package com.android.mcafee.navigation

import android.app.Application
import android.net.Uri
import androidx.navigation.NavOptions
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ui.framework.R

class LaunchDashbaordAction(application: Application, event: Event) :
    AndroidActionASync(application = application, event = event) {
    override fun run() {
        super.run()

        // A missing key yields an empty string, so a missing
        // custom_destination triggers the fallback below.
        var screenName = event.data["custom_destination"]?.toString() ?: ""
        var afDlDestination =
            event.data["af_deeplink_destination"]?.toString() ?: ""

        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, false) // This removes the previous stack
            .build()

        // Example: with custom_destination absent and af_deeplink_destination "X", the result is
        // "X"; with both absent it stays empty, so data is DEFAULT.
        if (screenName.isEmpty() && afDlDestination != "DEFAULT") {
            screenName = afDlDestination
        }

        val data = screenName.ifEmpty {
            "DEFAULT"
        }

        val uri: Uri = HomeScreenNavigationHelper(application).getHomeScreenUri(data)


        application.sendBroadcast(NavigationHelper.getIntent(application, uri, navOptions))
    }


}
