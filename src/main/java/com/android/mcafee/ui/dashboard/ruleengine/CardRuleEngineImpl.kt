/*
 * Evaluates dashboard card rules by matching the card id against known ids and reading Wi-Fi and
 * VPN state from the local state manager; any unrecognised id yields false.
 */
package com.android.mcafee.ui.dashboard.ruleengine

import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils

class CardRuleEngineImpl(
    private val appStateManager: AppStateManager,
    private val permissionUtils: PermissionUtils,
    private val appLocalStateManager: AppLocalStateManager
) : CardRuleEngine {

    override fun applyRules(cardId: String): Boolean {
        /**
         * Write Rules for individual cards here
         */
        return when (cardId) {

            "unsafe_wifi_alert" -> {
                // This card ignores VPN status, unlike the open Wi-Fi card below.
                appLocalStateManager.wifiState == 2
            }

            "open_wifi_alert" -> {
                // A connected VPN suppresses this card even when the Wi-Fi state matches.
                appLocalStateManager.wifiState == 3 && !appLocalStateManager.isVPNConnected()
            }


            else -> {
                false
            }
        }
    }
}
