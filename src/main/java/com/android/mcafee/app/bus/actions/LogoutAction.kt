package com.android.mcafee.app.bus.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.framework.EventLogoutCompleted
import com.android.mcafee.ui.framework.LaunchSplashScreenEvent
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.security.store.MMSSecureKeyStore
import com.zenrivio.oauth.event.LogoutTrigger
import javax.inject.Inject

/**
 * Action implementation for Logout operations
 */
class LogoutAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mConfigManager: ConfigManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mMmsSecureKeyStore: MMSSecureKeyStore

    @Inject
    lateinit var mNetworkCache: NetworkCache

    @Inject
    lateinit var mNotificationDBManager: NotificationDBManager

    /**
     * Avoids going for GA install data fetch after user signs-out
     *
     * @param event event data
     */
    private fun clearGaInstallReferrer(event: Event) {
        // A missing or non-String trigger becomes null, and is only logged.
        val signOutTrigger = event.data["trigger"] as? String
        McLog.d("LogoutAction", "Avoiding fetching GA referrer again after sign-out")
        // The avoid flag is set before the stored referrer is cleared, so a later fetch is skipped
        // rather than refilling it.
        mAppStateManager.avoidGAInstallReferrer = true
        McLog.d("LogoutAction", "Clearing GA Params on sign out trigger:$signOutTrigger, and user activated")
        mAppStateManager.gaInstallReferrer = null
    }

    /**
     * Checks whether logout is forced logout or not
     *
     * @return true for forced logout, false otherwise
     */
    private fun isForcedLogout(): Boolean {
        // Counts as forced only when a forced-logout state exists and no successful log-in state
        // has been recorded.
        return (mLedgerManager.isStatePresent("auth0_force_logged_out")
                && !mLedgerManager.isStatePresent("auth0_log_in_success"))
    }

    /**
     * Clears referrer if user is properly authenticated
     *
     * @param event event data
     */
    private fun clearReferrerIfAuthenticated(event: Event) {
        // A missing or non-Boolean value is treated as not authenticated, and the referrer is then
        // kept.
        val isAuthenticated = event.data["user_authenticated"] as? Boolean ?: false
        if (isAuthenticated) {
            clearGaInstallReferrer(event)
        }
    }

    /**
     * Sends signout analytics for given event and trigger type
     *
     * @param eventId event id
     * @param triggerType trigger type
     */
    private fun sendSignOutAnalytics(eventId: String, triggerType: String) {
        val signOutAttrs = HashMap<String, Any>()
        signOutAttrs["hit_action"] = eventId
        signOutAttrs["hit_type"] = "event"
        signOutAttrs["hit_event_id"] = eventId
        signOutAttrs["hit_screen"] = "settings_list"
        signOutAttrs["hit_category_0"] = "onboarding"
        signOutAttrs["hit_feature"] = "life_cycle"
        signOutAttrs["hit_engagement_interactive"] = 1
        signOutAttrs["hit_label_0"] = "success"
        signOutAttrs["hit_trigger"] = triggerType
        signOutAttrs["event"] = eventId

        // Sending sign out analytics event
        SendAnalyticsEvent(signOutAttrs).publish()
    }

    /**
     * Performs logout operations and publishes logout completed event
     */
    override fun run() {
        // Injection happens after super.run(); all injected managers are unset before it.
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        McLog.d("LogoutAction", "Performing Logout Action")

        // Resetting vpn status on logout
        mAppLocalStateManager.setVPNConnected(false)

        // Sending sign out analytics event
        sendSignOutAnalytics("pps_signout", "manual")
        // Preferences are cleared first, so the What's New flag and the sign-out trigger set
        // afterwards are written into the cleared store and survive.
        mAppStateManager.clearPreferencesData()
        // Show What's New card after a forced logout
        if (isForcedLogout()) {
            mAppStateManager.shouldShowWhatsNewCard = true
        }

        clearReferrerIfAuthenticated(event)

        val triggerStr = event.data["trigger"] as? String
        // A null trigger is mapped through an empty string, so getLogoutTrigger always gets a
        // non-null value.
        val trigger = LogoutTrigger.getLogoutTrigger(triggerStr ?: "")
        mAppStateManager.signOutTrigger = trigger.name
        AnalyticsUtils.clearAllUserAttributes()
        // Clearing all notifications
        mNotificationDBManager.deleteAllRecords()
        //Notify Notification Badge update to badge API
        sendBroadCastForNotification()

        // Delegating splash launch request
        val shouldLaunchSplash = event.data["launch_splash"] as? Boolean ?: false
        // The comparison with true is redundant, because the elvis default already makes the value
        // a non-null Boolean.
        if (shouldLaunchSplash == true) {
            McLog.d("LogoutAction", "Launching Splash screen after signout")
            LaunchSplashScreenEvent().publish()
        }

        // Publish logout completed event
        EventLogoutCompleted(event.data).publish()

        // Clear stored network responses
        mNetworkCache.removeCachedData(application, null, true)
    }


    /**
     * Sends a broadcast limited to this app's package, so only this app's receivers get the count
     * reset.
     */
    fun sendBroadCastForNotification() {

        val intent = Intent()
        intent.action = "NotificationCount"
        intent.putExtra("reInitialise", 0)
        intent.`package` = application.packageName
        application.sendBroadcast(intent)

    }
}
