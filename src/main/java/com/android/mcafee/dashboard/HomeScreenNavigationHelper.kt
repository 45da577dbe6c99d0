package com.android.mcafee.dashboard

import android.app.Application
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.android.mcafee.common.event.LaunchDashboardEvent
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

/**
 * [HomeScreenNavigationHelper] provides method for Home screen navigation
 */
class HomeScreenNavigationHelper private constructor() {

    /**
     * Field injection only runs through the Application constructor; the AppStateManager
     * constructor leaves this unset.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Unset when built with the AppStateManager constructor, so reading it there throws.
     */
    @Inject
    lateinit var mLedgerManager: LedgerManager

    /**
     * [HomeScreenNavigationHelper] constructor
     *
     * @param appStateManager App state manager instance
     */
    constructor(appStateManager: AppStateManager) : this() {
        // No injection on this path, so mLedgerManager stays uninitialised.
        mAppStateManager = appStateManager
    }

    /**
     * [HomeScreenNavigationHelper] constructor
     *
     * @param application Application instance
     */
    constructor(application: Application) : this() {
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
    }

    companion object {

        /**
         * Retrieves the dashboard host value based on the given anonymous mode state.
         *
         * @param anonymousMode A boolean indicating whether the app is in anonymous mode.
         * @return The dashboard host name.
         */
        fun getDashboardHost(anonymousMode: Boolean): String {
            // Host used by isDashboardUri to match paths, e.g. true gives "dashboardExt1".
            return if (anonymousMode) {
                "dashboardExt1"
            } else {
                "dashboard"
            }
        }
    }

    /**
     * Provide home screen navigation uri
     *
     * @return Uri of home screen
     */
    fun getHomeScreenUri(customDestination: String): Uri {
        // Always the EXT1 dashboard URI, whatever the anonymous state.
        return NavigationUri.URI_DASHBOARD_EXT1.getUri(customDestination)
    }

    /**
     * Provide PostEulaService navigation uri
     *
     * @return Uri of post EULA services screen
     */
    fun getPostEulaUri(customDestination: String): Uri {
        return NavigationUri.URI_POST_EULA_SERVICES.getUri(customDestination)
    }


    /**
     * Retrieves the settings screen URI based on the current application mode.
     *
     * - If the app is in anonymous mode (`isAnonymousFlow`), returns `URI_SETTINGS_EXT1`.
     * - Otherwise, returns `URI_SETTINGS`.
     *
     * @return The corresponding settings URI.
     */
    fun getSettingsUri(): Uri {
        // Re-reads the split treatment on every call, so the result follows its current value.
        return if (isAnonymousFlow()) {
            NavigationUri.URI_SETTINGS_EXT1.getUri()
        } else {
            NavigationUri.URI_SETTINGS.getUri()
        }
    }

    /**
     * Checks if the app is currently in the anonymous flow by determining whether
     * the treatment status is defined as "on" for the northstar experiment.
     *
     * @return `true` if the treatment status is "on", indicating anonymous mode is active;
     *         `false` otherwise.
     */
    fun isAnonymousFlow(): Boolean {
       // Exact, case-sensitive match; any other value, including "On", means not anonymous.
       return mAppStateManager.northStarSplitTreatment == "on"
    }

    fun isDashboardUri(targetUri: Uri): Boolean {
        val path = targetUri.path
        // Substring match, so "dashboardExt1" paths also match the non-anonymous host "dashboard";
        // a null path gives false.
        return path?.contains(getDashboardHost(isAnonymousFlow())) == true
    }

    /**
     * Method for navigating to home screen by publishing a launch dashboard event
     *
     * @param navController Nav controller instance
     * @param customDestination Destination to open on the home screen
     * @param navOptions Nav options instance
     */
    fun navigateToHomeScreen(navController: NavController, customDestination: String, navOptions: NavOptions? = null) {
        // Neither navController nor navOptions is used; navigation happens only through the
        // published event.
        Command.publish(LaunchDashboardEvent(customDestination))
    }

    /**
     * Method for navigating to setting screen
     *
     * @param navController Nav controller instance
     * @param navOptions Nav options instance
     */
    fun navigateToSettingScreen(navController: NavController, navOptions: NavOptions? = null) {
        navController.navigate(getSettingsUri(), navOptions)
    }

    fun isDiscountedPriceAvailable(): Boolean {
        // Treatment "on" alone is not enough; existing users are excluded below.
        val result = mAppStateManager.higherPlanDiscountedPriceSplitTreatment == "on"
        return result && !mAppStateManager.isExistingUser
    }

    fun isMcafeePlusAdvancePlanAvailable(): Boolean {
        // Same rule as the discounted price: treatment "on" and not an existing user.
        val result = mAppStateManager.mcafeePlusAdvancePlanSplitTreatment == "on"
        return result && !mAppStateManager.isExistingUser
    }
}
