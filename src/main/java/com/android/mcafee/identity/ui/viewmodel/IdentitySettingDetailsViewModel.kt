/*
 * Supplies the identity-monitoring settings screens with asset data and labels. It publishes
 * event-bus events to fetch, limit-count and delete assets, parses fetched JSON into assets of one
 * type, and maps asset types or filled asset fields to features, string resources and screen-name
 * strings. Fetch and delete calls create a MutableLiveData, pass it inside the published event and
 * return that same object, so callers observe it for the outcome. Lookups by type compare the raw
 * string against AssetType values, while lookups by asset test its value fields in a fixed order,
 * so the first non-null field decides the result.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.R
import com.android.mcafee.identity.event.EventDeleteAsset
import com.android.mcafee.identity.event.EventGetAsset
import com.android.mcafee.identity.event.EventGetAssetLimit
import com.android.mcafee.identity.ui.data.IdentitySettingDetailModel
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.AssetType
import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected feature manager and state manager; every method
 * either reads these, reads application resources, or publishes an event.
 */
class IdentitySettingDetailsViewModel @Inject constructor(application: Application, private val mFeatureManager: FeatureManager, var mStateManager: AppStateManager): AndroidViewModel(application) {

    /**
     * Re-reads the Application on each access, so resource lookups always go through the
     * application context rather than any screen's context.
     */
    private val context: Context
        get() = getApplication()

    /**
     * Goes through getFeatureFromAssetType first, so an unrecognised type string falls back to the
     * email feature and returns the email limit.
     */
    fun fetchAssetLimit(assetType: String): String? {
        return mFeatureManager.getLimit(getFeatureFromAssetType(assetType))
    }

    /**
     * Publishes an EventGetAssetLimit with a fresh LiveData holder and returns nothing, so callers
     * of this overload cannot observe the result through it.
     */
    fun fetchAssetLimit() {
        val data = MutableLiveData<Bundle>()
        EventGetAssetLimit(data).publish()
    }

    /**
     * Writes false under the "is_dashboard_api_sync" key in the app state store.
     */
    fun enableToSyncDashboardAPI() {
        mStateManager.setBoolean("is_dashboard_api_sync", false)
    }

    /**
     * The returned LiveData is the one given to EventGetAsset (with a null first argument and the
     * requested type), so observing it yields the Bundle delivered for this request.
     */
    fun fetchAssets(type: AssetType): MutableLiveData<Bundle> {
        val data = MutableLiveData<Bundle>()
        EventGetAsset(null, type, data).publish()
        return data
    }

    /**
     * Returns the displayed value plus the title and description resources for the removal prompt.
     * The first non-null field in the order below wins, so an asset carrying both ssn and dob is
     * treated as an SSN.
     */
    fun getAssetValue(asset: Asset): Triple<String, Int, Int> {
        // An asset with no value still gets tax ID prompts, with an empty display string.
        val value = asset.value ?: return Triple("", R.string.remove_tax_id, R.string.remove_tax_id_desc)

        return when {
            value.ssn != null -> Triple(value.ssn ?: "", R.string.remove_ssn, R.string.remove_ssn_desc)
            value.driver_lic != null -> Triple(value.driver_lic ?: "", R.string.remove_dl, R.string.remove_dl_desc)
            value.passport != null -> Triple(value.passport ?: "", R.string.remove_passport, R.string.remove_passport_desc)
            value.taxID != null -> Triple(value.taxID ?: "", R.string.remove_tax_id, R.string.remove_tax_id_desc)
            value.healthId != null -> Triple(value.healthId ?: "", R.string.remove_health_d, R.string.remove_health_id_desc)
            value.dob != null -> Triple(value.dob ?: "", R.string.remove_dob_title, R.string.remove_dob_desc)
            // Card assets are recognised by lastFour, so only those last digits are shown.
            value.lastFour != null -> Triple(value.lastFour ?: "", R.string.remove_credit_card, R.string.remove_credit_card_desc)
            value.bankAccount != null -> Triple(value.bankAccount ?: "", R.string.remove_bank_account, R.string.remove_bank_account_desc)
            value.nationalId != null -> Triple(value.nationalId ?: "", R.string.remove_national_id, R.string.remove_national_id_desc)
            // Phone and email fields are not checked here; for example an asset whose only field
            // is phone reaches the else branch, where taxID is known to be null, giving ("",
            // remove_tax_id, remove_tax_id_desc).
            value.userName != null -> Triple(value.userName ?: "", R.string.remove_username, R.string.remove_username_desc)
            else -> Triple(value.taxID ?: "", R.string.remove_tax_id, R.string.remove_tax_id_desc)
        }
    }

