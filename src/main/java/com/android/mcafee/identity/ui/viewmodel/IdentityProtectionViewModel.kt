/*
 * Backs the identity-protection screens by turning a JSON asset-limit response into display rows
 * and a stored progress state, and by building the consent text shown to the user. fetchAssetLimit
 * publishes an event that carries a fresh LiveData, and the event's handler fills it with a
 * Bundle. The caller then passes the response string to parseAssetsLimitResponse, which stores in
 * AppStateManager the count of added assets and whether every counted limit is full.
 * shouldShowPScoreBoostTitle reads that stored count, so it reflects the latest response only when
 * called after a parse. Feature flags from FeatureManager decide which asset types are counted and
 * which are listed.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.common.utils.Utils
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.R
import com.android.mcafee.identity.event.EventGetAssetLimit
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.dws.einstein.data.AssetLimit
import com.zenrivio.dws.einstein.data.AssetLimitResponse
import com.zenrivio.dws.einstein.data.AssetType

import javax.inject.Inject

/**
 * The Application is kept so that getContext and getString can reach resources without an
 * Activity; FeatureManager arrives through the constructor, while the other two dependencies are
 * field-injected afterwards.
 */
class IdentityProtectionViewModel @Inject constructor(
    application: Application,
    private val mFeatureManager: FeatureManager
) : AndroidViewModel(application) {

    /**
     * Read by privacyText for the app name; like mStateManager, touching it before injection has
     * run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Shared store for the added-asset count and the all-limits-reached flag;
     * areAllAssetLimitsReached and parseAssetsLimitResponse write it, and
     * shouldShowPScoreBoostTitle reads it.
     */
    @Inject
    lateinit var mStateManager: AppStateManager

    /**
     * Uses only the first element of FeatureManager's result and ignores the feature's limit,
     * unlike isFeatureAvailable, which also checks the limit.
     */
    private fun isFeatureEnabled(feature: Feature): Boolean {
        return mFeatureManager.isFeatureEnabled(feature).first
    }

    // Enabled features with an empty limit are treated as not available.
    private fun isFeatureAvailable(feature: Feature): Boolean {
        // Missing feature data or a null limit leaves the feature enabled; only a non-null limit
        // that is empty turns it off.
        var enabled = mFeatureManager.isFeatureEnabled(feature).first
        if (enabled) {
            val limit = mFeatureManager.getFeatureData(feature)?.limit
            if (limit != null && limit.isEmpty()) {
                enabled = false
            }
        }
        return enabled
    }


    /**
     * Decided by the feature's visibility, not by isFeatureEnabled.
     */
    fun isProtectionScoreEnabled(): Boolean {
        return mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
    }

    /**
     * The screen values are fixed literals, so every call publishes an identical event.
     */
    fun sendProtectionScreenEvent() {
        val screenAnalytics = ScreenAnalytics(
            screenName = "add_asset",
            feature = "id_protection",
            category = "engagement",
            trigger = "card",
            screenType = "list",
            screenDetails = "add_asset_dwm_protection_score",
            screenFlow = "identity"
        )
        screenAnalytics.publish()
    }

    /**
     * Sums used and maximum over the counted types: email always counts, while phone, passport,
     * tax ID, driver license, bank account, credit card and SSN count only when their monitoring
     * feature is enabled, and any other type is skipped. Example: email 1 of 2 plus enabled phone
     * 1 of 1 gives 2 against 3, so false; an empty list gives 0 against 0, so true.
     */
    private fun areAllAssetLimitsReached(data: List<AssetLimit>): Boolean {
        var getSuccessfulAssets = 0
        var maximumLimit = 0

        data.forEach {
            when (it.type) {
                AssetType.EMAIL.value -> {
                    getSuccessfulAssets += it.used
                    maximumLimit += it.maximum
                }

                AssetType.PHONE.value -> {
                    if (isFeatureEnabled(Feature.PHONE_MONITORING)) {
                        getSuccessfulAssets += it.used
                        maximumLimit += it.maximum
                    }
                }

                AssetType.PASSPORT.value -> {
                    if (isFeatureEnabled(Feature.PASSPORT_MONITORING)) {
                        getSuccessfulAssets += it.used
                        maximumLimit += it.maximum
                    }
                }

                AssetType.TAX_ID.value -> {
                    if (isFeatureEnabled(Feature.TAXID_MONITORING)) {
                        getSuccessfulAssets += it.used
                        maximumLimit += it.maximum
                    }
                }

                AssetType.DRIVER_LICENSE.value -> {
                    if (isFeatureEnabled(Feature.DL_MONITORING)) {
                        getSuccessfulAssets += it.used
                        maximumLimit += it.maximum
                    }
                }

                AssetType.BANK_ACCOUNT.value -> {
                    if (isFeatureEnabled(Feature.BANKACCOUNT_MONITORING)) {
                        getSuccessfulAssets += it.used
                        maximumLimit += it.maximum
                    }
                }

                AssetType.CREDIT_CARD.value -> {
                    if (isFeatureEnabled(Feature.CREDITCARD_MONITORING)) {
                        getSuccessfulAssets += it.used
                        maximumLimit += it.maximum
                    }
                }

                AssetType.SSN.value -> {
                    if (isFeatureEnabled(Feature.SSN_MONITORING)) {
                        getSuccessfulAssets += it.used
                        maximumLimit += it.maximum
                    }
                }
            }
        }
        // The total is stored before the comparison, so each parse that reaches this method
        // refreshes the count that shouldShowPScoreBoostTitle reads.
        mStateManager.noOfSuccessfullyAddedAssets = getSuccessfulAssets
        // Plain equality, so a used total above the maximum total also returns false.
        return getSuccessfulAssets == maximumLimit
    }

    /**
     * The threshold is 4 assets when the stored renewal flag matches either accepted value, and 2
     * otherwise. Example: a flag of partnerservice with 3 assets returns true, while a null flag
     * with 3 assets returns false because the threshold drops to 2.
     */
    fun shouldShowPScoreBoostTitle(): Boolean {
        return (isAutoRenewalFlag(mStateManager.autoRenewalFlagStored) && mStateManager.noOfSuccessfullyAddedAssets < 4) ||
                (!isAutoRenewalFlag(mStateManager.autoRenewalFlagStored) && mStateManager.noOfSuccessfullyAddedAssets < 2)
    }

    /**
     * The match ignores case and accepts only these two literal values; a null flag matches
     * neither, so the result is false.
     */
    private fun isAutoRenewalFlag(autoRenewalFlagStored: String?): Boolean {
        return autoRenewalFlagStored.contentEquals("DefaultAutoRenewal", true) || autoRenewalFlagStored.contentEquals("PartnerService", true)
    }

    private fun getContext(): Context {
        return getApplication()
    }

    /**
     * Each call creates a new LiveData, so observers of an earlier call never see later results; a
     * value arrives only when the event's handler sets one.
     */
    fun fetchAssetLimit(): MutableLiveData<Bundle> {
        val result = MutableLiveData<Bundle>()
        val event = EventGetAssetLimit(result)
        event.publish()
        return result
    }

    fun parseAssetsLimitResponse(response: String?): List<AssetLimit> {
        McLog.d("IdentityProtectionViewModel", "fetchAssets response :- $response")
        val gson = Gson()
        // Gson returns null for a null response, which leads to the empty list below; malformed
        // JSON throws, and nothing in this method catches it.
        val assetLimitResponse = gson.fromJson(response, AssetLimitResponse::class.java)
        // The stored flag changes only when the list is present, so a null response or a missing
        // list leaves the previous flag and count as they were.
        assetLimitResponse?.assetLimits?.let {
            mStateManager.allAssetLimitsReached = areAllAssetLimitsReached(it)
        }
        return assetLimitResponse?.assetLimits ?: listOf()
    }



    /**
     * Resolves through the application's resources; getAssetsLimitData uses it for every display
     * name.
     */
    fun getString(resource: Int): String {
        return getContext().resources.getString(resource)
    }

    /**
     * Copies each recognized entry with its icon, a fixed sort order and a localized name, and
     * drops types that are unrecognized or whose feature is not available. Email is always kept.
     * Example: an input of passport, email and phone, with phone and passport available, becomes
     * email (order 1), phone (2) and passport (5).
     */
    fun getAssetsLimitData(data: List<AssetLimit>): List<AssetLimit> {
        val assetLimits = mutableListOf<AssetLimit>()
        data.forEach {
            when (it.type) {
                AssetType.EMAIL.value -> {
                    assetLimits.add(
                        AssetLimit(
                            enabled = it.enabled,
                            entitled = it.entitled,
                            maximum = it.maximum,
                            type = it.type,
                            used = it.used,
                            icon = R.drawable.ic_dwm_email,
                            order = 1,
                            displayName = getString(R.string.identity_protection_email)
                        )
                    )
                }

                AssetType.PHONE.value -> {
                    // From here on, a row also needs a non-empty feature limit, which is stricter
                    // than the enabled-only check used when counting in areAllAssetLimitsReached.
                    if (isFeatureAvailable(Feature.PHONE_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_phone_number,
                                order = 2,
                                displayName = getString(R.string.identity_protection_phone_number)
                            )
                        )
                    }
                }

                AssetType.SSN.value -> {
                    if (isFeatureAvailable(Feature.SSN_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_ssn,
                                order = 3,
                                displayName = getString(R.string.identity_protection_ssn)
                            )
                        )
                    }
                }

                AssetType.TAX_ID.value -> {
                    if (isFeatureAvailable(Feature.TAXID_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_tax_id,
                                order = 4,
                                displayName = getString(R.string.identity_protection_tax_id)
                            )
                        )
                    }
                }

                AssetType.PASSPORT.value -> {
                    if (isFeatureAvailable(Feature.PASSPORT_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_passport,
                                order = 5,
                                displayName = getString(R.string.identity_protection_passport)
                            )
                        )
                    }
                }

                AssetType.DRIVER_LICENSE.value -> {
                    if (isFeatureAvailable(Feature.DL_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_dl,
                                order = 6,
                                displayName = getString(R.string.identity_protection_dl)
                            )
                        )
                    }
                }

                AssetType.CREDIT_CARD.value -> {
                    if (isFeatureAvailable(Feature.CREDITCARD_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_credit_card_icon_dwm,
                                order = 7,
                                displayName = getString(R.string.identity_protection_credit_card)
                            )
                        )
                    }
                }

                AssetType.BANK_ACCOUNT.value -> {
                    if (isFeatureAvailable(Feature.BANKACCOUNT_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_bank_account_number_icon_dwm,
                                order = 8,
                                displayName = getString(R.string.identity_protection_bank_account)
                            )
                        )
                    }
                }

                // National ID, date of birth, health ID and user name can appear in this list but
                // are never part of the count in areAllAssetLimitsReached.
                AssetType.NATIONAL_ID.value -> {
                    if (isFeatureAvailable(Feature.NATIONL_ID_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_national_id_dwm,
                                order = 9,
                                displayName = getString(R.string.national_id)
                            )
                        )
                    }
                }

                AssetType.DATE_OF_BIRTH.value -> {
                    if (isFeatureAvailable(Feature.BIRTHDAY_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_dob_icon_dwm,
                                order = 10,
                                displayName = getString(R.string.dob)
                            )
                        )
                    }
                }

                AssetType.HEALTH_ID.value -> {
                    if (isFeatureAvailable(Feature.HEALTHID_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_healthid_icon_dwm,
                                order = 11,
                                displayName = getString(R.string.health_id)
                            )
                        )
                    }
                }

                AssetType.USER_NAME.value -> {
                    if (isFeatureAvailable(Feature.USER_NAME_MONITORING)) {
                        assetLimits.add(
                            AssetLimit(
                                enabled = it.enabled,
                                entitled = it.entitled,
                                maximum = it.maximum,
                                type = it.type,
                                used = it.used,
                                icon = R.drawable.ic_username_icon_dwm,
                                order = 12,
                                displayName = getString(R.string.username_hint)
                            )
                        )
                    }
                }
            }
        }
        // sortedBy is stable, so several entries of the same type keep their input order.
        return assetLimits.sortedBy { it.order }
    }

    /**
     * Joins two parts: the first carries the app name in the primary color, and the second starts
     * with a space and is made clickable with hyperLink in the secondary color.
     */
    fun privacyText(
        context: Context,
        primaryColor: Int,
        secondaryColor: Int,
        hyperLink: ClickableSpan
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // Uses the passed context rather than the application, so the caller's resources supply
        // both strings.
        var consentText = context.resources.getString(
            R.string.identity_protection_message_1,
            Utils.getAppName(mProductSettings)
        )
        // Each span covers its whole string, from index 0 to its length, so the color reaches
        // every character of that part.
        ssb.append(DWSUtility().spanText(primaryColor, 0, consentText.length, consentText))
        consentText =
            " " + context.resources?.getString(R.string.identity_protection_message_2)
        ssb.append(
            DWSUtility().spanWithHyperLinkText(
                secondaryColor,
                0,
                consentText.length,
                consentText,
                hyperLink
            )
        )
        return ssb
    }

}
