/*
 * Clears the "open_wifi_alert" card when this asynchronous event-bus action runs. It removes the
 * card from the local cards and also clears its shown record under the WIFI_SCAN feature. The
 * state manager is injected first.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.ruleengine.AppLocalStateManager

import javax.inject.Inject

class RemoveOpenWifiCardAction (application: Application, event: Event) :
    AndroidActionASync(application, event) {

    /**
     * Injected in run after super.run(); lateinit, so earlier reads throw.
     */
    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        mAppLocalStateManager.removeLocalCard("open_wifi_alert")
        // The feature key is the enum constant's name string, and the card id matches the one
        // removed above.
        mAppLocalStateManager.removeCardShown(Feature.WIFI_SCAN.name, "open_wifi_alert")
    }
}
