/*
 * Requests threat counts over the event bus and receives the answer as a broadcast, turning its
 * extras into a ThreatListCount for a listener. getCount only publishes the request, so results
 * reach the listener only while the receiver is registered. register sets the listener and
 * registers the receiver, and unregister removes the receiver. register can be called repeatedly
 * to swap listeners, while the receiver is registered once per register/unregister cycle.
 */
package com.zenrivio.vsm.fw.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.action.base.BaseActionVSMScan
import com.zenrivio.vsm.events.EventGetThreatsCount

class EvraViaCountEventResponseHandler (private val mContext : Context) {
    private lateinit var mListener: ThreatCountEventListener
    /**
     * Guards registerReceiver and unregisterReceiver so each runs at most once per cycle; Android
     * throws when unregistering a receiver that is not registered.
     */
    private var registered = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Rejects any intent whose action is not the one derived from ACTION_FILTERED_COUNT.
            if (intent.action == BaseActionVSMScan.getAction(ACTION_FILTERED_COUNT)){
                handleThreatCountIntent(intent)
            }
        }
    }

    private fun handleThreatCountIntent(intent: Intent) {
        // Missing extras default to 0, so an incomplete broadcast yields zero counts instead of
        // failing.
        val threatsCount = intent.getIntExtra(KEY_VALUE_THREAT_COUNT, 0)
        val ignoredThreatsCount = intent.getIntExtra(KEY_VALUE_IGNORED_THREAT_COUNT, 0)
        val quarantineThreatsCount = intent.getIntExtra(KEY_VALUE_QUARANTINED_THREAT_COUNT, 0)
        val trustedAppThreatsCount = intent.getIntExtra(KEY_VALUE_TRUSTED_APP_THREAT_COUNT, 0)
        val filterThreatsCount = intent.getIntExtra(KEY_VALUE_FILTERED_THREAT_COUNT, 0)

        // Argument order follows the constructor: ignored, quarantined, trustedApp, threats,
        // filtered.
        val count = ThreatListCount(ignoredThreatsCount, quarantineThreatsCount,trustedAppThreatsCount,threatsCount,filterThreatsCount)
        // The log lists only nonzero counts and never the quarantined one. For example, ignored 2
        // and threats 5 give Counts[ignore:2,threats:5]; all zero gives Counts[]; only filtered 3
        // gives Counts[filter:3,].
        val msg = StringBuilder()
        msg.append("Counts[")
        if (count.ignored > 0) {
            msg.append("ignore:").append(count.ignored).append(",")
        }
        if (count.trustedApp > 0) {
            msg.append("trusted:").append(count.trustedApp).append(",")
        }
        if (count.filtered > 0) {
            msg.append("filter:").append(count.filtered).append(",")
        }
        if (count.threats > 0) {
            msg.append("threats:").append(count.threats)
        }
        msg.append("]")
        McLog.d("VSM.ThreatCntEvt",msg.toString())
        mListener.onFilteredThreatCountFetched(count)
    }

    /**
     * Turns on all four optional categories so the reply carries every count read in
     * handleThreatCountIntent; the answer returns asynchronously through the receiver.
     */
    fun getCount() {
        val eventGetThreatsCount = EventGetThreatsCount()
        eventGetThreatsCount.includeFiltered(true)
        eventGetThreatsCount.includeIgnored(true)
        eventGetThreatsCount.includeQuarantined(true)
        eventGetThreatsCount.includeTrustedApp(true)
        Command.publish(eventGetThreatsCount)
    }

    /**
     * Replaces the listener on every call but registers the receiver only on the first call after
     * construction or unregister; returns this for chaining, as in register(l).getCount().
     */
    fun register(listener: EvraViaCountEventResponseHandler.ThreatCountEventListener): EvraViaCountEventResponseHandler {
        this.mListener = listener
        if (!registered) {
            registered = true
            val filter = IntentFilter(BaseActionVSMScan.getAction(ACTION_FILTERED_COUNT))
            // From Android 13 the receiver is registered as not exported, so broadcasts from other
            // apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                mContext.registerReceiver(receiver, filter)
            }
        }
        return this
    }

    fun unregister() {
        if (registered) {
            registered = false
            mContext.unregisterReceiver(receiver)
        }
    }

    data class ThreatListCount (
        val ignored: Int,
        val quarantined: Int,
        val trustedApp: Int,
        val threats: Int,
        val filtered: Int
    )

    interface ThreatCountEventListener {
        fun onFilteredThreatCountFetched(threatListCount: ThreatListCount)
    }

    companion object {
        /**
         * The receiver matches only the action string that BaseActionVSMScan.getAction derives
         * from this value.
         */
        private const val ACTION_FILTERED_COUNT = "GET_THREATS_COUNT"
        private const val KEY_VALUE_THREAT_COUNT = "threats_count"
        private const val KEY_VALUE_IGNORED_THREAT_COUNT = "ignored_threats_count"
        private const val KEY_VALUE_QUARANTINED_THREAT_COUNT = "quarantined_threats_count"
        private const val KEY_VALUE_TRUSTED_APP_THREAT_COUNT = "trusted_app_threats_count"
        private const val KEY_VALUE_FILTERED_THREAT_COUNT = "filtered_threats_count"
    }
}
