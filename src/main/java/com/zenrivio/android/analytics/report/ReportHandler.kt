/*
 * Routes an analytics map by its first recognised key. "event" and "screen" maps get hit fields
 * added and go to a tracker from Track, and "userAttribute" maps are published on the Command bus
 * as UserAttributeDBInsertEvent. sendEvent and sendScreen send only while
 * AnalyticsUtils.isEulaAccepted() is true; otherwise they append the map to the shared
 * AnalyticsCachedEvents.cachedEvents list. reportCachedEvent later replays that list by hit_type
 * and then clears it. Screen reports read and advance the companion's screenSequenceId and
 * previousScreenName, which ReportManagerImpl also uses.
 */
package com.zenrivio.android.analytics.report

import android.app.Application
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.UserAttributeDBInsertEvent
import com.zenrivio.android.analytics.utils.AnalyticsCachedEvents
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.analytics.utils.ValueAdapterImpl
import com.zenrivio.android.debug.McLog
import com.zenrivio.solnovik.api.Track
import com.zenrivio.solnovik.api.trackers.EventTracker
import com.zenrivio.solnovik.api.trackers.ScreenTracker
import kotlin.reflect.KFunction
import kotlin.reflect.full.functions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Reports analytics events and screens through the tracking SDK, caching them until the EULA is accepted.
 */
class ReportHandler {
    /**
     * Hands the raw map value to a ValueAdapterImpl built for the target function, and its result
     * becomes the single argument of the reflective call.
     */
    private fun adaptValue(function: KFunction<*>, value: Any?) =
        ValueAdapterImpl(function).getValue(value)

    private fun cacheUserAttribute(data: MutableMap<String, Any>) {
        McLog.d("ReportHandler", "Caching the User Attribute")
        Command.publish(UserAttributeDBInsertEvent(data))
    }

    /**
     * The EULA flag is read on each call, so a map that arrives before acceptance is cached whole,
     * with its "event" and "hit_type" keys, and is sent only when replayed. finish() runs once,
     * after every key has been tried. Only IllegalArgumentException is caught per key, so a value
     * that does not fit is logged and the loop moves on.
     */
    private fun sendEvent(tracker: EventTracker, data: Map<String, Any>){
        if(AnalyticsUtils.isEulaAccepted().get()) {
            for (key in data.keys) {
                if (key == "event") continue
                try {
                    // Each map key is matched by name against the tracker's functions, and the
                    // first match gets the adapted value; keys with no matching function go
                    // through add() as text.
                    val functions = tracker::class.functions.filter { it.name == key }
                    // Only the first function with that name is tried. If its parameter does not
                    // accept the adapted value, the key is logged and is not passed to add()
                    // either.
                    if (functions.isNotEmpty())
                        functions[0].call(tracker, adaptValue(functions[0], data[key]))
                    else
                        tracker.add(key, data[key].toString())
                } catch (e: java.lang.IllegalArgumentException) {
                    McLog.e(TAG, e.message)
                }

            }
            tracker.finish()
        } else {
            AnalyticsCachedEvents.cachedEvents.add(data)
        }
    }

    /**
     * Same flow as sendEvent, except that the "screen" key is skipped and a ScreenTracker receives
     * the values.
     */
    private fun sendScreen(tracker: ScreenTracker, data: Map<String, Any>){
        if(AnalyticsUtils.isEulaAccepted().get()) {
            for (key in data.keys) {
                if (key == "screen") continue
                try {
                    val functions = tracker::class.functions.filter { it.name == key }
                    if (functions.isNotEmpty())
                        functions[0].call(tracker, adaptValue(functions[0], data[key]))
                    else
                        tracker.add(key, data[key].toString())
                } catch (e: java.lang.IllegalArgumentException) {
                    McLog.e(TAG, e.message)
                }

            }
            tracker.finish()
        } else {
            AnalyticsCachedEvents.cachedEvents.add(data)
        }
    }
    companion object {
        const val TAG = "ReportHandler"
        const val CARD = "card"
        const val SCREEN = "screen"
        const val PPS_SCREEN_LOAD: String = "pps_screen_load"
        /**
         * Shared by every screen report: a screen gets the current id as hit_label_2 and the last
         * screen name as hit_label_7, then both advance. Reporting A and then B gives A "0" and
         * "", and gives B "1" and "A".
         */
        var screenSequenceId: Int = 0
        var previousScreenName: String = ""

        val instance = ReportHandler()

    }

    /**
     * Changes the caller's map in place. The first matching key wins, so a map holding both
     * "event" and "screen" is reported as an event, and a map with none of the three keys is
     * ignored.
     */
    fun report(data: MutableMap<String, Any>) {
        when {
            data.containsKey("event") -> {
                val event = data["event"]
                // "event" stays in the map so a cached hit keeps its name; sendEvent skips it, so
                // it is not dispatched as a tracker key.
                data["hit_type"] = "event"
                McLog.d(TAG, "report(), calling  sendEventReport()  $data")
                sendEvent(Track.event(event as String), data)
            }
            data.containsKey("screen") -> {
                val screen = data["screen"]
                data["hit_type"] = "screen"
                data["hit_event_id"] = PPS_SCREEN_LOAD
                data["hit_action"] = PPS_SCREEN_LOAD
                data["hit_label_2"] = screenSequenceId.toString()
                data["hit_label_7"] = previousScreenName
                // The counters advance before sendScreen, so a screen that ends up cached still
                // uses a sequence number.
                screenSequenceId++
                previousScreenName = screen as String
                McLog.d(TAG, "report(), calling  sendScreenReport()  $data")
                sendScreen(Track.screen(screen as String), data)
            }
            data.containsKey("userAttribute") -> {
                McLog.d(TAG, "report(), calling  sendUserAttributes()  $data")
                // User attributes skip the EULA check and are never added to cachedEvents by this
                // path.
                cacheUserAttribute(data)
            }
        }
    }

    fun reportCardEvent(data: MutableMap<String, Any>) {

    }

    /**
     * Schedules the heartbeat first, then replays cached maps through sendEvent and sendScreen,
     * which check the EULA flag again. Entries whose hit_type is neither "event" nor "screen" are
     * not sent, but the clear() at the end still removes them.
     */
    fun reportCachedEvent(application: Application) {
        AnalyticsUtils.scheduleHeartbeatEvent(application)
        CoroutineScope(Dispatchers.IO)
        // Cached maps keep "event" and "screen" from report(), so these lookups find the
        // names.
        for (cachedEvent in AnalyticsCachedEvents.cachedEvents) {
            McLog.d(TAG, " cachedEvents  : $cachedEvent")
            when (cachedEvent["hit_type"]) {
                "event" -> {
                    val event = cachedEvent["event"]
                    sendEvent(Track.event(event as? String), cachedEvent)
                }
                "screen" -> {
                    val screen = cachedEvent["screen"]
                    sendScreen(Track.screen(screen as? String), cachedEvent)
                }
            }
        }
        AnalyticsCachedEvents.cachedEvents.clear()
    }

    fun reportProductEvent(data: MutableMap<String, Any>) {

    }

    fun reportUserAttributeEvent(data: MutableMap<String, Any>) {

    }

}
