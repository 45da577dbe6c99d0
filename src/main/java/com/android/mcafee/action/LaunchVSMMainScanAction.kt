/*
 * Opens the main VSM scan screen with a SERVICECARD trigger. It first labels the scan for
 * analytics as an in-app deep scan, and it uses options that pop the VSM UI nav graph inclusively.
 */
package com.android.mcafee.action

import android.app.Application

import androidx.navigation.NavOptions

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.model.VSMScanTriggerType

class LaunchVSMMainScanAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        // This shared field is written before the broadcast, so the label is already set when
        // navigation starts. It keeps that value until another caller overwrites it.
        ScanAnalyticsUtils.triggerType = "in_app_deep_scan"
        val options =
            NavOptions.Builder()
                .setPopUpTo(R.id.vsm_ui_nav_graph, true, false)
                .build()

        // SERVICECARD's toString is passed as the URI argument.
        val uri =
            NavigationUri.URI_VSM_MAIN_SCAN_SCREEN.getUri(
                VSMScanTriggerType.SERVICECARD.toString()
            )
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
