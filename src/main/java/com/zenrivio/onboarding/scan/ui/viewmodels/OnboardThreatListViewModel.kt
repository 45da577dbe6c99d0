/*
 * Holds either the device's threat list or a filtered threat count, depending on the mode passed
 * to initialize, and exposes each through LiveData. In THREAT_LIST mode a retriever fetches
 * filtered threats, which replace the list sorted newest first. After that first fetch, a status
 * handler is registered, and its delete, ignore, trust and detect callbacks edit the list in
 * place. Each edit posts either the full list to threatsStateChange or a single-item change to
 * threatsStateUpdate. In COUNT mode a count handler posts to threatsCountChange. List changes are
 * also sent as SMB report events, and initialize must run before observing while unRegister
 * releases the handlers.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels

import android.app.Application
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.onboarding.scan.events.EventSendThreatListSMBState
import com.zenrivio.onboarding.scan.fw.threats.DeviceThreat
import com.zenrivio.onboarding.scan.fw.threats.impl.VSMDeviceThreat
import com.zenrivio.onboarding.scan.model.ThreatDataModel
import com.zenrivio.vsm.fw.scan.ThreatRequest
import com.zenrivio.vsm.fw.scan.ThreatsResponse
import com.zenrivio.vsm.fw.scan.VSMODThreatListener
import com.zenrivio.vsm.fw.scan.VSMODThreatRetriever
import com.zenrivio.vsm.fw.scan.EvraViaCountEventResponseHandler
import com.zenrivio.vsm.fw.scan.EvraViaStatusEventHandler
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter

import javax.inject.Inject

class OnboardThreatListViewModel @Inject constructor(
    context: Application,
    mStateManager: AppStateManager,
    private val featureManager: FeatureManager
) :
    AndroidViewModel(context) {
    /**
     * Replaced wholesale by replaceThreats and changed in place by the status callbacks; callers
     * only ever receive copies of it.
     */
    private var threatList = mutableListOf<DeviceThreat>()
    private var retriever: VSMODThreatRetriever? = null
    /**
     * Created only once the first threat list arrives, and set back to null by unRegister, so a
     * later retrieval registers a new one.
     */
    private var threatStatusHandler: EvraViaStatusEventHandler? = null
    /**
     * Cleared by unRegister; callbacks that go through uiHandler?.post do nothing while it is
     * null.
     */
    private var uiHandler: Handler? = null
    private var countEventHandler: EvraViaCountEventResponseHandler? = null
    /**
     * Last count received, kept so a later COUNT initialize can replay it without waiting for a
     * new fetch.
     */
    private var threatCount: EvraViaCountEventResponseHandler.ThreatListCount? = null

    /**
     * Lets initialize tear down an earlier registration first and makes unRegister return early
     * when nothing is registered.
     */
    private var registered = false
    /**
     * Set once a retrieval has been applied, so a repeated THREAT_LIST initialize can post the
     * cached list straight away.
     */
    private var threatsRetrieved = false
    private var countFetched = false
    var mStateManager: AppStateManager = mStateManager
    var shouldShowWifiThreat: Boolean = true
    /**
     * A new instance is created on every THREAT_LIST initialize, so observers attached earlier
     * stop receiving updates and must observe again.
     */
    var threatsStateChange: MutableLiveData<List<DeviceThreat>> = MutableLiveData()
        private set

    /**
     * Only ever posted the string "false", by updateList.
     */
    val data = MutableLiveData<String>()

    /**
     * Carries single-item changes (removal or addition) with the index involved; like
     * threatsStateChange it is recreated by initialize.
     */
    var threatsStateUpdate: MutableLiveData<DeleteThreatStatus> = MutableLiveData()
        private set

    /**
     * Returns a copy of the current threat list.
     */
    private fun copyThreatList(): List<DeviceThreat> {
        // The copy is shallow: the list object is new but the DeviceThreat items are shared, so
        // later in-place edits to threatList do not alter a list already posted.
        val ilist = mutableListOf<DeviceThreat>()
        ilist.addAll(threatList)
        return ilist
    }

    /**
     * Returns a fresh copy on every read, the same way copyThreatList does.
     */
    val vsmDeviceThreatList: List<DeviceThreat>
        get() {
            val ilist = mutableListOf<DeviceThreat>()
            ilist.addAll(threatList)
            return ilist
        }

    private fun getAdapterComparator(): Comparator<DeviceThreat> {
        return adapterComparator.value
    }

    // newest threats first
    private val adapterComparator: Lazy<Comparator<DeviceThreat>> = lazy {
        // Compares p2 against p1 so larger recordedTime sorts first, for example times 100, 300,
        // 200 end up as 300, 200, 100.
        Comparator {
                p1: DeviceThreat, p2: DeviceThreat ->
            return@Comparator p2.recordedTime.compareTo(p1.recordedTime)
        }
    }

    /**
     * Defaults to THREAT_LIST; unRegister reads it to choose which handlers to release.
     */
    private var mode: MODE = MODE.THREAT_LIST

    /**
     * Serves the delete, ignore and trust results alike, and all of them are tagged DELETED. On
     * success the first uri that matches ignoring case is reported as DELETED and removed. On
     * failure or no match the index stays -1, but an update is still posted so the UI learns the
     * outcome.
     */
    private fun updateThreatStatus(threatUrl: String, status: Boolean) {
        var itemDeletePosition = -1
        if (status) {
            itemDeletePosition = threatList.indexOfFirst {
                threatUrl.equals(it.uri, true)
            }
            if (itemDeletePosition >= 0) {
                sendThreatReportSMB(mutableListOf(threatList[itemDeletePosition]), "DELETED")
                threatList.removeAt(itemDeletePosition)
            }
        }
        McLog.d(TAG, "Updated status for deleted item " + threatUrl + " at index:" + itemDeletePosition)
        val list = copyThreatList()
        threatsStateUpdate.postValue(DeleteThreatStatus(threatUrl, status, list, itemDeletePosition, ThreatState.DELETED))
    }

    /**
     * Collects every list item whose uri matches any given url, ignoring case, and removes them.
     * The report is sent only if matches were found, and the full list is republished only when
     * the url list is non-empty.
     */
    private fun removeThreatsByUrl(threatUrlList: List<String>) {
        val threatItems = mutableListOf<DeviceThreat>()
        threatUrlList.forEach { url ->
            threatList.forEach {
                if (url.equals(it.uri, true)) {
                    threatItems.add(it)
                }
            }
        }
        threatItems.forEach {
            threatList.remove(it)
        }
        sendThreatReportSMB(threatItems, "DELETED")
        if (threatUrlList.size > 0) {
            publishThreatList()
        }
    }

    /**
     * Callbacks from the status handler; those for delete, ignore, trust and bulk delete run
     * through uiHandler, while detection edits the list on the calling thread.
     */
    private val threatStatusListener = object : EvraViaStatusEventHandler.ThreatStatusEventListener {

        override fun onThreatDeleted(threatUrl: String, isSuccess: Boolean) {
            uiHandler?.post {
                updateThreatStatus(threatUrl, isSuccess)
            }
        }

        // Success here triggers a full refetch, which rebuilds the list through threatListener
        // rather than editing it locally.
        override fun onThreatDeletedFromIgnored(threatUrl: String, isSuccess: Boolean) {
            if (isSuccess) {
                retriever?.getThreats()
            }
        }

        // A single new threat is appended and announced as an ADDED item update with its index;
        // several at once are appended and the whole list is republished. In both cases they go to
        // the end without re-sorting, because sorting happens only in replaceThreats.
        override fun onThreatDetected(threat: VSMThreatsAdapter) {
            McLog.d(TAG, "Thread added: $threat")
            val isOneItem = threat.getVSMThreats().size == 1
            if (isOneItem) {
                for (vsmThreats in threat.getVSMThreats()) {
                    threatList.add(VSMDeviceThreat(vsmThreats))
                    // Posts a copy of the list; the index is the last slot, where the new threat
                    // was just appended.
                    threatsStateUpdate.postValue(DeleteThreatStatus(vsmThreats.getInfectedObjectUrl(), true, copyThreatList(), threatList.size - 1, ThreatState.ADDED))
                }
                // Reports the whole current list as ALIVE, not just the newly added threat.
                sendThreatReportSMB(threatList, "ALIVE")
            } else {
                McLog.d(TAG, "Added threats and refreshing adapter as multiple threats received")
                for (vsmThreats in threat.getVSMThreats()) {
                    threatList.add(VSMDeviceThreat(vsmThreats))
                }
                publishThreatList()
            }
        }

        override fun onThreatIgnored(threatUrl: String, isSuccess: Boolean) {
            uiHandler?.post {
                updateThreatStatus(threatUrl, isSuccess)
            }
        }

        override fun onThreatTrusted(threatUrl: String, isSuccess: Boolean, failureCode: Int?) {
            uiHandler?.post {
                updateThreatStatus(threatUrl, isSuccess)
            }
        }

        // Like onThreatDeletedFromIgnored, a successful untrust is handled by refetching the list.
        override fun onThreatUnTrusted(threatUrl: String, isSuccess: Boolean, failureCode: Int?) {
            if (isSuccess) {
                retriever?.getThreats()
            }
        }

        // Only urls whose result is true are removed; failed entries are dropped without any
        // update.
        override fun onThreatsDeleted(threatUrlList: Map<String, Boolean>) {
            val successUrl = mutableListOf<String>()
            for ((url, status) in threatUrlList) {
                if (status) {
                    successUrl.add(url)
                }
            }
            uiHandler?.post {
                removeThreatsByUrl(successUrl)
            }
        }

        // A refetch happens if at least one entry succeeded; for example, results of false, true
        // and false still trigger it.
        override fun onThreatsDeletedFromIgnored(threatUrlList: Map<String, Boolean>) {
            var deleteSuccess = false

            for (deleted in threatUrlList.values) {
                if (deleted) {
                    deleteSuccess = true
                    break
                }
            }

            if (deleteSuccess) {
                retriever?.getThreats()
            }
        }

    }

    /**
     * Caches the count and marks it fetched before posting, so the cache is filled even if nobody
     * is observing yet.
     */
    private val countListener =
        object : EvraViaCountEventResponseHandler.ThreatCountEventListener {
            override fun onFilteredThreatCountFetched(threatListCount: EvraViaCountEventResponseHandler.ThreatListCount) {
                McLog.d(TAG, "onFilteredThreatCountFetched called $threatListCount")
                threatCount = threatListCount
                countFetched = true
                threatsCountChange.postValue(threatListCount)
            }
        }

    /**
     * Recreated by each COUNT initialize, so observers must attach after calling it.
     */
    var threatsCountChange: MutableLiveData<EvraViaCountEventResponseHandler.ThreatListCount> =
        MutableLiveData<EvraViaCountEventResponseHandler.ThreatListCount>()
        private set

    /**
     * Posts a copy to observers and reports every current threat as ALIVE.
     */
    private fun publishThreatList() {
        val list = copyThreatList()

        threatsStateChange.postValue(list)
        sendThreatReportSMB(list, "ALIVE")
    }

    /**
     * Builds a new list, sorts it newest first, then swaps the reference, so the old list is never
     * partly rebuilt.
     */
    private fun replaceThreats(threats: VSMThreatsAdapter) {
        val ilist = mutableListOf<DeviceThreat>()
        threats.getVSMThreats().forEach {
            ilist.add(VSMDeviceThreat(it))
        }

        ilist.sortWith(getAdapterComparator())

        McLog.d(TAG, "onThreatListRetrieved :" + threats.getVSMThreats().size)
        threatList = ilist
        publishThreatList()
    }

    private val threatListener = object : VSMODThreatListener {
        override fun onThreatListRetrieved(threatsResponse: ThreatsResponse) {
            McLog.d(TAG, "onThreatListRetrieved called $threatsResponse")
            uiHandler?.post {
                // A missing filtered result is replaced by a fallback adapter, so replaceThreats
                // always runs and threatsRetrieved is still set.
                replaceThreats(threatsResponse.filtered ?: VSMThreatsAdapter(""))

                // Status callbacks are only listened for after the first list is in place, so
                // detections before that are not received here.
                if (threatStatusHandler == null) {
                    threatStatusHandler =
                        EvraViaStatusEventHandler(getApplication<Application>())
                    threatStatusHandler?.register(threatStatusListener, true)
                }

                threatsRetrieved = true
            }
        }
    }

    /**
     * Reads the current Wi-Fi connection from the system WifiManager using the application
     * context; the result may be null.
     */
    fun getConnectionInfo(): WifiInfo? {
        val wifiManager =
            getApplication<Application>()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

        return wifiManager.connectionInfo
    }

    /**
     * Call initialize with the necessary mode [MODE] before using the data.
     */
    public fun initialize(mode: MODE) {
        McLog.d(TAG, "initialize called $mode")
        // Calling initialize again, even with the other mode, first releases whatever the previous
        // mode registered.
        if (registered) {
            McLog.d(TAG, "initialize called, unregistering first")
            unRegister()
        }
        this.mode = mode

        uiHandler = BackgroundWorker.getHandler()
        when (mode) {
            MODE.THREAT_LIST -> {
                threatsStateChange = MutableLiveData()
                threatsStateUpdate = MutableLiveData()
                // The request includes filtered threats, which is the part threatListener reads
                // from each response.
                retriever = VSMODThreatRetriever(getApplication<Application>()).apply {
                    register(
                        ThreatRequest.ThreatRequestBuilder()
                            .includeFiltered().build()
                    )
                }

                retriever?.registerListener(threatListener)
                retriever?.getThreats()

                // Posts a copy of the list when a previous retrieval already filled it.
                if (threatsRetrieved) {
                    McLog.d(TAG, "initialize updating present data")
                    threatsStateChange.postValue(copyThreatList())
                }
            }
            MODE.COUNT -> {
                threatsCountChange = MutableLiveData()
                countEventHandler =
                    EvraViaCountEventResponseHandler(getApplication<Application>()).apply {
                        register(countListener)
                    }
                countEventHandler?.getCount()

                // Replays a count fetched before, from an earlier initialize, on the fresh
                // LiveData.
                if (countFetched) {
                    threatCount?.apply {
                        McLog.d(TAG, "initialize updating present count")
                        threatsCountChange.postValue(this)
                    }
                }
            }
        }

        // Set after either branch so unRegister knows there is something to release.
        registered = true
    }

    enum class MODE {
        THREAT_LIST,
        COUNT
    }

    /**
     * Delegates the visibility check for the given features to FeatureManager.
     */
    fun isFeaturesEnabled(features: List<Feature>): Boolean {
        return featureManager.isFeaturesVisible(features)
    }

    /**
     * Used for both ADDED and DELETED changes; indexUpdated is -1 when nothing was removed, and
     * toString labels it indexDeleted in both cases.
     */
    public data class DeleteThreatStatus(val threatUrl: String, val status: Boolean, val updatedThreatList: List<DeviceThreat>, val indexUpdated: Int, val threatState: ThreatState) {
        override fun toString(): String {
            return "[threatUrl:$threatUrl], status:$status, indexDeleted:$indexUpdated, updatedListSize:${updatedThreatList.size}"
        }
    }

    public enum class ThreatState {
        DELETED,
        ADDED
    }

    /**
     * Does nothing unless the app state reports an SMB subscription. Otherwise each threat becomes
     * a ThreatDataModel with the given status, serialized to JSON and sorted by content type. For
     * example, two APP threats and one file threat give appThreats of size 2 and threats of size
     * 1.
     */
    fun sendThreatReportSMB(threats: List<DeviceThreat>, status: String) {
        if(!mStateManager.isSmbSubscription) {
            return
        }
        val gson = Gson()
        var appThreats = mutableListOf<String>()
        var fileThreats = mutableListOf<String>()
        var threatDetails: String
        // An exception is only logged, and whatever was serialized before it is still published.
        try {
            if(threats.isNotEmpty() && threats.size > 0)
                for (item in threats) {
                    var threatObject = ThreatDataModel(
                        item.id, item.name, item.threatId, item.uri,
                        item.category.toString(), item.type, item.recordedTime,
                        item.threatContentType.toString(), status)
                    if(threatObject.contentType == "APP") {
                        threatDetails = gson.toJson(threatObject)
                        appThreats.add(threatDetails)
                    }
                    else {
                        threatDetails = gson.toJson(threatObject)
                        fileThreats.add(threatDetails)
                    }
                }

        } catch (ex: Exception) {
            McLog.d(TAG, "Ex: " + ex.stackTraceToString())
        }
        // No event is published for an empty input or when nothing could be serialized.
        if (appThreats.size > 0 || fileThreats.size > 0)
            EventSendThreatListSMBState(
                threats = fileThreats,
                appThreats = appThreats).publish()
    }

    /**
     * In THREAT_LIST mode the retriever and status handler are released and set to null. In COUNT
     * mode the count handler is unregistered but its reference is kept.
     */
    public fun unRegister() {
        if (!registered) return
        McLog.d(TAG, "unregister called $mode")
        registered = false
        when (mode) {
            MODE.THREAT_LIST -> {
                retriever?.unregister()
                retriever = null

                threatStatusHandler?.unregister()
                threatStatusHandler = null
            }
            MODE.COUNT -> {
                countEventHandler?.unregister()
            }
        }

        uiHandler = null
    }

    /*
     * refresh the list of threats
     */
    public fun updateList() {
        McLog.d(TAG, "updateList called")
        data.postValue("false")
        publishThreatList()
    }

    companion object {
        private const val TAG = "OnboardThreatListViewModel"
    }
}
