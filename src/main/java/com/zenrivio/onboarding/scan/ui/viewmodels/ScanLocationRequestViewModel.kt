/*
 * Serves the location-permission step of onboarding Wi-Fi scan setup. It forwards permission
 * lookups to PermissionUtils, exposes Android version checks, and reads and writes onboarding
 * flags on the app state manager. Analytics go out either as a grant or denial action event or as
 * a child onboarding screen event.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels

import android.app.Application
import android.content.Context
import android.os.Build
import android.net.wifi.WifiManager
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.onboarding.scan.analytics.ChildOnboardingAnalytics
import com.zenrivio.onboarding.scan.utils.OnboardActionAnalytics
import javax.inject.Inject

class ScanLocationRequestViewModel @Inject constructor(
    application: Application,
    val mAppStateManager: AppStateManager,
    val mFeatureManager: FeatureManager,
    private val mPermissionUtils: PermissionUtils
) : AndroidViewModel(application) {

    fun isFeatureVisible(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    fun isFeaturesVisible(features: List<Feature>): Boolean {
        return mFeatureManager.isFeaturesVisible(features)
    }

    /**
     * Pure delegation: these three methods return whatever PermissionUtils gives and add no
     * caching.
     */
    fun getLocationPermissionForRational(): String {
        return mPermissionUtils.getLocationPermissionFOrRational()
    }

    fun getLocationPermissionValues(): IntArray {
        return mPermissionUtils.getLocationPermissionValues()
    }

    fun getLocationPermissions(): Array<String> {
        return mPermissionUtils.getLocationPermissions()
    }

    /**
     * API levels: P is 28, Q is 29, R is 30. So on API 29, isOS10orEarlier and isOS10 are both
     * true, while isOS9orEarlier and isOS11orLater are false.
     */
    fun isOS9orEarlier() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P

    fun isOS10orEarlier() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q

    fun isOS10() = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q

    fun isOS11orLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun isWiFiConnected(): Boolean {
        val wifiManager =
            getApplication<Application>().getSystemService(Context.WIFI_SERVICE) as WifiManager;
        return wifiManager.isWifiEnabled
    }

    /**
     * Stores the flag on the shared state manager rather than in this view model.
     */
    fun setOnboardWifiScanSkippedStatus(skipped: Boolean) {
        mAppStateManager.onboardWifiScanSkipped = skipped
    }

    /**
     * Both branches post the same event id and action. Only the result (success or failure), the
     * deny value and the enabled or disabled state differ. Arguments are positional, so their
     * order must follow the analytics constructor.
     */
    fun sendOnboardingLocationPermissionEvents(granted: Boolean) {
        if (granted) {
            OnboardActionAnalytics(
                "pps_turn_on_location_permission",
                "pps_turn_on_location_permission",
                "security",
                "protection",
                "",
                "wifi_scan_setup",
                "location_permissions_request",
                "success",
                "",
                "enabled",
                "in_app",
                "", "", "", "", "", "", "", "",
                1
            ).publish()
        } else {
            OnboardActionAnalytics(
                "pps_turn_on_location_permission",
                "pps_turn_on_location_permission",
                "security",
                "protection",
                "",
                "wifi_scan_setup",
                "location_permissions_request",
                "failure",
                "deny",
                "disabled",
                "in_app",
                "", "", "", "", "", "", "", "",
                1
            ).publish()
        }
    }

    /**
     * The rationale flag lives in the state manager, so the setter and getter here round-trip
     * through it.
     */
    fun setLocationPermissionRational(enabled: Boolean) {
        mAppStateManager.isLocationPermissionRationalEnabled = enabled
    }

    fun isLocationPermissionRationalEnabled(): Boolean {
        return mAppStateManager.isLocationPermissionRationalEnabled
    }

    fun getAffiId(): String {
        return mAppStateManager.affId
    }

    fun onBoardingStatus(): Boolean {
        return mAppStateManager.onBoardingStatus
    }

    fun isLocationPermissionGranted() =
        mPermissionUtils.isLocationPermissionEnabled()

    /**
     * The same screenName fills both the screen name and screen fields of the child event.
     */
    fun sendScreenEvents(
        screenName: String, screenType: String
    ) {
        ChildOnboardingAnalytics(
            screenName = screenName,
            screenType = screenType,
            screen = screenName
        ).publish()
    }
}
