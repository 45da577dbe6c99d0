package com.zenrivio.vsm.ui.viewmodel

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
import com.zenrivio.vsm.fw.scan.EvraViaStatusEventHandler
import com.zenrivio.vsm.fw.scan.ThreatRequest
import com.zenrivio.vsm.fw.scan.ThreatsResponse
import com.zenrivio.vsm.fw.scan.VSMODThreatListener
import com.zenrivio.vsm.fw.scan.VSMODThreatRetriever
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter
import com.zenrivio.vsm.ui.events.EventSendThreatListSMBState
import com.zenrivio.vsm.ui.model.ThreatDataModel
import javax.inject.Inject

/**
 * Threat list of the VSM threats screen: the filtered threats (newest first), kept up to date by
 * the delete, ignore and trust results and by new detections, and reported to SMB consoles.
 */
class ThreatListViewModel @Inject constructor(
    application: Application,
    private val mStateManager: AppStateManager,
    private val featureManager: FeatureManager
) : AndroidViewModel(application) {

    private var threatList = mutableListOf<BaseThreat>()
    private var retriever: VSMODThreatRetriever? = null
    private var threatStatusHandler: EvraViaStatusEventHandler? = null
    private var uiHandler: Handler? = null
    private var registered = false
    private var threatsRetrieved = false

    var threatsStateChange: MutableLiveData<MutableList<BaseThreat>> = MutableLiveData()
        private set

    var threatsStateUpdate: MutableLiveData<DeleteThreatStatus> = MutableLiveData()
        private set

    var allFileThreatsStateUpdate: MutableLiveData<DeleteAllFileThreatsStatus> = MutableLiveData()
        private set

    private fun copyThreatList(): MutableList<BaseThreat> {
        val list = mutableListOf<BaseThreat>()
        list.addAll(threatList)
        return list
    }

    private fun updateThreatStatus(threatUrl: String, status: Boolean) {
        var itemDeletePosition = -1
        if (status) {
            itemDeletePosition = threatList.indexOfFirst {
                threatUrl.equals(it.getInfectedObjectUrl(), true)
            }
            if (itemDeletePosition >= 0) {
                sendThreatReportSMB(mutableListOf(threatList[itemDeletePosition]), "DELETED")
                threatList.removeAt(itemDeletePosition)
            }
        }
        McLog.d(TAG, "Updated status for deleted item $threatUrl at index:$itemDeletePosition")
        threatsStateUpdate.postValue(
            DeleteThreatStatus(threatUrl, status, copyThreatList(), itemDeletePosition, ThreatState.DELETED)
        )
    }

    private fun removeThreatsByUrl(threatUrlList: List<String>) {
        val threatItems = mutableListOf<BaseThreat>()
        threatUrlList.forEach { url ->
            threatList.forEach {
                if (url.equals(it.getInfectedObjectUrl(), true)) {
                    threatItems.add(it)
                }
            }
        }
        threatItems.forEach {
            threatList.remove(it)
        }
        sendThreatReportSMB(threatItems, "DELETED")
        if (threatUrlList.isNotEmpty()) {
            publishThreatList()
        }
        allFileThreatsStateUpdate.postValue(DeleteAllFileThreatsStatus(threatUrlList, copyThreatList()))
    }

    private val threatStatusListener = object : EvraViaStatusEventHandler.ThreatStatusEventListener {

        override fun onThreatDeleted(threatUrl: String, isSuccess: Boolean) {
            uiHandler?.post {
                updateThreatStatus(threatUrl, isSuccess)
            }
        }

        override fun onThreatsDeleted(threatUrlList: Map<String, Boolean>) {
            val successUrl = threatUrlList.filterValues { it }.keys.toList()
            uiHandler?.post {
                removeThreatsByUrl(successUrl)
            }
        }

        override fun onThreatDeletedFromIgnored(threatUrl: String, isSuccess: Boolean) {
            if (isSuccess) {
                retriever?.getThreats()
            }
        }

        override fun onThreatsDeletedFromIgnored(threatUrlList: Map<String, Boolean>) {
            if (threatUrlList.containsValue(true)) {
                retriever?.getThreats()
            }
        }

        override fun onThreatDetected(threat: VSMThreatsAdapter) {
            McLog.d(TAG, "Threat added: $threat")
            val threats = threat.getVSMThreats()
            if (threats.size == 1) {
                uiHandler?.post {
                    threatList.add(threats[0])
                    threatsStateUpdate.postValue(
                        DeleteThreatStatus(
                            threats[0].getInfectedObjectUrl(), true, copyThreatList(),
                            threatList.size - 1, ThreatState.ADDED
                        )
                    )
                    sendThreatReportSMB(mutableListOf(threats[0]), "ALIVE")
                }
            } else {
                uiHandler?.post {
                    threatList.addAll(threats)
                    publishThreatList()
                }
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

        override fun onThreatUnTrusted(threatUrl: String, isSuccess: Boolean, failureCode: Int?) {
            if (isSuccess) {
                retriever?.getThreats()
            }
        }
    }

    private fun publishThreatList() {
        val list = copyThreatList()
        threatsStateChange.postValue(list)
        sendThreatReportSMB(list, "ALIVE")
    }

    private fun replaceThreats(threats: VSMThreatsAdapter) {
        val list = mutableListOf<BaseThreat>()
        list.addAll(threats.getVSMThreats())
        // newest threats first
        list.sortWith { p1, p2 -> p2.getRecorderTime().compareTo(p1.getRecorderTime()) }
        McLog.d(TAG, "onThreatListRetrieved :" + list.size)
        threatList = list
        publishThreatList()
    }

    private val threatListener = object : VSMODThreatListener {
        override fun onThreatListRetrieved(threatsResponse: ThreatsResponse) {
            McLog.d(TAG, "onThreatListRetrieved called $threatsResponse")
            uiHandler?.post {
                replaceThreats(threatsResponse.filtered ?: VSMThreatsAdapter(""))
                if (threatStatusHandler == null) {
                    threatStatusHandler = EvraViaStatusEventHandler(getApplication<Application>())
                    threatStatusHandler?.register(threatStatusListener, true)
                }
                threatsRetrieved = true
            }
        }
    }

    val connectionInfo: WifiInfo?
        get() {
            val wifiManager = getApplication<Application>()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            return wifiManager.connectionInfo
        }

    /**
     * Starts fetching the filtered threats and listening for their changes; observe the live data
     * after this call, as it creates them anew.
     */
    fun initialize() {
        McLog.d(TAG, "initialize called")
        if (registered) {
            unRegister()
        }
        uiHandler = BackgroundWorker.getHandler()
        threatsStateChange = MutableLiveData()
        threatsStateUpdate = MutableLiveData()
        allFileThreatsStateUpdate = MutableLiveData()
        retriever = VSMODThreatRetriever(getApplication<Application>()).apply {
            register(ThreatRequest.ThreatRequestBuilder().includeFiltered().build())
        }
        retriever?.registerListener(threatListener)
        retriever?.getThreats()
        if (threatsRetrieved) {
            threatsStateChange.postValue(copyThreatList())
        }
        registered = true
    }

    fun unRegister() {
        if (!registered) return
        McLog.d(TAG, "unregister called")
        registered = false
        retriever?.unregister()
        retriever = null
        threatStatusHandler?.unregister()
        threatStatusHandler = null
        uiHandler = null
    }

    /** Whether the scheduled (auto) scan is part of the subscription. */
    val isAVAutoFeatureEnabled: Boolean
        get() = featureManager.isFeatureVisible(Feature.AV_SCHEDULE_SCAN)

    val isFirstTimeScanDoneStatus: Boolean
        get() = mStateManager.isFirstTimeVSMScanDone

    val isOnBoardingOver: Boolean
        get() = mStateManager.onBoardingStatus

    /** Number of threats of the current list. */
    val totalEvraViaCount: Int
        get() = threatList.size

    fun getLastScanTime(): Long = mStateManager.lastScanTime

    fun isFeatureEnabled(feature: Feature): Boolean {
        return featureManager.isFeatureVisible(feature)
    }

    fun isAllAVFeatureEnabled(): Boolean {
        return featureManager.isFeaturesVisible(
            listOf(Feature.AV_MANUAL_SCAN, Feature.AV_RTS_SCAN, Feature.AV_SCHEDULE_SCAN)
        )
    }

    fun isIdentityFeatureEnabled(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING))
    }

    fun isPrimaryEmailAdded(): Boolean {
        return mStateManager.isPrimaryEmailOTPVerifiedDone
    }

    /**
     * Reports the threats with the given status ("ALIVE", "DELETED") to the SMB console; only for
     * SMB subscriptions.
     */
    fun sendThreatReportSMB(threats: List<BaseThreat>, status: String) {
        if (!mStateManager.isSmbSubscription) {
            return
        }
        val gson = Gson()
        val appThreats = mutableListOf<String>()
        val fileThreats = mutableListOf<String>()
        try {
            for (item in threats) {
                val threatObject = ThreatDataModel(
                    item.getInfectedObjectUrl(), item.getName(), item.getThreatId(),
                    item.getInfectedObjectName(), item.getRiskLevel().toString(),
                    item.getThreatType().name, item.getRecorderTime(),
                    item.getInfectedContentType().toString(), status
                )
                if (threatObject.contentType == "APP") {
                    appThreats.add(gson.toJson(threatObject))
                } else {
                    fileThreats.add(gson.toJson(threatObject))
                }
            }
        } catch (ex: Exception) {
            McLog.d(TAG, "Ex: " + ex.stackTraceToString())
        }
        if (appThreats.isNotEmpty() || fileThreats.isNotEmpty()) {
            EventSendThreatListSMBState(threats = fileThreats, appThreats = appThreats).publish()
        }
    }

    data class DeleteThreatStatus(
        val threatUrl: String,
        val status: Boolean,
        val updatedThreatList: MutableList<BaseThreat>,
        val indexUpdated: Int,
        val threatState: ThreatState
    ) {
        override fun toString(): String {
            return "[threatUrl:$threatUrl], status:$status, indexUpdated:$indexUpdated, updatedListSize:${updatedThreatList.size}"
        }
    }

    data class DeleteAllFileThreatsStatus(
        val deletedThreatUrls: List<String>,
        val updatedThreatList: MutableList<BaseThreat>
    )

    enum class ThreatState {
        DELETED,
        ADDED
    }

    companion object {
        private const val TAG = "ThreatListViewModel"
    }
}
