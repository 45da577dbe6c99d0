/*
 * Reports whether the first device scan has run and whether the antivirus, Wi-Fi scan and email
 * monitoring features are visible, reading the state manager and feature manager.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject
import kotlin.collections.listOf

class DWSAccountSuccessViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager, private var mFeatureManager: FeatureManager
) : AndroidViewModel(application) {

    fun isFirstTimeVSMScanDone(): Boolean {
        return mStateManager.isFirstTimeVSMScanDone
    }

    fun isAntiVirusFeatureEnabled(): Boolean {
        // Each check wraps one feature in a list and asks only about visibility, not whether the
        // feature is enabled.
        val listOfFeatures = listOf(Feature.ANTIVIRUS)
        return mFeatureManager.isFeaturesVisible(listOfFeatures)
    }

    fun isWifiFeatureEnabled(): Boolean {
        val listOfFeatures = listOf(Feature.WIFI_SCAN)
        return mFeatureManager.isFeaturesVisible(listOfFeatures)
    }

    fun isIdentityFeatureEnabled(): Boolean {
        val listOfFeatures = listOf(Feature.EMAIL_MONITORING)
        return mFeatureManager.isFeaturesVisible(listOfFeatures)
    }
}
