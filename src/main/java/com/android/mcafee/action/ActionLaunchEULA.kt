/*
 * Asynchronous action that opens the EULA screen by broadcasting the navigation intent that
 * NavigationHelper builds for the EULA URI.
 */
package com.android.mcafee.action

import android.app.Application
import android.net.Uri

import androidx.navigation.NavOptions

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.framework.R

class ActionLaunchEULA(application: Application, event: Event) : AndroidActionASync(application, event) {
    @Override
    override fun run(){
        super.run()
        // Popping up to nav_graph with inclusive set to true clears the back stack, so Back from
        // the EULA screen does not return to earlier screens.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        val uri: Uri = NavigationUri.URI_EULA_SCREEN.uri
        application.sendBroadcast(NavigationHelper.getIntent(application, uri,options))
    }
}
