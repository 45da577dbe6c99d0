/*
 * View model that answers broker-type and auto-remediation questions from injected PDC services.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.helper.PDCCountry
import com.zenrivio.sdk.pdc.helper.PDCHelper
import javax.inject.Inject

class PDCBrokerFAQViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    val mPDCManager: PDCManager,
    val userInfoProvider: UserInfoProvider,
) : AndroidViewModel(application) {
    /**
     * Resolved once from the device culture at construction, and both country and mPdcCountry
     * return this same value.
     */
    private val pdcCountry: PDCCountry = PDCHelper.getPdcCountry(userInfoProvider.deviceCulture)
    val country: PDCCountry
        get() = pdcCountry

    val mPdcCountry: PDCCountry
        get() = pdcCountry

    /**
     * True only when the string exactly matches the REMOVE_ONLY type string.
     */
    fun isRemoveOnly(brokerType: String): Boolean {
        return PDCScanService.BrokerType.REMOVE_ONLY.brokerTypeString == brokerType
    }

    /**
     * Returns false when no profile is cached, and a null subscription type is passed as an empty
     * string.
     */
    fun pdcRemediationOn(): Boolean {
        mPDCManager.userProfileService.cachedProfile?.let {
            return PDCSubscriptionType.pdfAutoRemediationOn(it.subscriptionType ?: "")
        }
        return false
    }

    companion object {
        const val TAG = "pdcui.broker.faq"
    }
}
