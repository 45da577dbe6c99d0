/*
 * Supplies shared plumbing for sub-scan handlers tied to one Scanner: subclasses report start,
 * progress, threats and completion through the protected notify helpers, which forward each call
 * to the SubScanListener along with that scanner. stopScan only raises a flag, and from then on
 * every notification is dropped until reset clears it and zeroes the progress. mListener must be
 * assigned before any notify call made while not stopped, and setScannerConfig before
 * mScannerConfig is read, or the lateinit access throws.
 */
package com.zenrivio.scan.scanners

import android.content.Context

import com.zenrivio.scan.DeviceSubScanEventNotifier
import com.zenrivio.scan.subscan.DeviceSubScanHandler
import com.zenrivio.scan.subscan.SubScanListener
import com.zenrivio.sdk.scan.DeviceScanThreat
import com.zenrivio.sdk.scan.ScanCompleteDetail
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerConfig
import com.zenrivio.sdk.scan.ScannerProgress
import com.zenrivio.sdk.scan.ScannerScanDetails

abstract class DeviceSubScanBaseHandler(protected val mContext: Context, private val mScanner: Scanner) :
    DeviceSubScanHandler, DeviceSubScanEventNotifier {

    protected lateinit var mScannerConfig: ScannerConfig
    protected lateinit var mListener: SubScanListener
    protected var mIsOperationStopped = false
    /**
     * Starts at 0 with three empty detail strings; notifyScanProgress sends whatever subclasses
     * have stored here.
     */
    protected var mScanProgress: ScannerProgress = ScannerProgress(0, ScannerScanDetails("", "", ""))

    // Listener to notify, or null once the operation has been stopped
    private val notifiableListener: SubScanListener?
        get() = if (mIsOperationStopped) null else mListener

    override fun getScanner(): Scanner = this.mScanner

    protected fun notifyScanComplete(scanCompleteDetail: ScanCompleteDetail) {
        notifiableListener?.onSubScanCompleted(mScanner, scanCompleteDetail)
    }

    protected fun notifyScanProgress() {
        notifiableListener?.onSubScanProgress(mScanner, mScanProgress)
    }

    protected fun notifyScanStarted() {
        notifiableListener?.onSubScanStarted(mScanner)
    }

    protected fun notifyThreatDetected(threat: DeviceScanThreat) {
        notifiableListener?.onSubScanThreatDetected(mScanner, threat)
    }

    override fun reset() {
        mIsOperationStopped = false
        mScanProgress = ScannerProgress(0, ScannerScanDetails("", "", ""))
    }

    override fun setScannerConfig(scannerConfig: ScannerConfig) {
        this.mScannerConfig = scannerConfig
    }

    /**
     * Only sets the flag; subclasses can read mIsOperationStopped to halt their work, and
     * notifications stop at once.
     */
    override fun stopScan() {
        mIsOperationStopped = true
    }
}
