/*
 * Receives status broadcasts from the scan module about deleted, ignored, trusted and untrusted
 * threats, and optionally newly detected ones. Each broadcast becomes a call on one
 * ThreatStatusEventListener. register installs the listener and receiver once, guarded by the
 * registered flag, and unregister clears both. Deletion results come either as one url with a
 * success flag or as a JSON array of url/status pairs; that array is sent inline or through a
 * VSMCacheManager entry and is delivered as a map. The testing flag, set only by setForTesting,
 * lets register and unregister run regardless of the registered flag.
 */
package com.zenrivio.vsm.fw.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.annotation.VisibleForTesting

import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.action.base.BaseActionVSMScan
import com.zenrivio.vsm.fw.scan.cache.VSMCacheManager
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This class handles Scan threat response event.
 */
class EvraViaStatusEventHandler(private val mContext: Context) {

    companion object {

        private const val TAG = "OB.VSM.ThreatStatus"
        private const val ACTION_STATUS_IGNORE_THREAT = "STATUS_IGNORE_THREAT"
        private const val ACTION_STATUS_DELETE_THREAT = "STATUS_DELETE_THREAT"
        private const val ACTION_STATUS_TRUST_APP_THREAT = "STATUS_TRUST_APP_THREAT"
        private const val ACTION_THREAT_DETECTED = "THREAT_DETECTED"
        private const val EXTRA_THREAT_URL = "threat_url"
        private const val EXTRA_IS_SUCCESS = "isSuccess"
        private const val EXTRA_DELETE_FROM_IGNORED = "delete_from_ignored"
        private const val EXTRA_THREAT_CACHE_NAME = "cache_name_string"
        private const val EXTRA_TRUST_REQUEST = "request"
        private const val EXTRA_FAILURE_CODE = "reason_code"
        private const val EXTRA_THREAT_URL_LIST = "threats_url_list"
    }

