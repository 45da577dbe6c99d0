/*
 * Broadcasts the navigation URI of the what's new screen with a non-inclusive pop to the
 * navigation graph, which removes the screens above the graph entry but keeps the graph entry
 * itself.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

/**
 * Opens the "what's new" screen.
 */
class LaunchWhatsNewAction constructor(
        application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, false)
                .build()
        val uri = NavigationUri.WHATS_NEW_SCREEN.getUri()
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
