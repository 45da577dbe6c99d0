/*
 * Sends analytics hits straight to the tracking SDK with no EULA check, using the injected
 * Application and AppStateManager to set up the SDK. report() stamps a UTC hit_creation_time,
 * removes the "event" or "screen" key and hands the rest to sendEvent or sendScreen. Those pass
 * each key to a same-named tracker function or to add(), then call finish(). Screen hits read and
 * advance ReportHandler's shared screenSequenceId and previousScreenName while holding this
 * instance's lock. reportScreenEvent, reportCardEvent and reportCachedEvent do nothing unless
 * ensureSdkInitialized() succeeds.
 */
package com.zenrivio.android.analytics.report

import android.app.Application
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.event.UserAttributeDBInsertEvent
import com.zenrivio.android.analytics.utils.AnalyticsCachedEvents
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.analytics.utils.ValueAdapterImpl
import com.zenrivio.android.debug.McLog
import com.zenrivio.solnovik.api.Track
import com.zenrivio.solnovik.api.trackers.EventTracker
import com.zenrivio.solnovik.api.trackers.ScreenTracker
import com.zenrivio.solnovik.api.trackers.UserAttributes
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.reflect.KFunction
import kotlin.reflect.full.functions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ReportManagerImpl @Inject constructor(
    private val application: Application,
    var appStateManager: AppStateManager
): ReportManager {

    private fun adaptValue(function: KFunction<*>, value: Any?) =
        ValueAdapterImpl(function).getValue(value)

    /**
     * A creation time the caller has already set is kept.
     */
    private fun addHitCreationTime(data : MutableMap<String,Any>) {
        val hitCreationTime = formatDate(System.currentTimeMillis())
        if (!data.containsKey("hit_creation_time")) {
            McLog.d(TAG, "hit_creation_time_pp : $hitCreationTime")
            data["hit_creation_time"] = hitCreationTime
        }
    }

    private fun publishUserAttributeToMoE(data: MutableMap<String, Any>) {
        McLog.d(TAG, "Caching the User Attribute")
        Command.publish(UserAttributeDBInsertEvent(data))
    }

    /**
     * Locks the same monitor as the synchronized block in report(), so on one instance two screen
     * hits cannot read the same sequence id.
     */
    @Synchronized
    private fun trackScreen(screenName: Any?, data: MutableMap<String, Any>) {
        data["hit_type"] = "screen"
        // If the caller set hit_event_id, neither it nor hit_action is filled in, so hit_action
        // may stay absent.
        if (!data.containsKey("hit_event_id")) {
            data["hit_event_id"] = ReportHandler.PPS_SCREEN_LOAD
            data["hit_action"] = ReportHandler.PPS_SCREEN_LOAD
        }
        // Labels the caller set are kept, but the shared counters still advance below.
        if (!data.containsKey("hit_label_2")) data["hit_label_2"] =
            ReportHandler.screenSequenceId.toString()
        if (!data.containsKey("hit_label_7")) data["hit_label_7"] =
            ReportHandler.previousScreenName
        McLog.d(ReportHandler.TAG, "reportScreenEvent() data  $data")
        // hit_screen stays in the map, so it is also passed to the tracker as an ordinary key.
        sendScreen(Track.screen(screenName as? String), data)
        ReportHandler.screenSequenceId = ReportHandler.screenSequenceId + 1
        // A screen name that is not a String leaves "" as the previous name for the next screen.
        ReportHandler.previousScreenName = screenName as? String ?: ""
    }

    /**
     * Every key is sent, including hit_type and any "event" or "screen" key still present in a
     * replayed map, because report() removes those names beforehand.
     */
    private fun sendEvent(tracker: EventTracker, data: Map<String, Any>){
            for (key in data.keys) {
                try {
                    val functions = tracker::class.functions.filter { it.name == key }
                    if (functions.isNotEmpty())
                        functions[0].call(tracker, adaptValue(functions[0], data[key]))
                    else
                        tracker.add(key, data[key].toString())
                } catch (e: java.lang.IllegalArgumentException) {
                    McLog.e(ReportHandler.TAG, e.message)
                }

            }
            tracker.finish()
    }

    private fun sendScreen(tracker: ScreenTracker, data: Map<String, Any>){
        for (key in data.keys) {
            try {
                val functions = tracker::class.functions.filter { it.name == key }
                if (functions.isNotEmpty())
                    functions[0].call(tracker, adaptValue(functions[0], data[key]))
                else
                    tracker.add(key, data[key].toString())
            } catch (e: java.lang.IllegalArgumentException) {
                McLog.e(ReportHandler.TAG, e.message)
            }

        }
        tracker.finish()
    }

    private fun sendUserAttributes(
        userAttribute: UserAttributes?,
        data: MutableMap<String, Any>
    ) {
        // The "userAttribute" key that routed the map here, and the hit_creation_time added by
        // report(), are sent like any other attribute.
        for (key in data.keys) {
            // Every value goes in as text. If
            // Track.userAttribute() returns null, nothing is sent.
            userAttribute?.add(key, data[key].toString())
        }
        userAttribute?.finish()
    }

    /**
     * Returns true at once when the flag is set; otherwise it returns whatever initSDK reports, so
     * each caller retries initialization until it succeeds.
     */
    private fun ensureSdkInitialized(): Boolean {
        val sdkInitialized = if (AnalyticsUtils.isAnalyticsSDKInitialized().get()) {
            AnalyticsUtils.isAnalyticsSDKInitialized().get()
        } else {
            /**
             * calling init method one more time if isAnalyticsSDKInitialized is not init
             */
            AnalyticsUtils.initSDK(application, appStateManager)
        }
        return sdkInitialized
    }

    companion object {
        const val TAG = "ReportManagerImpl"
        const val HIT_CREATION_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        /**
         * The pattern has no zone field, so the UTC time is formatted and a literal "Z" appended:
         * formatDate(0) gives "1970-01-01T00:00:00.000Z". A new SimpleDateFormat is built on each
         * call.
         */
        fun formatDate(timeMillis: Long): String {
            val dateFormat: DateFormat = SimpleDateFormat(HIT_CREATION_TIME_FORMAT, Locale.ROOT)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return dateFormat.format(Date(timeMillis)) + "Z"
        }
    }

    /**
     * Changes the caller's map in place. The first matching key wins, and a map with none of the
     * four keys only gains hit_creation_time.
     */
    override fun report(data: MutableMap<String, Any>) {
        addHitCreationTime(data)
        when {
            data.containsKey("event") -> {
                val event = data["event"]
                data.remove("event")
                data["hit_type"] = "event"
                McLog.d(ReportHandler.TAG, " sendEventReport called, event:" + event + " and data is " + data)
                sendEvent(Track.event(event as String), data)
            }
            data.containsKey("screen") -> {
                val screen = data["screen"]
                data.remove("screen")
                data["hit_type"] = "screen"
                // Unlike trackScreen, this overwrites any hit_event_id, hit_action and labels the
                // caller set. The tracker call runs after the lock is released.
                synchronized(this) { data.let {
                    it["hit_event_id"] = ReportHandler.PPS_SCREEN_LOAD
                    it["hit_action"] = ReportHandler.PPS_SCREEN_LOAD
                    it["hit_label_2"] = ReportHandler.screenSequenceId.toString()
                    it["hit_label_7"] = ReportHandler.previousScreenName
                    ReportHandler.screenSequenceId = ReportHandler.screenSequenceId + 1
                    ReportHandler.previousScreenName = screen as String
                } }
                McLog.d(ReportHandler.TAG, " sendScreenReport called, screen:$screen")
                sendScreen(Track.screen(screen as String), data)
            }
            data.containsKey("userAttribute") -> {
                McLog.d(ReportHandler.TAG, " sendUserAttributes called, data: $data")
                reportUserAttribute(data)
            }
            data.containsKey("userAttributeToMoE") -> {
                McLog.d(ReportHandler.TAG, " sendUserAttributes to MoE called, data: $data")
                publishUserAttributeToMoE(data)
            }
        }
    }

    /**
     * If the SDK is not ready, the cached list is left as it is for a later call. The loop walks a
     * copy, and clear() then empties the shared list whether or not each entry matched a hit_type.
     */
    override fun reportCachedEvent() {
        if (ensureSdkInitialized()) {
            AnalyticsUtils.setSessionIdAttribute(application, appStateManager.affId)
            AnalyticsUtils.scheduleHeartbeatEvent(application)
            val coroutineScope = CoroutineScope(Dispatchers.IO)
            for (cachedEvent in AnalyticsCachedEvents.cachedEvents.toMutableList()) {
                McLog.d(ReportHandler.TAG, " cachedEvents  : $cachedEvent")
                when (cachedEvent["hit_type"]) {
                    "event" -> {
                        // Names come from hit_action and hit_screen, with "" as the fallback, not
                        // from the "event" and "screen" keys that ReportHandler keeps in cached
                        // maps.
                        val event = cachedEvent["hit_action"]
                        sendEvent(Track.event((event as? String) ?: ""), cachedEvent )
                    }
                    "screen" -> {
                        val screen = cachedEvent["hit_screen"]
                        sendScreen(Track.screen((screen as? String) ?: ""), cachedEvent)
                    }
                }
            }
            AnalyticsCachedEvents.cachedEvents.clear()
        }
    }

    /**
     * Marks the hit as a card and sends it as a screen named by hit_screen. When the SDK cannot
     * start, nothing is sent or cached.
     */
    override fun reportCardEvent(data: MutableMap<String, Any>) {
        if (ensureSdkInitialized()) {
            data["hit_label_5"] = ReportHandler.CARD
            trackScreen(data["hit_screen"], data)
        }
    }

    /**
     * Same path as reportCardEvent, with hit_label_5 set to "screen".
     */
    override fun reportScreenEvent(data: MutableMap<String, Any>) {
        if (ensureSdkInitialized()) {
            data["hit_label_5"] = ReportHandler.SCREEN
            trackScreen(data["hit_screen"], data)
        }
    }

    /**
     * Does no SDK check, and the map has a hit_creation_time only when it came through report().
     */
    override fun reportUserAttribute(data: MutableMap<String, Any>) {
        sendUserAttributes(Track.userAttribute(), data)
    }

}
