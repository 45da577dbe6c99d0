/*
 * Per-run scan state: the batch iterator, the count of unfinished sub-scans, and the sub-scans
 * currently running.
 */
package com.zenrivio.scan

import com.zenrivio.scan.strategies.DeviceScanItemStrategy

import java.util.concurrent.atomic.AtomicInteger

class ScanContext {
    var mScanStrategyIterator: ScanStrategyIterator? = null
    val mCurrentRunningScannerCount: AtomicInteger = AtomicInteger(0)
    val mCurrentScanners: MutableList<DeviceScanItemStrategy> = mutableListOf()
}
