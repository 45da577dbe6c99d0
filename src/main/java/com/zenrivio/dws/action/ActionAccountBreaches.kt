/*
 * Loads the user's monitored assets, then their breach history, and reports the matched breaches
 * as a JSON string plus an active breach count, both as an event-bus event and through this
 * action's LiveData. run injects the dependencies, launches on the injected scope, turns the
 * repository's asset flow into a StateFlow and hands each value to ResponseCollector.
 * ResponseCollector calls either handleSuccess or postFailure and then cancels the launched
 * coroutine, so only the first response is handled. handleSuccess starts the breach
 * synchronization only when there is at least one asset; otherwise it reports an empty list at
 * once. postSuccess also stores the active breach count in AppStateManager.
 */
package com.zenrivio.dws.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.data.IdentityBreach
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.APIResponse
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.breachhistory.BreachHistoryResponse
import com.zenrivio.dws.event.EventDashBoardDetailFailed
import com.zenrivio.dws.event.EventDashBoardDetailSuccess
import com.zenrivio.dws.util.AccountBreachDataUtil
import com.zenrivio.dws.util.AccountBreachSynchronizer
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Runs asynchronously and returns its result as a Bundle with a "status" key, plus "response" on
 * success or "error_code" and "error_msg" on failure.
 */
class ActionAccountBreaches(application: Application, eventWithLiveData: EventWithLiveData)
    : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    /**
     * Scope that run launches on; the work runs here, not on the caller's thread.
     */
    @Inject
    @Named("Identity")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var einsteinRepository: EinsteinRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    companion object
    {
        private const val TAG = "ActionAccountBreaches"
    }

    override fun run() {
        super.run()
        val provider =
            (application as DWSComponentProvider).getDWSComponent()
        // Must run before any injected lateinit field is read, or accessing them throws
        // UninitializedPropertyAccessException.
        provider.inject(this)

        coroutineScope.launch {
            val mutableStateFlow = einsteinRepository.getAsset(true)
            // stateIn with the launched coroutine as scope suspends until the first value arrives
            // and keeps sharing the upstream inside that coroutine, so cancelling it also stops
            // the upstream.
            val stateFlow: StateFlow<APIResponse<AssetResponse>?> = mutableStateFlow.stateIn(this)
            // A StateFlow collect never returns by itself; the collector gets the launched
            // coroutine's scope so it can cancel it after handling the first value.
            stateFlow.collect(ResponseCollector(this@ActionAccountBreaches, this))
        }
    }

    /**
     * Only non-null data with a non-null, non-empty asset list leads to the breach sync; null
     * data, null assets or an empty list all fall through to the empty result at the end.
     */
    internal fun handleSuccess(apiResponse: APIResponse<AssetResponse>)
    {
        apiResponse.data?.let { assetResponse ->
            assetResponse.assets?.let { assetList ->
                if (assetList.isNotEmpty()) {
                    //Now fetch latest breaches
                    val accountBreachSynchronizer = AccountBreachSynchronizer(einsteinRepository)
                    // Intermediate pages are ignored; only the final onSuccess or onFailure result
                    // is posted.
                    accountBreachSynchronizer.synchronizeBreachHistory(object: AccountBreachSynchronizer.AccountBreachListener {
                        override fun onPageFetched(
                            accountBreachesResponse: BreachHistoryResponse?,
                            pageReference: String?
                        ) {
                        }

                        override fun onSuccess(accountBreachesResponse: BreachHistoryResponse?) {
                            // A null response or empty breach info still counts as success, posted
                            // as "[]" with a default IdentityBreach for the count.
                            if (accountBreachesResponse?.breachInfo?.isNotEmpty() == true) {
                                // getBreachInfo matches the assets against the breaches and
                                // returns a pair: first supplies the active breach count, second
                                // is serialized to JSON as the response.
                                AccountBreachDataUtil.getBreachInfo(
                                    (apiResponse.data as AssetResponse).assets,
                                    accountBreachesResponse.breachInfo
                                ).let { pair ->
                                    val second = pair.second
                                    val breachJson = Gson().toJson(second)
                                    postSuccess(breachJson, pair.first)
                                }
                            } else {
                                postSuccess("[]", IdentityBreach())
                            }
                        }

                        override fun onFailure(
                            errorCode: String,
                            errorMsg: String,
                            accountBreachesResponse: BreachHistoryResponse?
                        ) {
                            // A failed sync that still returned some breach info is reported as a
                            // success with what was fetched; only when nothing was fetched is the
                            // failure code and message posted.
                            if (accountBreachesResponse != null && accountBreachesResponse.breachInfo.isNotEmpty()) {
                                AccountBreachDataUtil.getBreachInfo(
                                    (apiResponse.data as AssetResponse).assets,
                                    accountBreachesResponse.breachInfo
                                ).let { pair ->
                                    val second = pair.second
                                    val breachJson = Gson().toJson(second)
                                    postSuccess(breachJson, pair.first)
                                }
                            } else {
                                postFailure(errorCode, errorMsg)
                            }
                        }
                    })
                    // Return so the empty fallback below is not posted; the real result arrives
                    // later through the listener.
                    return
                }
            }
        }
        postSuccess("[]", IdentityBreach())
    }

    /**
     * Data will be returned through LiveData
     */
    fun postSuccess(response: String, newBreach : IdentityBreach){
        val e : Event = EventDashBoardDetailSuccess()
        e.data.put("response", response)
        e.data.put("active_breach_count", newBreach.activeBreach)
        e.publish()
        appStateManager.dwsThreatCount = newBreach.activeBreach
        McLog.d(TAG, "breach_count : " + appStateManager.dwsThreatCount)
        liveData.postValue(bundleOf("status" to Status.SUCCESS.toString(),
            "response" to response))
    }

    /**
     * Posts LiveData before the event, the reverse of postSuccess; both carry the same code and
     * message.
     */
    fun postFailure(code: String, message: String) {
        liveData.postValue(bundleOf("status" to Status.FAILURE.toString(), "error_code" to code, "error_msg" to message))

        val e : Event = EventDashBoardDetailFailed()
        e.data.put("error_code", code)
        e.data.put("error_msg", message)
        e.publish()
    }


}
