/*
 * Chooses the screen that follows onboarding and broadcasts a navigation intent for it. The choice
 * depends on AppStateManager flags, on feature visibility from FeatureManager and, outside the
 * child flow, on whether Wi-Fi is on. run first checks whether the onboarding Wi-Fi scan is done
 * and email monitoring is visible. It then splits on the child flow, and after that on safe-family
 * prerequisites or on VPN and Wi-Fi state. The child-flow branches under the second check pass
 * null options, while the others pop the onboard scan nav graph inclusively.
 */
package com.android.mcafee.action

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager

import androidx.navigation.NavOptions

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.onboarding.scan.R

import javax.inject.Inject

class LaunchOnBoardingAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {


    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Delegates to FeatureManager, so mFeatureManager must be injected before the first call.
     */
    private fun areFeaturesVisible(list: List<Feature>): Boolean {
        return mFeatureManager.isFeaturesVisible(list)

    }

    /**
     * Reads the enabled state of the Wi-Fi radio from the system WifiManager. It says whether
     * Wi-Fi is switched on, not whether a network is connected.
     */
    private fun isWifiOn(context: Context): Boolean {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        // Example: with the scan completed, email monitoring visible and no child flow, the user
        // goes to the DWS feature intro URI with "DEFAULT". In the child flow, the same state goes
        // to the home screen instead.
        if (mAppStateManager.isOnboardWifiVsmScanCompleted && areFeaturesVisible(listOf(Feature.EMAIL_MONITORING))) {
            val option = NavOptions.Builder().setPopUpTo(R.id.onboardscan_nav_graph, true, false).build()
            if(mAppStateManager.isChildFlow){
                val uri = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT")
                application.sendBroadcast(NavigationHelper.getIntent(application, uri, option))

            } else {
                val uri = NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT")
                application.sendBroadcast(NavigationHelper.getIntent(application, uri, option))
            }
        } else {
            if (mAppStateManager.isChildFlow) {
                // All three conditions must hold: accessibility service on, device admin on and
                // safe browsing connected. If any of them fails, the user is sent to safe-family
                // setup below. The checks short-circuit, so device admin is not queried when
                // accessibility is off.
                if (com.zenrivio.onboarding.scan.ui.utils.Utils().isAccessibilityServiceEnabled(application) && com.zenrivio.onboarding.scan.ui.utils.Utils().isDeviceAdminEnabled(
                        application
                    )
                    &&
                    mAppStateManager.isSafeBrowsingConnected
                ) {
                    // With all prerequisites met, a user who has not finished the first scan is
                    // sent to it; otherwise the user goes home.
                    if (!mAppStateManager.isFirstTimeVSMScanDone) {
                        val uri = NavigationUri.URI_MAIN_ONBOARD_SCAN_SCREEN.uri
                        application.sendBroadcast(NavigationHelper.getIntent(application, uri, null))
                    } else {
                        val uri = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT")
                        application.sendBroadcast(NavigationHelper.getIntent(application, uri, null))
                    }
                } else {
                    val uri =  NavigationUri.URI_SAFE_FAMILY_SETUP.uri
                    application.sendBroadcast(NavigationHelper.getIntent(application, uri, null))
                }
            } else {
                // VPN visibility is checked first, and when it is true the Wi-Fi state is not
                // read. Example: with VPN hidden and Wi-Fi off, the first-time scan is skipped
                // entirely and the else branch below runs.
                if (areFeaturesVisible(listOf(Feature.VPN)) || isWifiOn(application)) {
                    if (!mAppStateManager.isFirstTimeVSMScanDone) {
                        val option = NavOptions.Builder().setPopUpTo(R.id.onboardscan_nav_graph, true, false).build()
                        val uri = NavigationUri.URI_MAIN_ONBOARD_SCAN_SCREEN.uri
                        application.sendBroadcast(NavigationHelper.getIntent(application, uri, option))
                    } else {
                        val option = NavOptions.Builder().setPopUpTo(R.id.onboardscan_nav_graph, true, false).build()
                        // Once the first scan is done, email monitoring visibility decides between
                        // its feature intro and the home screen, the same choice as in the else
                        // branch below.
                        if (areFeaturesVisible(listOf(Feature.EMAIL_MONITORING))) {
                            val uri = NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT")
                            application.sendBroadcast(NavigationHelper.getIntent(application, uri, option))
                        } else {
                            val uri = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT")
                            application.sendBroadcast(NavigationHelper.getIntent(application, uri, option))
                        }
                    }
                } else {
                    val option = NavOptions.Builder().setPopUpTo(R.id.onboardscan_nav_graph, true, false).build()
                    if (areFeaturesVisible(listOf(Feature.EMAIL_MONITORING))) {
                        val uri = NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT")
                        application.sendBroadcast(NavigationHelper.getIntent(application, uri, option))
                    } else {
                        val uri = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT")
                        application.sendBroadcast(NavigationHelper.getIntent(application, uri, option))
                    }
                }
            }
        }
    }
}
