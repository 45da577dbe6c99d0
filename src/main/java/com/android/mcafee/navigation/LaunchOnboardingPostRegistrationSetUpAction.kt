/*
 * Opens the post-registration setup step of onboarding by broadcasting its navigation URI with
 * options that pop the navigation graph inclusively, so every earlier screen is cleared from the
 * back stack before it appears.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

internal class LaunchOnboardingPostRegistrationSetUpAction constructor(
        application: Application, event: Event
) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, true)
                .build()
        val uri = NavigationUri.URI_ONBOARD_POST_REGISTRATION_SETUP.getUri()
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
