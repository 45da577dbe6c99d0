/*
 * Opens the feedback screen by broadcasting a navigation intent built from the feedback screen URI
 * and pop-up options.
 */
package com.android.mcafee.action

import android.app.Application

import androidx.navigation.NavOptions

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.framework.R

class LaunchFeedbackScreenAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        // Pops back to the feedback nav graph inclusively (second argument true) without saving
        // its state (third argument false), so that graph's entries are removed when this
        // navigation is applied.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.feedback_nav_graph, true, false)
            .build()

        val uri = NavigationUri.URI_FEEDBACK_SCREEN.uri
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
