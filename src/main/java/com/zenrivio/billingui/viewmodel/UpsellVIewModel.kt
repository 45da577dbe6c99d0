/*
 * Backs the upsell catalog screens. It asks the SDK's in-app upsell manager for the plans that the
 * stored OTP phone number can move to. It then fetches a plan's feature data through a published
 * event and turns that data into plan rows and carousel cards built from string and drawable
 * resources. Each call creates a new LiveData that is filled from SDK callbacks or event replies.
 * Callers collect built plans with saveUpsellPlan and set currentPlan and selectedPlan before
 * upgrade, which chains an upsell call into a trade-up call and stores the returned codes in
 * AppStateManager.
 */
package com.zenrivio.billingui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.common.event.EventGetProductFeatureWithFeatureCode
import com.android.mcafee.common.event.EventISPSDKInitializeWithLiveData
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeaturesData
import com.android.mcafee.purchase.PlanDataUtil
import com.android.mcafee.purchase.data.PFResponse
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.CarouselViewData
import com.zenrivio.billingui.analytics.UpsellAnalyticsEvents
import com.zenrivio.billingui.data.ImageValue
import com.zenrivio.billingui.data.LinkValue
import com.zenrivio.billingui.data.PlanFeatureItem
import com.zenrivio.billingui.data.TextValue
import com.zenrivio.billingui.data.UpsellPlan
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.ispsdk.ISPSdk
import com.zenrivio.ispsdk.common.model.Plan
import com.zenrivio.ispsdk.config.IdentifierType
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.iap.model.PlanResponse
import com.zenrivio.ispsdk.iap.model.TradeupResponse
import com.zenrivio.ispsdk.iap.model.UpsellResponse
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.sdk.billingui.R

import javax.inject.Inject

/**
 * Injected with the app state store and the SDK. The store supplies the phone number, dialing
 * code, privacy URL and provisioning ids. The SDK's upsell manager makes the plan and upgrade
 * requests.
 */
