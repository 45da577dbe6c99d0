/*
 * Holds the dependencies for the credit monitoring info screen and reports whether the
 * three-bureau features are visible.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import javax.inject.Inject

class CreditMonitoringInfoViewModel @Inject constructor(
    application: Application,
    val productSettings: ProductSettings,
    val appStateManager: AppStateManager,
    val featureManager: FeatureManager,
    var commonPhoneUtils: CommonPhoneUtils,
) : AndroidViewModel(application) {

    /**
     * Passes score, report and monitoring to isFeaturesVisible, one more feature than the
     * is3BEnabled checks in the other view models.
     */
    fun is3BEnabled(): Boolean {
        val threeBFeatures = listOf(Feature.THREE_B_SCORE, Feature.THREE_B_REPORT,Feature.THREE_B_MONITORING)
        return featureManager.isFeaturesVisible(threeBFeatures)
    }
}
