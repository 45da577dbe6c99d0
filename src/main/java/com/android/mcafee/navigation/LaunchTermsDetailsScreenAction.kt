/*
 * Opens the terms details screen by broadcasting its navigation URI with null navigation options,
 * unlike the other launch actions here, so no back-stack pop is requested.
 */
package com.android.mcafee.navigation

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri

class LaunchTermsDetailsScreenAction  constructor(
    application: Application,
    event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        application.sendBroadcast(
            NavigationHelper.getIntent(application, NavigationUri.URI_NORTH_STAR_TERMS_DETAILS.getUri(), null))
    }
}
