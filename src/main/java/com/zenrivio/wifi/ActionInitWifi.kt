/*
 * Event-bus action that switches the wifi part of the foreground service on or off. run first
 * injects its fields from the application's wifi component and returns at once in a child flow
 * where parental control is not visible. If the EULA is accepted and the user is either
 * authenticated or has finished anonymous onboarding, it sends a start intent when WIFI_SCAN is
 * enabled and a stop intent otherwise. If those ledger states are missing, nothing is sent.
 */
package com.zenrivio.wifi

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.service.McServiceInvokeHandler
import com.android.mcafee.service.impl.McForegroundService
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.wifi.dagger.WifiComponentProvider
import javax.inject.Inject

class ActionInitWifi(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        val application = application
        // The application must implement WifiComponentProvider, or this cast throws. Injection has
        // to happen before any lateinit field below is read.
        val wifiComponent = (application as WifiComponentProvider).provideWifiComponent()
        wifiComponent.inject(this)
        if (isChildFlowWithoutParentalControl()) {
            return
        }
        val anonymousOnboardingCompleted =
            mLedgerManager.isStatePresent("anonymous_onboarding_completed")

        if (mLedgerManager.isStatePresent("eula_accepted")
            && (mLedgerManager.isStatePresent("user_authenticated") || anonymousOnboardingCompleted)
        ) {
            var intent: Intent = Intent("com.zenrivio.pps.wifi.action.stop")
            // Only the first element of the feature check's result decides between start and stop.
            // Stop is the default.
            if (featureManager.isFeatureEnabled(Feature.WIFI_SCAN).first) {
                intent = Intent("com.zenrivio.pps.wifi.action.start")
            }
            // Restricting the intent to this app's own package keeps it from reaching other apps.
            intent.setPackage(application.packageName)
            mMcServiceInvokeHandler.startForegroundService(
                McForegroundService.SERVICE_NAME,
                intent
            )
        }
    }

    private fun isChildFlowWithoutParentalControl() =
        mAppStateManager.isChildFlow && !isParentalControlVisible()

    private fun isParentalControlVisible() = featureManager.isFeatureVisible(Feature.PARENTAL_CONTROL)
}
