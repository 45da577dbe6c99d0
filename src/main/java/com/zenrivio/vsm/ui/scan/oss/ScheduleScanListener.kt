/*
 * Callbacks from ScheduleScanExecutor; the four step hooks default to no-ops, while start,
 * outcome, cancel and already-in-progress must be implemented.
 */
package com.zenrivio.vsm.ui.scan.oss

abstract class ScheduleScanListener {
    open fun onDATUpdateStarted(){}
    open fun onDATUpdateCompleted() {}
    open fun onScanStarted() {}
    open fun onScanCompleted() {}
    abstract fun onAlreadyInProgress()
    abstract fun onCompleted(isSuccess: Boolean)
    abstract fun onStarted()
    abstract fun onCancelled()
}
