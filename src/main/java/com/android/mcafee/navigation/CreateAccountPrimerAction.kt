/*
 * Broadcasts an intent from NavigationHelper that opens the create-account primer URI, with
 * NavOptions that pop back to nav_graph without removing it; no event data is read.
 */
package com.android.mcafee.navigation

import android.app.Application
import android.net.Uri
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.framework.R

/**
 * This class is responsible to navigate to the Create Account Primer screen
 */
class CreateAccountPrimerAction(
    application: Application,
    event: Event
) : AndroidActionASync(application = application, event = event) {

    override fun run() {
        super.run()

        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, false) // This removes the previous stack
            .build()

        val createAccountPrimer: Uri = NavigationUri.CREATE_ACCOUNT_PRIMER.uri

        // This action only sends the broadcast and navigates nothing itself.
        application.sendBroadcast(NavigationHelper.getIntent(application, createAccountPrimer, navOptions))
    }


}
