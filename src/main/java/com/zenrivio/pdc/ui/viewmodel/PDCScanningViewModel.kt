/*
 * Drives a personal data cleanup scan and publishes its progress to the UI as LiveData of
 * PDCScanStatus. initialize() must run first, because it creates the LiveData and status object
 * that every later update writes to. scan() then either schedules a delayed result fetch or starts
 * a manual scan with this object as the listener, and it also refreshes data broker and profile
 * details. If an earlier wait is still within its three-minute window, scan() instead polls on the
 * BackgroundWorker handler every ten seconds until the waiting flag clears. The lock guards the
 * current status, which the listener callbacks and the polling runnable share.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import android.os.Handler

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManager
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl
import com.zenrivio.pdc.ui.utils.PDCUtils
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.scheduler.PDCScheduleHandler

import javax.inject.Inject

class PDCScanningViewModel @Inject constructor(
    application: Application,
    @Suppress("PropertyName") var mStateManager: AppStateManager,
    internal val mPDCManager: PDCManager,
    private val mPDCScheduleHandler: PDCScheduleHandler,
    private val mFeatureManager: FeatureManager
) :
    AndroidViewModel(application), PDCScanService.PDCScanListener {

    companion object {
        const val TAG = "pdcui.scan.vm"

        /**
         * Tallies the cached data brokers by their broker type string, and counts brokers with no
         * type under "others". For example, types A, A and null give {A: 2, others: 1}. If nothing
         * is cached, the map is empty.
         */
        fun getDataBrokersCount(pdcManager: PDCManager): DataBrokersCount {
            val dataBrokersCount = DataBrokersCount()
            val cachedDataBrokers = pdcManager.scanService.cachedDataBrokers

            cachedDataBrokers?.let { dataBrokers ->
                for (dataBrokerInfo in dataBrokers.dataBrokers) {
                    if (null != dataBrokerInfo.brokerType) {
                        // A type that has not been seen yet starts from 0, so its first broker
                        // stores 1.
                        val count = dataBrokersCount.brokersCount[dataBrokerInfo.brokerType!!.brokerTypeString]?: 0
                        dataBrokersCount.brokersCount[dataBrokerInfo.brokerType!!.brokerTypeString] = count + 1
                    } else {
                        val count = dataBrokersCount.brokersCount["others"]?: 0
                        dataBrokersCount.brokersCount["others"] = count + 1
                    }
                }
            }

            return dataBrokersCount
        }
    }

    /**
     * Guards replacing mPDCScanStatus and posting it, so the scan callbacks and the polling
     * runnable never interleave a read and a write.
     */
    private val lock = Object()

    /**
     * Only initialize() assigns these. Calling scan() or receiving a listener callback before
     * initialize() throws UninitializedPropertyAccessException.
     */
    private lateinit var mPDCScanState: MutableLiveData<PDCScanStatus>
    private lateinit var mPDCScanStatus: PDCScanStatus

    private val moduleStateManager: PDCUIModuleStateManager = PDCUIModuleStateManagerImpl(
        application
    )

    /**
     * scan() assigns handler on every call. isAfterScanWaiting() creates pendingRunnable.
     */
    private var handler: Handler?  = null
    private var pendingRunnable : Runnable? = null

    /**
     * Cancels any queued poll. Clearing handler also stops the poll loop, because later
     * postDelayed calls go through handler?. and are skipped. Nothing happens unless both handler
     * and pendingRunnable are set.
     */
    fun removeRunnable() {
        handler?.let { h ->
            pendingRunnable?.let { r ->
                h.removeCallbacks(r)
                handler = null
            }
        }
    }

    /**
     * Cancels the queued poll so the runnable does not run against a cleared view model.
     */
    override fun onCleared() {
        removeRunnable()
        super.onCleared()
    }

    private fun initStatusState() {
        mPDCScanState = MutableLiveData()
        mPDCScanStatus = PDCScanStatus(PDCScanState.IDLE, 0)
    }

    /**
     * Always builds a fresh status whose error is null. postValue lets this run from any thread,
     * but LiveData may deliver only the latest of several quick posts.
     */
    private fun updateScanStatus(
        state: PDCScanState,
        brokersSiteCount: Int = 0,
        scanResult: PDCScanService.PDCScanResult? = null
    ) {
        synchronized(lock) {
            mPDCScanStatus = PDCScanStatus(state, brokersSiteCount, scanResult = scanResult)
            mPDCScanState.postValue(mPDCScanStatus)
        }
    }

    data class PDCScanStatus(
        val pdcScanState: PDCScanState,
        val brokersCount: Int = 0,
        val error: PDCError? = null,
        val scanResult: PDCScanService.PDCScanResult? = null
    )

    data class DataBrokersCount(
        val brokersCount: MutableMap<String, Int> = mutableMapOf()
    ) {
        companion object {
            const val OTHERS_TYPE: String = "others"
        }

        fun getBrokersCount(brokerType: PDCScanService.BrokerType): Int {
            return (brokersCount[brokerType.brokerTypeString]?: 0)
        }

        /**
         * Adds up every entry whose key does not map to exclude. For example, {A: 2, B: 1, others:
         * 3} with A excluded gives 4.
         */
        fun getOthersBrokersCount(exclude: PDCScanService.BrokerType): Int {
            var cnt = 0
            for (entry in brokersCount.entries) {
                if (PDCScanService.BrokerType.getBrokerType(entry.key) != exclude) {
                    cnt += entry.value
                }
            }

            return cnt
        }

    }

    /**
     * Each call creates a new LiveData, so observers of an earlier instance get no further
     * updates.
     */
    fun initialize(): MutableLiveData<PDCScanStatus> {
        McLog.d(TAG, "PDC initialize")
        initStatusState()
        return mPDCScanState
    }

    private fun createBaseParams(): PDCManager.PDCOtherParams {
        val otherParams = PDCManager.PDCOtherParams()
        otherParams.addScreenName("data_broker_scan")
        return otherParams
    }

    /**
     * auto_fetch_result is always set. The three-minute fetch time is added only when the flag is
     * true.
     */
    private fun buildOtherParams(enableNotificationOnScanWait : Boolean): PDCManager.PDCOtherParams {
        val otherParams = createBaseParams()
        otherParams.otherFields["auto_fetch_result"] = enableNotificationOnScanWait
        if(enableNotificationOnScanWait) {
            otherParams.otherFields["auto_fetch_time_in_minutes"] = 3
        }
        return otherParams
    }

    /**
     * Broker details are fetched only when PDCUtils.fetchDataBrokers approves, given the last
     * fetch time, and a successful fetch records the new time. The profile is fetched only when
     * none is cached. Neither result updates the scan status.
     */
    internal fun fetchOtherSecondaryDetails() {
        //Fetch data broker details
        McLog.d(TAG, "Fetching secondary details")
        val dataBrokersTime = moduleStateManager.dataBrokerFetchTime
        val otherParams = createBaseParams()

        if (PDCUtils.fetchDataBrokers(mPDCManager, dataBrokersTime)) {
            mPDCManager.scanService.getDataBrokers(object : PDCScanService.PDCGetDataBrokersListener {
                override fun onFailed(error: PDCError) {
                    McLog.d(
                        TAG, "getDataBrokers: onFailed:" + error.toString()
                    )
                }

                override fun onSuccess(dataBrokers: PDCScanService.PDCDataBrokers) {
                    McLog.d(TAG, "getDataBrokers: onSuccess")
                    moduleStateManager.dataBrokerFetchTime =
                        System.currentTimeMillis()

                }
            }, otherParams)
        }

        //Fetch profile info
        val userProfileService = mPDCManager.userProfileService
        val cacheUserProfile = userProfileService.cachedProfile
        if (cacheUserProfile == null) {
            McLog.d(TAG, "getProfile: fetching as is not fetched already")

            userProfileService.getProfile(object :
                PDCUserProfileService.PDCGetProfileListener {
                override fun onFailed(error: PDCError) {
                    McLog.d(
                        TAG, "getProfile: onFailed:" + error.toString()
                    )
                }

                override fun onSuccess(getUserProfile: PDCUserProfileService.PDCGetUserProfile) {
                    McLog.d(TAG, "getProfile: onSuccess")
                }
            }, otherParams)
        }
    }

    /**
     * A scan failure is published as FAILED with a broker count of 0.
     */
    override fun onFailed(error: PDCError) {
        McLog.d(TAG, "PDC Scan onFailed:" + error.toString())
        updateScanStatus(PDCScanState.FAILED)
    }

    override fun onSuccess(scanResult: PDCScanService.PDCScanResult) {
        McLog.d(TAG, "PDC Scan onSuccess")
        // Publishes the broker count and the full scan result together so observers can read
        // either one.
        updateScanStatus(PDCScanState.SCAN_NOTIFIED, scanResult.brokerCount, scanResult)
    }

    private fun scheduleAutoScanResult() {
        // This matches the three-minute auto fetch time and the three-minute wait window used
        // elsewhere in this class.
        val minutes = 3
        McLog.d(TAG, "scheduleAutoScanResult minutes:" + minutes)
        mPDCScheduleHandler.schedule(minutes)
    }

    private fun pollAfterScanResult(viewModel: PDCScanningViewModel) {
        val isAfterScanWaiting = viewModel.moduleStateManager.isAfterScanWaiting
        McLog.d(TAG, "pdc_isAfterScanWaiting:$isAfterScanWaiting")
        if (true == isAfterScanWaiting) {
            // While the wait flag is set, the same runnable re-queues itself every 10000 ms. The
            // !! relies on isAfterScanWaiting() having set pendingRunnable before the first post.
            viewModel.handler?.postDelayed(viewModel.pendingRunnable!!, 10000)
        } else {
            val cacheGetScanResult = viewModel.mPDCManager.scanService.cachedGetScanResult
            var brokerCount = 0
            // The broker count is the size of the cached result's details, or 0 when there is no
            // cached result or no details.
            cacheGetScanResult?.details?.let {
                brokerCount = it.size
            }
            // Re-entering lock inside updateScanStatus is allowed because synchronized is
            // reentrant. GET_SCAN_RESULTS is chosen only when the current state is not FAILED and
            // a cached result exists. Otherwise the state is FAILED.
            synchronized(lock) {
                McLog.d(TAG, "pdc_isAfterScanWaiting brokerCount:$brokerCount, state:$mPDCScanStatus")
                var scanState = PDCScanState.FAILED
                val pdcCachedScanResult = viewModel.mPDCManager.scanService.cachedGetScanResult
                if(PDCScanState.FAILED != mPDCScanStatus.pdcScanState && pdcCachedScanResult != null)
                    scanState = PDCScanState.GET_SCAN_RESULTS
                updateScanStatus(
                    scanState, brokerCount
                )
            }

            // Ends the poll loop once the final state has been posted.
            viewModel.removeRunnable()
        }
    }

    /**
     * Posts the first poll immediately. If handler is null, nothing runs. Any exception is logged
     * and swallowed.
     */
    fun isAfterScanWaiting() {
        try {
            pendingRunnable = Runnable {
                pollAfterScanResult(this)
            }
            handler?.post(pendingRunnable!!)
        } catch (e: Exception) {
            McLog.d(TAG, "error :" + e.message)
        }
    }

    fun isFirstTimePDCScanCompleted() : Int {
        return moduleStateManager.isFirstTimePDCScanCompleted
    }

    fun setFirstTimePDCScanCompleted(isFirstTimeScanCompleted : Int) {
        moduleStateManager.isFirstTimePDCScanCompleted = isFirstTimeScanCompleted
    }

    /**
     * Returns false when there is no cached profile or its subscription type is empty.
     */
    fun pdcRemediationOn(): Boolean {
        val subscriptionType = getSubscriptionType()

        if (subscriptionType.isNotEmpty()) {
            return PDCSubscriptionType.pdfAutoRemediationOn(subscriptionType)
        }

        return false
    }

    /**
     * A wait counts as in progress only when the flag is set and it started at most 180000 ms ago.
     * For example, a wait that started 200000 ms ago returns false, and the stored flag is left
     * unchanged.
     */
    private fun isAfterScanWaitingInProgress(): Boolean {
        val isAfterScanWaiting = moduleStateManager.isAfterScanWaiting
        McLog.d(TAG, "PDC Scan isAfterScanWaiting:$isAfterScanWaiting")

        //the wait counts as over once more than 3min have passed
        if(isAfterScanWaiting) {
            val afterScanWaitTime = moduleStateManager.afterScanWaitingTimeIsMS
            val currTime = System.currentTimeMillis()
            return if ((currTime - afterScanWaitTime) <= 3*60*1000) {
                true
            } else {
                McLog.d(TAG, "PDC Scan wait time exceeded so resetting it")
                false
            }
        }
        return false
    }

    /**
     * Returns an empty string when no profile is cached or its subscription type is null.
     */
    private fun getSubscriptionType(): String {
        val userProfileService = mPDCManager.userProfileService
        val cacheUserProfile = userProfileService.cachedProfile
        var subscriptionType = ""


        cacheUserProfile?.let {
            subscriptionType = cacheUserProfile.subscriptionType ?: ""
        }

        return subscriptionType
    }

    fun scan(enableNotificationOnScanWait : Boolean) {

        // The handler must be set before isAfterScanWaiting() is called, otherwise the poll is
        // never posted.
        handler = BackgroundWorker.getHandler()

        // A wait that is still in progress publishes SCANNING again and resumes polling instead of
        // starting a new scan. This path skips fetching the secondary details.
        if (isAfterScanWaitingInProgress()) {
            //scan already in progress so notify again
            McLog.d(TAG, "PDC Scan scan already in progress so not starting another scan")
            updateScanStatus(PDCScanState.SCANNING)
            isAfterScanWaiting()
            return
        }

        updateScanStatus(PDCScanState.SCANNING)
        mStateManager.isPersonalDataCleanupScanRunning = true
        val currTime = System.currentTimeMillis()
        // The wait start time is stored only when waiting is enabled.
        // isAfterScanWaitingInProgress() reads the flag first, so an old time is ignored while the
        // flag is false.
        moduleStateManager.isAfterScanWaiting = enableNotificationOnScanWait
        if(enableNotificationOnScanWait) {
            moduleStateManager.afterScanWaitingTimeIsMS = currTime
        }
        val subType = getSubscriptionType()

        val isPDCAutoScan =
            PDCSubscriptionType.toPDCSubscriptionType(subType)
        McLog.d(TAG, "SubscriptionType:$isPDCAutoScan")

        // The auto path is taken for a PDC_AUTO subscription, or for an unrecognised (null)
        // subscription when the PERSONAL_DATA_CLEANUP feature is enabled (the first value of the
        // returned pair). This path never calls scanService.scan and posts SCAN_NOTIFIED straight
        // away.
        if( ( PDCSubscriptionType.PDC_AUTO == isPDCAutoScan) ||
            ( null == isPDCAutoScan && ( mFeatureManager.isFeatureEnabled(Feature.PERSONAL_DATA_CLEANUP) .first) ) ) {
            McLog.d(TAG, "PDC Auto Scan is enabled so just scheduled a work manager")
            scheduleAutoScanResult()
            updateScanStatus(PDCScanState.SCAN_NOTIFIED)
        }
        else {
            McLog.d(TAG, "PDC Manual Scan is enabled so starting the scan")
            mPDCManager.scanService.scan(this, buildOtherParams(enableNotificationOnScanWait))
        }
        // Runs after both the auto and the manual branch.
        fetchOtherSecondaryDetails()
    }

    /**
     * pollAfterScanResult() posts GET_SCAN_RESULTS or FAILED. The scan listener posts
     * SCAN_NOTIFIED or FAILED.
     */
    enum class PDCScanState {
        IDLE, SCANNING, SCAN_NOTIFIED, FAILED, GET_SCAN_RESULTS
    }


}