    /**
     * Nullable so unregister can drop it; every callback uses a safe call, so handlers do nothing
     * while no listener is set.
     */
    private var listener: ThreatStatusEventListener? = null
    /**
     * Stops register from adding the receiver twice and unregister from removing one that is not
     * registered, unless testing is set.
     */
    private var registered = false
    private var testing = false
    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            McLog.d(TAG, "Event notification received:${intent.action}")
            // Unlisted actions are ignored; THREAT_DETECTED arrives only if register was called
            // with includeAddedThreat.
            when (intent.action) {
                BaseActionVSMScan.getAction(ACTION_STATUS_DELETE_THREAT) -> handleThreatDeletion(intent)
                BaseActionVSMScan.getAction(ACTION_STATUS_IGNORE_THREAT) -> handleThreatIgnored(intent)
                BaseActionVSMScan.getAction(ACTION_STATUS_TRUST_APP_THREAT) -> handleThreatTrusted(intent)
                BaseActionVSMScan.getAction(ACTION_THREAT_DETECTED) -> handleThreatDetected(intent)
            }
        }
    }

    interface ThreatStatusEventListener {
        fun onThreatDeleted(threatUrl: String, isSuccess: Boolean)
        fun onThreatsDeleted(threatUrlList: Map<String, Boolean>) {}
        fun onThreatDeletedFromIgnored(threatUrl: String, isSuccess: Boolean)
        fun onThreatsDeletedFromIgnored(threatUrlList: Map<String, Boolean>) {}
        fun onThreatDetected(threat: VSMThreatsAdapter) {}
        fun onThreatIgnored(threatUrl: String, isSuccess: Boolean)
        fun onThreatTrusted(threatUrl: String, isSuccess: Boolean, failureCode: Int?)
        fun onThreatUnTrusted(threatUrl: String, isSuccess: Boolean, failureCode: Int?)
    }

    private fun getThreatUrl(intent: Intent) : String {
        return intent.getStringExtra(EXTRA_THREAT_URL) ?: ""
    }

    private fun getSuccessStatus(intent: Intent) : Boolean {
        // A missing extra counts as failure.
        return intent.getBooleanExtra(EXTRA_IS_SUCCESS, false)
    }

    private fun handleThreatDeletion(intent: Intent) {
        val isFromIgnored = intent.getBooleanExtra(EXTRA_DELETE_FROM_IGNORED, false)
        val status = getSuccessStatus(intent)
        val url = getThreatUrl(intent)

        // A non-empty single url takes priority: the batch extras are not read, and the per-url
        // callback fires instead of the map callback.
        if(!url.isNullOrEmpty()) {

            McLog.d(TAG, "OnThreatDeletionStatus: fromIgnored:$isFromIgnored, status:$status, url:$url")

            if(isFromIgnored) {
                listener?.onThreatDeletedFromIgnored(url, status)
            }
            else
                listener?.onThreatDeleted(url, status)
            return
        }

        // The batch JSON comes from the cache when a cache name is given, otherwise straight from
        // the url-list extra; a cache entry that is missing or not a String gives an empty list.
        var list = intent.getStringExtra(EXTRA_THREAT_CACHE_NAME).orEmpty()

        if (list.isNotEmpty()) {
            list = VSMCacheManager.getInstance().getCache(list) as? String ?: ""
        } else {
            list = intent.getStringExtra(EXTRA_THREAT_URL_LIST).orEmpty()
        }

        val threatList = mutableMapOf<String, Boolean>()
        if (list.isNotEmpty()) {
            try {
                // Expects an array of objects such as [{"threat_url":"a","status":true}], which
                // becomes the map {a=true}; a missing url becomes an empty key, a missing status
                // becomes false, and a duplicate url keeps its last status.
                val array = JSONArray(list)
                val size = array.length()
                var item: JSONObject
                var forThreatUrl: String
                var status2: Boolean
                for (i in 0 until size) {
                    item = array.getJSONObject(i)
                    forThreatUrl = item.optString(EXTRA_THREAT_URL, "")
                    status2 = item.optBoolean("status", false)

                    threatList.put(forThreatUrl, status2)
                }
            } catch (e: JSONException) {
                McLog.i(TAG, "JSONException: $e")
            }
        }

        // Fires even when the list was empty or unparsable, passing an empty map.
        if (isFromIgnored)
            listener?.onThreatsDeletedFromIgnored(threatList)
        else
            listener?.onThreatsDeleted(threatList)
    }

    private fun handleThreatIgnored(intent: Intent) {
        val status = getSuccessStatus(intent)
        val url = getThreatUrl(intent)
        McLog.d(TAG, "OnThreatIgnoredStatus: status:$status, url:$url")
        // Unlike deletion, an empty url is passed through as is.
        listener?.onThreatIgnored(url, status)
    }

    private fun handleThreatDetected(intent: Intent) {
        val adapter = VSMThreatsAdapter(intent, "threats")
        // onThreatDetected has an empty default body, so listeners that do not override it ignore
        // detections.
        listener?.onThreatDetected(adapter)
    }

    private fun handleThreatTrusted(intent: Intent) {
        val isFromTrust = intent.getBooleanExtra(EXTRA_TRUST_REQUEST, false)
        val status = getSuccessStatus(intent)
        val url = getThreatUrl(intent)
        // Set to -1 when no reason code is sent, so the listener receives a non-null value despite
        // the Int? parameter.
        val failureCode = intent.getIntExtra(EXTRA_FAILURE_CODE, -1)
        McLog.d(TAG, "OnThreatTrustedStatus: isFromTrust:$isFromTrust, status:$status, url:$url, failureCoe:$failureCode")
        // The request extra separates trust results from untrust results; a missing extra counts
        // as untrust.
        if(isFromTrust)
            listener?.onThreatTrusted(url, status, failureCode)
        else
            listener?.onThreatUnTrusted(url, status, failureCode)
    }

    /**
     * This method should be called to get threat intents.
     * @param listener This listener object will be called when an
     * intent is received
     */
    fun register(listener: ThreatStatusEventListener, includeAddedThreat:Boolean = false) : EvraViaStatusEventHandler {
        // A second register is ignored, keeping the first listener and the action set chosen then,
        // including the includeAddedThreat choice.
        if(registered && !testing)
            return this

        registered = true
        this.listener = listener
        val thrdIntf = IntentFilter(BaseActionVSMScan.getAction(ACTION_STATUS_DELETE_THREAT))
        thrdIntf.addAction(BaseActionVSMScan.getAction(ACTION_STATUS_IGNORE_THREAT))
        thrdIntf.addAction(BaseActionVSMScan.getAction(ACTION_STATUS_TRUST_APP_THREAT))
        // Detection broadcasts are subscribed only on request.
        if(includeAddedThreat) {
            thrdIntf.addAction(BaseActionVSMScan.getAction(ACTION_THREAT_DETECTED))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, thrdIntf, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mContext.registerReceiver(receiver, thrdIntf)
        }
        return this
    }

    @VisibleForTesting
    internal fun setForTesting(testing: Boolean) {
        this.testing = testing
    }

    /**
     * Unregisters the event response handler to stop notifying about the threat
     * intents.
     */
    fun unregister() {
        // Returns early when nothing is registered; with testing set, the call goes through to
        // unregisterReceiver even so.
        if(!registered && !testing)
            return
        registered = false
        // Cleared so no callback reaches the old listener, and a later register can install a new
        // one.
        listener = null
        mContext.unregisterReceiver(receiver)
    }
}
