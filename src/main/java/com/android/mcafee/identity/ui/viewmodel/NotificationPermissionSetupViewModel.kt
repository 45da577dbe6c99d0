/*
 * Exposes whether email monitoring is visible to the notification permission setup screen, using
 * the injected FeatureManager.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class NotificationPermissionSetupViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager,
    mFeatureManager: FeatureManager,
) : AndroidViewModel(application) {

    var mStateManager: AppStateManager = mStateManager
    private var featureManager: FeatureManager = mFeatureManager

    /**
     * Passes the feature manager a one-element list that holds EMAIL_MONITORING.
     */
    fun isIdentityFeatureEnabled(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING))
    }
}
