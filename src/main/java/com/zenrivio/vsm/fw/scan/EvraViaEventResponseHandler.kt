/*
 * Listens for the scan module's get-threats broadcast and turns each one into an AllThreats object
 * for a single ThreatEventListener. register stores the listener and then registers the receiver
 * for that one action, so onReceive always finds the listener set; unregister removes the
 * receiver. If the broadcast names a cache key whose entry is an AllThreats, that object is passed
 * on unchanged. Otherwise five optional threat lists are read from the intent extras, and each
 * stays null when its extra is absent.
 */
package com.zenrivio.vsm.fw.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.action.base.BaseActionVSMScan
import com.zenrivio.vsm.fw.scan.cache.VSMCacheManager
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter

/**
 * This class handles Scan threat response event.
 */
class EvraViaEventResponseHandler(private val mContext: Context) {

    companion object {
        private const val TAG = "OB.VSM.ThreatEvt"
        private const val ACTION_GET_THREATS = "GET_THREATS"
        private const val EXTRA_THREATLIST_ARRAY = "threats"
        private const val EXTRA_IGNORED_THREATS_COUNT = "ignored_threats"
        private const val EXTRA_TRUSTED_APP_ARRAY = "trusted_app_threats"
        private const val EXTRA_QUARANTINED_THREATLIST_COUNT = "quarantined_threats"
        private const val EXTRA_FILTEREDTHREATLIST_COUNT = "filtered_threats"
        private const val EXTRA_FILTEREDTHREATLIST_ARRAY = "filtered_threats_count"
    }

    /**
     * Assigned in register before the receiver is registered, so any broadcast that reaches
     * handleThreatsIntent sees it initialized.
     */
    private lateinit var mListener: ThreatEventListener
    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            McLog.d(TAG, "Event notification received:${intent.action}")
            // Any other action reaching this receiver is only logged and dropped.
            if(intent.action == BaseActionVSMScan.getAction(ACTION_GET_THREATS))
                handleThreatsIntent(intent)
        }
    }

    interface ThreatEventListener {
        fun onAllThreatsReceived(allThreatList: AllThreats)
    }

    /**
     * Returns null rather than an empty adapter when the extra is missing, so a category the
     * request did not ask for stays null; EvraViaRetriever relies on that null to skip listeners
     * waiting for other categories.
     */
    private fun adapterFromIntent(intent: Intent, threatKey: String): VSMThreatsAdapter? {
        if(intent.hasExtra(threatKey)) {
            return VSMThreatsAdapter(intent, threatKey)
        }
        else
            return null
    }

    private fun handleThreatsIntent(intent: Intent) {
        // This extra carries a cache key, not a list; when it is missing or empty, the cache
        // lookup is skipped.
        val cacheKey = intent.getStringExtra(EXTRA_FILTEREDTHREATLIST_ARRAY) ?: ""
        if (cacheKey.isNotEmpty()) {
            val threats = VSMCacheManager.getInstance().getCache(cacheKey)
            // A missing entry, or one that is not an AllThreats, falls through to reading the
            // lists from the extras.
            if (threats is AllThreats) {
                McLog.d(TAG, "All threats received through cache:$cacheKey filteredSize= ${threats.filteredThreats?.getVSMThreats()?.size}")
                mListener.onAllThreatsReceived(threats)
                return
            }
        }

        //Read and prepare list of all threat types
        val threatsAdapter = adapterFromIntent(intent, EXTRA_THREATLIST_ARRAY)
        val ignoredThreatsAdapter = adapterFromIntent(intent, EXTRA_IGNORED_THREATS_COUNT)
        val quarantinedAppThreatsAdapter = adapterFromIntent(intent, EXTRA_QUARANTINED_THREATLIST_COUNT)
        val trustedAppThreatAdapter = adapterFromIntent(intent, EXTRA_TRUSTED_APP_ARRAY)
        // The filtered list is read from the extra named by the _COUNT constant, while the _ARRAY
        // constant names the cache key read above.
        val filteredThreatsAdapter = adapterFromIntent(intent, EXTRA_FILTEREDTHREATLIST_COUNT)

        //Wrap it up in AllThreats object
        val threats = AllThreats(threatsAdapter,
            ignoredThreatsAdapter,
            quarantinedAppThreatsAdapter,
            trustedAppThreatAdapter,
            filteredThreatsAdapter)
        mListener.onAllThreatsReceived(threats)
    }

    /**
     * This method should be called to get threat intents.
     * @param listener This listener object will be called when an
     * intent is received for [ThreatEventListener.onAllThreatsReceived].
     */
    fun register(listener: ThreatEventListener) : EvraViaEventResponseHandler {
        this.mListener = listener
        val thrdIntf = IntentFilter(BaseActionVSMScan.getAction(ACTION_GET_THREATS))
        // From API 33 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, thrdIntf, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mContext.registerReceiver(receiver, thrdIntf)
        }
        return this
    }

    /**
     * Unregisters the event response handler to stop notifying about the threat
     * intents.
     */
    fun unregister() {
        // Call only after register; the platform throws IllegalArgumentException for a receiver
        // that is not registered.
        mContext.unregisterReceiver(receiver)
    }
}
