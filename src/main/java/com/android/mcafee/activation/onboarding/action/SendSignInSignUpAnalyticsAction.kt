/*
 * Sends login analytics once sign-in or sign-up finishes. run injects appStateManager and
 * subscription, and then sendLoginAnalytics branches on loginType. "SIGNIN" publishes a login
 * event followed by a settings-signin event that carries the user state and plan. "SIGNUP"
 * publishes a login event followed by the registration events. Every helper reads the injected
 * fields, so injection must come first.
 */
package com.android.mcafee.activation.onboarding.action

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.PackageInfo
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.SubscriptionUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SendSignInSignUpAnalyticsAction(application: Application, event: Event) :
    AndroidActionASync(
        application, event
    ) {
    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var subscription: Subscription

    /**
     * Deserializes the stored package-info JSON and returns its packageName as text. Any exception
     * is logged and yields "", which makes publishSignInAnalytics leave out hit_label_3.
     */
    private fun parsePackageName(): String {
        try {
            val gson = Gson()
            val packageInfo =
                gson.fromJson<PackageInfo>(appStateManager.packageInfoJson, PackageInfo::class.java)
            return packageInfo.packageName.toString()
        } catch (e: Exception) {
            McLog.w(
                TAG,
                "Parsing PackageInfo failed"
            )
        }
        return ""
    }

    /**
     * The dialing code is prefixed unless it is 0. For example, code 44 with number 7000 gives
     * "447000", and code 0 gives "7000". An exception while reading leaves "".
     */
    private fun getFullPhoneNumber(): String {
        var phoneNumber = ""
        try {
            phoneNumber = if (appStateManager.dialingCode == 0) appStateManager.otpPhoneNumber
            else appStateManager.dialingCode.toString() + appStateManager.otpPhoneNumber
        } catch (e: Exception) {
        }
        return phoneNumber
    }

    /**
     * The checks run in order and are case-sensitive. A name containing both "Protection" and
     * "Advanced" maps to "Total Protection". A name matching neither maps to "Basic".
     */
    private fun mapPlanName(plan: String): String {
        return if (plan.contains("Protection")) {
            "Total Protection"
        } else if (plan.contains("Advanced")) {
            "MCFE+Adv"
        } else {
            "Basic"
        }
    }

    /**
     * Publishes two separate events: the registration-completed hit with its cohort label, and a
     * second map that holds only the userAttributeToMoE key and the registration date.
     */
    private fun publishRegistrationCompleted() {
        val sendAnalyticsHashMap1: MutableMap<String, Any> = HashMap()
        sendAnalyticsHashMap1["event"] = "pps_registration_completed"
        sendAnalyticsHashMap1["hit_event_id"] = "pps_registration_completed"
        sendAnalyticsHashMap1["hit_category_0"] = ""
        sendAnalyticsHashMap1["hit_action"] = ""
        sendAnalyticsHashMap1["hit_label_25"] = AnalyticsUtils.getAdvancePlusPlanCohortValue(
            appStateManager.mcafeePlusAdvancePlanSplitTreatment,
            appStateManager.isExistingUser
        )
        SendAnalyticsEvent(sendAnalyticsHashMap1).publish()

        val date = Calendar.getInstance().time
        // Produces a zero-padded year-month-day string using the device's default time zone and
        // locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val regDate = sdf.format(date)
        /////////////////////////Send Analytics to MoE ////////////////////////////
        val sendAnalyticsHashMap: MutableMap<String, Any> = HashMap()
        sendAnalyticsHashMap["userAttributeToMoE"] = ""
        sendAnalyticsHashMap["Registration_Date"] = regDate
        SendAnalyticsEvent(sendAnalyticsHashMap).publish()
    }

    private fun publishSignInAnalytics() {
        // When there is no subscription data, userState stays null and is reported as "Free"
        // below.
        val subscriptionData = subscription.getSubscriptionData()
        val userSubscriptionState = if (subscriptionData != null) {
            SubscriptionUtils.getUserSubscriptionState(subscriptionData)
        } else null
        var userState = userSubscriptionState?.userState
        // Trial users are reported as "Free", so hit_label_2 never carries "Trial".
        if (userState == "Trial") userState = "Free"
        val sendAnalyticsHashMap: MutableMap<String, Any> = HashMap()
        sendAnalyticsHashMap["event"] = "pps_settings_signin"
        sendAnalyticsHashMap["hit_event_id"] = "pps_settings_signin"
        sendAnalyticsHashMap["hit_category_0"] = ""
        sendAnalyticsHashMap["hit_action"] = ""
        sendAnalyticsHashMap["hit_label_1"] = appStateManager.affId
        sendAnalyticsHashMap["hit_label_2"] = userState ?: "Free"
        val planName = parsePackageName()
        // The plan label is left out when no package name could be parsed or when the state is
        // "Expired".
        if (planName.isNotEmpty() && userState != "Expired") {
            sendAnalyticsHashMap["hit_label_3"] = mapPlanName(planName)
        }
        sendAnalyticsHashMap["hit_label_25"] = AnalyticsUtils.getAdvancePlusPlanCohortValue(
            appStateManager.mcafeePlusAdvancePlanSplitTreatment,
            appStateManager.isExistingUser
        )
        SendAnalyticsEvent(sendAnalyticsHashMap).publish()
    }

    /**
     * Only the exact values "SIGNIN" and "SIGNUP" publish events. Any other login type is logged
     * and sends nothing.
     */
    private fun sendLoginAnalytics(){
        McLog.d(TAG, "login_type : " + appStateManager.loginType)
        when (appStateManager.loginType) {
            "SIGNIN" -> {
                publishLoginEvent(
                    "sign_in", "pps_signin", "manual", "success", ""
                )
                publishSignInAnalytics()
            }

            "SIGNUP" -> {
                publishLoginEvent(
                    "create_account", "pps_signup", "manual", "success", ""
                )

                // The generic login event is always published before the registration events.
                publishRegistrationCompleted()
            }
        }
    }

    /**
     * Builds the shared login hit, and loginStatus is empty from both callers. A stored phone
     * number overrides triggerType with "phone_validation".
     */
    private fun publishLoginEvent(
        screenName: String, eventId: String, triggerType: String, status: String,
        loginStatus: String
    ) {
        val sendAnalyticsHashMap: MutableMap<String, Any> = HashMap()
        sendAnalyticsHashMap["hit_action"] = eventId
        sendAnalyticsHashMap["hit_type"] = "event"
        sendAnalyticsHashMap["hit_event_id"] = eventId
        sendAnalyticsHashMap["hit_category_0"] = "onboarding"
        sendAnalyticsHashMap["hit_feature"] = "life_cycle"
        sendAnalyticsHashMap["hit_engagement_interactive"] = 1
        sendAnalyticsHashMap["hit_label_0"] = status
        sendAnalyticsHashMap["hit_screen"] = screenName
        sendAnalyticsHashMap["hit_label_1"] = loginStatus
        val fullPhoneNumber: String = getFullPhoneNumber()
        if (fullPhoneNumber.isNotEmpty()) {
            sendAnalyticsHashMap["hit_trigger"] = "phone_validation"
        } else {
            sendAnalyticsHashMap["hit_trigger"] = triggerType
        }
        sendAnalyticsHashMap["event"] = eventId

        // Sign-in and sign-up swap the hash slots. Sign-in puts the phone in hit_hash_1 and the
        // email in hit_hash_2, and sign-up does the reverse. The phone is added only when
        // non-empty, while the email is added even when empty.
        if (eventId == "pps_signin") {
            if (getFullPhoneNumber().isNotEmpty()) {
                sendAnalyticsHashMap["hit_hash_1"] = getFullPhoneNumber()
            }
            sendAnalyticsHashMap["hit_hash_2"] = getUserEmail()

            // hit_label_2 records "auth0" or "uauth" from the authentication flag, and this is the
            // same for both event ids.
            if (appStateManager.isAuthenticationThroughAuth0) {
                sendAnalyticsHashMap["hit_label_2"] = "auth0"
            } else {
                sendAnalyticsHashMap["hit_label_2"] = "uauth"
            }
        }
        if (eventId == "pps_signup") {
            sendAnalyticsHashMap["hit_hash_1"] = getUserEmail()
            if (getFullPhoneNumber().isNotEmpty()) {
                sendAnalyticsHashMap["hit_hash_2"] = getFullPhoneNumber()
            }

            if (appStateManager.isAuthenticationThroughAuth0) {
                sendAnalyticsHashMap["hit_label_2"] = "auth0"
            } else {
                sendAnalyticsHashMap["hit_label_2"] = "uauth"
            }
        }
        SendAnalyticsEvent(sendAnalyticsHashMap).publish()
    }

    /**
     * Returns the stored email, or "" if reading it throws.
     */
    fun getUserEmail(): String {
        var useremail = ""
        try {
            useremail = appStateManager.email
        } catch (e: Exception) {
        }
        return useremail
    }


    /**
     * Injection must come before sendLoginAnalytics, because the lateinit fields would otherwise
     * throw when read. The cast fails if the Application does not implement
     * ActivationComponentProvider.
     */
    override fun run() {
        super.run()
        val application = application
        (application as ActivationComponentProvider).activationComponent.inject(this)
        McLog.d(
            TAG,
            "SendSignInSignUpAnalyticsAction is called"
        )
        sendLoginAnalytics()
    }

    companion object {
        const val TAG = "SendSignInSignUpAnalyticsAction"
    }
}
