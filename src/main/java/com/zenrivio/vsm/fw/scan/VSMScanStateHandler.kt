/*
 * Tracks, through AppStateManager, whether the first VSM scan has started, and fires a one-time
 * celebration event. setFirstTimeScanStarted reads the stored flag and sets it if it was false. It
 * publishes EventFirstTimeScanStarted only when the flag was unset before and the protection score
 * feature is both visible and enabled.
 */
package com.zenrivio.vsm.fw.scan

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.events.EventFirstTimeScanStarted

class VSMScanStateHandler (private val mAppStateManager: AppStateManager, private val mFeatureManager: FeatureManager) {

    /**
     * Returns the stored flag, the same one checkAndMarkFirstTimeScan sets.
     */
    fun isFirstTimeScanCompleted(): Boolean {
        return mAppStateManager.isFirstTimeVSMScanStarted
    }

    private fun checkAndMarkFirstTimeScan(): Boolean {
        val scanCompleted = isFirstTimeScanCompleted()
        if (!scanCompleted) {
            //First time scan completed first time store the value
            mAppStateManager.isFirstTimeVSMScanStarted = true
        }
        // Returns the value from before marking, so only the first call ever sees false.
        return scanCompleted
    }

    fun setFirstTimeScanStarted(): Boolean {
        val oldState = checkAndMarkFirstTimeScan()
        McLog.d(TAG,"First time scan completed oldState:$oldState")
        // The flag is set even when protection score is inactive, so turning it on later never
        // fires the event for that scan.
        if (!oldState && isProtectionScoreActive()) {
            //Show protection score celebration only once,
            // if the pscore is active
            McLog.d(TAG,"First time scan completed and triggering protection score celebration")
            Command.publish(EventFirstTimeScanStarted(AVSCANSETUP))
            return true
        }
        return false
    }

    private fun isProtectionScoreActive(): Boolean {
        // Both visibility and the first element of the enabled result must be true.
        return mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE) && (mFeatureManager.isFeatureEnabled(
            Feature.PROTECTION_SCORE
        ).first == true)
    }

    companion object {
        private const val TAG = "VSMScanStateHandler"
        private const val AVSCANSETUP = "av_scan_setup"
    }
}
