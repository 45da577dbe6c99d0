/*
 * Backs the identity breach screens. It reads the cached dashboard breach JSON from
 * AppStateManager, parses it with Gson, and pushes both the full list and the subset not marked
 * ACTED to observers through LiveData. It also builds display models: PII rows, breach counts per
 * asset, and resolve steps. Asset types are mapped to analytics screen-detail strings, and
 * analytics maps are published. Network work starts by publishing an event object that is handed a
 * fresh MutableLiveData<Bundle>, which the caller observes for the result. Most shared state
 * (dashboard JSON, sync flags and times, OTP and web view flags, trigger channel) is kept in
 * AppStateManager, so it outlives this instance, while the breach LiveData exist only after their
 * getters have run.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.DWSAnalyticsEvent
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.data.BreachType
import com.android.mcafee.identity.dws.event.GetPrivateBreachDetailEvent
import com.android.mcafee.identity.event.EventAccountBreaches
import com.android.mcafee.identity.event.EventDeleteAsset
import com.android.mcafee.identity.event.EventGetBreachDetail
import com.android.mcafee.identity.event.EventGetPrivateBreachDetailWithoutOTP
import com.android.mcafee.identity.event.EventRemediate
import com.android.mcafee.identity.event.EventRequestOTPForBreach
import com.android.mcafee.identity.providers.ConfigProviderImpl
import com.android.mcafee.identity.ui.data.AssetBreachesListModel
import com.android.mcafee.identity.ui.data.BreachResolveSteps
import com.android.mcafee.identity.ui.data.PIIData
import com.android.mcafee.identity.ui.data.ResolveBreachDataModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.identity.utils.DWSDateUtility
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.identity.utils.URLUtil
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachDetailResponse
import com.zenrivio.dws.einstein.data.BreachStatus
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 *  This view model called to manage Breach Detail operations.
 */

class BreachDetailViewModel @Inject
/**
 * The state manager is kept privately as appStateManager and used for every persisted value below.
 * featureManager gates the per-asset rows in getAssetsBreachesList and the protection score
 * category in analytics maps.
 */
