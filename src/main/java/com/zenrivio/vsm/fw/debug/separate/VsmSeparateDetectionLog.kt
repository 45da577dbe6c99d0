/*
 * Writes device-scan and real-time-scan activity to a separate log file named
 * SeparateDetectionLog.txt. This covers start and stop tags, threats found and cleaned objects.
 * Two observers registered with the VSM managers do not write directly. Each callback wraps its
 * write in a Runnable and queues it on a LogRequestProcessor. enable() replaces any existing
 * processor before registering the observers and turning the writer on, and disable() undoes these
 * steps. Creating, queueing to and quitting the processor are synchronized on this instance. While
 * no processor exists, queued writes are dropped.
 */
package com.zenrivio.vsm.fw.debug.separate

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zenrivio.android.attributes.AttributesManagerDelegate
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj
import com.zenrivio.sdk.vsm.scan.VSMScanObj
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * This is a feature to allow vsm log device scan and real time scan file
 * path and file name, also with threat found.
 */
@ExperimentalCoroutinesApi
class VsmSeparateDetectionLog(context: Context, mVsmManager: VSMManager) {
    companion object {
        const val TAG = "VsmSeparateDetectionLog"
    }

    private val vsmManager = mVsmManager
    private val context = context.applicationContext
    /**
     * A var so that setSeparateLogWriterForTest can swap in another writer.
     */
    private var logWriter: SeparateLogWriter = SeparateLogWriter(this.context, "SeparateDetectionLog.txt")
    /**
     * Only read through isEnabled; it is set after the writer has been enabled or disabled.
     */
    private var enabled = false
    /**
     * Null while disabled, and queueRequest drops every Runnable in that state.
     */
    private var requestProcessor: LogRequestProcessor? = null

    /**
     * Completion status, result codes and the infected-object list are ignored; onCompleted only
     * writes a stop tag.
     */
    private val avScanObserver = object :
        VSMAVScanManager.VSMAVScanObserver {
        override fun onStart() {
            val r = Runnable {
                logWriter.appendStartTag("Device scan")
            }
            queueRequest(r)
        }

        override fun onThreatDetected(vsmInfectedObj: VSMInfectedObj) {
            val r = Runnable {
                logWriter.appendInfectedLog(vsmInfectedObj.threats)
            }
            queueRequest(r)
        }

        override fun onCompleted(completion_status: VSMAVScanManager.VSMAVScanObserver.COMPLETION_STATUS,
                                 list: List<VSMInfectedObj>
        ) {
            val r = Runnable {
                logWriter.appendStopTag("Device scan")
            }
            queueRequest(r)
        }

        override fun onClean(vsmScanObj: VSMScanObj, result: Int) {
            val r = Runnable {
                logWriter.appendCleanLog(vsmScanObj)
            }
            queueRequest(r)
        }
    }

    /**
     * Shares the same writer as the device-scan observer, so entries from both kinds of scan
     * interleave in one file in the order they were queued; rts_type, s and list are ignored.
     */
    private val realTimeScanObserver = object :
        VSMRealTimeScanManager.VSMRealTimeScanObserver {
        override fun onStart(rts_type: VSMRealTimeScanManager.RTS_TYPE) {
            val r = Runnable {
                logWriter.appendStartTag("Real time scan")
            }
            queueRequest(r)
        }

        override fun onThreatDetected(vsmInfectedObj: VSMInfectedObj) {
            val r = Runnable {
                logWriter.appendInfectedLog(vsmInfectedObj.threats)
            }
            queueRequest(r)
        }

        override fun onCompleted(rts_type: VSMRealTimeScanManager.RTS_TYPE,
                                 s: String,
                                 list: List<VSMInfectedObj>) {
            val r = Runnable {
                logWriter.appendStopTag("Real time scan")
            }
            queueRequest(r)
        }

        override fun onClean(vsmScanObj: VSMScanObj, result: Int) {
            val r = Runnable {
                logWriter.appendCleanLog(vsmScanObj)
            }
            queueRequest(r)
        }
    }

    /**
     * Overwrites the reference without stopping a previous processor, which is why enable() calls
     * quitLogThread first.
     */
    @Synchronized private fun createLogThread() {
        McLog.d(TAG, "createLogThread")
        this.requestProcessor = LogRequestProcessor()
        this.requestProcessor!!.execute()
    }

    /**
     * Synchronized with create and quit, so a callback never hands work to a processor that is
     * being replaced; a null processor drops r.
     */
    @Synchronized private fun queueRequest(r: Runnable) {
        McLog.d(TAG, "queueRequest")
        requestProcessor?.requestLog(r)
    }

    /**
     * Clears the reference after requesting exit, so callbacks that still arrive are dropped
     * instead of queued.
     */
    @Synchronized private fun quitLogThread() {
        McLog.d(TAG, "quitExistLogThread")
        if (this.requestProcessor != null) {
            this.requestProcessor!!.requestExit()
            this.requestProcessor = null
        }
    }

    /**
     * The writer is disabled before the observers are unregistered, so callbacks arriving in
     * between still queue Runnables against a disabled writer.
     */
    fun disable() {
        McLog.d(TAG, "disable")
        this.logWriter.disable()
        this.enabled = false
        vsmManager.getAVScanManager().unregisterScanMgrObserver(avScanObserver)
        vsmManager.realTimeScanManager.unregisterRealTimeScanObserver(realTimeScanObserver)
        quitLogThread()
    }

    /**
     * The processor is created before the observers are registered, so the first callbacks already
     * have a queue; calling enable twice restarts the processor.
     */
    fun enable() {
        McLog.d(TAG, "enable")
        quitLogThread()
        createLogThread()
        vsmManager.getAVScanManager().registerScanMgrObserver(avScanObserver)
        vsmManager.realTimeScanManager.registerRealTimeScanObserver(realTimeScanObserver)
        this.logWriter.enable()
        this.enabled = true
    }

    val isEnabled: Boolean
        get() {
            return this.enabled
        }

    /**
     * Reads "mcs_weight" from the "com.zenrivio.vsm" attributes on every access and falls back to 0
     * when it is absent.
     */
    val defaultWeight: Int
        get() {
            // A new AttributesManagerDelegate is built on every read, so nothing is cached between
            // reads.
            val asyncManager = AttributesManagerDelegate(context)
            val attr = asyncManager.getAttributes("com.zenrivio.vsm")
            return attr.getInt("mcs_weight", 0)
        }

    /**
     * Same lookup as defaultWeight, but reads "cloud_weight" and falls back to 10.
     */
    val defaultCloudWeight: Int
        get() {
            val asyncManager = AttributesManagerDelegate(context)
            val attr = asyncManager.getAttributes("com.zenrivio.vsm")
            return attr.getInt("cloud_weight", 10)
        }

    /**
     * The processor being replaced is not told to exit.
     */
    @VisibleForTesting
    internal fun setSeparateLogWriterForTest(aSeparateLogWriter: SeparateLogWriter,
                                             aLogRequestProcessor: LogRequestProcessor) {
        logWriter = aSeparateLogWriter
        requestProcessor = aLogRequestProcessor
    }

}