class UpsellVIewModel @Inject constructor(
    application: Application,
    private val stateManager: AppStateManager,
    private val ispSdk: ISPSdk
) : AndroidViewModel(application) {

    /**
     * Outcome posted by fetchPlans and upgrade. Error codes 401 and 10005 map to
     * ERROR_INVALID_TOKEN and every other failure code maps to ERROR, so the UI can treat a token
     * problem apart from other errors.
     */
    enum class Status {
        SUCCESS,
        ERROR_INVALID_TOKEN,
        ERROR
    }

    // Track the flow from which the upsell screen is shown
    enum class UpsellFlow {
        ONBOARDING,  // From onboarding screens
        INAPP,       // From within the app
        NOTIFICATION // From notification
    }

    /**
     * Read through the Application on each access, so no Activity context is held; it is used for
     * resources, theme colours and plurals.
     */
    private val context: Context get() = getApplication<Application>()
    /**
     * A getter, not a cached value: each read returns whatever AppStateManager holds at that
     * moment.
     */
    private val phoneNumber get() = stateManager.otpPhoneNumber
    /**
     * Last successful fetchPlans response; it is overwritten on each success and left unchanged on
     * failure.
     */
    private var planResponse: PlanResponse? = null
    /**
     * Feature data keyed by plan id, filled only by fetchPlanDetails; fetching the same id again
     * replaces the entry.
     */
    private val pfResponses: MutableMap<String, PFResponse> = mutableMapOf()
    /**
     * Passed as the flow of every analytics event below, so events sent before updateFlow runs
     * report INAPP.
     */
    var flow: UpsellFlow = UpsellFlow.INAPP // Default to INAPP if not set

    /**
     * Reads the "flow" argument. A missing key or an unknown value keeps the current flow; for
     * example, "NOTIFICATION" in upper case matches no branch and leaves the previous value in
     * place.
     */
    fun updateFlow(arguments: Bundle) {
        val flowString = arguments.getString("flow") ?: ""
        McLog.d("UpsellCatalogFragment", "updateFlow() flow=$flowString")
        flow = when (flowString) {
            "notification" -> UpsellFlow.NOTIFICATION
            "inapp" -> UpsellFlow.INAPP
            "onboarding" -> UpsellFlow.ONBOARDING
            else -> flow
        }
    }

    /**
     * Returns the privacy URL from app state
     */
    fun getPrivacyUrl(): String = stateManager.privacyURL

    /**
     * Returns whether this is notification flow
     */
    fun isNotificationFlow(): Boolean = flow == UpsellFlow.NOTIFICATION

    /**
     * Returns whether this is onboarding flow
     */
    fun isOnboardingFlow(): Boolean = flow == UpsellFlow.ONBOARDING

    //region flags for track
    private val upsellPlans: MutableList<UpsellPlan> = mutableListOf()
    /**
     * Plan the user holds now; its id and name fill labels 3 and 4 of the upgrade analytics
     * events.
     */
    var currentPlan: UpsellPlan? = null
    /**
     * Plan the user picked; its id, name and price fill labels 5 to 7 of the upgrade analytics
     * events.
     */
    var selectedPlan: UpsellPlan? = null
    /**
     * Chooses the screen name of the upgrade events: true gives "explore_plans" and false gives
     * "subscribe_advance_plan".
     */
    var isUpgradeFromExplore = false

    //endregion

    fun clearData() {
        // Only the plan list and the two plan selections are reset; flow, isUpgradeFromExplore,
        // planResponse and pfResponses keep their values.
        upsellPlans.clear()
        currentPlan = null
        selectedPlan = null
    }

    /**
     * Only queries the SDK; initializeSDK below is the method that requests initialization.
     */
    fun isISPSDKInitialized() = ispSdk.isInitialized()

    /**
     * Check if feature data list contains any feature with the specified name and ACTIVE status.
     *
     * @param dataList List of FeaturesData to check
     * @param featureName Feature name to look for (e.g., Feature.VPN.name)
     * @return true if a feature with the specified name and status not equal to "disabled" exists
     */
    private fun hasEnabledFeature(dataList: List<FeaturesData>, featureName: String): Boolean {
        // Matches the exact name, and counts any status other than "disabled" as enabled,
        // following the isFeatureActive rule.
        return dataList.any { it.name == featureName && isFeatureActive(it) }
    }

    /**
     * Helper method to build a SpannableStringBuilder with white text, the first part normal and the second bold
     */
    private fun buildSpannedText(normalText: String, boldText: String): SpannableStringBuilder {
        val textColor = context.resources?.getColor(R.color.white, context.theme)
        val spannableStringBuilder = SpannableStringBuilder()
        // When the colour lookup yields null, nothing is appended and the caller gets an empty
        // builder.
        if (textColor != null) {
            // Each part is spanned over its own full length, from 0 to length, before it is
            // appended, so each style stays on its own text after the two are joined.
            spannableStringBuilder.append(
                Utils.spanWithNormalText(textColor, 0, normalText.length, normalText, context)
            )
            spannableStringBuilder.append(
                Utils.spanWithBoldText(textColor, 0, boldText.length, boldText, context)
            )
        }
        return spannableStringBuilder
    }

    /**
     * Get the limit text of a feature, preferring the display limit
     * @param featureData FeaturesData object
     * @return Limit text or empty string if not available
     */
    private fun getLimitText(featureData: FeaturesData): String {
        // displayLimit takes precedence over limit; when both are null the result is empty, and
        // callers then skip the Unlimited check.
        return featureData.displayLimit ?: featureData.limit ?: ""
    }

    /**
     * Build a list of plan features from PFResponse
     * @param pfResponse PFResponse containing feature information
     * @return List of PlanFeatureItem objects
     */
    private fun buildPlanFeatures(pfResponse: PFResponse): List<PlanFeatureItem> {
        // Rows come out in a fixed order: device count, VPN, antivirus, safe browsing, Wi-Fi scan,
        // identity protection, online support. A feature missing from the response gets no row,
        // while the device count and support rows are always added.
        val features = mutableListOf<PlanFeatureItem>()
        val included = ImageValue(R.drawable.ic_check)
        val excluded = ImageValue(R.drawable.ic_black_cross)

        // Keyed by the names that buildPlan has just rewritten; if two features share a name, the
        // last one wins.
        val featureDataMap = pfResponse.features.associateBy { it.name }

        // A missing packageInfo shows as a device count of 0.
        val maxDevices = pfResponse.packageInfo?.pkgEntitledCount ?: 0
        features.add(PlanFeatureItem(getString(R.string.device_protected), TextValue(maxDevices.toString())))

        featureDataMap[Feature.VPN.name]?.let { featureData ->
            var vpnLimit = getLimitText(featureData) // Pass the FeaturesData object to get the limit
            // "Unlimited" in any letter case, or "-1", becomes the localized unlimited text. Any
            // other value is shown as it is, and an empty limit stays empty.
            if (vpnLimit.isNotEmpty() && (vpnLimit.equals("Unlimited", ignoreCase = true) || vpnLimit == "-1")) {
                vpnLimit = getString(R.string.unlimited_vpn_text)
            }
            // An active VPN row carries the monthly data limit caption and value; an inactive VPN
            // row shows only the cross.
            if (isFeatureActive(featureData)) {
                features.add(PlanFeatureItem(getString(R.string.secure_vpn), included, getString(R.string.monthly_data_limit), vpnLimit))
            } else {
                features.add(PlanFeatureItem(getString(R.string.secure_vpn), excluded))
            }
        }

        addFeatureItem(featureDataMap, this, included, excluded, features, R.string.antivirus_scan, Feature.ANTIVIRUS)
        addFeatureItem(featureDataMap, this, included, excluded, features, R.string.safe_browsing, Feature.SAFE_BROWSING)
        // WIFI_SCAN is listed under the safe_web label.
        addFeatureItem(featureDataMap, this, included, excluded, features, R.string.safe_web, Feature.WIFI_SCAN)

        featureDataMap[Feature.EMAIL_MONITORING.name]?.let { emailFeatureData ->
            if (isFeatureActive(emailFeatureData)) {
                // Limited means at most one IDPS feature is enabled. For example, email monitoring
                // alone gives the limited text, while email plus one more enabled IDPS feature
                // gives the advanced text.
                val idpString = if (isIdpsLimited(pfResponse.features)) getString(R.string.idp_limited) else getString(R.string.idp_advanced)
                // Unlike the other rows, this value is a link whose action id navigates from the
                // catalog to the explore-feature screen.
                features.add(PlanFeatureItem(getString(R.string.identity_protection),
                    LinkValue(idpString,
                        R.id.action_upsellCatalogFragment_to_upsellExploreFeatureFragment)))
            } else {
                features.add(PlanFeatureItem(getString(R.string.identity_protection), excluded))
            }
        }
        // Support is listed as included for every plan, whatever the response holds.
        features.add(PlanFeatureItem(getString(R.string.online_support), included))

        return features
    }

    /**
     * Adds a check or cross row for one feature, or nothing when the map has no entry for it. The
     * passed view model supplies both the status check and the label string.
     */
    private fun addFeatureItem(featureDataMap: Map<String, FeaturesData>, viewModel: UpsellVIewModel,
                               included: ImageValue, excluded: ImageValue, features: MutableList<PlanFeatureItem>,
                               resourceId: Int, feature: Feature) {
        val featureData = featureDataMap[feature.name] ?: return
        val featureValue = if (viewModel.isFeatureActive(featureData)) included else excluded
        features.add(PlanFeatureItem(viewModel.getString(resourceId), featureValue))
    }

    /**
     * Check if feature is active (any status except "disabled")
     * @param featureData Feature data to check
     * @return true if feature status is not "disabled"
     */
    private fun isFeatureActive(featureData: FeaturesData): Boolean {
        // Case-insensitive, so "Disabled" and "DISABLED" are both inactive; any other value,
        // including unknown ones, counts as active.
        return !featureData.status.equals("disabled", true)
    }

    /**
     * Returns true when at most one feature of category "IDPS" has status "enabled".
     */
    private fun isIdpsLimited(featureDataList: List<FeaturesData>): Boolean {
        // Compares category and status case-sensitively: a feature counts only with category
        // exactly "IDPS" and status exactly "enabled".
        val enabledIdpsFeatures = mutableListOf<FeaturesData>()
        featureDataList.forEach{feature ->
            if (feature.category=="IDPS" && feature.status == "enabled") {
                enabledIdpsFeatures.add(feature)
            }
        }
        // Zero or one enabled IDPS feature gives true, so an empty list counts as limited.
        return enabledIdpsFeatures.size <= 1
    }

    /**
     * Returns the list itself, not a copy, so later saveUpsellPlan and clearData calls show
     * through to any holder.
     */
    fun getUpsellPlans() = upsellPlans

    /**
     * Returns a new LiveData per call that receives a Pair when the SDK calls back: SUCCESS with
     * the response, or an error status with null. The initiated analytics event is sent before the
     * request.
     */
    fun fetchPlans(): LiveData<Pair<Status, PlanResponse?>> {
        trackGetPlanInitiated()
        val upsellPlan = MutableLiveData<Pair<Status, PlanResponse?>>()
        ispSdk.getInAppUpsellManager()
            .getPlan(phoneNumber, IdentifierType.MOBILE_NUMBER, stateManager.dialingCode,
                callback = object : Callback<PlanResponse> {
                    override fun onSuccess(t: PlanResponse) {
                        // Stored before posting, so planResponse is already set when observers
                        // run.
                        planResponse = t
                        upsellPlan.postValue(Pair(Status.SUCCESS, t))
                        val sourcePlanId = t.sourcePlan?.id ?: ""
                        val sourcePlanName = t.sourcePlan?.name ?: ""
                        // Label 5 is true only when the plan list is non-empty; a null list
                        // reports false.
                        trackGetPlanCompleted("success", "", t.plans?.isNotEmpty() ?: false, t.responseCode, sourcePlanId, sourcePlanName)
                    }

                    override fun onFailure(error: Error) {
                        // postValue hands the result to the main thread, whichever thread the SDK
                        // callback runs on.
                        upsellPlan.postValue(when (error.errorCode) {
                            401, 10005 -> Pair(Status.ERROR_INVALID_TOKEN, null)
                            else -> Pair(Status.ERROR, null)
                        })
                        // A failure carries no source plan, so the plan id and name go out empty
                        // and the eligibility label is blank.
                        trackGetPlanCompleted("failure", error.errorDescription, null, error.errorCode, "", "")
                    }
                })
        return upsellPlan
    }

    /**
     * Fetches one target plan's feature data and builds its catalog entry. The returned LiveData
     * gets the built plan, or null when the reply status is not "success" or the reply holds no
     * response.
     */
    fun fetchPlanDetails(plan: Plan): LiveData<UpsellPlan?> {
        McLog.d(TAG, "fetchPlanDetails ${plan.featureCode}")
        val upsellPlan = MutableLiveData<UpsellPlan?>()
        val result = MutableLiveData<Bundle>()
        // The observer below reads a "status" string and a "response" parcelable from the Bundle
        // that arrives on result.
        EventGetProductFeatureWithFeatureCode(plan.featureCode, result, plan.name).publish()
        // observeForever needs no lifecycle owner. The observer removes itself after the first
        // Bundle, so one fetch yields one posted value.
        result.observeForever(object: Observer<Bundle> {
            override fun onChanged(data: Bundle) {
                McLog.d(TAG, "on PF response bundle = ${data}")
                if(data.getString("status","") == "success") {
                    val pfResponse = data.getParcelable<PFResponse>("response")
                    McLog.d(TAG, "on PF response pfResponse = $pfResponse")
                    pfResponse?.let {
                        // Stored by plan id before building; buildPlan then rewrites the feature
                        // names of this same object.
                        pfResponses[plan.id] = pfResponse
                        upsellPlan.postValue(buildPlan(plan, pfResponse))
                    } ?: run {
                        upsellPlan.postValue(null)
                    }
                } else {
                    upsellPlan.postValue(null)
                }
                result.removeObserver(this)
            }
        })
        return upsellPlan
    }

    /**
     * Same request as fetchPlanDetails, but the reply is not stored in pfResponses and the plan is
     * built with check and cross rows only.
     */
    fun fetchSourcePlanDetails(plan: Plan): LiveData<UpsellPlan?> {
        // fetch PF for the source plan using its featureCode
        McLog.d(TAG, "fetchSourcePlanDetails ${plan.featureCode}")
        val upsellPlan = MutableLiveData<UpsellPlan?>()
        val result = MutableLiveData<Bundle>()
        EventGetProductFeatureWithFeatureCode(plan.featureCode, result, plan.name).publish()
        result.observeForever(object: Observer<Bundle> {
            override fun onChanged(data: Bundle) {
                McLog.d(TAG, "on PF response bundle = ${data}")
                if(data.getString("status","") == "success") {
                    val pfResponse = data.getParcelable<PFResponse>("response")
                    McLog.d(TAG, "on PF response pfResponse = $pfResponse")
                    pfResponse?.let {
                        upsellPlan.postValue(buildPlanWithFeatures(plan, pfResponse))
                    } ?: run {
                        upsellPlan.postValue(null)
                    }
                } else {
                    upsellPlan.postValue(null)
                }
                result.removeObserver(this)
            }
        })
        return upsellPlan
    }

    /**
     * Appends without checking for duplicates; only clearData empties the list.
     */
    fun saveUpsellPlan(upsellPlan: UpsellPlan) {
        upsellPlans.add(upsellPlan)
    }

    /**
     * Makes two chained SDK calls: upsell for the target plan, then, if that succeeds, tradeUp
     * from source to target. The returned LiveData gets SUCCESS only when both succeed, and
     * otherwise one error status from whichever step failed.
     */
    fun upgrade(sourcePlanId: String, targetPlanId: String): LiveData<Status> {
        val result = MutableLiveData<Status>()
        // The phone number and dialing code are read once, so both calls use the same values even
        // if the state changes in between.
        val phoneNumber = this.phoneNumber
        val dialingCode = stateManager.dialingCode

        // The initiated event is always sent with status "success", before any request is made.
        trackUpgradeInitiated("success", "", currentPlan, selectedPlan)
        ispSdk.getInAppUpsellManager().upsell(phoneNumber, IdentifierType.MOBILE_NUMBER, dialingCode, targetPlanId, null,
            callback = object : Callback<UpsellResponse> {
                override fun onSuccess(t: UpsellResponse) {
                    // tradeUp uses the upsellProvisionId held at this moment, which is the id
                    // saved by an earlier successful trade-up, not a value from the upsell
                    // response.
                    ispSdk.getInAppUpsellManager().tradeUp(phoneNumber, IdentifierType.MOBILE_NUMBER,
                        dialingCode, stateManager.upsellProvisionId, sourcePlanId, targetPlanId, null,
                        callback = object : Callback<TradeupResponse> {
                            override fun onSuccess(t: TradeupResponse) {
                                // The new activation code and provision id are saved before
                                // SUCCESS is posted, so observers that read AppStateManager see
                                // the new values. The provision id is written to both
                                // upsellProvisionId and provisionId.
                                stateManager.activationCode = t.activationCode
                                stateManager.upsellProvisionId = t.provisionId
                                stateManager.provisionId = t.provisionId

                                result.postValue(Status.SUCCESS)
                                trackUpgradeCompleted("success", "", t.responseCode, "", currentPlan, selectedPlan)
                            }

                            override fun onFailure(error: Error) {
                                result.postValue(when (error.errorCode) {
                                    401, 10005 -> Status.ERROR_INVALID_TOKEN
                                    else -> Status.ERROR
                                })
                                // Label 2 names the failed step, "tradeup" here and "upsell"
                                // below, so the two failures can be told apart.
                                trackUpgradeCompleted("failure", error.errorDescription, error.errorCode, "tradeup",
                                    currentPlan, selectedPlan)
                            }
                        })
                }

                override fun onFailure(error: Error) {
                    // A failed upsell ends the chain; tradeUp is not called.
                    result.postValue(when (error.errorCode) {
                        401, 10005 -> Status.ERROR_INVALID_TOKEN
                        else -> Status.ERROR
                    })
                    trackUpgradeCompleted("failure", error.errorDescription, error.errorCode, "upsell",
                        currentPlan, selectedPlan)
                }
            })

        return result
    }

    /**
     * Builds the feature carousel. Inactive features and names outside the five handled ones are
     * dropped, and the cards are sorted by order: antivirus 1, VPN 2, Wi-Fi scan 3, safe browsing
     * 4, identity protection 5.
     */
    fun getIncludedFeatureData(featureList: List<FeaturesData>): List<CarouselViewData> {
        // Created outside the mapping and written only in the EMAIL_MONITORING branch.
        val spannableStringBuilder = SpannableStringBuilder("")
        return featureList.filter { isFeatureActive(it) }.mapNotNull { featureData ->
            when (featureData.name) {
                Feature.ANTIVIRUS.name -> CarouselViewData(
                    getString(R.string.antivirus), getString(R.string.antivirus_desc), R.drawable.ic_antivirus, 1)
                Feature.VPN.name -> {
                    // Same Unlimited/-1 rule as buildPlanFeatures; the result fills the
                    // placeholder of the secure_vpn_billing string.
                    var limitText = getLimitText(featureData)
                    if (limitText.isNotEmpty() && (limitText.equals("Unlimited", ignoreCase = true) || limitText == "-1")) {
                        limitText = getString(R.string.unlimited_vpn_text)
                    }
                    CarouselViewData(context.resources.getString(R.string.secure_vpn_billing, limitText),
                        getString(R.string.vpn_desc), R.drawable.ic_vpn, 2)
                }
                Feature.SAFE_BROWSING.name -> CarouselViewData(
                    getString(R.string.safe_browsing), getString(R.string.safe_browsing_description), R.drawable.ic_sb, 4)
                Feature.WIFI_SCAN.name -> CarouselViewData(
                    getString(R.string.sub_wifi_scan), getString(R.string.wifi_scan_desc), R.drawable.ic_wifi_scan_icon, 3)
                Feature.EMAIL_MONITORING.name -> {
                    // Not limited means two or more IDPS features are enabled. The description
                    // then lists email plus each extra monitor that is active, in the fixed order
                    // below.
                    if (!isIdpsLimited(featureList)) {
                        // Add description and email feature
                        spannableStringBuilder.append(getString(R.string.identity_protection_desc))
                        spannableStringBuilder.append(getString(R.string.identity_protection_email_feature))

                        // Add phone monitoring if available
                        if (hasEnabledFeature(featureList, Feature.PHONE_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_phone_feature))
                        }

                        // Add SSN monitoring if available
                        if (hasEnabledFeature(featureList, Feature.SSN_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_ssn_feature))
                        }

                        // Add Tax ID monitoring if available
                        if (hasEnabledFeature(featureList, Feature.TAXID_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_tax_id_feature))
                        }

                        // Add Passport monitoring if available
                        if (hasEnabledFeature(featureList, Feature.PASSPORT_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_passport_feature))
                        }

                        // Add Driver's License monitoring if available
                        if (hasEnabledFeature(featureList, Feature.DL_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_dl_feature))
                        }

                        // Add Credit Card monitoring if available
                        if (hasEnabledFeature(featureList, Feature.CREDITCARD_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_credit_card_feature))
                        }

                        // Add Bank Account monitoring if available
                        if (hasEnabledFeature(featureList, Feature.BANKACCOUNT_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_bank_account_feature))
                        }

                        // Add National ID monitoring if available
                        if (hasEnabledFeature(featureList, Feature.NATIONL_ID_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_national_id_feature))
                        }

                        // Add Birthday monitoring if available
                        if (hasEnabledFeature(featureList, Feature.BIRTHDAY_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_dob_feature))
                        }

                        // Add Health ID monitoring if available
                        if (hasEnabledFeature(featureList, Feature.HEALTHID_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_health_id_feature))
                        }

                        // Add User Name monitoring if available
                        if (hasEnabledFeature(featureList, Feature.USER_NAME_MONITORING.name)) {
                            spannableStringBuilder.append(getString(R.string.identity_protection_user_name_feature))
                        }
                    } else {
                        // A limited plan shows one formatted line built from the raw limit rather
                        // than displayLimit.
                        spannableStringBuilder.append(context.resources.getString(R.string.identity_protection_ms_desc, featureData.limit))
                    }
                    // toString keeps only the text, so the card description is a plain String.
                    CarouselViewData(
                        getString(R.string.identity_protection),
                        spannableStringBuilder.toString(),
                        R.drawable.ic_dwm, 5)
                }
                else -> null
            }
        }.sortedBy { it.order }
    }

    /**
     * Cards come out sorted as device count 1, VPN 2, identity 3, additional features 10. VPN and
     * identity appear only when present and active, the device card only for a positive count, and
     * the additional-features card always.
     */
    fun getStayProtectedData(deviceCount: Int, featureList: List<FeaturesData>): List<CarouselViewData> {
        val stayProtectedData = mutableListOf<CarouselViewData>()

        featureList.find { it.name == Feature.VPN.name }?.let { featureData ->
            if (isFeatureActive(featureData)) {
                val vpnText = context.resources?.getString(R.string.vpn_data)?:""
                val limitText = featureData.limit
                // Uses limit rather than getLimitText. For example, "-1" gives the unlimited text
                // followed by the data word, while "5GB" gives "5GB/" followed by the month word.
                val limit = if (!limitText.isNullOrEmpty() && (limitText.equals("Unlimited", ignoreCase = true) || limitText == "-1")) {
                    "${getString(R.string.unlimited_vpn_text)} ${getString(R.string.data)}"
                } else {
                    "$limitText/${getString(R.string.month)}"
                }

                // The VPN label is drawn in the normal style and " - " plus the limit in bold,
                // both white.
                val spannableStringBuilder = buildSpannedText(vpnText, " - $limit")
                stayProtectedData.add(CarouselViewData(spannableStringBuilder, order = 2))
            }
        }

        featureList.find { it.name == Feature.EMAIL_MONITORING.name }?.let { featureData ->
            if (isFeatureActive(featureData)) {
                val dwmText = context.resources?.getString(R.string.dwm_feature)?:""

                // Limited IDPS, meaning at most one enabled, uses the email-only wording;
                // otherwise the email-and-more wording is used.
                val emailDetails = if (isIdpsLimited(featureList)) {
                    " - ${getString(R.string.email_monitoring)}"
                } else {
                    " - ${getString(R.string.email_monitoring_more)}"
                }

                val spannableStringBuilder = buildSpannedText(dwmText, emailDetails)
                stayProtectedData.add(CarouselViewData(spannableStringBuilder, order = 3))
            }
        }

        if (deviceCount > 0) {
            // The count picks the plural form and is also the format argument, so 1 gives the
            // singular strings and 3 the plural ones.
            val deviceLimitText = context.resources.getQuantityString(R.plurals.licence_device_count, deviceCount, deviceCount)
            val deviceText = context.resources.getQuantityString(R.plurals.device_count, deviceCount, deviceCount)

            val spannableStringBuilder = buildSpannedText(deviceLimitText, " $deviceText")
            stayProtectedData.add(CarouselViewData(spannableStringBuilder, order = 1))
        }

        // A plain-text card with no bold part; order 10 keeps it last.
        stayProtectedData.add(CarouselViewData(getString(R.string.additional_features), order = 10))

        return stayProtectedData.sortedBy { it.order }
    }

    /**
     * Returns three fixed cards that do not depend on plan data, in order 1 to 3.
     */
    fun getEveryDayBenefitsData(): List<CarouselViewData> {
        val stayProtectedData = mutableListOf<CarouselViewData>()
        stayProtectedData.add(CarouselViewData(getString(R.string.real_time_protection),
            getString(R.string.real_time_protection_desc), R.drawable.ic_real_time, 1))
        stayProtectedData.add(CarouselViewData(getString(R.string.all_protection),
            getString(R.string.all_protection_desc), R.drawable.ic_protection, 2))
        stayProtectedData.add(CarouselViewData(getString(R.string.support),
            getString(R.string.support_desc), R.drawable.ic_question_circle, 3))
        return stayProtectedData.sortedBy { it.order }
    }

    /**
     * Resolves through the Application, as context does, so no Activity is needed; addFeatureItem
     * calls it on the view model it is passed.
     */
    fun getString(resource: Int): String {
        return getApplication<Application>().resources.getString(resource)
    }

    /**
     * Check-and-cross-only variant used for the source plan: the VPN row shows no limit, and
     * identity protection is a plain row keyed on EMAIL_MONITORING rather than a link.
     */
    private fun buildPlanFeaturesWithIncludedFeatures(pfResponse: PFResponse): List<PlanFeatureItem> {
        val features = mutableListOf<PlanFeatureItem>()
        val included = ImageValue(R.drawable.ic_check)
        val excluded = ImageValue(R.drawable.ic_black_cross)

        val featureDataMap = pfResponse.features.associateBy { it.name }

        val maxDevices = pfResponse.packageInfo?.pkgEntitledCount ?: 0
        features.add(PlanFeatureItem(getString(R.string.device_protected), TextValue(maxDevices.toString())))

        // Absent features add no row here either, so the device count and support rows are the
        // only ones always present.
        addFeatureItem(featureDataMap, this, included, excluded, features, R.string.secure_vpn, Feature.VPN)
        addFeatureItem(featureDataMap, this, included, excluded, features, R.string.antivirus_scan, Feature.ANTIVIRUS)
        addFeatureItem(featureDataMap, this, included, excluded, features, R.string.safe_browsing, Feature.SAFE_BROWSING)
        addFeatureItem(featureDataMap, this, included, excluded, features, R.string.safe_web, Feature.WIFI_SCAN)
        addFeatureItem(featureDataMap, this, included, excluded, features, R.string.identity_protection, Feature.EMAIL_MONITORING)
        features.add(PlanFeatureItem(getString(R.string.online_support), included))

        return features
    }

    /**
     * Renames the features and attaches the response the same way as buildPlan; the only
     * difference is the row builder it calls.
     */
    private fun buildPlanWithFeatures(inAppUpsellPlan: Plan, pfResponse: PFResponse): UpsellPlan {
        // Each feature is copied with the name from PlanDataUtil. The new list is written back
        // into pfResponse, so both the rows and the response attached to the plan see these names.
        val updatedFeaturesList = pfResponse.features.map {
            it.copy(name = PlanDataUtil.getFeatureName(it))
        }
        pfResponse.features = updatedFeaturesList.toMutableList()
        val features = buildPlanFeaturesWithIncludedFeatures(pfResponse)
        val maxDevices = pfResponse.packageInfo?.pkgEntitledCount ?: 0

        val upsellPlan = UpsellPlan(inAppUpsellPlan.name, inAppUpsellPlan.price,
            inAppUpsellPlan.id, maxDevices, features).also {
            it.pfResponse = pfResponse
        }
        return upsellPlan
    }

    /**
     * Builds the target-plan entry. The Feature name lookups in buildPlanFeatures run against the
     * names produced here, so skipping the rename would change which rows appear.
     */
    private fun buildPlan(inAppUpsellPlan: Plan, pfResponse: PFResponse): UpsellPlan {
        val userFacingNamesList = pfResponse.features.map {
            it.copy(name = PlanDataUtil.getFeatureName(it))
        }
        pfResponse.features = userFacingNamesList.toMutableList()
        val features = buildPlanFeatures(pfResponse)
        val maxDevices = pfResponse.packageInfo?.pkgEntitledCount ?: 0

        val upsellPlan = UpsellPlan(inAppUpsellPlan.name, inAppUpsellPlan.price,
            inAppUpsellPlan.id, maxDevices, features).also { it.pfResponse = pfResponse }

        return upsellPlan
    }

    //region upgrade onboarding states
    // Records in the ledger that the upsell catalog has been shown
    fun updateOnboardingStates() {
        McLog.d(TAG, "publishing state to ledger")
        // Only publishes the event; nothing here waits for or checks the ledger write.
        EventAddToLedger("upsell_catalog_shown").publish()
    }
    //endregion

    //region initialize SDK
    fun initializeSDK(): LiveData<Bundle> {
        McLog.d(TAG, "Initializing ISPSDK...")
        val result = MutableLiveData<Bundle>()
        // The returned LiveData stays empty until a Bundle is set on it in reply to the published
        // event.
        EventISPSDKInitializeWithLiveData(result).publish()
        return result
    }
    //endregion

    //region analytics
    private fun trackUpgradeCompleted(status:String, statusReason: String, responseCode: Int?, failedApi:String?,
                                      currentPlan: UpsellPlan?, selectedPlan: UpsellPlan?) {
        // Both upgrade events use the same screen-name rule. Label 8 gets the response code as
        // text, or empty when it is null.
        val uiSource = if(isUpgradeFromExplore) "explore_plans" else "subscribe_advance_plan"
        UpsellAnalyticsEvents("pps_upgrade_completed", screenName = uiSource, trigger = "manual",
            engagementInteractive = 1, flow = flow, result = status, resultReason = statusReason,
            label2 = failedApi?:"", label3 = currentPlan?.planId?:"",
            label4 = currentPlan?.name?:"", label5 = selectedPlan?.planId?:"",
            label6 = selectedPlan?.name?:"", label7 = selectedPlan?.price?:"",
            label8 = responseCode?.toString()?:"").publish()
    }

    private fun trackUpgradeInitiated(status:String, statusReason: String, currentPlan: UpsellPlan?,
                                      selectedPlan: UpsellPlan?) {
        val uiSource = if(isUpgradeFromExplore) "explore_plans" else "subscribe_advance_plan"
        UpsellAnalyticsEvents("pps_upgrade_initiated", screenName = uiSource, trigger = "manual",
            engagementInteractive = 1, flow = flow, result = status, resultReason = statusReason,
            label3 = currentPlan?.planId?:"", label4 = currentPlan?.name?:"",
            label5 = selectedPlan?.planId?:"", label6 = selectedPlan?.name?:"",
            label7 = selectedPlan?.price?:"").publish()
    }

    /**
     * Label 5 carries the plans-available flag as "true" or "false", or empty when it is null, as
     * on failure.
     */
    private fun trackGetPlanCompleted(status:String, statusReason: String, isEligibleForUpdateOrUpgrade:Boolean?,
                                      responseCode: Int?, planId: String, planName: String) {
        UpsellAnalyticsEvents("pps_get_plan_completed", screenName = "subscribe_advance_plan", trigger = "na",
            flow = flow, result = status, resultReason = statusReason,
            label3 = planId, label4 = planName,
            label5 = isEligibleForUpdateOrUpgrade?.toString()?:"",
            label8 = responseCode?.toString()?:"").publish()
    }

    /**
     * Sent before each getPlan request, always with result "success".
     */
    private fun trackGetPlanInitiated() {
        UpsellAnalyticsEvents("pps_get_plan_initiated", screenName = "subscribe_advance_plan", trigger = "na",
            flow = flow, result = "success").publish()
    }
    //endregion

    companion object {
        /**
         * Log tag used by the plan-detail, ledger and SDK-initialize methods; updateFlow logs
         * under its own tag.
         */
        const val TAG = "UpsellVIewModel"
    }
}
