/*
 * Navigates by broadcasting an intent after a scan. In the child flow it goes straight to the main
 * scan fragment. Otherwise it publishes a celebration analytics event and opens the
 * storage-permission celebration fragment with a trigger type. Both paths pop the VSM UI nav graph
 * inclusively.
 */
package com.android.mcafee.action

import android.app.Application

import androidx.navigation.NavOptions

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.model.VSMScanTriggerType

import javax.inject.Inject

class LaunchVSMCelebrationAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppStateManager: AppStateManager
    /**
     * This value decides the non-child path in run. With it, SETTINGS is not matched, so analytics
     * are published and SERVICECARD is passed on.
     */
    private var scanTriggerType: VSMScanTriggerType = VSMScanTriggerType.SERVICECARD

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        if(mAppStateManager.isChildFlow){
            val options =
                NavOptions.Builder()
                    .setPopUpTo(R.id.vsm_ui_nav_graph, true, false)
                    .build()
            val uri = NavigationUri.URI_MAIN_SCAN_FRAGMENT.uri
            application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
        } else {
            val triggerType =
                if (scanTriggerType != VSMScanTriggerType.SETTINGS) {
                    AVScreenAnalytics(
                        screenName = "protect_device_celebration_card",
                        category = "protection",
                        screenType = "celebration",
                        trigger = "protect_device_celebration_card",
                        screenDetails = "file_scan"
                    ).publish()
                    // Only DASHBOARD_FILE_SCAN_NOT_DONE is kept as it is; every other trigger type
                    // that reaches this line becomes SERVICECARD.
                    val isNotScanDone = VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE != scanTriggerType
                    if (isNotScanDone) VSMScanTriggerType.SERVICECARD else scanTriggerType
                } else {
                    // Returns from run, so a SETTINGS trigger neither publishes analytics nor
                    // navigates.
                    return
                }

            val options =
                NavOptions.Builder()
                    .setPopUpTo(R.id.vsm_ui_nav_graph, true, false)
                    .build()
            // The toString of the chosen trigger type becomes the URI argument.
            val uri =
                NavigationUri.STORAGE_PERMISSION_CELEBRATION_FRAGMENT.getUri(
                    triggerType.toString()
                )
            application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
        }
    }
}
