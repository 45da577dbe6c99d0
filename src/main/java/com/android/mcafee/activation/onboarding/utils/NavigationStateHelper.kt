/*
 * Answers onboarding routing checks from AppStateManager. Two of them return stored flags, and the
 * keyguard check parses the stored install referrer's utm content into a map.
 */
package com.android.mcafee.activation.onboarding.utils

import com.android.mcafee.activation.initialize.utils.GAInstallReferrerParser
import com.android.mcafee.storage.AppStateManager
import java.util.Locale

object NavigationStateHelper {

    /**
     * These flow values are compared after lowercasing and qualify even when no code parameter is
     * present.
     */
    private val supportedFlowKeys = listOf("short_url", "code")

    fun isChildFlow(appStateManager: AppStateManager): Boolean {
        return appStateManager.isChildFlow
    }


    fun isKeyGuardFlow(appStateManager: AppStateManager): Boolean {
        // Returns false when no referrer is stored, and also when the referrer string is empty.
        val installReferrer = appStateManager.gaInstallReferrer ?: return false
        var referrerString = installReferrer.installReferrer

        if(referrerString.length > 0){
            val parser = GAInstallReferrerParser(referrerString)
            val keyGuardMap = parser.utmContentMap

            if (!keyGuardMap.isNullOrEmpty()) {
                val flowParam = keyGuardMap["flow"]
                var hasCodeParam = !keyGuardMap["code"].isNullOrEmpty() || !keyGuardMap["enccode"].isNullOrEmpty()
                if(!flowParam.isNullOrEmpty()){
                    // A non-empty flow is required. For example, flow=Short_URL alone returns true
                    // and flow=other with enccode set returns true, but code without flow returns
                    // false.
                    if(hasCodeParam || supportedFlowKeys.contains(flowParam.lowercase(Locale.getDefault()))){
                        return true
                    }
                }
            }
        }
        return false
    }


    fun isPhoneNumberVerificationFlow(appStateManager: AppStateManager):Boolean{
        return appStateManager.isPhoneNumberVerificationFlow
    }


}
