/*
 * Navigates with a NavController only when the current destination differs from the target, and
 * builds app-scoped launch intents that carry a deep link Uri and optional NavOptions.
 */
package com.android.mcafee.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import com.zenrivio.android.debug.McLog

@StabilityInferred(parameters = 0)
object NavigationHelper {
    const val TAG = "NavigationHelper"

    const val EXTRA_KEY_URI = "uri"
    const val EXTRA_KEY_NAV_OPTIONS = "navOption"

    /**
     * Runs actionId only when there is no current destination or its id differs from
     * destinationId. For example, if the user is already on destinationId 7 and 7 is passed,
     * nothing happens. Any exception from navigate is logged and swallowed, so the caller gets no
     * failure signal.
     */
    fun navigate(navController: NavController, actionId: Int, destinationId: Int) {
        val navDestination = navController.currentDestination
        // Skip the request when already on the destination
        if (navDestination == null || navDestination.id != destinationId) {
            try {
                navController.navigate(actionId)
            } catch (e: Exception) {
                McLog.d(TAG, e, "Navigation graph Crash")
            }
        }
    }

    /**
     * Uses the same guard and exception handling as the three-argument form, and also passes
     * bundle as the destination arguments.
     */
    fun navigate(
        navController: NavController,
        actionId: Int,
        destinationId: Int,
        bundle: Bundle
    ) {
        val navDestination = navController.currentDestination
        // Skip the request when already on the destination
        if (navDestination == null || navDestination.id != destinationId) {
            try {
                navController.navigate(actionId, bundle)
            } catch (e: Exception) {
                McLog.d(TAG, e, "Navigation graph Crash")
            }
        }
    }

    const val LAUNCH_ACTION = "PPS.navigation.launch.intent"

    /**
     * setPackage limits the implicit LAUNCH_ACTION intent to this app's package. The options are
     * stored wrapped in NavOptionsWrapper, and when navOptions is null the EXTRA_KEY_NAV_OPTIONS
     * extra is left out.
     */
    fun getIntent(context: Context, uri: Uri, navOptions: NavOptions?): Intent {
        val intent = Intent(LAUNCH_ACTION)
        intent.setPackage(context.packageName)
        intent.putExtra(EXTRA_KEY_URI, uri)
        if (navOptions != null) {
            intent.putExtra(EXTRA_KEY_NAV_OPTIONS, NavOptionsWrapper(navOptions))
        }
        return intent
    }
}
