/*
 * Exposes three hard-coded bureau support phone numbers, a support URL read from userInfoProvider
 * on each access, and a check on whether the three-bureau score and report features are visible.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import javax.inject.Inject

class ContactSupportBottomSheetViewModel @Inject constructor(
    application: Application,
    val userInfoProvider: UserInfoProvider,
    val productSettings: ProductSettings,
    val featureManager: FeatureManager,
    val appStateManager: AppStateManager,
    var commonPhoneUtils: CommonPhoneUtils,
) : AndroidViewModel(application) {
    val equifaxSupportNumber: String
        get() = "(800) 525-6285"

    val experianSupportNumber: String
        get() = "(888) 397-3742"

    val transunionSupportNumber: String
        get() = "(800) 680-7289"

    val supportURL: String
        get() = userInfoProvider.mcafeeSupportURL

    /**
     * Passes only score and report to isFeaturesVisible, unlike CreditMonitoringInfoViewModel,
     * which also passes monitoring, so the two checks can disagree.
     */
    fun is3BEnabled(): Boolean {
        val threeBFeatures = listOf(Feature.THREE_B_SCORE, Feature.THREE_B_REPORT)
        return featureManager.isFeaturesVisible(threeBFeatures)
    }
}
