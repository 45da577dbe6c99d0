/*
 * Opens the onboarding education screen by broadcasting its navigation URI with options that pop
 * the whole navigation graph, inclusive, so the screen starts a fresh back stack and Back cannot
 * return to earlier screens.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

internal class LaunchOnboardingEducationAction constructor(
        application: Application, event: Event
) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, true)
                .build()
        val uri = NavigationUri.URI_ONBOARD_EDUCATION.getUri()
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
