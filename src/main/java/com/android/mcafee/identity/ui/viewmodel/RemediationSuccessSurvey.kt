/*
 * Runs as an asynchronous event-bus action that logs the Bundle carried in its live data and then
 * broadcasts a navigation intent for the remediation success survey deep link. The base run() is
 * invoked before anything else.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.os.Bundle
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog

class RemediationSuccessSurvey constructor(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    override fun run() {
        super.run()
        // The cast accepts a null value, and the Bundle is only logged, never passed into the
        // navigation intent.
        val value = liveData.value as Bundle?
        McLog.d("value", "value $value")
        val deepLink = NavigationUri.REMEDIATION_SUCCESS_SURVEY_SCREEN.uri;
        NavigationHelper.getIntent(application, deepLink)
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application,
                deepLink)
        )
    }
}
