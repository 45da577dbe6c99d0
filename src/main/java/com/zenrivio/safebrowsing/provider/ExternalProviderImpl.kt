/*
 * Implements ExternalProvider by reading and writing safe-browsing flags on AppStateManager and by
 * asking AppLocalStateManager for the VPN state. Connection updates also publish an
 * SBConnectedSmbStateEvent when the subscription is SMB. permissionRevoked clears the setup,
 * connected and manual-connect flags together.
 */
package com.zenrivio.safebrowsing.provider

import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.safebrowsing.event.SBConnectedSmbStateEvent

import javax.inject.Inject

class ExternalProviderImpl @Inject constructor(
    val appStateManager: AppStateManager,
    val appLocalStateManager: AppLocalStateManager
) : ExternalProvider {

    override fun isSBConnectManually(): Boolean {
        return appStateManager.isSBConnectedManually
    }

    override fun updateSBConnectManually(status: Boolean) {
        appStateManager.isSBConnectedManually = status
    }

    /**
     * The stored flag is written before any event is published; non-SMB subscriptions get the flag
     * update only.
     */
    override fun updatedSBConnectionStatus(status: Boolean) {
        appStateManager.isSafeBrowsingConnected = status
        // Report the connection state for SMB subscriptions
        if (appStateManager.isSmbSubscription) {
            // Both branches use the same name and differ only in the status, which matches the
            // status argument.
            if (status)
                SBConnectedSmbStateEvent("SB_START_STATUS", true).publish()
            else
                SBConnectedSmbStateEvent("SB_START_STATUS", false).publish()
        }
    }

    override fun isSBConnected(): Boolean {
        return appStateManager.isSafeBrowsingConnected
    }

    override fun isLanriNorVPNConnected(): Boolean {
        return appLocalStateManager.isVPNConnected()
    }

    /**
     * After this, isSBConnected and isSBConnectManually both return false until a later update
     * sets them again.
     */
    override fun permissionRevoked() {
        appStateManager.isSafeBrowsingSetupCompleted = false
        appStateManager.isSafeBrowsingConnected = false
        appStateManager.isSBConnectedManually = false
    }
}
