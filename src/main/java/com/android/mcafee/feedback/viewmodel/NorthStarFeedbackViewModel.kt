/*
 * Collects the values a feedback screen sends as custom variables: culture code, package id,
 * subscription status and, when present, an affiliate id. Each read of customVariables queries the
 * injected app state, subscription and user-info sources again, so the map reflects their state at
 * that moment rather than at construction.
 */
package com.android.mcafee.feedback.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.PackageInfo
import com.android.mcafee.subscription.Subscription
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class NorthStarFeedbackViewModel @Inject constructor(
    application: Application,
    private val mAppStateManager: AppStateManager,
    private val mSubscription: Subscription,
    private val userInfoProvider : UserInfoProvider,
) : AndroidViewModel(application) {

    private fun getAffiliateId(): String = mAppStateManager.affId

    /**
     * The package id comes from the stored package-info JSON. Any exception, including
     * dereferencing a null parse result, falls back to the user-info provider's value.
     */
    private fun getPackageId(): String =
        try {
            Gson().fromJson(
                mAppStateManager.packageInfoJson,
                PackageInfo::class.java
            ).pkgId.toString()
        } catch (e: Exception) {
            McLog.w(TAG, "Parsing PackageInfo failed")
            userInfoProvider.pakageId
        }

    /**
     * A missing subscription record is reported as "unregistered".
     */
    private fun getSubscriptionName() : String {
        val subscriptionData = mSubscription.getSubscriptionData()
        return subscriptionData?.subStatus ?: SUB_STATUS_NONE
    }

    val cultureCode: String
        get() = userInfoProvider.culture

    val mcafeeSupportURL: String
        get() = userInfoProvider.mcafeeSupportURL

    val customVariables: Map<String, Any>
        get() {
            val customVariables = mutableMapOf<String, Any>()
            customVariables[CULTURE_CODE_KEY] = cultureCode
            customVariables[PKG_ID_KEY] = getPackageId()
            customVariables[SUB_STATUS_KEY] = getSubscriptionName()

            // An affiliate id equal to the literal text "null" is left out of the map rather than
            // sent.
            getAffiliateId().takeUnless {
                it == "null"
            }?.let {
                customVariables[AFFILIATE_ID_KEY] = it
            }
            // Returns a copy typed as a read-only Map, so callers cannot change the map built
            // here.
            return customVariables.toMap()
        }

    companion object {
        private const val TAG = "NSFeedbackViewModel"
        private const val SUB_STATUS_KEY = "SubStatus"
        private const val CULTURE_CODE_KEY = "CultureCode"
        private const val PKG_ID_KEY = "PkgID"
        private const val AFFILIATE_ID_KEY = "AffiliateId"
        private const val SUB_STATUS_NONE = "unregistered"
    }
}
