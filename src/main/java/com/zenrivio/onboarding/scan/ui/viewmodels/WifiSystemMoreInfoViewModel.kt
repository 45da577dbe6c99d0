/*
 * Answers two checks for a Wi-Fi more-info screen: whether the primary email's OTP verification is
 * done, read from the app state manager, and whether email monitoring is visible.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class WifiSystemMoreInfoViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager,
    private val featureManager: FeatureManager
) : AndroidViewModel(context) {

    fun isPrimaryEmailAdded(): Boolean {
        return mStateManager.isPrimaryEmailOTPVerifiedDone
    }

    fun isIdentityFeatureEnabled(): Boolean {
        // Wraps the single feature in a list for the multi-feature visibility query.
        return featureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING))
    }
}
