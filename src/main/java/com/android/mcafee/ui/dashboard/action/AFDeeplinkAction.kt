/*
 * Turns a deep link carried by an event into a navigation broadcast, so that whatever receives the
 * broadcast can act on the link.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application
import android.net.Uri
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.navigation.NavigationHelper

class AFDeeplinkAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        // A missing "AF_DEEPLINK" entry is not rejected: Kotlin's null-safe toString gives the
        // text "null", and that text is then parsed as the URI.
        val data: Any? = event.data["AF_DEEPLINK"]
        val uriString = data.toString()
        val navOptions = NavOptions.Builder().build()
        val uri = Uri.parse(uriString)
        NavigationHelper.getIntent(application, uri,navOptions)
        application.sendBroadcast(NavigationHelper.getIntent(application, uri,navOptions))
    }
}
