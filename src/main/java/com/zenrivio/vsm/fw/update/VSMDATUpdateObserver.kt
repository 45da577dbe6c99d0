/*
 * Turns DAT update callbacks from the VSM SDK into bus events for start, progress, per-scanner
 * status and completion. Each event carries a copy of the caller's extra data, with null values
 * dropped. Progress can be turned off with minimizeReporting and is otherwise limited to steps of
 * at least 10%. Completion adds the state, DAT versions from the manager when one was given, and
 * the result as a JSON string. A FAILED state also publishes error analytics. lastProgress carries
 * over between calls and goes back to 0 after a 1.0 report.
 */
package com.zenrivio.vsm.fw.update

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateObserver
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateResult
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateScannerResult
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateScannerStatus
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateState
import com.zenrivio.vsm.events.EventVSMOnUpdateCompleted
import com.zenrivio.vsm.events.EventVSMOnUpdateProgress
import com.zenrivio.vsm.events.EventVSMOnUpdateReportStatus
import com.zenrivio.vsm.events.EventVSMOnUpdateStarted
import com.zenrivio.vsm.events.base.EventVSMScanBaseEvent
import com.zenrivio.vsm.fw.update.util.VSMUpdateResultSynchronizer
import com.zenrivio.vsm.fw.update.util.VSMUpdateStatusSynchronizer
import com.zenrivio.vsm.fw.utils.EventPublisher

import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * VSMDATUpdateObserver used as callback interface for DAT update results.
 */
class VSMDATUpdateObserver : VSMUpdateObserver {
    constructor() : super() {}

    /**
     * The map is copied into a LinkedHashMap, so adding or removing entries in the caller's map
     * later does not reach the events, and key order is kept.
     */
    constructor(data: MutableMap<String, Any?>) : super() {
        val dataCopy: MutableMap<String, Any?> = LinkedHashMap()
        dataCopy.putAll(data)
        this.data = dataCopy
    }

    /**
     * The manager is used only for DAT versions on completion and for the DAT URLs in error
     * analytics. Without it, no versions are set and the analytics URL is empty.
     */
    constructor(vsmManager: VSMManager?, data: MutableMap<String, Any?>) : this(data) {
        this.vsmManager = vsmManager
    }

    private var vsmManager: VSMManager? = null

    /**
     * When true, onProgress publishes nothing, but start, status and completion events are still
     * sent.
     */
    private var reportingMinimized = false
    /**
     * The last progress value published, from 0 to 1. It is set back to 0 after a 1.0 report.
     */
    private var lastProgress = 0f

    private var data: MutableMap<String, Any?>? = null

    fun minimizeReporting(reportingMinimized: Boolean) {
        this.reportingMinimized = reportingMinimized
        com.zenrivio.android.debug.McLog.d(
            DAT_UPDATE_OBSERVER_TAG,
            "minimizeReporting:$reportingMinimized"
        )
    }

    private fun attachData(event: EventVSMScanBaseEvent) {
        val data = this.data
        if (null != data) {
            // Null values are filtered out because the event takes only non-null values. Each
            // event gets its own new map, so no two events share one instance.
            event.putData(data.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap().toMutableMap())
        }
    }

    public override fun onStart() {
        com.zenrivio.android.debug.McLog.d(
            DAT_UPDATE_OBSERVER_TAG,
            "Update Started"
        )
        // The shared EventPublisher is reset at the start of each update, before the start event
        // is published.
        EventPublisher.instance.reset()
        val event = EventVSMOnUpdateStarted()
        attachData(event)
        event.publish()
    }

    override fun onProgress(progress: Float) {
        if (reportingMinimized) {
            return
        }
        reportProgress(progress)
    }

    override fun reportUpdateStatus(updateStatus: VSMUpdateScannerStatus?) {
        com.zenrivio.android.debug.McLog.d(
            DAT_UPDATE_OBSERVER_TAG,
            "Update reportUpdateStatus status:$updateStatus"
        )
        // A null status publishes no event; only the log line is written.
        if (null != updateStatus) {
            val event = EventVSMOnUpdateReportStatus()
            attachData(event)
            val statusAsStr = VSMUpdateStatusSynchronizer().build(updateStatus).toString()
            com.zenrivio.android.debug.McLog.d(
                DAT_UPDATE_OBSERVER_TAG,
                "Update reportUpdateStatus status as Str:$statusAsStr"
            )
            event.setStatus(statusAsStr)
            event.publish()
        }
    }

