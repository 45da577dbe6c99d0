package com.zenrivio.vsm.ui.viewmodel

import android.app.Application
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.EvraViaStatusEventHandler
import com.zenrivio.vsm.fw.scan.ThreatRequest
import com.zenrivio.vsm.fw.scan.ThreatsResponse
import com.zenrivio.vsm.fw.scan.VSMODThreatListener
import com.zenrivio.vsm.fw.scan.VSMODThreatRetriever
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.model.VSMSettingsModel
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import javax.inject.Inject

/**
 * Scan settings: the setting rows (storage permission, trusted apps, scheduled scan), whether the
 * scheduled scan is part of the subscription, and the trusted and ignored threats of the trusted
 * list, kept current by the untrust and delete-from-ignored results.
 */
class VSMSettingsViewModel @Inject constructor(
    application: Application,
    private val mAppStateManager: AppStateManager,
    private val mFeatureManager: FeatureManager
) : AndroidViewModel(application) {

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mSchedulerScanManager: SchedulerScanManager

    private var trustedList = mutableListOf<BaseThreat>()
    private var retriever: VSMODThreatRetriever? = null
    private var threatStatusHandler: EvraViaStatusEventHandler? = null
    private var uiHandler: Handler? = null
    private var registered = false

    var trustedThreatsStateChange: MutableLiveData<List<BaseThreat>> = MutableLiveData()
        private set

    var threatsStateUpdate: MutableLiveData<TrustedThreatStatus> = MutableLiveData()
        private set

    fun isStoragePermissionEnabled(): Boolean = mPermissionUtils.isStoragePermissionGranted()

    /** Records that the storage permission has been granted. */
    fun previousVsmStoragePermission() {
        mAppStateManager.previousStoragePermissionStatus = true
    }

    fun isOSSScanEnabled(): Boolean = mFeatureManager.isFeatureEnabled(Feature.AV_SCHEDULE_SCAN).first

    fun getVSMSettingsItemsData(): List<VSMSettingsModel> {
        val resources = getApplication<Application>().resources
        return listOf(
            VSMSettingsModel(0, 0, null, ""),
            VSMSettingsModel(1, 1, null, resources.getString(R.string.vsm_storage_permission_title_text)),
            VSMSettingsModel(1, 2, null, resources.getString(R.string.vsm_trusted_toolar_title)),
            VSMSettingsModel(
                1, 3, null, resources.getString(R.string.vsm_schedule_scan_setting_title),
                resources.getString(R.string.vsm_schedule_scan_setting_desc)
            )
        )
    }

    private fun removeThreat(threatUrl: String, isSuccess: Boolean) {
        var index = -1
        if (isSuccess) {
            index = trustedList.indexOfFirst { threatUrl.equals(it.getInfectedObjectUrl(), true) }
            if (index >= 0) {
                trustedList.removeAt(index)
            }
        }
        threatsStateUpdate.postValue(TrustedThreatStatus(isSuccess, trustedList.toList(), index))
    }

    private val threatStatusListener = object : EvraViaStatusEventHandler.ThreatStatusEventListener {
        override fun onThreatDeleted(threatUrl: String, isSuccess: Boolean) {}

        override fun onThreatDeletedFromIgnored(threatUrl: String, isSuccess: Boolean) {
            uiHandler?.post { removeThreat(threatUrl, isSuccess) }
        }

        override fun onThreatIgnored(threatUrl: String, isSuccess: Boolean) {
            if (isSuccess) {
                retriever?.getThreats()
            }
        }

        override fun onThreatTrusted(threatUrl: String, isSuccess: Boolean, failureCode: Int?) {
            if (isSuccess) {
                retriever?.getThreats()
            }
        }

        override fun onThreatUnTrusted(threatUrl: String, isSuccess: Boolean, failureCode: Int?) {
            uiHandler?.post { removeThreat(threatUrl, isSuccess) }
        }
    }

    private val threatListener = object : VSMODThreatListener {
        override fun onThreatListRetrieved(threatsResponse: ThreatsResponse) {
            uiHandler?.post {
                val list = mutableListOf<BaseThreat>()
                threatsResponse.allTrusted?.let { list.addAll(it.getVSMThreats()) }
                threatsResponse.ignored?.let { list.addAll(it.getVSMThreats()) }
                McLog.d(TAG, "trusted and ignored threats: ${list.size}")
                trustedList = list
                trustedThreatsStateChange.postValue(list.toList())
                synchronized(this@VSMSettingsViewModel) {
                    if (registered && threatStatusHandler == null) {
                        threatStatusHandler = EvraViaStatusEventHandler(getApplication<Application>())
                        threatStatusHandler?.register(threatStatusListener, true)
                    }
                }
            }
        }
    }

    /**
     * Starts fetching the trusted and ignored threats and listening for their changes; observe the
     * live data after this call, as it creates them anew.
     */
    fun initialize() {
        if (registered) {
            unRegister()
        }
        registered = true
        uiHandler = BackgroundWorker.getHandler()
        trustedThreatsStateChange = MutableLiveData()
        threatsStateUpdate = MutableLiveData()
        retriever = VSMODThreatRetriever(getApplication<Application>()).apply {
            register(ThreatRequest.ThreatRequestBuilder().includeAllTrusted().includeIgnored().build())
        }
        retriever?.registerListener(threatListener)
        retriever?.getThreats()
    }

    @Synchronized
    fun unRegister() {
        if (!registered) return
        registered = false
        retriever?.unregister()
        retriever = null
        threatStatusHandler?.unregister()
        threatStatusHandler = null
        uiHandler = null
    }

    override fun onCleared() {
        super.onCleared()
        unRegister()
    }

    data class TrustedThreatStatus(
        val status: Boolean,
        val updatedList: List<BaseThreat>,
        val indexToRemove: Int
    )

    companion object {
        private const val TAG = "VSMSettingsViewModel"
    }
}
