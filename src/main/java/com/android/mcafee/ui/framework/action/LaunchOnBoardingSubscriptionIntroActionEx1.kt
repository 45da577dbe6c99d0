/*
 * Sends the user to the first variant of the onboarding subscription intro screen. It broadcasts
 * that screen's deep-link uri together with NavOptions that pop the back stack down to nav_graph.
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
class LaunchOnBoardingSubscriptionIntroActionEx1(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    /*
    * Back stack will be cleared
    * Redirects to On boarding subscription intro Ex1 screen
    */
    override fun run() {
        super.run()
        // Inclusive is false, so nav_graph itself is kept. Only the entries above it are cleared
        // before the variant screen is shown.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, false)
            .build()
        val uri = NavigationUri.ONBOARDING_SUBSCRIPTION_INTRO_EX1_SCREEN.uri
        // Apart from the uri, this broadcast is identical to the one in the plain intro action.
        // Only the target screen differs.
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application, uri,
                navOptions
            )
        )
    }
}
