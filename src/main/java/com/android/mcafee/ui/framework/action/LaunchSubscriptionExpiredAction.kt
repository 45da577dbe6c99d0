/*
 * Sends the user to the trial-expired screen by broadcasting a navigation intent. This is the only
 * action here that sets inclusive to true, so nav_graph itself is popped along with everything
 * above it.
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
class LaunchSubscriptionExpiredAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    /*
    * Back stack will be cleared
    * Redirects to trial expired screen
    */
    override fun run() {
        super.run()
        // Inclusive is true: with nav_graph, A, B on the stack, all three are popped before the
        // expired screen is shown.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        val uri = NavigationUri.URI_TRIAL_EXPIRED_SCREEN.uri
        // NavigationHelper packs the uri and options into the intent, and the receiver performs
        // the navigation.
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application, uri,
                navOptions
            )
        )
    }
}
