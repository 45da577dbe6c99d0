/*
 * Gives the setup onboarding screen two values. The privacy URL is read from the app state manager
 * each time it is accessed. The remediation flag comes from the subscription type of the cached
 * user profile.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.sdk.pdc.PDCManager
import javax.inject.Inject

class PDCSetupOnboardingViewModel @Inject constructor(
    application: Application,
    appStateManager: AppStateManager,
    mPDCManager: PDCManager
) : AndroidViewModel(application) {
    var appStateManager: AppStateManager = appStateManager
    val mPDCManager: PDCManager = mPDCManager

    val privacyURL: String
        get() = appStateManager.privacyURL

    fun pdcRemediationOn(): Boolean {
        val profile = mPDCManager.userProfileService.cachedProfile
        // With no cached profile the result is false. A null subscription type is passed on as an
        // empty string and is still checked.
        return profile?.let {
            PDCSubscriptionType.pdfAutoRemediationOn(profile.subscriptionType ?: "")
        } ?: false
    }

}
