/*
 * Brings the personal data cleanup state in line with the result of an entitlement sync. After
 * Dagger injection, run() does something only when a DBM entitlement record exists. If that record
 * says DBM is not entitled, the setup and profile flags are marked done and the profile is fetched
 * only so it can be logged. If it says DBM is entitled, every cleanup flag and both module state
 * stores are cleared.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.entitlement.EntitlementFeatures
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.impl.storage.ModuleStateManager
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCUserProfileService
import javax.inject.Inject

class ActionPdcPDCEntitleSyncSuccess(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mEntitledFeatures: EntitledFeatures

    @Inject
    lateinit var mModuleStateManager: ModuleStateManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Used only to fetch the user profile in the not-entitled branch.
     */
    @Inject
    lateinit var mPDCManager: PDCManager

    companion object {
        private const val SUB_TAG = "ActionPdcPDCEntitleSyncSuccess"
    }

    /**
     * Tags the profile request with the dashboard-loaded screen name.
     */
    private fun createOtherParams(): PDCManager.PDCOtherParams {
        val otherParams = PDCManager.PDCOtherParams()
        otherParams.addScreenName("dashboard_loaded")
        return otherParams
    }

    override fun run() {
        super.run()

        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        McLog.d(SUB_TAG, "Entitlement sync is completed successfully")

        // If no DBM entitlement is found, neither branch runs and all stored state is left as it
        // is.
        if (mEntitledFeatures.isEntitlementFound(EntitlementFeatures.DBM)) {
            McLog.d(SUB_TAG, "Entitlement sync is completed DBM entitled")
            val hasDBM = mEntitledFeatures.isEntitled(EntitlementFeatures.DBM)
            if (!hasDBM) {
                McLog.d(SUB_TAG, "Entitlement sync is completed DBM is onboarded already")
                mAppStateManager.run {
                    isPersonalDataCleanupSetupDone = true
                    isPersonalDataCleanupProfileDone = true
                }

                // Fetch the PDC profile and log the result
                mPDCManager.userProfileService.getProfile(object :
                    PDCUserProfileService.PDCGetProfileListener {

                    // Both callbacks only write logs, so neither a success nor a failure changes
                    // the state set above.
                    override fun onSuccess(getUserProfile: PDCUserProfileService.PDCGetUserProfile) {
                        McLog.d(SUB_TAG, "getProfile: onSuccess:$getUserProfile")
                        McLog.d(SUB_TAG, "subscriptionType: ${getUserProfile.subscriptionType}")
                    }

                    override fun onFailed(error: PDCError) {
                        McLog.d(SUB_TAG, "getProfile: onFailed:$error")

                    }

                }, createOtherParams())
            } else {
                // Used only in the log message. The reset below runs whatever its value is.
                val isPdcSetup = (mAppStateManager.isPersonalDataCleanupProfileDone ||
                        mAppStateManager.isPersonalDataCleanupSetupDone ||
                        mAppStateManager.isPersonalDataCleanupScanRunning ||
                        mModuleStateManager.getUserProfile().isNotEmpty())

                McLog.d(
                    SUB_TAG,
                    "PDC profile not available so resetting it isPdcSetup:${isPdcSetup}"
                )

                mAppStateManager.run {
                    isPersonalDataCleanupSetupDone = false
                    isPersonalDataCleanupProfileDone = false
                    isPersonalDataCleanupScanRunning = false
                }
                // Clears the UI module's store and the injected module store, so no earlier
                // profile data remains after the flags are reset.
                PDCUIModuleStateManagerImpl(application).reset()
                mModuleStateManager.reset()
            }
        }
    }
}
