/*
 * Event-bus action that unconditionally asks the foreground service to stop wifi work. It injects
 * its fields from the application's wifi component, returns early in a child flow without visible
 * parental control, and otherwise sends the stop intent. Unlike ActionInitWifi, it checks no
 * ledger state or feature flag.
 */
package com.zenrivio.wifi

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.service.McServiceInvokeHandler
import com.android.mcafee.service.impl.McForegroundService
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.wifi.dagger.WifiComponentProvider
import javax.inject.Inject

class ActionStopWifi(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        val application = application
        // The cast requires the application to implement WifiComponentProvider. inject must run
        // before the lateinit fields are used.
        val wifiComponent = (application as WifiComponentProvider).provideWifiComponent()
        wifiComponent.inject(this)
        if (isChildFlowWithoutParentalControl()) {
            return
        }
        val intent: Intent = Intent("com.zenrivio.pps.wifi.action.stop")
        intent.setPackage(application.packageName)
        mMcServiceInvokeHandler.startForegroundService(
            McForegroundService.SERVICE_NAME,
            intent
        )

    }

    private fun isChildFlowWithoutParentalControl() =
        mAppStateManager.isChildFlow && !isParentalControlVisible()

    private fun isParentalControlVisible() = featureManager.isFeatureVisible(Feature.PARENTAL_CONTROL)
}
