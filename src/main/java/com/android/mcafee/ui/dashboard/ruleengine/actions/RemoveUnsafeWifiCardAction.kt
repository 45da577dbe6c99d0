/*
 * Reverses AddUnsafeWifiCardAction when run asynchronously: after injection it drops the unsafe
 * Wi-Fi alert card from local state and from the cards shown under the Wi-Fi scan feature.
 */
package com.android.mcafee.ui.dashboard.ruleengine.actions

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.ruleengine.AppLocalStateManager
import javax.inject.Inject

class RemoveUnsafeWifiCardAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        mAppLocalStateManager.removeLocalCard("unsafe_wifi_alert")
        // Uses the same feature name and card id as the add action, so the removal matches the
        // earlier registration.
        mAppLocalStateManager.removeCardShown(Feature.WIFI_SCAN.name,"unsafe_wifi_alert")
    }
}
