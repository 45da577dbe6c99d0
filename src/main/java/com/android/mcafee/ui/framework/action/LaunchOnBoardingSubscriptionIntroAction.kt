/*
 * Sends the user to the onboarding subscription intro screen by broadcasting a navigation intent.
 * The intent pairs that screen's deep-link uri with NavOptions that pop everything above
 * nav_graph.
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
class LaunchOnBoardingSubscriptionIntroAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    /*
    * Redirects to On boarding subscription intro screen
    */
    override fun run() {
        super.run()
        // Inclusive is false: for a stack of nav_graph, A, B, the entries A and B are popped and
        // nav_graph stays beneath the new screen.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, false)
            .build()
        val uri = NavigationUri.ONBOARDING_SUBSCRIPTION_INTRO_SCREEN.uri
        // The receiver of this broadcast does the actual navigation, using the uri and options
        // packed by NavigationHelper.
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application, uri,
                navOptions
            )
        )
    }
}
