/*
 * Runs as an asynchronous bus action once a user attribute token has been obtained. run injects
 * the dependencies through the application's component and then hands off to
 * sendRegistrationAnalytics. That method publishes a full registration attribute map, a reduced
 * MoE attribute map and a sign in or sign up event. It then stores the current time as the
 * registration date and publishes a migration complete event only when the data migration flag is
 * set. All values are read from AppStateManager, UserInfoProvider and FeatureManager at publish
 * time, so injection must finish before any of them is touched.
 */
package com.android.mcafee.app

import android.app.Application
import com.android.mcafee.activation.onboarding.event.SendMigrationCompleteEvent
import com.android.mcafee.activation.onboarding.event.SendSignInSignUpAnalyticsEvent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.PackageInfo
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import java.util.Calendar
import javax.inject.Inject

/**
 * Handles user attribute token's success operation by performing post token operations:
 * 1. Sending registration related analytics
 * 2. Sending user attributes to MoE
 * 3. Publishing sign in / sign up analytics event
 * 4. Storing the registration date and publishing migration complete event when needed
 */
class UserAttributeTokenSuccessAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        const val TAG = "UserAttributeTokenSuccessAction"
    }

    /**
     * These lateinit fields are filled only by the inject call in run, and reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var userInfoProvide: UserInfoProvider

    /**
     * Returns package id from PackageInfo JSON entitlement in prefs
     *
     * @return package id
     */
    private fun getPackageId(): Int {
        // Any exception during parsing or while reading pkgId, such as malformed JSON, is logged
        // and turned into 0, so the analytics map always receives an Int.
        return try {
            Gson().fromJson(
                appStateManager.packageInfoJson,
                PackageInfo::class.java
            ).pkgId
        } catch (e: Exception) {
            McLog.w(TAG, "Parsing PackageInfo failed")
            0
        }
    }

    private fun sendMoEUserAttributes() {
        // This map is a smaller copy of the registration attributes, without account, package, app
        // id or home protection status. Store_Country repeats the country code that is also sent
        // as device_country_code.
        val attributeToMoE: MutableMap<String, Any> = HashMap()
        attributeToMoE["userAttributeToMoE"] = ""
        attributeToMoE["user_global_reference_id"] = appStateManager.grid
        attributeToMoE["product_registration_status"] = "registered"
        attributeToMoE["user_provision_id"] = appStateManager.provisionId
        attributeToMoE["product_affiliate_id"] = appStateManager.affId
        attributeToMoE["device_country_code"] = userInfoProvide.countryLocalCode
        attributeToMoE["device_os_locale"] = userInfoProvide.deviceCulture
        attributeToMoE["product_version"] = AnalyticsUtils.getAppVersion(application)
        attributeToMoE["Store_Country"] = userInfoProvide.countryLocalCode
        SendAnalyticsEvent(attributeToMoE).publish()
    }

    private fun sendRegistrationAnalytics() {
        McLog.d(TAG, appStateManager.grid)
        // Sending registration analytics
        val attrs: MutableMap<String, Any> = HashMap()
        attrs["userAttribute"] = "userAttribute"
        attrs["user_account_id"] = appStateManager.accountId
        attrs["user_global_reference_id"] = appStateManager.grid
        attrs["product_registration_status"] = "registered"
        attrs["user_provision_id"] = appStateManager.provisionId
        attrs["product_affiliate_id"] = appStateManager.affId
        attrs["product_package_id"] = getPackageId()
        attrs["product_app_id"] = appStateManager.cspAppId
        attrs["device_country_code"] = userInfoProvide.countryLocalCode
        attrs["device_os_locale"] = userInfoProvide.deviceCulture
        attrs["product_version"] = AnalyticsUtils.getAppVersion(application)
        // Only the first element of the returned pair is checked. Without the entitlement the
        // status is not_entitled. If entitled but setup is incomplete, it is not_paired, whatever
        // the on flag says. Otherwise isHomeProtectionOn picks the value, so entitled, set up and
        // off gives "disabled".
        if (featureManager.isFeatureEnabled(Feature.HOME_PROTECTION).first) {
            if (!appStateManager.isHomeProtectionSetUpCompleted) {
                attrs["product_shp_connection_status"] =
                    "not_paired"
            } else if (appStateManager.isHomeProtectionOn) {
                attrs["product_shp_connection_status"] = "enabled"
            } else {
                attrs["product_shp_connection_status"] =
                    "disabled"
            }
        } else {
            attrs["product_shp_connection_status"] = "not_entitled"
        }
        // The flag is sent as the string "true" or "false", not as a Boolean.
        attrs["product_protection_score_enable"] =
            if (featureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first) {
                "true"
            } else {
                "false"
            }
        // The full attribute map is published before the MoE map and the sign in or sign up event.
        // The registration date is stored only after all three have been published.
        SendAnalyticsEvent(attrs).publish()

        // Send Attributes to MoE
        sendMoEUserAttributes()

        //  sending PPS_SignUp / PPS_SignIn event
        SendSignInSignUpAnalyticsEvent().publish()
        // Storing Registration Date
        appStateManager.registrationDate = Calendar.getInstance().timeInMillis

        // Send Migration complete event
        if (appStateManager.isDataMigrationFlow) {
            SendMigrationCompleteEvent().publish()
        }
    }

    /**
     * Performs post signin token sucess operations
     */
    override fun run() {
        // The base run comes first, and injection follows before any injected field is used.
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        McLog.d(TAG, "UserAttributeTokenSuccessAction called")

        // Send analytics related to reg
        sendRegistrationAnalytics()
    }
}
