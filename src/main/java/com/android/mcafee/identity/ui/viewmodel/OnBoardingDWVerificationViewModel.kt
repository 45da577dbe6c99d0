/*
 * Backs the onboarding screens that verify an email for dark web breach scanning, send and check
 * one-time codes, and add monitored assets. Each request method creates a new
 * MutableLiveData<Bundle>, puts it in an event published on the Command bus, and returns it so the
 * screen can observe the result that the event's handler posts. Persistent state (threat count,
 * onboarding status, OTP cooldown, verification and enrollment flags) is read and written through
 * AppStateManager. The OTP cooldown is stored as a JSON string that two methods parse to gate and
 * time resends. The analytics methods build attribute maps and publish them as SendAnalyticsEvent.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventIdentityBreachCount
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.analytics.MoEIdentityEmailAnalytics
import com.android.mcafee.identity.event.EventAccountBreaches
import com.android.mcafee.identity.event.EventAddAsset
import com.android.mcafee.identity.event.EventGetAsset
import com.android.mcafee.identity.event.EventGetAssetLimit
import com.android.mcafee.identity.event.EventGetPrivateBreachDetail
import com.android.mcafee.identity.event.EventRequestOTPForAsset
import com.android.mcafee.identity.event.EventRequestOTPForBreach
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.identity.utils.DWSDateUtility
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import javax.inject.Inject

class OnBoardingDWVerificationViewModel @Inject constructor(application: Application, mStateManager: AppStateManager, mFeatureManager: FeatureManager)
    : AndroidViewModel(application) {
    /**
     * Every state-backed property and method reads through this reference, so replacing it through
     * the mStateManager setter changes where all of them read and write.
     */
    private var stateManager = mStateManager
    private val featureManager: FeatureManager = mFeatureManager
    /**
     * Reading emailId before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var dwsEmailId: String
    companion object {
        const val EMAIL = "email"
        const val STATUS = "status"
        const val RESPONSE = "response"
        const val ERROR_CODE = "error_code"
        const val ERROR_MESSAGE = "error_msg"
    }
    /**
     * Field-injected, so it must be set before otpGeneratedEvent or otpValidatedEvent runs,
     * because both read culture from it.
     */
    @Inject lateinit var userInfoProvider: UserInfoProvider
    /**
     * Shape of the JSON held in otpCoolDownExpiryTime; lastOtpTime and coolDownPeriodTime are
     * compared with System.currentTimeMillis, so both are in milliseconds.
     */
    data class CoolDownPeriodTimeModel(var emailId:String, var coolDownPeriodTime: Long,
                                       var lastOtpTime:Long)
    /**
     * The OTP analytics events send this as transactionId.toString(), so a null value is reported
     * as the text "null".
     */
    var transactionId : String? = ""

    /**
     * Held only in memory and set through setBreachCountThreats, unlike threatCount, which is
     * persisted.
     */
    var dwnScanCount = 0

    var mStateManager
        get() = stateManager
        set(value) {stateManager = value}
    val mFeatureManager get() = featureManager

    var emailId
        get() = dwsEmailId
        set(value) {dwsEmailId = value}

    /**
     * Raw JSON string; checkIfResendTimeIsPassed and continueTimer parse it as
     * CoolDownPeriodTimeModel.
     */
    val OTPCoolDownExpiryTime get() = stateManager.otpCoolDownExpiryTime

    var threatCount
        get() = stateManager.dwsThreatCount
        set(value) {stateManager.dwsThreatCount = value}

    var onBoardingStatus
        get() = stateManager.onBoardingStatus
        set(value) {stateManager.onBoardingStatus = value}

    /**
     * Publishes the same event as resendOTPForBreach but without a transaction id, which marks it
     * as a first request.
     */
    fun requestOTPForBreach(breachRefId: String, assetPublicId: String,
                            assetType: AssetType, value: String): MutableLiveData<Bundle> {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            EventRequestOTPForBreach(breachRefId,assetPublicId,assetType,value,bundle)
        )
        return bundle
    }
    /**
     * Passes the transactionId from the earlier request so the handler can tie the resend to it.
     */
    fun resendOTPForBreach(breachRefId: String, assetPublicId: String,
                           assetType: AssetType, value: String, transactionId : String): MutableLiveData<Bundle> {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            EventRequestOTPForBreach(breachRefId,assetPublicId,assetType,value,bundle,
                transactionId)
        )
        return bundle
    }

    /**
     * The flow value comes from getOnboardingCategory, so it is "onboarding" only until the
     * primary email is verified or the user is enrolled, and null after that.
     */
    fun addAsset(assetType: AssetType, value: String, transactionId: String, label: String,
                 otpCode: String): MutableLiveData<Bundle> {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            EventAddAsset(
                assetType,
                value,
                bundle,
                label,
                null,
                null,
                transactionId,
                otpCode,
                flow = getOnboardingCategory())
        )
        return bundle
    }
    /**
     * Label defaults to empty; the resend variant below adds the transaction id of the earlier
     * request.
     */
    fun requestOTPForAsset(assetType: AssetType, value: String,
                           label : String = ""): MutableLiveData<Bundle> {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            EventRequestOTPForAsset(
                assetType,
                value,
                bundle,
                label
            )
        )
        return bundle
    }

    fun resendOTPForAsset(assetType: AssetType, value: String, transactionId: String,
                          label : String = ""): MutableLiveData<Bundle> {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            EventRequestOTPForAsset(assetType, value,bundle, label, transactionId)
        )
        return bundle
    }

    fun fetchBreachInfo(): MutableLiveData<Bundle> {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            EventAccountBreaches(bundle)
        )
        return bundle
    }

    /**
     * Keeps the input order and matches the public id exactly, case-sensitive; if nothing matches,
     * the result is an empty list. For example, ids [a, b, a] filtered by "a" give the first and
     * third entries.
     */
    fun parseBreachInfo(assetPublicId: String, dashBoardResponse: List<BreachInfo>)
            : MutableList<BreachInfo> {
        val breachList = mutableListOf<BreachInfo>()
        for (breachInfo in dashBoardResponse) {
            if (breachInfo.assetPublicId == assetPublicId) {
                breachList.add(breachInfo)
            }
        }
        return breachList

    }

    /**
     * The event takes the arguments in a different order than this method (asset type and value
     * first, bundle last), so check the order whenever either signature changes.
     */
    fun getPrivateBreachDetail(breachRefId: String, assetPublicId: String,
                               assetType: AssetType, value: String, transactionId: String,
                               otpCode: String): MutableLiveData<Bundle> {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            EventGetPrivateBreachDetail(assetType,value,breachRefId,
                assetPublicId,transactionId,otpCode, bundle)
        )
        return bundle
    }

    /**
     * The LiveData is handed only to the event and is not returned, so any result is reachable
     * only through the event's handler.
     */
    fun fetchAssetLimit() {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            EventGetAssetLimit(bundle)
        )
    }
    /**
     * After requesting a fresh breach count, clears the same "is_dashboard_api_sync" flag that
     * enableToSyncDWMAccountBreach clears.
     */
    fun syncDashBoardDetails() {
        Command.publish(
            EventIdentityBreachCount()
        )
        stateManager.setBoolean("is_dashboard_api_sync", false)
    }
    /**
     * The parameter hides the dwsEmailId property. The email check ignores case; for a different
     * email the answer is always true. For the same email, with lastOtpTime 1,000,000, cooldown
     * 60,000 and now 1,050,000, the elapsed time is 50,000, which is below 60,000, so the result
     * is false.
     */
    fun checkIfResendTimeIsPassed(dwsEmailId: String): Boolean {
        val coolDownTimeExpiryScannedEmailId = Gson().fromJson(
            stateManager.otpCoolDownExpiryTime, CoolDownPeriodTimeModel::class.java
        )
        val resendDiff = if (dwsEmailId.equals(coolDownTimeExpiryScannedEmailId.emailId, true)) {
            return System.currentTimeMillis() - coolDownTimeExpiryScannedEmailId.lastOtpTime >=
                    coolDownTimeExpiryScannedEmailId.coolDownPeriodTime
        } else
            return true
    }
    /**
     * Does not check which email the cooldown belongs to. With cooldown 60,000 and 50,000 ms
     * elapsed, it returns 10,000; once the cooldown has passed, the result is negative.
     */
    fun continueTimer(): Long {
        val otpCoolDownTime = Gson().fromJson(stateManager.otpCoolDownExpiryTime,
            CoolDownPeriodTimeModel::class.java)
        val resendDiff = System.currentTimeMillis() - otpCoolDownTime.lastOtpTime
        val remainingCoolDownTime = otpCoolDownTime.coolDownPeriodTime - resendDiff
        return remainingCoolDownTime
    }
    /**
     * Stores the given string verbatim, so it must be JSON that the two methods above can parse as
     * CoolDownPeriodTimeModel.
     */
    fun clearOTPCoolDownExpiryTime(otpCoolDownPeriodTime: String) {
        stateManager.otpCoolDownExpiryTime = otpCoolDownPeriodTime
    }
    fun getScannedEmailId() = stateManager.dwsScannedEmailId
    /**
     * Writes the in-memory dwnScanCount, not the persisted threatCount.
     */
    fun setBreachCountThreats(threatCount: Int) {
        dwnScanCount = threatCount
    }

    fun isPrimaryEmailOwnerValidated(): Boolean {
        return stateManager.isPrimaryEmailOTPVerifiedDone
    }
    fun setPrimaryEmailOtpVerifiedDone(isEmailOtpVerified: Boolean) {
        stateManager.isPrimaryEmailOTPVerifiedDone = isEmailOtpVerified
    }
    /**
     * Reads the same flag that setUserEnrolledForDWS writes; nothing in this class sets it back to
     * false.
     */
    fun isUserEnrolledForIDPS(): Boolean {
        return stateManager.isUserEnrolledForDWS
    }
    fun setUserEnrolledForDWS() {
        stateManager.isUserEnrolledForDWS = true
    }
    fun getTriggerChannel() = stateManager.triggerChannel

    /**
     * A non-empty error gives hit_label_0 "failure" with the error in hit_label_1; an empty error
     * gives "success" and no hit_label_1. Unlike otpValidatedEvent, this adds hit_label_4 "v1".
     */
    fun otpGeneratedEvent(eventId: String, emailId: String, otpCode: String,
                          sendOtpError: String) {
        val attributes = HashMap<String, Any>()
        attributes["hit_action"] = eventId
        attributes["hit_category_0"] = "authentication"
        attributes["hit_engagement_interactive"] = 1
        attributes["hit_creation_time"] = DWSDateUtility.getCurrentDateTime()
        attributes["hit_event_id"] = eventId
        attributes["hit_feature"] = "authentication"
        attributes["hit_hash_1"] = emailId
        if (sendOtpError.isNotEmpty()) {
            val string = sendOtpError
            attributes["hit_label_1"] = string
            attributes["hit_label_0"] = "failure"
        } else {
            attributes["hit_label_0"] = "success"
        }
        attributes["hit_label_2"] = userInfoProvider.culture
        attributes["hit_label_3"] = ""
        attributes["hit_label_4"] = "v1"
        attributes["hit_label_15"] = transactionId.toString()
        attributes["hit_trigger"] = getTriggerChannel()
        attributes["event"] = eventId
        attributes["hit_screen"] = AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME
        Command.publish(SendAnalyticsEvent(attributes))
    }

    /**
     * Always reports "success" and always sets hit_label_1, even to an empty string, and sends no
     * hit_label_4.
     */
    fun otpValidatedEvent(eventId: String, emailId: String, otpCode: String,
                          sendOtpError: String) {
        val attributes = HashMap<String, Any>()
        attributes["hit_action"] = eventId
        attributes["hit_category_0"] = "authentication"
        attributes["hit_engagement_interactive"] = 1
        attributes["hit_creation_time"] = DWSDateUtility.getCurrentDateTime()
        attributes["hit_event_id"] = eventId
        attributes["hit_feature"] = "authentication"
        attributes["hit_hash_1"] = emailId
        attributes["hit_label_0"] = "success"
        attributes["hit_label_1"] = sendOtpError
        attributes["hit_label_2"] = userInfoProvider.culture
        attributes["hit_label_3"] = ""
        attributes["hit_label_15"] = transactionId.toString()
        attributes["hit_trigger"] = getTriggerChannel()
        attributes["event"] = eventId
        attributes["hit_screen"] = AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME
        Command.publish(SendAnalyticsEvent(attributes))
    }
    /**
     * Fixed event name; the overload below takes the name from the caller and is otherwise
     * identical.
     */
    fun sendEmailValidationEvent(emailId: String) {
        val attributes = HashMap<String, Any>()
        attributes["event"] = "pps_email_validation_complete"
        attributes["hit_type"] = "event"
        attributes["hit_category_0"] = "onboarding"
        attributes["hit_feature"] = "life_cycle"
        attributes["hit_screen"] = AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME
        attributes["hit_action"] = "pps_email_validation_complete"
        attributes["hit_trigger"] = getTriggerChannel()
        attributes["hit_engagement_interactive"] = 1
        attributes["hit_event_id"] = "pps_email_validation_complete"
        attributes["hit_label_0"] = "success"
        attributes["hit_hash_1"] = emailId
        Command.publish(SendAnalyticsEvent(attributes))
    }
    fun sendEmailValidationEvent(emailId: String, hitAction: String) {
        val attributes = HashMap<String, Any>()
        attributes["event"] = hitAction
        attributes["hit_type"] = "event"
        attributes["hit_category_0"] = "onboarding"
        attributes["hit_feature"] = "life_cycle"
        attributes["hit_screen"] = AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME
        attributes["hit_action"] = hitAction
        attributes["hit_trigger"] = getTriggerChannel()
        attributes["hit_engagement_interactive"] = 1
        attributes["hit_event_id"] = hitAction
        attributes["hit_label_0"] = "success"
        attributes["hit_hash_1"] = emailId
        Command.publish(SendAnalyticsEvent(attributes))
    }
    /**
     * Same attributes as sendEmailValidationEvent, except that the trigger is fixed to "manual"
     * instead of the stored trigger channel.
     */
    fun sendEnrollmentIDSEvent(emailId: String, hitAction: String) {
        val attributes = HashMap<String, Any>()
        attributes["event"] = hitAction
        attributes["hit_type"] = "event"
        attributes["hit_category_0"] = "onboarding"
        attributes["hit_feature"] = "life_cycle"
        attributes["hit_screen"] = AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME
        attributes["hit_action"] = hitAction
        attributes["hit_trigger"] = "manual"
        attributes["hit_engagement_interactive"] = 1
        attributes["hit_event_id"] = hitAction
        attributes["hit_label_0"] = "success"
        attributes["hit_hash_1"] = emailId
        Command.publish(SendAnalyticsEvent(attributes))
    }
    /**
     * Sends a screen-view record for the completed scan under the "identity" screen flow.
     */
    fun sendProtectionScreenEvent() {
        ScreenAnalytics(
            "dws_scan_complete",
            "id_protection",
            "engagement",
            "dwm_scan",
            "details",
            "your_info_safe_protection_score",
            screenFlow = "identity"
        ).publish(
        )
    }

    /**
     * Returns null once either the primary email OTP is verified or the user is enrolled; only
     * before both does it return "onboarding".
     */
    private fun getOnboardingCategory() : String? {
        //we need this category value only in onboarding flow for analytics
        return if (stateManager.isPrimaryEmailOTPVerifiedDone ||
            stateManager.isUserEnrolledForDWS) null else "onboarding"
    }

    /**
     * Sets the flag only to true; nothing here resets it.
     */
    fun updateInitialScanPerformed() { stateManager.isInitialScanPerformed = true }

    fun isInitialScanPerformed() = stateManager.isInitialScanPerformed

    /**
     * Any exception thrown while reading the stored email is swallowed, and the method returns an
     * empty string.
     */
    fun getUserEmail() : String {
        var userEmail : String = ""
        try {
            userEmail = stateManager.email
        } catch (e: Exception) {

        }
        return userEmail
    }
    fun enableToSyncDWMAccountBreach() {
        stateManager.setBoolean("is_dashboard_api_sync", false)
    }
    /**
     * Asks for assets of type EMAIL through EventGetAsset, whose first argument is true.
     */
    fun getIDPSAssets() : MutableLiveData<Bundle> {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            EventGetAsset(
                true,
                AssetType.EMAIL,
                bundle
            )
        )
        return bundle
    }

    /**
     * True while the stored onboarding status is false.
     */
    fun isOnboardingFlow() = !stateManager.onBoardingStatus
    /**
     * Compares against the string values of AssetType; any other value, including PHONE-like text
     * that does not match exactly, gives an empty string.
     */
    fun getScreenDetails(asset: String): String {
        return when (asset) {
            AssetType.EMAIL.value -> "add_a_asset_bottom_sheet_email"
            AssetType.PHONE.value -> "add_a_asset_bottom_sheet_phone"
            else -> ""
        }
    }

    /**
     * Zero breaches are reported as safe; any other count, including a negative one, is reported
     * as unsafe with that count.
     */
    fun sendIdpsEmailEnteredEventToMoE(breachCount: Int) {
        val advancePlusPlanCohortValue = getAdvancePlusCohortValue()
        if (breachCount == 0)
            MoEIdentityEmailAnalytics(
                isSafe = true,
                breachCount = 0,
                advancePlusPlanCohortValue = advancePlusPlanCohortValue
            ).publish()
        else
            MoEIdentityEmailAnalytics(
                isSafe = false,
                breachCount = breachCount, advancePlusPlanCohortValue = advancePlusPlanCohortValue
            ).publish()
    }

    /**
     * Combines the stored plan split treatment with the existing-user flag to produce the cohort
     * label attached to MoE events.
     */
    fun getAdvancePlusCohortValue() : String {
        return AnalyticsUtils.getAdvancePlusPlanCohortValue(
            stateManager.mcafeePlusAdvancePlanSplitTreatment,
            stateManager.isExistingUser
        )
    }
    /**
     * The feature must be both visible and enabled; only the first component of the enabled pair
     * is checked.
     */
    fun isProtectionScoreEnabled() : Boolean {
        return featureManager.isFeatureVisible(Feature.PROTECTION_SCORE) &&
                featureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first
    }

    /**
     * Reads the subscription flag straight from the stored state.
     */
    fun checkIsSMBFlow(): Boolean {
        return stateManager.isSmbSubscription
    }
}
