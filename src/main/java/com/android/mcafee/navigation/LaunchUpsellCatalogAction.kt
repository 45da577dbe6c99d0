/*
 * Opens the upsell catalog screen for a flow read from the event data under KEY_FLOW. It passes
 * that flow into the catalog URI and broadcasts it with a pop back to the navigation graph that
 * keeps the graph entry.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

internal class LaunchUpsellCatalogAction constructor(application: Application, event: Event) : AndroidActionASync(application, event) {
    companion object {
        const val KEY_FLOW = "KEY_FLOW"
    }

    override fun run() {
        super.run()
        // A missing or non-String flow falls back to an empty string instead of failing the cast.
        val flow = event.data[KEY_FLOW] as? String ?: ""
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, false)
            .build()
        val uri = NavigationUri.URI_UPSELL_CATALOG_SCREEN.getUri(flow)
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
