/*
 * Shows the onboarding welcome screen by broadcasting its navigation URI with options that pop the
 * whole navigation graph inclusively, leaving the welcome screen as the only entry on a freshly
 * cleared back stack.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

internal class LaunchOnboardingWelcomeAction constructor(
        application: Application, event: Event
) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, true)
                .build()
        val uri = NavigationUri.URI_ONBOARD_WELCOME.getUri()
        application.sendBroadcast(NavigationHelper.getIntent(application, uri,
                options))
    }
}
