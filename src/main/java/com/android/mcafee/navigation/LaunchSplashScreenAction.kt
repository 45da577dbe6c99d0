/*
 * Returns to the splash screen by broadcasting its navigation URI with an inclusive pop of the
 * navigation graph, which clears the entire back stack before the splash screen is shown.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

internal class LaunchSplashScreenAction constructor(
        application: Application, event: Event
) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, true)
                .build()
        val uri = NavigationUri.URI_LAUNCH_SPLASH_SCREEN.getUri()
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
