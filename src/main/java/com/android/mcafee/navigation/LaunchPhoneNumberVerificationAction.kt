/*
 * Opens the phone number verification primer by broadcasting its navigation URI with navigation
 * options built before the broadcast.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

/**
 * Opens the phone number verification primer screen.
 */
class LaunchPhoneNumberVerificationAction constructor(
        application: Application,
        event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        val options =
                NavOptions.Builder()
                        .setPopUpTo(R.id.nav_graph, false)
                        .build()

       val uri = NavigationUri.PHONE_NUMBER_VERIFICATION_PRIMER.getUri()

        application.sendBroadcast(
                NavigationHelper.getIntent(application, uri, options))

    }
}
