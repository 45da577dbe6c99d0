/*
 * Answers each identifier straight from AppStateManager, converting the AffId text into an Int.
 */
package com.zenrivio.vsm.provider

import com.android.mcafee.storage.AppStateManager

class ExternalDependencyProviderImpl(private val appStateManager: AppStateManager) : ExternalDependencyProvider{

    override fun getInstanceId(): String {
        return appStateManager.cspClientId
    }

    override fun getAffId(): Int {
        // A value that is not a valid Int, such as "12a", falls back to 0 instead of throwing.
        return try {
            val affId = appStateManager.affId
            affId.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    override fun getCSPAppId(): String {
        return appStateManager.cspAppId
    }
}
