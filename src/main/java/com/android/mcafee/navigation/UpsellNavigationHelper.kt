/*
 * Chooses the navigation target from SubscriptionUtils.hideUpSellBanners: when it is true the
 * URI_NORTH_STAR_ONBOARDING_SIGNIN_FRAGMENT Uri is used, otherwise the URI_LAUNCH_PURCHASE Uri.
 * The chosen Uri is then navigated to on the given NavController.
 */
package com.android.mcafee.navigation

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.util.SubscriptionUtils

@StabilityInferred(parameters = 0)
object UpsellNavigationHelper {

    const val TAG = "UpsellNavHelper"

    /**
     * purchaseTrigger is used only when the purchase Uri is chosen; the other Uri is built without
     * arguments.
     */
    fun navigateToPurchaseWithPartnerCheck(navController: NavController, ledgerManager: LedgerManager, configManager: ConfigManager, purchaseTrigger: String) {
        val uri = if (SubscriptionUtils.hideUpSellBanners(ledgerManager, configManager)) {
            NavigationUri.URI_NORTH_STAR_ONBOARDING_SIGNIN_FRAGMENT.getUri()
        } else {
            NavigationUri.URI_LAUNCH_PURCHASE.getUri(purchaseTrigger)
        }
        navController.navigate(uri)
    }

    /**
     * Array form of the same choice. arguments only feed URI_LAUNCH_PURCHASE, while navOption,
     * when given, applies to whichever Uri was picked.
     */
    fun navigateToPurchaseWithPartnerCheck(
        navController: NavController,
        ledgerManager: LedgerManager,
        configManager: ConfigManager,
        arguments: Array<String>,
        navOption: NavOptions? = null
    ) {
        val uri = if (SubscriptionUtils.hideUpSellBanners(ledgerManager, configManager)) {
            NavigationUri.URI_NORTH_STAR_ONBOARDING_SIGNIN_FRAGMENT.getUri()
        } else {
            NavigationUri.URI_LAUNCH_PURCHASE.getUri(arguments)
        }

        if (navOption != null) {
            navController.navigate(uri, navOption)
        } else {
            navController.navigate(uri)
        }
    }
}
