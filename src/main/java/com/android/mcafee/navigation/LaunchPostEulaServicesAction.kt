/*
 * Opens the post-EULA services screen by broadcasting its navigation URI with an inclusive pop of
 * the navigation graph, so screens shown before it are cleared from the back stack.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

internal class LaunchPostEulaServicesAction constructor(
        application: Application, event: Event
) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, true)
                .build()
        val uri = NavigationUri.URI_POST_EULA_SERVICES.getUri()
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