    override fun onCompleted(state: VSMUpdateState?, result: VSMUpdateResult?) {
        com.zenrivio.android.debug.McLog.d(
            DAT_UPDATE_OBSERVER_TAG,
            "Update completed state:" + (state?.status ?: null) + ", result size:" + (result?.scannersResult?.size
                ?: null)
        )
        val event = EventVSMOnUpdateCompleted()
        attachData(event)
        // A null state still publishes the completion event, but with no progress or status and no
        // analytics.
        if (null != state) {
            event.setProgress(state.progress)
            event.setStatus(state.status.name, state.isUpdated)

            //send analytics if dat update fails
            if (VSMUpdateManager.VSMStatus.FAILED == state.status) {
                sendErrorAnalytics(result)
            }
        }

        // DAT versions are added only when a manager was given and it returns an update manager.
        val mgr = vsmManager?.updateManager
        mgr?.let {
            event.setDatVersions(it)
        }
        if (null != result) {
            val resultAsStr = VSMUpdateResultSynchronizer(result).build().toString()
            com.zenrivio.android.debug.McLog.d(
                DAT_UPDATE_OBSERVER_TAG,
                "Update completed result as string:$resultAsStr"
            )
            event.setResult(resultAsStr)
        }
        event.publish()
    }

    /**
     * attach error analytics information
     *
     * @param result VSMUpdateResult
     */
    private fun sendErrorAnalytics(
        result: VSMUpdateResult?
    ) {
        // errorCode stays "-1" when no scanner reports a non-zero error. With several failing
        // scanners, the last one in the list wins: errors 0, 5 and 7 give "7".
        var errorCode = "-1"
        val payloadUvUrl: String? = this.vsmManager?.getProperties()?.getString("mcs.uv_dat_url", "")
        // errorUrl starts as the ml DAT URL. It switches to the uv URL once any failing scanner
        // has ID 2 and never switches back, so it may not match the scanner whose code is
        // reported.
        var errorUrl: String? = this.vsmManager?.getProperties()?.getString("mcs.ml_dat_url", "")

        // Every scanner goes into this array, failing or not, and the array is sent as the error
        // message.
        val payloadScannerStatus: JSONArray = JSONArray()
        if (null != result) {
            for (res: VSMUpdateScannerResult in result.scannersResult) {
                if (res.mError != 0) {
                    errorCode = res.mError.toString()

                    // scanner 2 failures report the uv DAT url
                    if (2 == res.mScannerID) {
                        errorUrl = payloadUvUrl
                    }
                }

                val scannerStatus: JSONObject = JSONObject()
                scannerStatus.put("scanner_id", res.mScannerID)
                scannerStatus.put("status", res.mUpdateStatus.name)
                scannerStatus.put("totalSize", res.mTotalSize)
                scannerStatus.put("downloadedSize", res.mDownloadedSize)
                scannerStatus.put("StartSize", res.mStartSize)
                scannerStatus.put("time", res.mTime)
                scannerStatus.put("retryCount", res.mRetryCount)
                scannerStatus.put("error", res.mError)
                scannerStatus.put("oldVer", res.mOldVer)
                scannerStatus.put("newVer", res.mNewVer)
                payloadScannerStatus.put(scannerStatus)
            }
        }
        val payloadExtra: JSONObject = JSONObject()
        val extras = data
        if (null != extras) {
            for (key: String in extras.keys) {
                // Extras are copied unfiltered. JSONObject.put with a null value removes the key,
                // so null entries do not appear in the request params.
                payloadExtra.put(key, extras[key])
            }
        }

        com.zenrivio.android.debug.McLog.d(
            DAT_UPDATE_OBSERVER_TAG, "Sending error Analytics" +
                    " code:" + errorCode +
                    ", msg:" + payloadScannerStatus +
                    ",url:" + errorUrl
        )

        val erroranalytics: ErrorActionAnalytics =
            ErrorActionAnalytics(
                screenName = "scan_in_progress",
                errorCode = errorCode,
                apiUri = errorUrl ?: "",
                requestParams = payloadExtra.toString(),
                errorOriginType = ErrorActionAnalytics.ErrorOriginType.SDK,
                errorMessage = payloadScannerStatus.toString()
            )
        erroranalytics.publish()
    }

    /**
     * Report progress to started observers
     * @param progress The progress is between 0 and 1.
     */
    private fun reportProgress(progress: Float) {
        // lets not report anything that is less than 10%
        if ((progress - lastProgress) < 0.1f && progress < 1.0f) {
            // The step is under 0.1 and not final, so it is dropped. With lastProgress 0.3, a
            // value of 0.35 is skipped, while 0.42 or 1.0 is published. A value lower than
            // lastProgress is also skipped unless it is 1.0.
            return
        }

        com.zenrivio.android.debug.McLog.d(
            DAT_UPDATE_OBSERVER_TAG,
            "Progressing:$progress"
        )

        val event = EventVSMOnUpdateProgress()
        attachData(event)
        event.setProgress(progress)
        event.publish()

        // Without the reset at 1.0, the next update would keep lastProgress at 1.0 and drop every
        // value until it reached 1.0 again.
        lastProgress = progress
        if (progress == 1.0f) {
            lastProgress = 0f
        }
    }

    companion object {
        private const val DAT_UPDATE_OBSERVER_TAG = "VSMDATUpdateObserver"
    }
}