    /**
     * Maps a type string to its monitoring feature by exact string match; any unmatched string,
     * including an empty one, yields EMAIL_MONITORING.
     */
    fun getFeatureFromAssetType(assetType: String): Feature {
        return when (assetType) {
            AssetType.SSN.value -> Feature.SSN_MONITORING
            AssetType.PASSPORT.value -> Feature.PASSPORT_MONITORING
            AssetType.TAX_ID.value -> Feature.TAXID_MONITORING
            AssetType.DRIVER_LICENSE.value -> Feature.DL_MONITORING
            AssetType.BANK_ACCOUNT.value -> Feature.BANKACCOUNT_MONITORING
            AssetType.PHONE.value -> Feature.PHONE_MONITORING
            AssetType.EMAIL.value -> Feature.EMAIL_MONITORING

            AssetType.CREDIT_CARD.value -> Feature.CREDITCARD_MONITORING
            AssetType.NATIONAL_ID.value -> Feature.NATIONL_ID_MONITORING
            AssetType.USER_NAME.value -> Feature.USER_NAME_MONITORING
            AssetType.DATE_OF_BIRTH.value -> Feature.BIRTHDAY_MONITORING
            AssetType.HEALTH_ID.value -> Feature.HEALTHID_MONITORING

            else -> Feature.EMAIL_MONITORING
        }
    }


