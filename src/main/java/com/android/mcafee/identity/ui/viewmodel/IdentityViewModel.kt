/*
 * Backs the add-identity screens: it publishes request events that carry a fresh MutableLiveData,
 * then hands that holder, or a mediator over it, back for the UI to observe. The EULA URLs arrive
 * this way once at construction, and added assets arrive through the holder that addAsset returns.
 * Each asset-type id string is mapped by its own when block to strings, string resource ids or
 * screen-name text, so a new AssetType needs a branch in each of those blocks. Regex checks and
 * date helpers validate form input, and the date helpers share one "dd MMM yyyy" text format and
 * the minAgeDays threshold. Persistent flags and the email are read and written through
 * AppStateManager.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventGetEulaDetailsData
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.R
import com.android.mcafee.identity.event.EventAddAsset
import com.android.mcafee.identity.event.EventGetAssetLimit
import com.android.mcafee.identity.ui.fragments.AddIdentityBottomSheet
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.SpannableUtils
import com.zenrivio.dws.einstein.data.AssetType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * The Application, UserInfoProvider and AppStateManager come in through the constructor. The two
 * lateinit fields are injected afterwards, so calling isFeatureEnabled or privacyText before
 * injection throws UninitializedPropertyAccessException.
 */
class IdentityViewModel @Inject constructor(
        application: Application,
        private val userInfoProvider: UserInfoProvider,
        var mStateManager: AppStateManager,
) : AndroidViewModel(application) {
    /**
     * Read only by isFeatureEnabled.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Used by privacyText to get the app name through Utils.getAppName.
     */
    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Exposed through getEula and fed only from eulaDetailsData. A MediatorLiveData watches its
     * sources only while it has an active observer, so a value that arrives early stays in
     * eulaDetailsData and is forwarded once the UI starts observing.
     */
    private val eulaLiveData = MediatorLiveData<Eula>()
    /**
     * The holder handed to EventGetEulaDetailsData; whoever handles that event is expected to post
     * a Bundle with the two URL keys here.
     */
    private val eulaDetailsData = MutableLiveData<Bundle>()

    // Minimum age threshold in days
    private val minAgeDays = 5843

    init {
        // The source is registered before the event is published, so no value posted into
        // eulaDetailsData can be missed.
        eulaLiveData.addSource(eulaDetailsData) {
            if (it != null) {
                val privacyURL: String? = it.getString("Privacy_URL")
                val licenseURL: String? = it.getString("Licence_URL")
                // Calling toString on a null String? gives the text "null", so a missing key
                // becomes that text in Eula. postValue hands the value over to the main thread, so
                // this callback may run before it is seen.
                eulaLiveData.postValue(Eula(privacyURL.toString(), licenseURL.toString()))
            }
        }
        // Runs once per view model instance, so the EULA details are requested once for each new
        // instance.
        EventGetEulaDetailsData(eulaDetailsData).publish()
    }

    fun fetchAssetLimit() {
        val liveData = MutableLiveData<Bundle>()
        EventGetAssetLimit(liveData).publish()
    }

    /**
     * Returns at once with an empty holder; the caller observes it for the Bundle that answers the
     * EventAddAsset request.
     */
    fun addAsset(type: AssetType, id: String, label: String, nickName: String, card: String,
                 emailId: String): MutableLiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        // Only CREDIT_CARD and USER_NAME pass emailId on. Every other type, for example PASSPORT,
        // uses the email default defined by EventAddAsset, and the emailId argument is dropped.
        if (type != AssetType.CREDIT_CARD && type != AssetType.USER_NAME) {
            EventAddAsset(type, id, liveData, label, nickName, card).publish()
        } else {
            EventAddAsset(type, id, liveData, label, nickName, card,
                    email = emailId).publish()
        }

        return liveData
    }

    /**
     * Builds the text as part1 in primaryColor with a trailing space, then a space, then the
     * privacy_notice string as a clickable span in secondaryColor, then a final space. A name "X"
     * with notice "Privacy" yields "X  Privacy ".
     */
    fun privacyText(context: Context?, primaryColor: Int, secondaryColor: Int,
                    csPrivacyPolicy: ClickableSpan):
            SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        val part1 = context?.resources?.getString(R.string.id_privacy_notice,
                Utils.getAppName(mProductSettings)) + " "
        // The span runs from 0 to part1.length, so the colour covers the trailing space added to
        // part1 as well.
        spannableString.append(
                SpannableUtils.spanText(primaryColor, 0, part1.length, part1)
        )
        spannableString.append(" ")
        val part2 = context?.resources?.getString(R.string.privacy_notice)
        // With a null context the resource lookup yields null, and the linked part and its span
        // are left out.
        if (part2 != null) {
            spannableString.append(
                    SpannableUtils.spanWithHyperLinkText(secondaryColor, 0, part2.length,
                            part2, csPrivacyPolicy)
            )
        }
        spannableString.append(" ")
        return spannableString
    }

    /**
     * Picks four strings for the add sheet: the type's add title, its description, its hint and,
     * in every branch, nick_name. Ids that match no AssetType value fall to the else branch.
     */
    fun getSelectedIdentityViewData(id: String, context: Context): AddIdentityBottomSheet.UIData {
        val resource = context.resources
        return when (id) {
            AssetType.SSN.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_ssn_id),
                        resource.getString(R.string.add_ssn_desc),
                        resource.getString(R.string.ssn_id_hint),
                        resource.getString(R.string.nick_name)
                )
            }
            AssetType.PASSPORT.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_passport_id),
                        resource.getString(R.string.add_passport_desc),
                        resource.getString(R.string.passport_id_hint),
                        resource.getString(R.string.nick_name)
                )
            }
            AssetType.TAX_ID.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_tax_id),
                        resource.getString(R.string.add_tax_id_desc),
                        resource.getString(R.string.tax_id_hint),
                        resource.getString(R.string.nick_name)
                )
            }
            AssetType.NATIONAL_ID.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_a_national_id),
                        resource.getString(R.string.add_national_id_desc),
                        resource.getString(R.string.national_id_hint),
                        resource.getString(R.string.nick_name)
                )
            }
            AssetType.DRIVER_LICENSE.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_dl_id),
                        resource.getString(R.string.add_dl_desc),
                        resource.getString(R.string.dl_id_hint),
                        resource.getString(R.string.nick_name)
                )
            }
            AssetType.DATE_OF_BIRTH.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_dob),
                        resource.getString(R.string.add_dob_desc),
                        resource.getString(R.string.last_name),
                        resource.getString(R.string.nick_name)
                )
            }
            AssetType.BANK_ACCOUNT.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_bank_account_id),
                        resource.getString(R.string.add_bank_account_desc),
                        resource.getString(R.string.bank_account_id_hint),
                        resource.getString(R.string.nick_name)
                )
            }
            AssetType.CREDIT_CARD.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_credit_card_id),
                        resource.getString(R.string.add_credit_card_desc),
                        resource.getString(R.string.credit_card_id_hint),
                        resource.getString(R.string.nick_name)
                )
            }
            AssetType.USER_NAME.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_a_user_name),
                        resource.getString(R.string.add_user_name_desc),
                        resource.getString(R.string.username_hint),
                        resource.getString(R.string.nick_name)
                )
            }
            AssetType.HEALTH_ID.value -> {
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_a_health_id),
                        resource.getString(R.string.add_health_id_desc),
                        resource.getString(R.string.health_id),
                        resource.getString(R.string.nick_name)
                )
            }
            else -> {
                // The fallback reuses the tax-id title and hint but pairs them with the generic
                // add_id_desc description.
                AddIdentityBottomSheet.UIData(
                        resource.getString(R.string.add_tax_id),
                        resource.getString(R.string.add_id_desc),
                        resource.getString(R.string.tax_id_hint),
                        resource.getString(R.string.nick_name)
                )
            }
        }
    }

    /**
     * Any Exception thrown while reading the stored email is swallowed and turned into an empty
     * string, so callers never see a failure from here.
     */
    fun getUserEmail(): String {
        return try {
            mStateManager.email
        } catch (ce: Exception) {
            ""
        }
    }

    /**
     * Returns a string resource id, not text. CREDIT_CARD has no branch here, so it and any
     * unknown id get tax_id_nick_name_error.
     */
    fun getErrorText(assetName: String): Int {
        return when (assetName) {
            AssetType.SSN.value -> {
                R.string.ssn_nick_name_error
            }
            AssetType.DRIVER_LICENSE.value -> {
                R.string.dl_nick_name_error
            }
            AssetType.PASSPORT.value -> {
                R.string.passport_nick_name_error
            }
            AssetType.TAX_ID.value -> {
                R.string.tax_id_nick_name_error
            }
            AssetType.NATIONAL_ID.value -> {
                R.string.national_id_nick_name_error
            }
            AssetType.USER_NAME.value -> {
                R.string.username_nick_name_error
            }
            AssetType.HEALTH_ID.value -> {
                R.string.health_id_nick_name_error
            }
            AssetType.DATE_OF_BIRTH.value -> {
                R.string.dob_nick_name_error
            }
            AssetType.BANK_ACCOUNT.value -> {
                R.string.account_nick_name_error
            }
            else -> {
                R.string.tax_id_nick_name_error
            }
        }
    }

    /**
     * Reports the FeatureManager's visibility check for the feature.
     */
    fun isFeatureEnabled(feature: Feature): Boolean = mFeatureManager.isFeatureVisible(feature)

    fun getEula(): LiveData<Eula> {
        return eulaLiveData
    }

    /**
     * Persists the choice in AppStateManager, where isUserAcceptedPrivacyDisclosure reads it back.
     */
    fun setUserAcceptedPrivacyDisclosure(isAccepted: Boolean) {
        mStateManager.isUserAcceptedPrivacyDisclosure = isAccepted
    }

    fun isUserAcceptedPrivacyDisclosure(): Boolean {
        return mStateManager.isUserAcceptedPrivacyDisclosure
    }

    /**
     * Unlike getSelectedIdentityViewData, an unmatched id has no fallback and returns an empty
     * string. DATE_OF_BIRTH and HEALTH_ID use the dob and health_id strings rather than a hint
     * resource.
     */
    fun getLocalizedAssetName(id: String, context: Context): String {
        var vendorText = ""
        when (id) {
            AssetType.TAX_ID.value -> {
                vendorText = context.resources.getString(R.string.tax_id_hint)
            }
            AssetType.SSN.value -> {
                vendorText = context.resources.getString(R.string.ssn_id_hint)
            }
            AssetType.PASSPORT.value -> {
                vendorText = context.resources.getString(R.string.passport_id_hint)
            }
            AssetType.DRIVER_LICENSE.value -> {
                vendorText = context.resources.getString(R.string.dl_id_hint)
            }
            AssetType.CREDIT_CARD.value -> {
                vendorText = context.resources.getString(R.string.credit_card_id_hint)
            }
            AssetType.BANK_ACCOUNT.value -> {
                vendorText = context.resources.getString(R.string.bank_account_id_hint)
            }
            AssetType.USER_NAME.value -> {
                vendorText = context.resources.getString(R.string.username_hint)
            }
            AssetType.HEALTH_ID.value -> {
                vendorText = context.resources.getString(R.string.health_id)
            }
            AssetType.DATE_OF_BIRTH.value -> {
                vendorText = context.resources.getString(R.string.dob)
            }
            AssetType.NATIONAL_ID.value -> {
                vendorText = context.resources.getString(R.string.national_id_hint)
            }
        }
        return vendorText
    }

    fun getPrivacyNoticeURL(): String {
        return userInfoProvider.privacyNoticeURL
    }

    /**
     * Returns a fixed screen-name string for each known asset id and an empty string for any other
     * id.
     */
    fun getScreenDetails(asset: String): String {
        return when (asset) {
            AssetType.SSN.value -> {
                "add_a_asset_bottom_sheet_SSN"
            }
            AssetType.PASSPORT.value -> {
                "add_a_asset_bottom_sheet_passport"
            }
            AssetType.TAX_ID.value -> {
                "add_a_asset_bottom_sheet_tax"
            }
            AssetType.NATIONAL_ID.value -> {
                "add_a_asset_bottom_sheet_national_id"
            }
            AssetType.DRIVER_LICENSE.value -> {
                "add_a_asset_bottom_sheet_dl"
            }
            AssetType.DATE_OF_BIRTH.value -> {
                "add_a_asset_bottom_sheet_dob"
            }
            AssetType.BANK_ACCOUNT.value -> {
                "add_a_asset_bottom_sheet_bank_account"
            }
            AssetType.CREDIT_CARD.value -> {
                "add_a_asset_bottom_sheet_credit_card"
            }
            AssetType.USER_NAME.value -> {
                "add_a_asset_bottom_sheet_username"
            }
            AssetType.HEALTH_ID.value -> {
                "add_a_asset_bottom_sheet_health_id"
            }
            else -> ""
        }
    }

    /**
     * Writes false under the "is_dashboard_api_sync" key in the app state and touches nothing
     * else.
     */
    fun enableToSyncDashboardAPI() {
        mStateManager.setBoolean("is_dashboard_api_sync", false)
    }

    /**
     * Formats the chosen date as "dd MMM yyyy" and reports whether more than minAgeDays whole days
     * have passed since that moment. DAYS.convert truncates, so 5843.9 elapsed days count as 5843
     * and give false, while 5844 give true. A future date gives a negative difference and false.
     */
    fun getDate(calendar: Calendar): Pair<String, Boolean> {
        // With no locale given, SimpleDateFormat uses the default locale for the month
        // abbreviation. getFormatedDate and isDOBGreaterThan16Years parse with the same pattern,
        // so text made here is expected to round-trip through them.
        val formatter = SimpleDateFormat("dd MMM yyyy")
        val calendar1 = Calendar.getInstance()
        val diff = TimeUnit.DAYS.convert(calendar1.timeInMillis - calendar.timeInMillis,
                TimeUnit.MILLISECONDS)
        return Pair(formatter.format(calendar.time), diff > minAgeDays)
    }

    fun isValidAsset(asset: String): Boolean {
        // Accepts letters, digits, underscore and space. Because of the * quantifier, an empty
        // string also matches: "John_2" and "" pass, while "a-b" fails.
        val pattern = Pattern.compile("^[a-z_A-Z0-9 ]*\$")
        val matcher = pattern.matcher(asset)
        return matcher.matches()
    }

    fun isValidLastName(asset: String): Boolean {
        // Letters and spaces only, and the + requires at least one character. "" and "O'Neil" both
        // fail.
        val pattern = Pattern.compile("^[a-zA-Z ]+\$")
        val matcher = pattern.matcher(asset)
        return matcher.matches()
    }

    fun isValidUserName(asset: String): Boolean {
        // A wider character class than isValidAsset that also lists hyphen and dot. The * again
        // lets an empty string pass.
        val pattern = Pattern.compile("^[a-z_A-Z0-9-._ ]*\$")
        val matcher = pattern.matcher(asset)
        return matcher.matches()
    }

    /**
     * Rewrites the display date into year-month-day form, so "05 Mar 2001" becomes "2001-03-05"
     * under an English default locale. parse throws ParseException when the text does not fit the
     * "dd MMM yyyy" pattern.
     */
    fun getFormatedDate(date: String): String {
        val inputFormat = SimpleDateFormat("dd MMM yyyy")
        val parsedDate = inputFormat.parse(date)
        val outputFormat = SimpleDateFormat("yyyy-MM-dd")
        return outputFormat.format(parsedDate)
    }

    /**
     * Same whole-day test as the flag in getDate, but it starts from the formatted text. An empty
     * string returns false before parsing, and any other text that fails to parse throws
     * ParseException.
     */
    fun isDOBGreaterThan16Years(date: String): Boolean {
        if (date.isEmpty()) {
            return false
        }

        val inputFormat = SimpleDateFormat("dd MMM yyyy")
        val parsedDate = inputFormat.parse(date)
        val calendar1 = Calendar.getInstance()
        // parse(String) either returns a Date or throws, so the non-null assertion cannot fail
        // here.
        val diff = TimeUnit.DAYS.convert(calendar1.timeInMillis - parsedDate!!.time,
                TimeUnit.MILLISECONDS)
        return diff > minAgeDays
    }

    /**
     * Holds the privacy and licence URLs taken from the EULA details Bundle; either one may be the
     * text "null" when its key was missing.
     */
    data class Eula(
            val privacyUrl: String,
            val licenseUrl: String,
    )
}
