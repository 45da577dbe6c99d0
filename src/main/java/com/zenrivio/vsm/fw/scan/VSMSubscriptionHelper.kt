/*
 * Decides from feature flags which antivirus scan kinds are available. Every check first needs the
 * ANTIVIRUS feature to be visible. When the stored split treatment equals "on" (anonymous mode),
 * it also needs the mode's feature to be enabled; otherwise visibility alone is enough. RTS maps
 * to AV_RTS_SCAN, OSS to AV_SCHEDULE_SCAN and MANUAL to AV_MANUAL_SCAN.
 */
package com.zenrivio.vsm.fw.scan

import android.content.Context
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager

class VSMSubscriptionHelper (private val mContext: Context, private val mFeatureManager: FeatureManager, private val mAppStateManager: AppStateManager) {

    private fun isModeFeatureEnabled(vsmScanMode: VSMScanMode): Boolean{
        // The else branch covers MANUAL.
        return mFeatureManager.isFeatureEnabled(when(vsmScanMode) {
            VSMScanMode.RTS -> Feature.AV_RTS_SCAN
            VSMScanMode.OSS -> Feature.AV_SCHEDULE_SCAN
            else -> Feature.AV_MANUAL_SCAN
        }).first
    }

    /**
     * isModeEnabled and isAnyModeFeatureEnabled both reduce to isModeFeatureEnabled, so the file,
     * app and per-mode checks give the same answer for the same mode.
     */
    private fun isModeEnabled(vsmScanMode: VSMScanMode): Boolean = isModeFeatureEnabled(vsmScanMode)

    /**
     * Check the anonymous flag to verify if non premium..
     */
    fun isAnonymousModeEnabled(): Boolean {
        // Exact, case-sensitive match; any other value means not anonymous.
        return (mAppStateManager.northStarSplitTreatment == "on")
    }

    private fun isAnyModeFeatureEnabled(vsmScanMode: VSMScanMode): Boolean {
        return isModeFeatureEnabled(vsmScanMode) || isModeEnabled(vsmScanMode)
    }

    private fun isAntivirusVisible(): Boolean{
        return mFeatureManager.isFeatureVisible(Feature.ANTIVIRUS)
    }

    /**
     * Check for all the VSM flags...
     * -> Check if antivirus is visible...
     * -> In case of anonymous mode...
     *          ->check for MANUAL SCAN mode flag.
     *
     */
    fun isManualScanEnabled(): Boolean{
        // Example: with antivirus visible and a treatment other than "on", the result is true
        // whatever AV_MANUAL_SCAN says; with "on" and AV_MANUAL_SCAN disabled, it is false.
        return isAntivirusVisible() && (if(isAnonymousModeEnabled()) isAnyModeFeatureEnabled(VSMScanMode.MANUAL) else true)
    }

    fun isRTSScanEnabled(): Boolean{
        return (isAntivirusVisible()) && (if(isAnonymousModeEnabled()) isAnyModeFeatureEnabled(VSMScanMode.RTS) else true)
    }

    fun isOSSScanEnabled(): Boolean{
        return (isAntivirusVisible()) && (if(isAnonymousModeEnabled()) isAnyModeFeatureEnabled(VSMScanMode.OSS) else true)
    }

    fun isFileScanEnabled(vsmScanMode: VSMScanMode): Boolean{
        return isAntivirusVisible() && (if(isAnonymousModeEnabled()) isModeFeatureEnabled(vsmScanMode) else true)
    }

    fun isAppScanEnabled(vsmScanMode: VSMScanMode): Boolean{
        return isAntivirusVisible() && (if(isAnonymousModeEnabled()) isModeEnabled(vsmScanMode) else true)
    }
}
