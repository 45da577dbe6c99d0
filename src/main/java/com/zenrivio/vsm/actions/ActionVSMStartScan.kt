/*
 * Handles a start-scan event by building a scan request from the event data and the stored last
 * scan time, then starting it with an observer on the scan manager. startScanIfIdle drives the
 * flow and calls buildScanRequest. A busy scanner or a null request ends the event with only a log
 * line. The event data is copied twice, so the builder and the observer each get their own map.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.fw.scan.OnDemandScanObserver
import com.zenrivio.vsm.fw.scan.ScanRequestBuilder
import com.zenrivio.vsm.fw.scan.booster.HypedProgressSliderImpl
import com.zenrivio.vsm.storage.ModuleStateManager
import javax.inject.Inject

class ActionVSMStartScan(application: Application,
                         event: Event)
: AndroidActionASync(application, event) {
    @Inject
    lateinit var mVsmManager : VSMManager
    @Inject
    lateinit var mModuleStateMgr : ModuleStateManager

    companion object {
        private const val TAG = "ActionVSMStartScan"

        /**
         * Keys looked up in event.data; only REQ_USE_HYPED_PROGRESS_BOOSTER is read in this class,
         * and the others reach the scan code only through the copied request maps.
         */
        const val REQ_SCAN_FILE = "scan_file"
        const val REQ_SCAN_FILE_DIRS_TO_SCAN = "scan_file_dirs"
        const val REQ_SCAN_FILE_EXCLUDE_DIRS = "scan_file_exclude_dirs"
        const val REQ_SCAN_FILE_FROM_TIME = "scan_file_from_time"
        const val REQ_SCAN_FILE_FROM_MEDIA_PROVIDER = "scan_file_from_media_provider"
        const val REQ_SCAN_APP = "scan_app"
        const val REQ_SCAN_APP_DOWNLOADED_ONLY = "scan_app_downloaded_only"
        const val REQ_SCAN_APP_PACKAGES = "scan_app_packages"
        const val REQ_USE_HYPED_PROGRESS_BOOSTER = "use_hyped_progress_booster"
        const val REQ_ENABLE_SCAN_FILE_FROM_TIME = "enable_scan_file_from_time"
    }

    override fun run() {
        // super.run() comes first and injection second; mVsmManager and mModuleStateMgr are
        // lateinit, so startScanIfIdle must not run before inject.
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        McLog.d(TAG, "Start VSM Scan Request is received")
        startScanIfIdle()
    }

    private fun buildScanRequest(): VSMAVScanManager.VSMAVScanRequest? {
        val requestArgs = mutableMapOf<String, Any>()
        requestArgs.putAll(event.data)
        val requestBuilder = ScanRequestBuilder(requestArgs,mVsmManager)
        val lastTime = mModuleStateMgr.getLastScanTime()
        // getLastScanTime() returning 0 leaves the builder without a last scan time; only positive
        // values are passed on.
        if (lastTime > 0) {
            requestBuilder.setLastScanTime(lastTime)
        }
        return requestBuilder.build()
    }

    private fun startScanIfIdle() {
        val scanMgr = mVsmManager.avScanManager
        // Only one scan runs at a time: a non-idle manager discards this event rather than queuing
        // it.
        if (!scanMgr.isIdle) {
            McLog.i(TAG, "VSM Scan is already in progress so discarding this request")
            return
        }
        val scanRequest = buildScanRequest()
        if (scanRequest == null) {
            McLog.i(TAG, "VSM Scan request is discarded. May be none of the scan objects were enabled")
            return
        }
        McLog.d(TAG, "VSM Scan request accepted and starting the scan")
        val requestArgs = mutableMapOf<String, Any>()
        requestArgs.putAll(event.data)
        val scanObserver = OnDemandScanObserver(requestArgs,scanMgr)

        // The booster is used unless the request explicitly disables it
        if (event.data.containsKey(REQ_USE_HYPED_PROGRESS_BOOSTER)) {
            // The value is cast without a type check, so the key must map to a Boolean; for
            // example, false leaves the observer without a booster.
            val enabled = event.data[REQ_USE_HYPED_PROGRESS_BOOSTER] as Boolean
            if (enabled) {
                scanObserver.setHypedProgressBooster(HypedProgressSliderImpl())
            }
        } else {
            scanObserver.setHypedProgressBooster(HypedProgressSliderImpl())
        }
        scanMgr.startScan(scanRequest, scanObserver)
    }
}
