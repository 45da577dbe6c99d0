/*
 * Runs as an asynchronous event action that requests the personal data cleanup user profile only
 * when the cleanup features are visible, a DBM entitlement record exists and the user is not
 * entitled to DBM. Dependencies are injected inside run(), so no injected field may be read before
 * that step. The request is tagged with a dashboard screen name from createDashboardParams, and
 * its listener only logs the outcome, so neither result changes any state here.
 */
package com.zenrivio.pdc.ui.actions

import android.app.Application
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.entitlement.EntitlementFeatures
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.dagger.PDCUIComponentProvider
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCUserProfileService
import javax.inject.Inject

class ActionPdcGetProfileOnSubscriptionChange(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mPDCManager: PDCManager

    @Inject
    lateinit var mEntitledFeatures: EntitledFeatures

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    override fun run() {
        // super.run() comes first. The application is then cast to PDCUIComponentProvider, which
        // throws if it does not implement that interface, and injection fills the lateinit fields.
        // Reading any of those fields earlier throws UninitializedPropertyAccessException.
        super.run()
        (application as PDCUIComponentProvider).getPDCUIComponent()
            .inject(this@ActionPdcGetProfileOnSubscriptionChange)
        McLog.d("ActionPdcGetProfileOnSubscriptionChange", "PDC Get profile is completed successfully")
        if (mFeatureManager.isFeaturesVisible(listOf(Feature.PERSONAL_DATA_CLEANUP_MANUAL, Feature.PERSONAL_DATA_CLEANUP))) {
            // Two checks are needed: a DBM record must be found at all, and then only the
            // not-entitled case triggers the profile request.
            if (mEntitledFeatures.isEntitlementFound(EntitlementFeatures.DBM)) {
                McLog.d("ActionPdcGetProfileOnSubscriptionChange", "Entitlement sync is completed DBM entitle")

                if (!mEntitledFeatures.isEntitled(EntitlementFeatures.DBM)) {
                    McLog.d("ActionPdcGetProfileOnSubscriptionChange", "PDC Enabled so syncing")
                    mPDCManager.userProfileService.getProfile(object : PDCUserProfileService.PDCGetProfileListener {
                        override fun onSuccess(getUserProfile: PDCUserProfileService.PDCGetUserProfile) {
                            McLog.d("ActionPdcGetProfileOnSubscriptionChange", "getProfile: onSuccess:$getUserProfile")
                            McLog.d("ActionPdcGetProfileOnSubscriptionChange", "subscriptionType: ${getUserProfile.subscriptionType}")
                        }

                        override fun onFailed(error: PDCError) {
                            McLog.d("ActionPdcGetProfileOnSubscriptionChange", "getProfile: onFailed:$error")
                        }

                    }, createDashboardParams())
                }
            }
        }
    }

    /**
     * Makes a new params object on each call, carrying only the screen name dashboard_loaded.
     */
    private fun createDashboardParams(): PDCManager.PDCOtherParams {
        val pdcParams = PDCManager.PDCOtherParams()
        pdcParams.addScreenName("dashboard_loaded")
        return pdcParams
    }

    companion object
}
