/*
 * Fetches on-demand threat lists by publishing a get-threats command that carries a LiveData, then
 * parses the Bundle posted back and hands the result to registered listeners. register must run
 * first: it stores the ThreatRequest that getThreats and handleResponse both read, attaches a
 * forever observer to the shared response LiveData and, when asked, subscribes to threat status
 * events that call getThreats again. The requestInProgress flag, changed under the instance lock,
 * allows only one outstanding request; calls made meanwhile are dropped rather than queued.
 * unregister detaches the observer, clears listeners and stops status events.
 */
package com.zenrivio.vsm.fw.scan

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.concurrent.SnapshotList
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.events.VSMGetThreatsEventWithLiveData
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class VSMODThreatRetriever(private val mContext: Context) {

    /**
     * Assigned only in register; calling getThreats or handleResponse before register throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mThreatRequest: ThreatRequest
    private var statusEventHandler: EvraViaStatusEventHandler? = null
    private var bundleObserver: Observer<Bundle>? = null
    private var registered = false
    /**
     * True from publishing a command until a response reaches handleResponse; if no response ever
     * arrives it stays true and every later getThreats is discarded.
     */
    @Volatile
    private var requestInProgress = false
    private val listeners: SnapshotList<VSMODThreatListener> = SnapshotArrayList<VSMODThreatListener>()

    /**
     * Bundle keys of the response; handleResponse reads only the list keys, never the count keys.
     */
    companion object {
        const val RESP_KEY_IGNORED_THREATS_COUNT = "ignored_threats_count"
        const val RESP_KEY_QUARANTINED_THREATS_COUNT = "quarantined_threats_count"
        const val RESP_KEY_TRUSTED_APP_THREATS_COUNT = "trusted_app_threats_count"
        const val RESP_KEY_TRUSTED_APP_THREATS = "trusted_app_threats"
        const val RESP_KEY_QUARANTINED_THREATS = "quarantined_threats"
        const val RESP_KEY_IGNORED_THREATS = "ignored_threats"
        const val RESP_KEY_THREATS = "threats"
        const val RESP_KEY_FILTERED_THREATS = "filtered_threats"
        const val RESP_KEY_THREATS_COUNT = "threats_count"
        const val RESP_KEY_FILTERED_THREATS_COUNT = "filtered_threats_count"
    }

    /**
     * One instance is passed with every command and observed once in register, so responses to all
     * requests from this retriever reach the same observer.
     */
    private val responseLiveData: MutableLiveData<Bundle> = MutableLiveData()

    private fun publishThreatsRequest(includeIgnored: Boolean, includeQuarantined: Boolean,
                                      includeTrustedApp: Boolean, includeFilteredThreat: Boolean) {
        val cmd = VSMGetThreatsEventWithLiveData(responseLiveData)
        cmd.includeIgnored(includeIgnored)
        cmd.includeQuarantined(includeQuarantined)
        cmd.includeTrustedApp(includeTrustedApp)
        cmd.includeFiltered(includeFilteredThreat)
        // Returns without waiting; the result arrives later through responseLiveData.
        Command.publish(cmd)
    }

    private fun parseThreatsAdapter(responseBundle: Bundle, key: String): VSMThreatsAdapter {
        // A missing key falls back to "[]", so an absent category parses to an empty adapter
        // instead of failing.
        val threatsAsStr = responseBundle.getString(key, "[]")
        val adapter = VSMThreatsAdapter(threatsAsStr)
        return adapter
    }

    private fun notifyListeners(threatsResponse: ThreatsResponse) {
        // Every listener receives the same ThreatsResponse object, on the coroutine thread that
        // runs handleResponse.
        listeners.snapshot.forEach {
            it.onThreatListRetrieved(threatsResponse)
        }
    }

    @Synchronized
    fun getThreats() {
        McLog.d("VSMODThreatRetriever", "getThreats called is progress:" + requestInProgress)
        // A duplicate call, for example from a status event during a pending fetch, is dropped and
        // not replayed later.
        if (requestInProgress) {
            McLog.d("VSMODThreatRetriever", "getThreats called is in progress so discarding this request")
        } else {
            requestInProgress = true
            // includeAllTrusted widens the ignored, quarantined and trusted-app flags because
            // handleResponse needs all three lists to build the combined one; with includeIgnored
            // false and includeAllTrusted true, ignoredThreats is true. The filtered flag is never
            // widened.
            val ignoredThreats = mThreatRequest.includeIgnored || mThreatRequest.includeAllTrusted
            val quarantinedThreats = mThreatRequest.includeQuarantined || mThreatRequest.includeAllTrusted
            val trustedAppThreats = mThreatRequest.includeTrustedApp || mThreatRequest.includeAllTrusted
            val filteredThreats = mThreatRequest.includeFiltered
            publishThreatsRequest(ignoredThreats, quarantinedThreats, trustedAppThreats, filteredThreats)
        }
    }

    internal fun handleResponse(bundle: Bundle) {
        // Cleared before parsing, so a getThreats call made by a listener inside notifyListeners
        // is accepted.
        synchronized(this) { requestInProgress = false }
        McLog.d("VSMODThreatRetriever", "handleResponse called")
        // Each stays null unless its flag requests it, so listeners get null for categories not
        // asked for.
        var allTrustedThreats: VSMThreatsAdapter? = null
        var ignoreThreats: VSMThreatsAdapter? = null
        var quarantinedThreats: VSMThreatsAdapter? = null
        var trustedAppThreats: VSMThreatsAdapter? = null
        var filteredThreats: VSMThreatsAdapter? = null

        // Handle All trusted
        if (mThreatRequest.includeAllTrusted) {
            //process each type of trust
            ignoreThreats = parseThreatsAdapter(bundle, RESP_KEY_IGNORED_THREATS)
            quarantinedThreats = parseThreatsAdapter(bundle, RESP_KEY_QUARANTINED_THREATS)
            trustedAppThreats = parseThreatsAdapter(bundle, RESP_KEY_TRUSTED_APP_THREATS)
            //append all different lists with a separate copy of the ignored list
            val allThreats = parseThreatsAdapter(bundle, RESP_KEY_IGNORED_THREATS)
            var threats = quarantinedThreats.getVSMThreats()
            if (threats.size > 0) {
                allThreats.getVSMThreats().addAll(threats)
            }
            threats = trustedAppThreats.getVSMThreats()
            if (threats.size > 0) {
                allThreats.getVSMThreats().addAll(threats)
            }
            allTrustedThreats = allThreats
        }

        // Handle Ignored threats
        if (mThreatRequest.includeIgnored && ignoreThreats == null) {
            //Process only Ignored threats if all is not requested
            ignoreThreats = parseThreatsAdapter(bundle, RESP_KEY_IGNORED_THREATS)
        }

        // Handle Quarantined threats
        if (mThreatRequest.includeQuarantined && quarantinedThreats == null) {
            // Skipped when the all-trusted branch already parsed this list, so it is not parsed
            // twice.
            quarantinedThreats = parseThreatsAdapter(bundle, RESP_KEY_QUARANTINED_THREATS)
        }

        // Handle filtered threats
        if (mThreatRequest.includeFiltered) {
            // Parsed only on includeFiltered; includeAllTrusted does not cover filtered threats.
            filteredThreats = parseThreatsAdapter(bundle, RESP_KEY_FILTERED_THREATS)
        }

        // Handle trusted apps threats
        if (mThreatRequest.includeTrustedApp && trustedAppThreats == null) {
            trustedAppThreats = parseThreatsAdapter(bundle, RESP_KEY_TRUSTED_APP_THREATS)
        }

        // Argument order is combined, ignored, quarantined, trusted-app, filtered.
        notifyListeners(ThreatsResponse(allTrustedThreats, ignoreThreats, quarantinedThreats, trustedAppThreats, filteredThreats))
    }

    fun register(threatRequest: ThreatRequest) {
        // A second register returns here, so its threatRequest is ignored until unregister runs.
        if (registered) return
        registered = true
        McLog.d("VSMODThreatRetriever", "register called req:" + threatRequest)
        this.mThreatRequest = threatRequest
        // handleResponse runs in a GlobalScope coroutine, off the observer's thread, so two
        // responses can be parsed at the same time.
        val observer = Observer<Bundle> {
            GlobalScope.async {
                handleResponse(it)
            }
        }
        bundleObserver = observer
        // LiveData requires this call on the main thread; if responseLiveData still holds a Bundle
        // from before an unregister, it is delivered again at once.
        responseLiveData.observeForever(observer)

        // Status events are subscribed to only when refreshThreats is set.
        if (threatRequest.refreshThreats) {
            statusEventHandler = EvraViaStatusEventHandler(mContext)
            statusEventHandler?.let {
                it.register(object : EvraViaStatusEventHandler.ThreatStatusEventListener {
                    // Refetches only on success and only when filtered threats are requested.
                    override fun onThreatDeleted(threatUrl: String, isSuccess: Boolean) {
                        McLog.d("VSMODThreatRetriever", "onThreatDeleted: status:$isSuccess, url:$threatRequest")
                        if (isSuccess) {
                            if (mThreatRequest.includeFiltered) {
                                getThreats()
                            }
                        }
                    }

                    // Removing an ignored threat and ignoring one both refetch when ignored or
                    // all-trusted threats are requested.
                    override fun onThreatDeletedFromIgnored(threatUrl: String, isSuccess: Boolean) {
                        McLog.d("VSMODThreatRetriever", "onThreatDeletedFromIgnored: status:$isSuccess, url:$threatRequest")
                        if (isSuccess) {
                            if (mThreatRequest.includeIgnored || mThreatRequest.includeAllTrusted) {
                                getThreats()
                            }
                        }
                    }

                    override fun onThreatIgnored(threatUrl: String, isSuccess: Boolean) {
                        McLog.d("VSMODThreatRetriever", "onThreatIgnored: status:$isSuccess, url:$threatRequest")
                        if (isSuccess) {
                            if (mThreatRequest.includeIgnored || mThreatRequest.includeAllTrusted) {
                                getThreats()
                            }
                        }
                    }

                    // Trust and untrust share the same condition: trusted-app or all-trusted
                    // threats must be requested.
                    override fun onThreatTrusted(threatUrl: String, isSuccess: Boolean, failureCode: Int?) {
                        McLog.d("VSMODThreatRetriever", "onThreatIgnored: status:$isSuccess, url:$threatRequest")
                        if (isSuccess) {
                            if (mThreatRequest.includeTrustedApp || mThreatRequest.includeAllTrusted) {
                                getThreats()
                            }
                        }
                    }

                    override fun onThreatUnTrusted(threatUrl: String, isSuccess: Boolean, failureCode: Int?) {
                        McLog.d("VSMODThreatRetriever", "onThreatIgnored: status:$isSuccess, url:$threatRequest")
                        if (isSuccess) {
                            if (mThreatRequest.includeTrustedApp || mThreatRequest.includeAllTrusted) {
                                getThreats()
                            }
                        }
                    }
                })
            }
        }
    }

    fun registerListener(listener: VSMODThreatListener) {
        listeners.add(listener)
    }

    fun unRegisterListener(listener: VSMODThreatListener) {
        listeners.remove(listener)
    }

    fun unregister() {
        McLog.d("VSMODThreatRetriever", "unregister:" + registered)
        if (!registered) return
        // statusEventHandler is kept after unregister; registering again with refreshThreats
        // replaces it with a new handler.
        registered = false
        if (null != bundleObserver) {
            responseLiveData.removeObserver(bundleObserver!!)
        }
        // Listeners are cleared, so callers must call registerListener again after registering
        // anew.
        listeners.clear()
        statusEventHandler?.unregister()
    }

}
