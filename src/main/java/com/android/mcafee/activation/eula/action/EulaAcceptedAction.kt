/*
 * Reacts to EULA acceptance by recording the acceptance time in the ledger, optionally launching
 * post-EULA services, and publishing analytics. Every dependency is injected inside run from the
 * application's activation component, so the private publishers work only after that step.
 * Publishing order is registration attributes, then user attributes, then the analytics events
 * cached before acceptance (rewritten when the app is in the data-migration flow), and finally the
 * EULA-accepted event itself.
 */
package com.android.mcafee.activation.eula.action

import android.app.Application

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.common.event.LaunchPostEulaServicesEvent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsCachedEvents
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

/**
 * An action class that gets executed whenever Eula gets accepted . This class will provide us with the hook to trigger other feature execution
 */
class EulaAcceptedAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    companion object {
        val TAG: String = EulaAcceptedAction::class.java.simpleName
    }

    @Inject
    lateinit var appstatemanger: AppStateManager

    @Inject
    lateinit var userInfoProvide: UserInfoProvider

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Publish cached events
     */
    private fun publishCachedAnalyticsEvents() {
        // Iterate over a copy, the cached list is cleared afterwards
        for (cachedEventAtt in AnalyticsCachedEvents.cachedEvents.map { it.toMutableMap() }) {
            McLog.d(TAG, " incoming cachedEvents  : " + cachedEventAtt.toString())
            // Outside the migration flow cached events are published unchanged. Inside it, the
            // launch event gains hit_label_5, loader-screen events are skipped, and any other
            // event is relabelled. For example, {event: x, hit_screen: home, hit_label_6: y}
            // becomes {event: x, hit_screen: home, hit_label_3: details, hit_label_8: migration}.
            if (appstatemanger.isDataMigrationFlow) {
                val event = cachedEventAtt["event"]
                if (event == "pps_application_launch") {
                    cachedEventAtt["hit_label_5"] = "mms_to_m1a"
                } else if (cachedEventAtt["hit_screen"] == "loader") {
                    continue
                } else {
                    cachedEventAtt["hit_label_3"] = "details"
                    cachedEventAtt.remove("hit_label_6")
                    cachedEventAtt["hit_label_8"] = "migration"
                }

            }
            McLog.d(TAG," processed cachedEvents  : " + cachedEventAtt.toString());
            SendAnalyticsEvent(cachedEventAtt).publish()
        }
        // Clearing after the loop also discards the skipped loader events, so a second run
        // publishes no cached events at all.
        AnalyticsCachedEvents.cachedEvents.clear()
    }

    /**
     * Publish the EULA accepted event
     */
    private fun publishEulaAcceptedEvent() {
        // Add Event specific attributes
        var attributes = HashMap<String, Any>()

        // The same name is sent as both event and hit_event_id, while hit_category_0 and
        // hit_action are sent as empty strings.
        attributes["event"]  = "pps_eula_accepted_moe"
        attributes["hit_event_id"] = "pps_eula_accepted_moe"

        attributes["hit_category_0"] = ""
        attributes["hit_action"] = ""
        attributes["hit_label_1"] = appstatemanger.affId
        attributes["hit_label_2"] = "Free"
        // The cohort value is derived by AnalyticsUtils from the stored split treatment and
        // whether the user already existed.
        attributes["hit_label_25"]= AnalyticsUtils.getAdvancePlusPlanCohortValue(
            appstatemanger.mcafeePlusAdvancePlanSplitTreatment, appstatemanger.isExistingUser)

        SendAnalyticsEvent(attributes).publish()
    }

    /**
     * Publishes user specific attributes to MoE
     */
    private fun publishUserAttributes() {
        // The country code is sent twice, as device_country_code and as Store_Country, and the
        // affiliate id is read once into cspAppAfID.
        var userAttributes = HashMap<String, Any>()
        userAttributes["userAttributeToMoE"] = ""
        userAttributes["product_app_id"] = appstatemanger.cspAppId
        val cspAppAfID = appstatemanger.affId
        userAttributes["device_country_code"] = userInfoProvide.countryLocalCode
        userAttributes["device_os_locale"] = userInfoProvide.deviceCulture
        userAttributes["product_affiliate_id"] = cspAppAfID
        userAttributes["product_version"] = AnalyticsUtils.getAppVersion(application)
        userAttributes["Store_Country"] = userInfoProvide.countryLocalCode
        SendAnalyticsEvent(userAttributes).publish()
    }

    /**
     * Publishes the registration attributes, followed by the user attributes
     */
     private fun publishRegistrationAttributes() {
        var regAttributes = HashMap<String, Any>()
        regAttributes["userAttribute"] = "userAttribute"
        regAttributes["product_app_id"] = appstatemanger.cspAppId
        val cspAppAfID = appstatemanger.affId
        McLog .d(TAG, "affliated_id: $cspAppAfID")
        regAttributes["product_affiliate_id"] = cspAppAfID
        regAttributes["product_registration_status"] = "unregistered"
        regAttributes["product_version"] = AnalyticsUtils.getAppVersion(application)
        regAttributes["device_country_code"] = userInfoProvide.countryLocalCode
        regAttributes["device_os_locale"] = userInfoProvide.deviceCulture
        // The permission is sampled now, so the value reflects its state at acceptance time, sent
        // as enable or disable.
        regAttributes["product_notification_permission"] = if (mPermissionUtils.isNotificationsEnabled()) "enable" else "disable"
        regAttributes["product_shp_connection_status"] = "not_entitled"
        val enabled = featureManager.isFeatureEnabled(Feature.PROTECTION_SCORE)
        // Only the first element of the returned pair decides the flag, which is sent as the
        // string true or false.
        if(enabled.first) regAttributes["product_protection_score_enable"] = "true" else regAttributes["product_protection_score_enable"] = "false"
        regAttributes["user_profile"] = if (appstatemanger.isChildFlow) "child" else "na"
        SendAnalyticsEvent(regAttributes).publish()
        // User attributes always follow the registration attributes, so this one call publishes
        // both maps.
        publishUserAttributes()
    }

    override fun run() {
        super.run()
        val activationComponent = (application as ActivationComponentProvider).activationComponent
        activationComponent.inject(this)


        // The acceptance time is stored in milliseconds before any analytics are published.
        mLedgerManager.addState("eula_accepted", System.currentTimeMillis())

        // A missing or non-Boolean value becomes false through the safe cast, so post-EULA
        // services start only when the event explicitly marks acceptance as manual.
        val isEulaManulaAccepted = event.data.get("is_eula_accepted_manual") as? Boolean ?: false
        if (isEulaManulaAccepted)
            LaunchPostEulaServicesEvent().publish()

        // Registration and user attributes go out before the cached events and the EULA-accepted
        // event.
        publishRegistrationAttributes()
        publishCachedAnalyticsEvents()
        publishEulaAcceptedEvent()
    }
}
