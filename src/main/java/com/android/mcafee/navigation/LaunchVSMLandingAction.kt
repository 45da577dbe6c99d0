/*
 * Opens the main onboarding scan screen by broadcasting its navigation URI with a non-inclusive
 * pop to the navigation graph, so the screens above the graph entry are cleared but the graph
 * entry remains.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

internal class LaunchVSMLandingAction constructor(
        application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, false)
                .build()
        val uri = NavigationUri.URI_MAIN_ONBOARD_SCAN_SCREEN.getUri()
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
