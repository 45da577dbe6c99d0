/*
 * Runs as an asynchronous event-bus action that logs the Bundle from its live data and then
 * broadcasts a navigation intent for the remediation success screen URI. The base run() is invoked
 * first, and the broadcast intent carries no data taken from the event.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.os.Bundle
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog

class RemediationSuccessUIAction constructor(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    override fun run() {
        super.run()
        event.data
        // A null live-data value is accepted, and it is used only for the debug log line.
        val value = liveData.value as Bundle?
        McLog.d("value", "value $value")
        NavigationHelper.getIntent(application, NavigationUri.REMEDIATION_SUCCESS_SCREEN.uri)
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application,
                NavigationUri.REMEDIATION_SUCCESS_SCREEN.uri)
        )
    }
}