    /**
     * Builds the settings detail model for one asset type: page title, type value, details title,
     * description, add-button title, and an HTML-rendered limit line from the add_assert_limit
     * format filled with the used count and then the limit count.
     */
    fun getIdentityFeatureDetails( featureType: String, usedAssertCount: Int, limitAssertCount : Int ): IdentitySettingDetailModel {
        // Never assigned: unsupported types end with an UninitializedPropertyAccessException
        lateinit var dataModel : IdentitySettingDetailModel

        if( featureType.equals(AssetType.EMAIL.value) || featureType.equals(AssetType.PHONE.value) ) {
            return dataModel
        }

        // Each branch has the same shape; only SSN has its own description, and every other type
        // shares asset_details_desc.
        val returnValue = when(featureType) {
            AssetType.SSN.value -> {
                // The counts are formatted into add_assert_limit in this order, so with
                // usedAssertCount 2 and limitAssertCount 5 the first placeholder receives 2 and
                // the second 5 before DWSUtility turns the result into HTML text.
                IdentitySettingDetailModel(getString(R.string.ssn_page_title), AssetType.SSN.value, getString(R.string.ssn_details_title),
                    getString(R.string.ssn_details_desc),getString(R.string.ssn_add_assert_title), DWSUtility().getHtmlText(String.format(
                        getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }

            AssetType.PASSPORT.value -> {
                IdentitySettingDetailModel(getString(R.string.passport_page_title), AssetType.PASSPORT.value, getString(R.string.passport_details_title),
                        getString(R.string.asset_details_desc),getString(R.string.passport_add_assert_title), DWSUtility().getHtmlText(String.format(
                    getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }

            AssetType.TAX_ID.value -> {
                IdentitySettingDetailModel(getString(R.string.tax_id_page_title), AssetType.TAX_ID.value, getString(R.string.taxId_details_title),
                        getString(R.string.asset_details_desc),getString(R.string.taxId_add_assert_title), DWSUtility().getHtmlText(String.format(
                    getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }

            AssetType.DRIVER_LICENSE.value -> {
                IdentitySettingDetailModel(getString(R.string.dl_page_title), AssetType.DRIVER_LICENSE.value, getString(R.string.dl_details_title),
                    getString(R.string.asset_details_desc),getString(R.string.dl_add_assert_title), DWSUtility().getHtmlText(String.format(
                        getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }

            AssetType.BANK_ACCOUNT.value -> {
                IdentitySettingDetailModel(getString(R.string.bank_account_page_title), AssetType.BANK_ACCOUNT.value, getString(R.string.bank_accounts_details_title),
                    getString(R.string.asset_details_desc),getString(R.string.bank_accounts_add_assert_title), DWSUtility().getHtmlText(String.format(
                        getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }

            AssetType.CREDIT_CARD.value -> {
                IdentitySettingDetailModel(getString(R.string.creditCard_page_title), AssetType.CREDIT_CARD.value, getString(R.string.creditCard_details_title),
                    getString(R.string.asset_details_desc),getString(R.string.creditCard_add_assert_title), DWSUtility().getHtmlText(String.format(
                        getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }
            AssetType.HEALTH_ID.value -> {
                IdentitySettingDetailModel(getString(R.string.health_id), AssetType.HEALTH_ID.value, getString(R.string.monitor_health_id),
                    getString(R.string.asset_details_desc),getString(R.string.add_a_health_id), DWSUtility().getHtmlText(String.format(
                        getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }

            AssetType.NATIONAL_ID.value -> {
                IdentitySettingDetailModel(getString(R.string.national_id), AssetType.NATIONAL_ID.value, getString(R.string.monitored_national_id),
                    getString(R.string.asset_details_desc),getString(R.string.add_a_national_id), DWSUtility().getHtmlText(String.format(
                        getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }

            AssetType.DATE_OF_BIRTH.value -> {
                IdentitySettingDetailModel(getString(R.string.dob), AssetType.DATE_OF_BIRTH.value, getString(R.string.monitor_date_of_birth),
                    getString(R.string.asset_details_desc),getString(R.string.add_dob), DWSUtility().getHtmlText(String.format(
                        getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }

            AssetType.USER_NAME.value -> {
                IdentitySettingDetailModel(getString(R.string.username_hint), AssetType.USER_NAME.value, getString(R.string.monitor_username),
                    getString(R.string.asset_details_desc),getString(R.string.add_a_user_name), DWSUtility().getHtmlText(String.format(
                        getString(R.string.add_assert_limit),usedAssertCount, limitAssertCount))
                )
            }
            else ->  {
                // A null here makes the elvis below read dataModel for any type outside this list.
                null
            }
        }

        return returnValue?:dataModel
    }

    /**
     * Maps a type string to the screen name of the removal confirmation; types not listed, such as
     * phone or email, give an empty string.
     */
    fun getRemoveAssetScreenName(asset: String): String {
        return when (asset) {
            AssetType.SSN.value -> "bottom_sheet_remove_asset_confirm_SSN"
            AssetType.TAX_ID.value -> "bottom_sheet_remove_asset_confirm_tax"
            AssetType.CREDIT_CARD.value -> "bottom_sheet_remove_asset_confirm_credit_card"
            AssetType.BANK_ACCOUNT.value  -> "bottom_sheet_remove_asset_confirm_bank_account"
            AssetType.PASSPORT.value  -> "bottom_sheet_remove_asset_confirm_passport"
            AssetType.DRIVER_LICENSE.value  -> "bottom_sheet_remove_asset_confirm_dl"
            AssetType.HEALTH_ID.value  -> "bottom_sheet_remove_asset_confirm_health_id"
            AssetType.DATE_OF_BIRTH.value  -> "bottom_sheet_remove_asset_confirm_dob"
            AssetType.NATIONAL_ID.value  -> "bottom_sheet_remove_asset_confirm_national_id"
            AssetType.USER_NAME.value  -> "bottom_sheet_remove_asset_confirm_username"
            else -> ""
        }
    }

    /**
     * Picks the removal screen name from the first non-null value field; a missing value or no
     * matching field gives an empty string. The order differs from getAssetValue, so phone is
     * checked before health ID and dob is checked last.
     */
    fun getScreenDetails(asset: Asset): String {
        val value = asset.value
        if (value == null) {
            return ""
        }

        return when {
            value.ssn != null -> "bottom_sheet_remove_asset_SSN"
            value.driver_lic != null -> "bottom_sheet_remove_asset_dl"
            value.passport != null -> "bottom_sheet_remove_asset_passport"
            value.taxID != null -> "bottom_sheet_remove_asset_tax"
            value.lastFour != null -> "bottom_sheet_remove_asset_credit_card"
            value.bankAccount != null -> "bottom_sheet_remove_asset_bank_account"
            value.phone != null -> "bottom_sheet_remove_asset_phone"
            value.healthId != null -> "bottom_sheet_remove_asset_health_id"
            value.nationalId != null -> "bottom_sheet_remove_asset_national_id"
            value.userName != null -> "bottom_sheet_remove_asset_username"
            value.dob != null -> "bottom_sheet_remove_asset_dob"
            else -> ""
        }
    }


    /**
     * Only six types have an add-screen name; health ID, national ID, username, date of birth,
     * phone, email and any other string give an empty string.
     */
    fun getScreenName(assetType: String): String {
        return when (assetType) {
            AssetType.SSN.value -> "add_ssn_number"
            AssetType.TAX_ID.value -> "add_tax_id_number"
            AssetType.DRIVER_LICENSE.value -> "add_drivers_license"
            AssetType.CREDIT_CARD.value -> "add_credit_card"
            AssetType.BANK_ACCOUNT.value -> "add_bank_account"
            AssetType.PASSPORT.value -> "add_passport"
            else -> ""
        }
    }

    /**
     * Resolves the confirmation screen name from the asset's fields instead of a type string. Only
     * SSN, driver license, passport, tax ID, card, bank account and phone produce a name; assets
     * identified by health ID, national ID, username or dob give an empty string here, although
     * getRemoveAssetScreenName names those types.
     */
    fun getScreenNameForRemoveConfirm(asset: Asset): String {
        val value = asset.value
        if (value == null) {
            return ""
        }

        return when {
            value.ssn != null -> "bottom_sheet_remove_asset_confirm_SSN"
            value.driver_lic != null -> "bottom_sheet_remove_asset_confirm_dl"
            value.passport != null -> "bottom_sheet_remove_asset_confirm_passport"
            value.taxID != null -> "bottom_sheet_remove_asset_confirm_tax"
            value.lastFour != null -> "bottom_sheet_remove_asset_confirm_credit_card"
            value.bankAccount != null -> "bottom_sheet_remove_asset_confirm_bank_account"
            value.phone != null -> "bottom_sheet_remove_asset_confirm_phone"
            else -> ""
        }
    }

    /**
     * Used for every label in getIdentityFeatureDetails; an unknown resource id makes Android's
     * Resources throw NotFoundException.
     */
    fun getString(resource: Int) : String {
        return context.getResources().getString(resource);
    }

    /**
     * Reports visibility as the feature manager defines it, not a separate enabled flag.
     */
    fun isFeatureEnabled(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    /**
     * Parses the whole response with Gson and keeps only assets whose meta.type equals assetType
     * exactly, preserving their order; no match gives an empty list, and malformed JSON makes Gson
     * throw a JsonSyntaxException.
     */
    fun parseAndGetAssetList(response: String, assetType: String) : List<Asset> {
        // Logs only the response length so that identity values in the body are not written to the
        // log.
        McLog.d("IdentitySettingDetailsViewModel", "fetchAssets response received, length :- ${response.length}")
        val assetResponse = Gson().fromJson(response, AssetResponse::class.java)
        val assets: MutableList<Asset> = arrayListOf()
        assetResponse.assets.forEach { localAsset ->
            if (localAsset.meta.type == assetType) {
                assets.add(localAsset)
            }
        }

        return assets
    }

    /**
     * Publishes a delete request for the given public id; the returned LiveData is the holder
     * carried by EventDeleteAsset, so callers observe it for the delete outcome.
     */
    fun removeAsset(assetPublicId: String): MutableLiveData<Bundle> {
        val data = MutableLiveData<Bundle>()
        EventDeleteAsset(assetPublicId, data).publish()
        return data
    }
}
