/*
 * Backs a breach-detail screen. It maps an asset type string to fixed analytics keys, hands
 * injected providers and feature flags to the view, and starts remediation of a breach.
 * remediateBreach publishes an EventRemediate carrying a new MutableLiveData, and the caller
 * observes that LiveData for the result Bundle, so each call gets its own result channel.
 * Analytics are sent by sendProtectionScreenEvent and sendRemediationEvent. The two lateinit
 * providers are field-injected after construction, so their getters throw
 * UninitializedPropertyAccessException if they run before injection.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.analytics.DWSAnalyticsEvent
import com.android.mcafee.identity.event.EventRemediate
import com.android.mcafee.identity.providers.ConfigProviderImpl
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachInfo
import com.zenrivio.dws.einstein.data.BreachStatus
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import javax.inject.Inject

class IdentityBreachGroupDetailViewModel @Inject constructor(
    application: Application,
    private val appStateManager: AppStateManager,
    private val featureManager: FeatureManager,
    val userInfoProvider: UserInfoProvider
) : AndroidViewModel(application) {

    /**
     * Set by field injection rather than the constructor, so it is not available inside the
     * constructor itself.
     */
    @Inject
    lateinit var mAccessTokenProvider: AccessTokenFactory

    @Inject
    lateinit var mConfigProvider: ConfigProviderImpl


    /**
     * Writes false under "is_dashboard_api_sync".
     * IdentityMoniterEmailsListViewModel.enableToSyncDashboardAPI writes the same key and value.
     */
    fun enableToSyncDashboardAPI() {
        appStateManager.setBoolean("is_dashboard_api_sync", false)
    }

    fun getAccessTokenProvider(): AccessTokenFactory {
        return mAccessTokenProvider
    }

    /**
     * Compares the raw string with each AssetType's value in turn. For example,
     * AssetType.PHONE.value gives "address_this_breach_dwm_asset_phone". A null or unmatched type
     * falls to else and yields an empty string, so callers must handle "".
     */
    fun getAddressBreachScreenDetails(assetType: String?): String {
        return when (assetType) {
            AssetType.EMAIL.value -> "address_this_breach_dwm_asset_email"
            AssetType.PHONE.value -> "address_this_breach_dwm_asset_phone"
            AssetType.SSN.value -> "address_this_breach_dwm_asset_SSN"
            AssetType.DRIVER_LICENSE.value -> "address_this_breach_dwm_asset_dl"
            AssetType.TAX_ID.value -> "address_this_breach_dwm_asset_tax"
            AssetType.PASSPORT.value -> "address_this_breach_dwm_asset_passport"
            AssetType.CREDIT_CARD.value -> "address_this_breach_dwm_asset_credit_card"
            AssetType.BANK_ACCOUNT.value -> "address_this_breach_dwm_asset_bank_account"
            AssetType.NATIONAL_ID.value -> "address_this_breach_dwm_asset_national_id"
            AssetType.HEALTH_ID.value -> "address_this_breach_dwm_asset_health_id"
            AssetType.DATE_OF_BIRTH.value -> "address_this_breach_dwm_asset_dob"
            AssetType.USER_NAME.value -> "address_this_breach_dwm_asset_username"
            else -> ""
        }
    }

    fun getConfigProvider(): ConfigProviderImpl {
        return mConfigProvider
    }

    /**
     * Covers the same twelve asset types as getAddressBreachScreenDetails, but with the
     * "breach_info_mark_as_addressed_" prefix. A type added to one mapping and not the other would
     * return "" from the other. Null or unknown input also gives "".
     */
    fun getFaqScreenDetails(assetType: String?): String {
        return when (assetType) {
            AssetType.EMAIL.value -> "breach_info_mark_as_addressed_email"
            AssetType.PHONE.value -> "breach_info_mark_as_addressed_phone"
            AssetType.SSN.value -> "breach_info_mark_as_addressed_SSN"
            AssetType.DRIVER_LICENSE.value -> "breach_info_mark_as_addressed_dl"
            AssetType.TAX_ID.value -> "breach_info_mark_as_addressed_tax"
            AssetType.PASSPORT.value -> "breach_info_mark_as_addressed_passport"
            AssetType.CREDIT_CARD.value -> "breach_info_mark_as_addressed_credit_card"
            AssetType.BANK_ACCOUNT.value -> "breach_info_mark_as_addressed_bank_account"
            AssetType.NATIONAL_ID.value -> "breach_info_mark_as_addressed_national_id"
            AssetType.HEALTH_ID.value -> "breach_info_mark_as_addressed_health_id"
            AssetType.DATE_OF_BIRTH.value -> "breach_info_mark_as_addressed_dob"
            AssetType.USER_NAME.value -> "breach_info_mark_as_addressed_username"
            else -> ""
        }
    }

    fun getMFeatureManager(): FeatureManager {
        return featureManager
    }

    fun getSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

    /**
     * This flag also decides whether sendRemediationEvent adds hit_category_1.
     */
    fun isProtectionScoreEnabled(): Boolean {
        return featureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
    }

    /**
     * Only assetPublicId and breachRefId are taken from breachData. status defaults to
     * BreachStatus.SHOWN. This method never sets a value on the returned LiveData itself; the
     * result Bundle reaches it only through the EventRemediate handler.
     */
    fun remediateBreach(breachData: BreachInfo, trigger: String, status: BreachStatus = BreachStatus.SHOWN): MutableLiveData<Bundle> {
        val publicId = breachData.assetPublicId
        val breachRefId = breachData.breachRefId
        val remediationBundle = MutableLiveData<Bundle>()
        EventRemediate(
            breachRefId,
            publicId,
            status,
            remediationBundle
        ).publish()
        return remediationBundle
    }

    /**
     * Every argument is a constant, so each call publishes an identical screen event under
     * screenFlow "identity".
     */
    fun sendProtectionScreenEvent() {
        ScreenAnalytics(
            "faq",
            "id_protection",
            "engagement",
            "breach_screen",
            "details",
            "faq_email_protection_score",
            screenFlow = "identity"
        ).publish()
    }

    /**
     * Builds one flat attribute map per call and publishes it as a DWSAnalyticsEvent. eventName is
     * written to three keys: event, hit_action and hit_event_id.
     */
    fun sendRemediationEvent(eventName: String, remediationStatus: String, remediationFailedReason: String, assetType: String, breachData: BreachInfo) {
        val attributes = HashMap<String, Any>()
        attributes["event"] = eventName
        attributes["hit_category_0"] = "engagement"
        attributes["hit_feature"] = "rule_engine"

        // When protection score is not visible, hit_category_1 is absent from the map rather than
        // set to an empty value.
        if (isProtectionScoreEnabled()) {
            attributes["hit_category_1"] =
                "protection_score"
        }
        attributes["hit_engagement_interactive"] = 1
        // A new DWSUtility is created for each lookup, here and for hit_label_5.
        attributes["hit_screen"] = DWSUtility().getRemediationTriggerName()
        attributes["hit_action"] = eventName
        attributes["hit_trigger"] =
            "ruletrigger"

        // hit_label_0 and hit_label_6 both carry assetPublicId.
        attributes["hit_label_0"] = breachData.assetPublicId
        attributes["hit_label_1"] = remediationFailedReason
        attributes["hit_label_2"] = remediationStatus
        attributes["hit_label_3"] = "id_protection"
        attributes["hit_label_4"] = breachData.severity
        // A null passwordType is replaced by "" before it is mapped, so getPasswordType always
        // receives a non-null string.
        attributes["hit_label_5"] = DWSUtility().getPasswordType(breachData.passwordType ?: "")
        attributes["hit_label_6"] = breachData.assetPublicId
        attributes["hit_label_7"] = assetType

        attributes["hit_event_id"] = eventName

        DWSAnalyticsEvent(attributes).publish()
    }
}
