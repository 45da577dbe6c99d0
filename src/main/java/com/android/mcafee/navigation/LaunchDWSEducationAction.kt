/*
 * Broadcasts an intent from NavigationHelper that opens the onboarding scan landing screen URI,
 * with NavOptions popping back to nav_graph while keeping it; event data is not read.
 */
package com.android.mcafee.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

class LaunchDWSEducationAction(application: Application, event: Event) :
    AndroidActionASync(application = application, event = event) {

    override fun run() {
        super.run()
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, false) // This removes the previous stack
            .build()
        val uri: Uri = NavigationUri.URI_ONBOARDING_SCAN_LANDING_SCREEN.uri
        // The same fixed destination and options are used on every run.
        val intent: Intent = NavigationHelper.getIntent(application, uri, navOptions)
        application.sendBroadcast(intent)
    }
}
