/*
 * Gathers analytics helpers that share state within the process: a screen-load start time and two
 * AtomicBoolean flags for SDK initialization and EULA acceptance. initSDK starts the Track SDK,
 * sets the initialized flag and, the first time, schedules the daily user-attribute upload; a
 * persisted flag keeps later calls from scheduling it again. Screen timing works in pairs: a
 * setter records the start, and getScreenLoadTime measures the time elapsed since then. Other
 * helpers schedule a daily heartbeat worker, clear SDK user context and publish session
 * attributes.
 */
package com.zenrivio.android.analytics.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.android.mcafee.common.event.EventScheduleTask
import com.android.mcafee.common.event.ExistingPeriodicTaskPolicy
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.debug.McLogBroadcasterImpl
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.report.ReportHandler
import com.zenrivio.android.analytics.storage.preferences.AnalyticsStateManagerImpl
import com.zenrivio.android.debug.McLog
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.api.Track
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object AnalyticsUtils {
    /**
     * Option name under which initSDK puts the key in the map passed to Track.initializeSDK.
     */
    const val API_KEY = "x-api-key"

    // Screen load start time in milliseconds.
    private var screenLoadStartTime: Long = 0L
    /**
     * The setter below swaps in a new instance, so a caller still holding the instance returned
     * earlier will not see later changes.
     */
    private var analyticsSDKInitialized = AtomicBoolean()
    private var eulaAccepted = AtomicBoolean()

    fun setScreenLoadStartTime() {
        screenLoadStartTime = System.currentTimeMillis()
    }

    fun setScreenLoadStartTime(screenLoadStartTime: Long) {
        this.screenLoadStartTime = screenLoadStartTime
    }

    fun clearAllUserAttributes() {
        val clearContext = Track.clearContext()
        McLog.d("AnalyticsClearContext", "clearContext  $clearContext")
    }

    /**
     * Example: ("on", false) gives "on", while ("on", true) or any other treatment gives "off";
     * the comparison is case-sensitive.
     */
    fun getAdvancePlusPlanCohortValue(
        advancePlusPlanSplitTreatmentValue: String,
        isExistingUser: Boolean
    ): String {
        return if (advancePlusPlanSplitTreatmentValue == "on" && !isExistingUser) "on" else "off"
    }

    /**
     * Falls back to "0.1" only when the package lookup throws NameNotFoundException. A null
     * versionName turns into the text "null" through toString.
     */
    fun getAppVersion(mContext: Application): String {
        try {
            val pInfo = mContext.packageManager?.getPackageInfo(
                mContext.packageName,
                0
            )
            val version = pInfo?.versionName
            return version.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            McLog.w("AnalyticsUtils", "App version fetch failed", e)
        }
        return "0.1"
    }

    fun getMoEngageId(): String {
        return Track.getMoEngageId()
    }

    fun getScreenLoadStartTime(): Long {
        return screenLoadStartTime
    }

    /**
     * A start time of 0 means none was recorded, so 0 is returned instead of the whole epoch time.
     * Example: start 1000, now 1600 gives 600.
     */
    fun getScreenLoadTime(): Long {
        if( screenLoadStartTime == 0L){
            return screenLoadStartTime
        }
        return System.currentTimeMillis() - screenLoadStartTime
    }

    // Initialize the analytics SDK .
    fun initSDK(context: Context, appStateManager: AppStateManager): Boolean {
        // Retrieving the api key from the analytics pref
        val analyticsStateManager = AnalyticsStateManagerImpl(context, appStateManager)
        // Only InitializationException is caught and turned into false; any other exception
        // reaches the caller.
        return try {
            val options = HashMap<String, Any>()
            val apiKey = analyticsStateManager.kongApiKey
            options[API_KEY] = "XYZ"
            // Logs only whether a key is present, never the key itself.
            McLog.d("Analytics KONG", "Api key present: ${apiKey.isNotEmpty()}")
            Track.initializeSDK(context.applicationContext, options)
            McLog.d("AnalyticsInitSDKStatus", "initSDK done")
            Track.setLogBroadcaster(McLogBroadcasterImpl())
            // Set only after initialization and the log broadcaster setup have both succeeded.
            analyticsSDKInitialized.set(true)
            // The persisted flag makes scheduling happen once per preferences store, not once per
            // initSDK call.
            if (!analyticsStateManager.isUserAttributeUploadScheduled) {
                scheduleUserAttributeUploadScheduler()
                analyticsStateManager.isUserAttributeUploadScheduled = true
            }
            true
        } catch (e: InitializationException) {
            McLog.d("AnalyticsInitSDKStatus", "Exception while initializing Sdk " + e.exceptionMsg)
            false
        }
    }

    fun isAnalyticsSDKInitialized(): AtomicBoolean {
        return analyticsSDKInitialized
    }

    fun isEulaAccepted(): AtomicBoolean {
        return eulaAccepted
    }

    /**
     * Returns ReportHandler's screen tracking to its starting values: no previous screen and
     * sequence id 0.
     */
    fun resetScreenAnalyticsFields() {
        ReportHandler.previousScreenName = ""
        ReportHandler.screenSequenceId = 0
    }

    /**
     * KEEP leaves an existing "heart_beat_worker" in place, so repeated calls do not restart its
     * 24-hour period.
     */
    fun scheduleHeartbeatEvent(context: Context) {
        val heartbeat = PeriodicWorkRequest.Builder(
            ScheduledWorker::class.java,
            24L,
            TimeUnit.HOURS
        ).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "heart_beat_worker",
            ExistingPeriodicWorkPolicy.KEEP,
            heartbeat
        )
    }

    fun scheduleUserAttributeUploadScheduler() {
        McLog.d("AnalyticsUtils", "Scheduling the User Attribute Scheduler")
        // 86,400,000 ms is 24 hours, the same period as the heartbeat.
        EventScheduleTask.getPeriodicScheduleBuilder(
            "user.attribute.upload",
            86400000L
        )
            .setExistingPeriodicTaskPolicy(ExistingPeriodicTaskPolicy.KEEP).applyAndPublish()
    }

    fun setAnalyticsSDKInitialized(analyticsSDKInitialized: AtomicBoolean) {
        this.analyticsSDKInitialized = analyticsSDKInitialized
    }

    fun setEulaAccepted(eulaAccepted: AtomicBoolean) {
        this.eulaAccepted = eulaAccepted
    }

    /**
     * Publishes two events: the first carries the session start time, and the second, marked for
     * MoEngage, carries only affiliate id and version. The app version is looked up separately for
     * each event.
     */
    fun setSessionIdAttribute(mContext: Application, affid: String) {
        val userAttributeEvents: MutableMap<String, Any> = HashMap()
        userAttributeEvents["userAttribute"] = ""
        userAttributeEvents["it_session_start_time"] = System.currentTimeMillis()
        userAttributeEvents["product_affiliate_id"] = affid
        userAttributeEvents["product_version"] = getAppVersion(mContext)
        SendAnalyticsEvent(userAttributeEvents).publish()

        val userAttributeEventsForMoEngage: MutableMap<String, Any> = HashMap()
        userAttributeEventsForMoEngage["userAttributeToMoE"] = ""
        userAttributeEventsForMoEngage["product_affiliate_id"] = affid
        userAttributeEventsForMoEngage["product_version"] = getAppVersion(mContext)
        SendAnalyticsEvent(userAttributeEventsForMoEngage).publish()
    }
}
