/*
 * Sends the user to the licence-check screen by broadcasting a navigation intent built from a
 * deep-link uri and NavOptions. The options pop the back stack down to nav_graph but keep
 * nav_graph itself.
 */
package com.android.mcafee.ui.framework.action

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.framework.R

@StabilityInferred(parameters = 0)
class LaunchDeviceLicenseCheckAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    /*
    * Redirects to License check screen
    */
    override fun run() {
        super.run()
        // Inclusive is false, so entries above nav_graph are removed and nav_graph stays as the
        // root.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, false)
            .build()
        val uri = NavigationUri.URI_LICENSE_CHECK.uri
        // No navigation happens in this action. It only broadcasts the intent that
        // NavigationHelper builds from the uri and options.
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application, uri,
                navOptions
            )
        )
    }
}