constructor(application: Application,
            mStateManager: AppStateManager,
            var featureManager: FeatureManager) : AndroidViewModel(application) {
    // Keys shared with result Bundles and with AppStateManager's getLong/getBoolean/setBoolean
    // storage. The three DASHBOARD keys name persisted values, so changing them orphans data
    // already stored on the device.
    companion object {
        const val TAG = "BreachDetailViewModel"
        const val EMAIL = "email"
        const val ERROR_MESSAGE = "error_msg"
        const val ERROR_CODE = "error_code"
        const val RESPONSE = "response"
        const val DASHBOARD_API_SYNC_TIME = "dashboard_api_sync_time"
        const val IS_DASHBOARD_API_SYNC = "is_dashboard_api_sync"
        const val IS_DASHBOARD_UI_UPDATED = "is_dashboard_ui_updated"
        const val STATUS = "status"
    }

    // These three fields are filled by field injection after construction. Reading any of them,
    // directly or through getAccessTokenProvider/getConfigProvider, before injection has run
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var mAccessTokenProvider: AccessTokenFactory

    @Inject
    lateinit var mConfigProvider: ConfigProviderImpl

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    // Persistent store behind almost every getter and setter here. Values written through it
    // remain after this view model is cleared.
    private val appStateManager = mStateManager

    // Replaced by requestOTPForBreach on each call, so only the LiveData returned by the latest
    // request is held here.
    private lateinit var sendOtpLiveData: MutableLiveData<Bundle>

    // Created anew by getActiveBreachData and getHistoryBreachData. Until then the publish methods
    // check isInitialized and skip posting to them.
    private lateinit var activeBreaches: MutableLiveData<List<BreachInfo>>
    private lateinit var historyBreaches: MutableLiveData<List<BreachInfo>>
    // Lazy, so one LiveData instance is created on first use and then shared by
    // getTotalActiveAndAddressedBreachCount, its setter and publishHistoryBreaches.
    private val totalBreachCountLiveData : Lazy<MutableLiveData<Int>> = lazy { MutableLiveData<Int>() }
    private val selectedAssetLiveData : Lazy<MutableLiveData<AssetBreachesListModel>> = lazy { MutableLiveData<AssetBreachesListModel>() }
    // Filled by callers and read by getBreachedEmail, keyed by asset public id. It lives only in
    // memory.
    var assetPublicEmailIdMap = HashMap<String, String>()
    // Sent unchanged as hit_label_15 by otpGeneratedEvent.
    private var otpEventValue: String? = ""
    // Held in memory only, unlike the persisted flags below, so it resets when a new view model is
    // created.
    private var emailId: String = ""

    fun getEmailId(): String {
        return emailId
    }

    fun setEmailId(dwsEmailId: String) {
        emailId = dwsEmailId
    }

    // Parses the cached dashboard JSON array into BreachInfo objects. An empty stored string
    // returns an empty list without parsing. Any exception during parsing is logged and also
    // yields an empty list, so callers never see a parse failure. For example, a stored array of
    // two breach objects gives a two-element list in the same order.
    fun getDashBoardBreachDetails(): List<BreachInfo> {
        val breachData = appStateManager.identityDashBoardDetails
        val parsedBreachList = if (breachData.isNotEmpty()) {
            val gson = Gson()
            try {
                gson.fromJson(breachData, Array<BreachInfo>::class.java).toList()
            } catch (e: Exception) {
                McLog.w(TAG, "parsing dashboard response failed", e)
                emptyList()
            }
        } else {
            emptyList()
        }
        return parsedBreachList
    }

    // Keeps breaches whose remediationStatus integer differs from the ordinal of
    // BreachStatus.ACTED. The isNotEmpty check only short-circuits: an empty input gives an empty
    // result either way.
    private fun filterActiveBreaches(activeBreaches: List<BreachInfo>): List<BreachInfo> {
        var activeBreachList = emptyList<BreachInfo>()
        if (activeBreaches.isNotEmpty())
            activeBreachList = activeBreaches.filter {
                it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
        return activeBreachList
    }

    // Each call replaces the field with a new LiveData, so observers of an instance returned
    // earlier get no further values. The publish runs in viewModelScope and delivers through
    // postValue, so the value arrives after this method has returned the LiveData.
    fun getActiveBreachData(): LiveData<List<BreachInfo>> {
        activeBreaches = MutableLiveData()
        viewModelScope.launch {
            publishActiveBreachData()
        }
        return activeBreaches
    }

    // Same replacement rule as getActiveBreachData, but the list published here is every cached
    // breach, addressed ones included.
    fun getHistoryBreachData(): LiveData<List<BreachInfo>> {
        historyBreaches = MutableLiveData()
        viewModelScope.launch {
            publishHistoryBreaches()
        }
        return historyBreaches
    }

    // Republishes only when the cache differs from what history last received. History goes first,
    // so the count and analytics events fire before the active list is refreshed.
    fun publishData() {
        if(isDashboardDataChanged()) {
            publishHistoryBreaches()
            publishActiveBreachData()
        }
    }

    // Compares the raw stored JSON with Gson's re-serialization of the history LiveData's current
    // value. When history is not initialized, the string "" is serialized instead. Any textual
    // difference between the two strings, not only a change in content, counts as changed.
    private fun isDashboardDataChanged() =  appStateManager.identityDashBoardDetails !=
            Gson().toJson((if (this::historyBreaches.isInitialized) historyBreaches.value else "")?:"")

    // The local val shadows the field, so this.activeBreaches is needed to reach the LiveData.
    // Nothing is posted before getActiveBreachData has created it.
    fun publishActiveBreachData() {
        val activeBreaches = filterActiveBreaches(getDashBoardBreachDetails())
        if (this::activeBreaches.isInitialized)
            activeBreaches.let {
                this.activeBreaches.postValue(it)
            }
    }

    // A blank response, or one that is exactly "{}", is ignored and the previous cache kept, so an
    // empty server reply does not wipe the breach list.
    fun saveDashboardBreachData(responseData: String) {
        if (responseData.isNotBlank() && responseData != "{}") {
            appStateManager.identityDashBoardDetails = responseData
        }
    }

    // Persisted flag, so it survives leaving and re-entering the screen and the view model being
    // recreated.
    fun setNavigatedToWebView(isNavigated: Boolean) {
        appStateManager.isNavigatedToWebView = isNavigated
    }

    fun isNavigatedToWebView(): Boolean {
        return appStateManager.isNavigatedToWebView
    }

    // Persisted like the web view flag and read back through isDisplayPwdOTPVerified.
    fun isDisplayPwdOTPVerified(): Boolean {
        return appStateManager.displayPwdOTPVerified
    }

    fun setDisplayPwdOTPVerified(flag: Boolean) {
        appStateManager.displayPwdOTPVerified = flag
    }

    // Returns 0 when no sync has been recorded. setDashboardSyncSuccess writes the current time
    // here.
    fun getDashboardAPISyncTime(): Long {
        return appStateManager.getLong(DASHBOARD_API_SYNC_TIME, 0)
    }

    // Returns "" when no sync time is stored. Otherwise the context must be non-null, because it
    // is force-unwrapped before formatting the stored millis.
    fun getLastUpdateTime(context: Context?): String {
        val syncTime = getDashboardAPISyncTime()
        return if (syncTime > 0) {
            DWSDateUtility.lastDateTime(context!!, syncTime)
        } else {
            ""
        }
    }

    // Posts the whole cached list to history if that LiveData exists, and always posts its size to
    // the shared count LiveData. It then sends the summary and user-attribute analytics events.
    // Both events fire on every call, including calls made through publishData. Example: five
    // cached breaches with dwsThreatCount 3 post 5, and send hit_label_0=5 and hit_label_1=3.
    fun publishHistoryBreaches() {
        val breachList = getDashBoardBreachDetails()
        if (this::historyBreaches.isInitialized)
            historyBreaches.postValue(breachList)
        totalBreachCountLiveData.value.postValue(breachList.size)
        sendBreachSummaryEvent("pps_id_breach_summary", "breach_list", breachList.size, appStateManager.dwsThreatCount)
        publishIdentityBreachCount(appStateManager.dwsThreatCount)
    }

    // Publishes a user-attribute map whose Identity_Breaches value is the stored threat count. An
    // empty userAttributeToMoE entry is always included.
    private fun publishIdentityBreachCount(breachCount: Int) {
        val data: MutableMap<String, Any> = HashMap()
        data["userAttributeToMoE"] = ""
        data["Identity_Breaches"] = breachCount
        SendAnalyticsEvent(data).publish()
    }

    // hit_label_0 carries the total list size and hit_label_1 the active count passed in.
    // EventTrigger becomes hit_screen. hit_category_1 is added only when the protection score is
    // both visible and enabled.
    private fun sendBreachSummaryEvent(eventId: String, EventTrigger: String, breachCount: Int, activeBreachCount: Int) {
        val data: MutableMap<String, Any> = HashMap()
        data["event"] = eventId
        data["hit_type"] = "event"
        data["hit_action"] = eventId
        data["hit_category_0"] = "protection"
        if (isProtectionScoreEnabled())
            data["hit_category_1"] = "protection_score"
        data["hit_engagement_interactive"] = 1
        data["hit_event_id"] = eventId
        data["hit_feature"] = "id_protection"
        data["hit_label_0"] = breachCount
        data["hit_label_1"] = activeBreachCount
        data["hit_trigger"] = "manual"
        data["hit_screen"] = EventTrigger
        SendAnalyticsEvent(data).publish()
    }

    // Persisted, and read back by otpGeneratedEvent as hit_trigger.
    fun setTriggerChannel(triggerChannel: String) {
        appStateManager.triggerChannel = triggerChannel
    }

    fun getTriggerChannel(): String {
        return appStateManager.triggerChannel
    }

    // Shares one LiveData with publishHistoryBreaches and the setter below, so whichever posts
    // last sets the value observers see.
    fun getTotalActiveAndAddressedBreachCount(): LiveData<Int> {
        return totalBreachCountLiveData.value
    }

    // Uses postValue, so it is callable from any thread and delivers on the main thread later. Two
    // quick posts may deliver only the last one.
    fun setTotalActiveAndAddressedBreachCount(activeBreachCount: Int) {
        totalBreachCountLiveData.value.postValue(activeBreachCount)
    }

    // Also posted asynchronously, so getSelectedAsset observers see the asset after the current
    // main-thread work finishes.
    fun setSelectedAsset(assetItem: AssetBreachesListModel) {
        selectedAssetLiveData.value.postValue(assetItem)
    }

    fun getSelectedAsset(): LiveData<AssetBreachesListModel> {
        return selectedAssetLiveData.value
    }

    // Chooses one of three password rows. A plainText breach from a site of "unknown" or "na"
    // (case-insensitive) gets the unknown-site hint. Any other plainText breach gets the normal
    // hint. Every other password type gets the hashed row. The type tag stored in the row is
    // "plainText" or "hashed".
    private fun addPasswordPIIData(breach: com.zenrivio.dws.einstein.data.BreachInfo, piiData: ArrayList<PIIData>) {
        if (breach.passwordType.equals("plainText", true)) {
            if (breach.site.equals("unknown", true) || breach.site.equals("na", true)){
                piiData.add(PIIData(getString(getApplication(), R.string.password),
                    getString(getApplication(), R.string.plain_text_unknow_breach_pwd_hint),
                    R.drawable.ic_pii_lock, "plainText", "password"))
            } else {
                piiData.add(PIIData(getString(getApplication(), R.string.password),
                    getString(getApplication(), R.string.pii_pwd_hint_text),
                    R.drawable.ic_pii_lock, "plainText", "password"))
            }
        }
        else
            piiData.add(PIIData(getString(getApplication(), R.string.password),
                    getString(getApplication(), R.string.dont_know_your_stolen_pwd),
                    R.drawable.ic_pii_lock, "hashed", "password"))
    }

    // Builds the ordered rows shown for one breach: site, email, password, name, address, SSN,
    // then bank account, each only when its condition holds. Example: an email-asset breach with a
    // plainText password and only firstNameAvailable set gives four rows: site, email, password,
    // name. From the resolved tab the same breach gives three, since the site row is dropped.
    fun getPIIData(
        context: Context,
        breachData: com.zenrivio.dws.einstein.data.BreachInfo,
        email: String,
        isFromResolvedBreachTab: Boolean = false
    ): ArrayList<PIIData> {
        val piiData = ArrayList<PIIData>()
        // A non-empty site other than "unknown"/"na" is reduced to its host and capitalized with
        // Locale.ROOT. Anything else shows the compiled-breach-list label instead.
        val siteName = if (breachData.site.isNotEmpty() && !breachData.site.equals("unknown", true) && !breachData.site.equals("na", true))
            URLUtil.getHostFromURL(breachData.site).capitalize(Locale.ROOT)
        else
            context.resources?.getString(R.string.compiled_breach_list).toString()
        // The resolved-breaches tab omits the site row.
        if(!isFromResolvedBreachTab) {
            piiData.add(
                PIIData(
                    data = siteName, resId = R.drawable.ic_pii_name,
                    site = breachData.site
                )
            )
        }
        // Compares assetType with the companion EMAIL constant, not AssetType.EMAIL.value, and
        // needs a non-blank email argument.
        if (breachData.assetType == EMAIL && email.isNotBlank() )
            piiData.add(PIIData(data = email, resId = R.drawable.ic_pii_email))
        // A null or blank passwordType adds no password row at all. The hashed row is only for
        // non-blank types other than plainText.
        if(breachData.passwordType?.isNotBlank() == true){
            addPasswordPIIData(breachData, piiData)
        }
        // First and last name share one row, whose text comes from getFullNameText.
        if (breachData.flags?.firstNameAvailable == true ||
            breachData.flags?.lastNameAvailable == true
        ) {
            piiData.add(
                PIIData(
                    data = getFullNameText(getApplication(), breachData),
                    resId = R.drawable.ic_pii_name
                )
            )
        }
        // Each flag check below treats null flags as false and adds a fixed-label row with its own
        // icon.
        if (breachData.flags?.address1Available == true) {
            piiData.add(
                PIIData(
                    data = getString(getApplication(), R.string.address),
                    resId = R.drawable.ic_pii_address
                )
            )
        }
        if (breachData.flags?.socialSecurityNumberAvailable == true) {
            piiData.add(
                PIIData(
                    data = getString(getApplication(), R.string.ssn_text),
                    resId = R.drawable.ic_pii_social_security
                )
            )
        }

        if (breachData.flags?.bankAcctNumberAvailable == true) {
            piiData.add(
                PIIData(
                    data = getString(getApplication(), R.string.credit_card_number),
                    resId = R.drawable.ic_pii_card
                )
            )
        }

        return piiData
    }

    // Converts yyyy-MM-dd'T'HH:mm:ss text into MM/dd/yyyy hh:mm:ss a, a 12-hour clock with an
    // AM/PM marker. Both formats use the default locale and time zone. parse reads from the start
    // and ignores trailing characters. Input that fails to parse, or parses to null, is returned
    // unchanged.
    internal fun formatDateTime(strDate: String): String {

        return try {
            val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val format = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a")
            val netDate = format1.parse(strDate)
            netDate?.let {
                format.format(netDate)
            }?: strDate
        } catch (e: Exception) {
            strDate
        }
    }

    // Always returns a single-element list. The icon is 0 and the steps list is empty for an
    // unrecognized or null asset type. The asset value is masked through DWSUtility before
    // display.
    fun getResolveBreachData(breachData: com.zenrivio.dws.einstein.data.BreachInfo):  ArrayList<ResolveBreachDataModel>{
        val resolveBreachData = ArrayList<ResolveBreachDataModel>()
        resolveBreachData.add(
            ResolveBreachDataModel(
                getAssetIconRes(breachData.assetType),
                DWSUtility().getMaskedAssetValue(breachData.assetType, breachData.assetValue), breachData.assetType,breachData.assetLabel,
                getResolveSteps(breachData.assetType)
            )
        )
        return resolveBreachData
    }

    // Adds one row per active monitoring feature in a fixed order: email, phone, SSN, passport,
    // tax ID, driver licence, credit card, bank account, national ID, health ID, user name, date
    // of birth. Each row counts that type's breaches not marked ACTED, and an all-breaches row
    // goes in at index 0. Example: with only email and phone active, two open email breaches, one
    // ACTED phone breach and one open SSN breach give All 3, Email 2, Phone 0.
    fun getAssetsBreachesList(dashboardDetailsData: List<BreachInfo>): ArrayList<AssetBreachesListModel> {
        val assetsBreachesList = ArrayList<AssetBreachesListModel>()
        // Each block below repeats the same pattern: feature check, filter by asset type and
        // non-ACTED status, then a title and count row.
        if(isFeatureActive(Feature.EMAIL_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.EMAIL.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.EMAIL.value,
                    getString(getApplication(), R.string.email_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.PHONE_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.PHONE.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(AssetBreachesListModel(
                AssetType.PHONE.value,
                getString(getApplication(), R.string.phone_assets_breaches_title),
                getBreachCountText(breaches.size)
            ))
        }
        if(isFeatureActive(Feature.SSN_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.SSN.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.SSN.value,
                    getString(getApplication(), R.string.ssn_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.PASSPORT_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.PASSPORT.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.PASSPORT.value,
                    getString(getApplication(), R.string.passport_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.TAXID_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.TAX_ID.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.TAX_ID.value,
                    getString(getApplication(), R.string.tax_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.DL_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.DRIVER_LICENSE.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.DRIVER_LICENSE.value,
                    getString(getApplication(), R.string.dl_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.CREDITCARD_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.CREDIT_CARD.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.CREDIT_CARD.value,
                    getString(getApplication(), R.string.credit_card_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.BANKACCOUNT_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.BANK_ACCOUNT.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.BANK_ACCOUNT.value,
                    getString(getApplication(), R.string.bank_account_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.NATIONL_ID_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.NATIONAL_ID.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.NATIONAL_ID.value,
                    getString(getApplication(), R.string.national_id_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.HEALTHID_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.HEALTH_ID.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.HEALTH_ID.value,
                    getString(getApplication(), R.string.health_id_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.USER_NAME_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.USER_NAME.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.USER_NAME.value,
                    getString(getApplication(), R.string.userName_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        if(isFeatureActive(Feature.BIRTHDAY_MONITORING)) {
            val breaches = dashboardDetailsData.filter {
                it.assetType == AssetType.DATE_OF_BIRTH.value && it.remediationStatus != BreachStatus.ACTED
                    .ordinal
            }
            assetsBreachesList.add(
                AssetBreachesListModel(
                    AssetType.DATE_OF_BIRTH.value,
                    getString(getApplication(), R.string.dob_assets_breaches_title),
                    getBreachCountText(breaches.size)
                )
            )
        }
        // The total is taken over every asset type, so breaches of types whose feature is inactive
        // still count here.
        val breachesList = dashboardDetailsData.filter {
            it.remediationStatus != BreachStatus.ACTED
                .ordinal
        }
        // Inserted at index 0 after the per-type rows are built, so it is always first in the
        // list.
        assetsBreachesList.add(0, AssetBreachesListModel(
            AssetType.ALL_BREACHES.value,
            getString(getApplication(), R.string.assets_filter_text),
            String.format(getString(getApplication(), R.string.total_breaches_text),breachesList.size)
        ))
        return assetsBreachesList
    }

    // A feature counts as active only when it is enabled and its limit is not empty
    private fun isFeatureActive(feature: Feature): Boolean {
        // A null first value in the feature pair is treated as disabled.
        val isFeatureEnable = featureManager.isFeatureEnabled(feature).first ?: false
        return if(isFeatureEnable){
            val featureData= featureManager.getFeatureData(feature)
            // Only a limit that is present and empty excludes the feature. Null feature data or a
            // null limit still counts as active.
            if (featureData?.limit?.isEmpty() == true) {
                false
            } else {
                true
            }
        } else {
            false
        }
    }

    // Checks the enabled flag only, without the limit rule applied by isFeatureActive.
    fun isFeatureEnabled(feature: Feature): Boolean {
        return featureManager.isFeatureEnabled(feature).first ?: false
    }

    // Returns "" for an unknown asset public id. A key present with a null value would give the
    // text "null" through toString.
    fun getBreachedEmail(assetPublicId: String): String {
        return if (assetPublicEmailIdMap.containsKey(assetPublicId)) assetPublicEmailIdMap[assetPublicId].toString()
        else ""
    }

    // Only a count of exactly 1 uses the singular string. Zero and every larger count use the
    // multiple form, for example 0 gives the same template as 3.
    private fun getBreachCountText(count: Int): String {
        return if (count == 1)
            String.format(getString(getApplication(), R.string.breach_zero_single), count)
        else
            String.format(getString(getApplication(), R.string.breach_zero_multiple), count)
    }

    // Returns 0, which is not a valid resource id, for a null or unrecognized asset type. Callers
    // must handle that before setting an icon.
    private fun getAssetIconRes(assetType: String?): Int {
        return when {
            assetType == AssetType.EMAIL.value -> R.drawable.ic_dwm_email_breach_group_icon
            assetType == AssetType.PHONE.value -> R.drawable.ic_dwm_phone_breach_group_icon
            assetType == AssetType.SSN.value -> R.drawable.ic_dwm_ssn_breach_group_icon
            assetType == AssetType.PASSPORT.value -> R.drawable.ic_dwm_passport_breach_group_icon
            assetType == AssetType.TAX_ID.value -> R.drawable.ic_dwm_taxid_breach_group_icon
            assetType == AssetType.DRIVER_LICENSE.value -> R.drawable.ic_dwm_dl_breach_group_icon
            assetType == AssetType.CREDIT_CARD.value -> R.drawable.ic_dwm_credit_card_breach_group_icon
            assetType == AssetType.BANK_ACCOUNT.value -> R.drawable.ic_dwm_bank_account_breach_group_icon
            assetType == AssetType.NATIONAL_ID.value -> R.drawable.ic_dwm_national_id_resolved_item_icon
            assetType == AssetType.HEALTH_ID.value -> R.drawable.ic_dwm_health_id_resolved_item_icon
            assetType == AssetType.DATE_OF_BIRTH.value -> R.drawable.ic_dwm_dob_resolved_item_icon
            assetType == AssetType.USER_NAME.value -> R.drawable.ic_dwm_username_resolved_item_icon
            else -> 0
        }
    }

    // Email, phone, SSN, passport, tax ID, driver licence, credit card, bank account and user name
    // each get four steps. Health ID and date of birth get three. Any other or null type returns
    // an empty list. The strings are read from application resources on every call.
    private fun getResolveSteps(assetType: String?): List<BreachResolveSteps> {
        val breachResolvedStepsList = ArrayList<BreachResolveSteps>()
        when {
            assetType == AssetType.EMAIL.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_email_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_email_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_email_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_email_breach_step_4
                        )
                    )
                )
            }
            assetType == AssetType.PHONE.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_phone_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_phone_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_phone_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_phone_breach_step_4
                        )
                    )
                )
            }
            assetType == AssetType.SSN.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_ssn_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_ssn_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_ssn_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_ssn_breach_step_4
                        )
                    )
                )
            }
            assetType == AssetType.PASSPORT.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_pasport_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_pasport_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_pasport_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_pasport_breach_step_4
                        )
                    )
                )
            }
            assetType == AssetType.TAX_ID.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_tax_id_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_tax_id_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_tax_id_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_tax_id_breach_step_4
                        )
                    )
                )
            }
            assetType == AssetType.DRIVER_LICENSE.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_dl_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_dl_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_dl_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_dl_breach_step_4
                        )
                    )
                )
            }
            assetType == AssetType.CREDIT_CARD.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_credit_card_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_credit_card_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_credit_card_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_credit_card_breach_step_4
                        )
                    )
                )
            }
            assetType == AssetType.BANK_ACCOUNT.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_bank_card_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_bank_card_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_bank_card_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_bank_card_breach_step_4
                        )
                    )
                )
            }
            assetType == AssetType.NATIONAL_ID.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_national_id_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_national_id_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_national_id_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_national_id_breach_step_4
                        )
                    )
                )
            }
            assetType == AssetType.HEALTH_ID.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_health_id_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_health_id_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_health_id_breach_step_3
                        )
                    )
                )
            }
            assetType == AssetType.DATE_OF_BIRTH.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_dob_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_dob_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_dob_breach_step_3
                        )
                    )
                )
            }
            assetType == AssetType.USER_NAME.value -> {
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_user_name_breach_step_1
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_user_name_breach_step_2
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_user_name_breach_step_3
                        )
                    )
                )
                breachResolvedStepsList.add(
                    BreachResolveSteps(
                        getString(
                            getApplication(),
                            R.string.address_user_name_breach_step_4
                        )
                    )
                )
            }
        }
        return breachResolvedStepsList
    }

    fun getEstimatedTimeForBreachFix(): String {
        return ""
    }

    // Both conditions are required: visible in the feature manager and enabled.
    fun isProtectionScoreEnabled(): Boolean {
        return featureManager.isFeatureVisible(Feature.PROTECTION_SCORE) && isProtectionScoreFeatureEnabled()
    }

    private fun isProtectionScoreFeatureEnabled(): Boolean {
        return featureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first ?: false
    }

    // The celebration shows only at an exact count of added assets. That count is 4 when the
    // stored renewal flag matches either recognised value and 2 otherwise. Example:
    // "PartnerService" with 4 assets gives true, while 5 assets gives false.
    fun shouldShowPScoreCelebPostAddAsset(): Boolean {
        return (isAutoRenewalFlag(appStateManager.autoRenewalFlagStored) && appStateManager.noOfSuccessfullyAddedAssets == 4)
                || (!isAutoRenewalFlag(appStateManager.autoRenewalFlagStored) && appStateManager.noOfSuccessfullyAddedAssets == 2)
    }

    // Compares case-insensitively against two literal values. A null stored flag matches neither,
    // so it follows the threshold of 2.
    private fun isAutoRenewalFlag(autoRenewalFlagStored: String?): Boolean {
        return autoRenewalFlagStored.contentEquals("DefaultAutoRenewal", true)
                || autoRenewalFlagStored.contentEquals("PartnerService", true)
    }

    // Every call site passes the application, so the strings follow the application's current
    // configuration.
    private fun getString(context: Context, res: Int) = context.resources.getString(res)

    // The three screen events below differ only in screenName, trigger, screenType and
    // screenDetails. They publish on the calling thread.
    fun sendCelebrationAnalyticsEvent() {
        McLog.d(TAG, "Sending DWM celebration analytics event")
        ScreenAnalytics(
            screenName = "celebration",
            feature = "id_protection",
            category = "engagement",
            trigger = "bottom_sheet",
            screenType = "bottom_sheet",
            screenDetails = "celebration_bottom_sheet_protection_score",
            screenFlow = "identity"
        ).publish()
    }

    fun sendPtsEarnedCelebrationAnalyticsEvent() {
        McLog.d(TAG, "Sending DWM points earned celebration analytics event")
        ScreenAnalytics(
            screenName = "celebration",
            feature = "id_protection",
            category = "engagement",
            trigger = "bottom_sheet",
            screenType = "bottom_sheet",
            screenDetails = "bottom_sheet_points_earned_protection_score",
            screenFlow = "identity"
        ).publish()
    }

    fun sendBreachListEvent() {
        McLog.d(TAG, "Sending DWM breach list analytics event")
        ScreenAnalytics(
            screenName = "breach_list",
            feature = "id_protection",
            category = "engagement",
            trigger = "manual",
            screenType = "list",
            screenDetails = "breach_list_addressed_breaches_protection_score",
            screenFlow = "identity"
        ).publish()
    }

    // Runs the list's sendBreachLookupEvent extension inside viewModelScope, so work still pending
    // is cancelled when this view model is cleared.
    fun sendBreachLookupEvent(list: List<BreachInfo>) {
        viewModelScope.launch{
            list.sendBreachLookupEvent(this@BreachDetailViewModel)
        }
    }

    // Callers supply the screen name and details. The feature, category, trigger, type and flow
    // are fixed values.
    fun sendProtectionScreenEvent(screenName: String, details: String) {
        ScreenAnalytics(
            screenName = screenName,
            feature = "id_protection",
            category = "engagement",
            trigger = "manual",
            screenType = "details",
            screenDetails = details,
            screenFlow = "identity"
        ).publish()
    }

    // Maps an added asset type to its snackbar analytics detail. An email asset, like any type not
    // listed, maps to "".
    fun getScreenDetails(asset: String): String {
        return when (asset) {
            AssetType.PASSPORT.value -> {
                "snackbar_notification_asset_added_passport"
            }
            AssetType.BANK_ACCOUNT.value -> {
                "snackbar_notification_asset_added_bank_account"
            }
            AssetType.CREDIT_CARD.value -> {
                "snackbar_notification_asset_added_credit_card"
            }
            AssetType.SSN.value -> {
                "snackbar_notification_asset_added_SSN"
            }
            AssetType.TAX_ID.value -> {
                "snackbar_notification_asset_added_tax"
            }
            AssetType.DRIVER_LICENSE.value -> {
                "snackbar_notification_asset_added_dl"
            }
            AssetType.PHONE.value -> {
                "snackbar_notification_asset_added_phone"
            }
            AssetType.HEALTH_ID.value -> {
                "snackbar_notification_asset_added_health_id"
            }
            AssetType.USER_NAME.value -> {
                "snackbar_notification_asset_added_username"
            }
            AssetType.NATIONAL_ID.value -> {
                "snackbar_notification_asset_added_national_id"
            }
            AssetType.DATE_OF_BIRTH.value -> {
                "snackbar_notification_asset_added_dob"
            }
            else -> {
                ""
            }
        }
    }

    // Null or unrecognized types map to "" here and in the two mappings that follow.
    fun getAssetBottomSheetScreenDetails(assetType: String?): String {
        return when {
            assetType == AssetType.EMAIL.value -> "bottom_sheet_breach_menu_email"
            assetType == AssetType.PHONE.value -> "bottom_sheet_breach_menu_phone"
            assetType == AssetType.SSN.value -> "bottom_sheet_breach_menu_SSN"
            assetType == AssetType.DRIVER_LICENSE.value -> "bottom_sheet_breach_menu_dl"
            assetType == AssetType.TAX_ID.value -> "bottom_sheet_breach_menu_tax"
            assetType == AssetType.PASSPORT.value -> "bottom_sheet_breach_menu_passport"
            assetType == AssetType.CREDIT_CARD.value -> "bottom_sheet_breach_menu_credit_card"
            assetType == AssetType.BANK_ACCOUNT.value -> "bottom_sheet_breach_menu_bank_account"
            assetType == AssetType.NATIONAL_ID.value -> "bottom_sheet_breach_menu_national_id"
            assetType == AssetType.HEALTH_ID.value -> "bottom_sheet_breach_menu_health_id"
            assetType == AssetType.DATE_OF_BIRTH.value -> "bottom_sheet_breach_menu_dob"
            assetType == AssetType.USER_NAME.value -> "bottom_sheet_breach_menu_username"
            else -> ""
        }
    }

    fun getResolvedBreachScreenDetails(assetType: String?): String {
        return when {
            assetType == AssetType.EMAIL.value -> "breach_details_addressed_steps_taken_email"
            assetType == AssetType.PHONE.value -> "breach_details_addressed_steps_taken_phone"
            assetType == AssetType.SSN.value -> "breach_details_addressed_steps_taken_SSN"
            assetType == AssetType.DRIVER_LICENSE.value -> "breach_details_addressed_steps_taken_dl"
            assetType == AssetType.TAX_ID.value -> "breach_details_addressed_steps_taken_tax"
            assetType == AssetType.PASSPORT.value -> "breach_details_addressed_steps_taken_passport"
            assetType == AssetType.CREDIT_CARD.value -> "breach_details_addressed_steps_taken_credit_card"
            assetType == AssetType.BANK_ACCOUNT.value -> "breach_details_addressed_steps_taken_bank_account"
            assetType == AssetType.NATIONAL_ID.value -> "breach_details_addressed_steps_taken_national_id"
            assetType == AssetType.HEALTH_ID.value -> "breach_details_addressed_steps_taken_health_id"
            assetType == AssetType.DATE_OF_BIRTH.value -> "breach_details_addressed_steps_taken_dob"
            assetType == AssetType.USER_NAME.value -> "breach_details_addressed_steps_taken_username"
            else -> ""
        }
    }

    fun getAssetListScreenDetails(assetType: String?): String {
        return when {
            assetType == AssetType.EMAIL.value -> "breach_list_new_breaches_email"
            assetType == AssetType.PHONE.value -> "breach_list_new_breaches_phone"
            assetType == AssetType.SSN.value -> "breach_list_new_breaches_SSN"
            assetType == AssetType.DRIVER_LICENSE.value -> "breach_list_new_breaches_dl"
            assetType == AssetType.TAX_ID.value -> "breach_list_new_breaches_tax"
            assetType == AssetType.PASSPORT.value -> "breach_list_new_breaches_passport"
            assetType == AssetType.CREDIT_CARD.value -> "breach_list_new_breaches_credit_card"
            assetType == AssetType.BANK_ACCOUNT.value -> "breach_list_new_breaches_bank_account"
            assetType == AssetType.NATIONAL_ID.value -> "breach_list_new_breaches_national_id"
            assetType == AssetType.HEALTH_ID.value -> "breach_list_new_breaches_health_id"
            assetType == AssetType.DATE_OF_BIRTH.value -> "breach_list_new_breaches_dob"
            assetType == AssetType.USER_NAME.value -> "breach_list_new_breaches_username"
            else -> ""
        }
    }

    fun getUserEnrolledForDWS() = appStateManager.isUserEnrolledForDWS

    // Any exception thrown while reading the stored email is swallowed, and "" is returned.
    fun getUserEmail(): String {
        var userEmail = ""
        try {
            userEmail = appStateManager.email
        } catch (e: Exception) {
        }
        return userEmail
    }

    // A remediationStatus of exactly 2 selects the resolved screen name. The chosen name is also
    // written to the shared AnalyticsTriggerConstants field, which otpGeneratedEvent later reads
    // as hit_screen. This call must therefore come before the OTP event for that event to carry
    // this screen.
    fun triggerScreenEvent(breachData: com.zenrivio.dws.einstein.data.BreachInfo) {
        val hitTriggerScreenNameForRemediation = if (breachData.remediationStatus == 2)
            "breach_detail_breach_details_resolved" else "breach_detail"
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = hitTriggerScreenNameForRemediation
        IdentityScreenAnalytics(
            screenName = hitTriggerScreenNameForRemediation,
            screenDetails = getBreachTypeAnalyticsName(breachData)
        ).publish()
    }

    // Matches the enum name from DWSUtility().getBreachType against each BreachType's toString.
    // Types not listed map to "".
    private fun getBreachTypeAnalyticsName(breach: com.zenrivio.dws.einstein.data.BreachInfo):String{
        return when(DWSUtility().getBreachType(breach).name){
            BreachType.TXT_PWD_KNOWN.toString() -> "plaintext_pwd_known"
            BreachType.TXT_PWD_UNKNOWN.toString() -> "plaintext_pwd_unknown"
            BreachType.HASH_PWD_KNOWN.toString() -> "hashed_pwd_known"
            BreachType.HASH_PWD_UNKNOWN.toString() -> "hashed_pwd_unknown"
            BreachType.EMAIL_PII_KNOWN.toString() -> "pii_known"
            BreachType.EMAIL_PII_UNKNOWN.toString() -> "plaintext_pwd_unknown_otp"
            else -> ""
        }
    }

    // Creates a fresh LiveData per call and hands it to the remediation event, which delivers the
    // result Bundle. The status defaults to ACTED.
    fun remediateBreach(
        breachData: com.zenrivio.dws.einstein.data.BreachInfo,
        trigger: String,
        status: BreachStatus = BreachStatus.ACTED
    ): MutableLiveData<Bundle> {
        val assetPublicId = breachData.assetPublicId
        val breachRef = breachData.breachRefId
        val remediateEventLiveData = MutableLiveData<Bundle>()
        EventRemediate(breachRef, assetPublicId, status, remediateEventLiveData).publish()
        return remediateEventLiveData
    }

    // Clears the sync flag so isDashboardAPISync reports false until setDashboardSyncSuccess runs
    // again. The stored sync time is left in place.
    fun enableToSyncDashboardAPI() {
        appStateManager.setBoolean(IS_DASHBOARD_API_SYNC, false)
    }

    // Records success together with the current wall-clock time. getLastUpdateTime formats that
    // time.
    fun setDashboardSyncSuccess() {
        appStateManager.setBoolean(IS_DASHBOARD_API_SYNC, true)
        appStateManager.setLong(DASHBOARD_API_SYNC_TIME, System.currentTimeMillis())
    }

    fun isDashboardAPISync(): Boolean {
        return appStateManager.getBoolean(IS_DASHBOARD_API_SYNC, false)
    }

    fun setDashBoardUIUpdateStatus(status: Boolean) {
        appStateManager.setBoolean(IS_DASHBOARD_UI_UPDATED, status)
    }

    // Reads the flag that setDashBoardUIUpdateStatus writes. It is false when nothing has been
    // stored.
    fun isDashBoardUINeedUpdate(): Boolean {
        return appStateManager.getBoolean(IS_DASHBOARD_UI_UPDATED, false)
    }

    fun isPhoneNumberAdded() = appStateManager.phoneNumberAdded

    // A stored time of 0 means the sheet was never shown, so the method reports true. Otherwise it
    // needs at least one whole day. toDays truncates, so 23 hours 59 minutes gives 0 and returns
    // false.
    fun isSMSBottomSheetDisplayTimeOver(): Boolean {
        val displayTime = appStateManager.smsBottomSheetDisplayTime
        if (displayTime == 0L) {
            return true
        }
        else {
            val diff = Calendar.getInstance().timeInMillis - appStateManager.smsBottomSheetDisplayTime
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            return days >= 1
        }
    }

    // Stores the current time, restarting the one-day wait checked by
    // isSMSBottomSheetDisplayTimeOver.
    fun addSMSBottomSheetDisplayTime() {
        appStateManager.smsBottomSheetDisplayTime = System.currentTimeMillis()
    }

    // hit_label_0 is always "success", and hit_screen and hit_trigger are fixed. Only the event id
    // varies between calls.
    fun addPhoneNumberCancelEvent(eventId: String) {
        val data: MutableMap<String, Any> = HashMap()
        data["event"] = eventId
        data["hit_type"] = "event"
        data["hit_category_0"] = "onboarding"
        data["hit_feature"] = "life_cycle"
        data["hit_action"] = eventId
        data["hit_trigger"] = "after_remediation"
        data["hit_screen"] = "text_notifications"
        data["hit_engagement_interactive"] = 1
        data["hit_event_id"] = eventId
        data["hit_label_0"] = "success"
        SendAnalyticsEvent(data).publish()
    }

    // Publishes through DWSAnalyticsEvent rather than SendAnalyticsEvent. The map comes from
    // buildRemediationAnalyticsMap.
    fun sendRemediationEvent(eventName: String, breachData: com.zenrivio.dws.einstein.data.BreachInfo) {
        val data = buildRemediationAnalyticsMap(eventName, breachData)
        DWSAnalyticsEvent(data).publish()
    }

    // hit_category_1 depends only on protection score visibility, unlike the summary event, which
    // also requires it to be enabled. hit_screen comes from DWSUtility's remediation trigger name.
    private fun buildRemediationAnalyticsMap(
        eventId: String,
        breach: com.zenrivio.dws.einstein.data.BreachInfo
    ): HashMap<String, Any?> {
        val data = HashMap<String, Any?>()
        data["event"] = eventId
        data["hit_type"] = "event"
        data["hit_feature"] = "rule_engine"
        data["hit_category_0"] = "engagement"
        if (featureManager.isFeatureVisible(Feature.PROTECTION_SCORE))
            data["hit_category_1"] = "protection_score"
        data["hit_action"] = eventId
        data["hit_trigger"] = "ruletrigger"
        data["hit_screen"] = DWSUtility().getRemediationTriggerName()
        data["hit_engagement_interactive"] = 1
        data["hit_event_id"] = eventId
        data["hit_label_3"] = "id_protection"

        data["hit_label_0"] = breach.breachRefId

        data["hit_label_1"] = "success"
        data["hit_label_2"] = "success"
        data["hit_label_6"] = breach.assetPublicId

        data["hit_label_4"] = breach.severity
        // A null passwordType is sent as "na".
        data["hit_label_5"] = breach.passwordType?:"na"
        data["hit_label_6"] = breach.assetPublicId
        data["hit_label_7"] = breach.assetType
        return data
    }

    // The asset type is fixed to EMAIL. Each call replaces sendOtpLiveData, and the result Bundle
    // arrives on the returned instance.
    fun requestOTPForBreach(breachRefId: String, assetPublicId: String, email: String):MutableLiveData<Bundle> {
        sendOtpLiveData= MutableLiveData()
        EventRequestOTPForBreach(
            breachRefId,
            assetPublicId,
            AssetType.EMAIL,email,
            sendOtpLiveData
        ).publish()
        return sendOtpLiveData
    }

    // The token, transaction id, trigger and ids are passed straight to
    // GetPrivateBreachDetailEvent. The result Bundle arrives on the returned LiveData.
    fun fetchPrivateBreachData(
        token: String,
        transactionId: String,
        breachRefId: String,
        assetPubicId: String,
        trigger: String
    ): MutableLiveData<Bundle> {
        val privateBreachDataLiveData = MutableLiveData<Bundle>()
        GetPrivateBreachDetailEvent(
            breachRefId,
            assetPubicId,
            transactionId,
            token,
            trigger,
            privateBreachDataLiveData
        ).publish()
        return privateBreachDataLiveData
    }

    // Unlike fetchPrivateBreachData, this request takes an asset type and value instead of a token
    // and transaction id.
    fun getPrivateBreachDetail(breachRefId: String, assetPublicId: String, assetType: AssetType, value: String): MutableLiveData<Bundle> {
        val breachDetailLiveData = MutableLiveData<Bundle>()
        EventGetPrivateBreachDetailWithoutOTP(
            assetType,
            value,
            breachRefId,
            assetPublicId,
            breachDetailLiveData
        ).publish()
        return breachDetailLiveData
    }

    // The LiveData is created already holding the bundle, so anything reading it through the UI
    // event sees the value at once.
    fun redirectToBreachFixSuccess(bundle: Bundle) {
        val onRemediationUpdateUI = MutableLiveData(bundle)
        RemediationSuccessUIEvent(onRemediationUpdateUI).publish()
    }

    // Each fetch gets its own LiveData, so concurrent requests for different breaches do not share
    // results.
    fun fetchBreachDetails(breachRefId: String, assetPublicId: String): MutableLiveData<Bundle> {
        val breachDetailsLiveData = MutableLiveData<Bundle>()
        EventGetBreachDetail(
            breachRefId,
            assetPublicId,
            breachDetailsLiveData
        ).publish()
        return breachDetailsLiveData
    }

    // Returns a new LiveData per call that EventAccountBreaches fills. Storing the returned JSON
    // is left to saveDashboardBreachData.
    fun fetchDashBoardDetails(): MutableLiveData<Bundle> {
        val dashboardDetailsLiveData = MutableLiveData<Bundle>()
        EventAccountBreaches(dashboardDetailsLiveData).publish()
        return dashboardDetailsLiveData
    }

    // Returns null for null or malformed JSON and for a response with no breachInfo list.
    // Otherwise it returns the first breach with its remediationStatus taken from the first
    // remediation entry. Example: a status of "2" gives 2, while "abc" or a missing entry gives 0.
    fun parseBreachDetailsResponse(response: String?): com.zenrivio.dws.einstein.data.BreachInfo? {
        var breachData : com.zenrivio.dws.einstein.data.BreachInfo? = null
        val breachDetailsJson = try {
            Gson().fromJson(response, BreachDetailResponse::class.java)
        }catch (e:Exception){
            null
        }

        if (breachDetailsJson != null) {
            // Only the first breach in the response is used. A response whose breachInfo list is
            // present but empty yields null.
            breachData = breachDetailsJson.breachInfo?.getOrNull(0)
        }

        // A missing remediation entry defaults to "0". A non-numeric status string also defaults
        // to 0.
        val remediationStatus = breachDetailsJson?.remediationInfo?.getOrNull(
            0
        )?.status ?: "0"

        val remediationStatusInfo = remediationStatus.toIntOrNull() ?: 0

        // Overwrites the parsed status so later checks, such as triggerScreenEvent's comparison
        // with 2 and the ACTED filters, see the remediation value.
        breachData?.remediationStatus = remediationStatusInfo

        return breachData
    }

    // Each deletion gets its own LiveData, which EventDeleteAsset fills with the result Bundle.
    fun removeAsset(publicId: String): MutableLiveData<Bundle>{
        val assetDeletedLiveData = MutableLiveData<Bundle>()
        EventDeleteAsset(publicId,assetDeletedLiveData).publish()
        return assetDeletedLiveData
    }

    // Appends the first-name label, then the last-name label, each only when its flag is true.
    // With neither flag set, the result is "".
    private fun getFullNameText(context: Context, it: com.zenrivio.dws.einstein.data.BreachInfo): String {
        val name = StringBuilder("")
        if (it.flags?.firstNameAvailable == true) {
            name.append(context.resources?.getString(R.string.first_name))
        }
        if(it.flags?.lastNameAvailable == true) {
            name.append(context.resources?.getString(R.string.last_name))
        }
        return name.toString()
    }

    fun getAccessTokenProvider(): AccessTokenFactory {
        return mAccessTokenProvider
    }

    fun getConfigProvider(): ConfigProviderImpl {
        return mConfigProvider
    }

    // Returns the single lazily created receiver, so unregistering in onReceive targets the same
    // instance every time.
    private fun getPhoneNumberReceiver() : PhoneNumberAddSuccessReceiver {
        return phoneNumberReceiver.value
    }
    private val phoneNumberReceiver: Lazy<PhoneNumberAddSuccessReceiver> = lazy {
        PhoneNumberAddSuccessReceiver()
    }
    // Receives the RESPONSE boolean when the broadcast reports SUCCESS. No other code shown posts
    // to it.
    private var phoneNumberAddedStatus = MutableLiveData<Boolean>()
    // On a SUCCESS status, it posts the RESPONSE extra (false when absent) and unregisters itself
    // from the application context. A missing status counts as "FAILED", and any non-SUCCESS
    // status posts nothing and leaves the receiver registered. The context must be non-null on
    // success.
    inner class PhoneNumberAddSuccessReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val status = intent?.getStringExtra(STATUS) ?: "FAILED"
            if(status == "SUCCESS") {
                val response = intent?.getBooleanExtra(RESPONSE, false) ?: false
                McLog.d(TAG, "phoneNumberAddedStatus is : $response")
                phoneNumberAddedStatus.postValue(response)
                unregisterPhoneNumberReceiver(context!!)
            }
        }

        private fun unregisterPhoneNumberReceiver(context: Context) {
            context.applicationContext.unregisterReceiver(getPhoneNumberReceiver())
        }
    }

    // hit_hash_1 carries the emailId parameter, which shadows the field of the same name.
    // hit_trigger comes from the persisted trigger channel, and hit_screen from the global screen
    // name last set by triggerScreenEvent. hit_label_2 is the injected userInfoProvider's culture,
    // so injection must have completed.
    fun otpGeneratedEvent(eventId: String, emailId: String,
                          otpCode: String, sendOtpError: String) {
        val eventData: MutableMap<String, Any> = HashMap()
        eventData["hit_action"] = eventId
        eventData["hit_category_0"] = "authentication"
        eventData["hit_engagement_interactive"] = 1
        // The creation time is taken at call time from DWSDateUtility.
        eventData["hit_creation_time"] = DWSDateUtility.getCurrentDateTime()
        eventData["hit_event_id"] = eventId
        eventData["hit_feature"] = "authentication"
        eventData["hit_hash_1"] = emailId
        eventData["hit_label_0"] = "success"
        eventData["hit_label_1"] = sendOtpError
        eventData["hit_label_2"] = userInfoProvider.culture
        eventData["hit_label_3"] = ""
        eventData["hit_label_4"] = "v1"
        eventData["hit_label_15"] = otpEventValue.toString()
        eventData["hit_trigger"] = getTriggerChannel()
        eventData["event"] = eventId
        eventData["hit_screen"] = AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME
        SendAnalyticsEvent(eventData).publish()
    }
}
