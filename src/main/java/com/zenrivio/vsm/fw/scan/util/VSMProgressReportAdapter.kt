/*
 * Wraps an existing VSMProgressReport so that its percentage can be replaced, while every other
 * getter passes straight through to the wrapped report. Each call reads the wrapped report at that
 * moment, so counters seen through the adapter follow any later changes to that report. The
 * percent stays fixed at the value given when the adapter was built.
 */
package com.zenrivio.vsm.fw.scan.util

import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.sdk.vsm.scan.VSMProgressReport
import com.zenrivio.sdk.vsm.scan.VSMScanObj
import java.util.concurrent.atomic.AtomicLong

class VSMProgressReportAdapter(private val mReport: VSMProgressReport, private val mPercent: Float): VSMProgressReport {
    override fun getContentTypeScanning(): VSMContentType? = mReport.contentTypeScanning

    override fun getElapsedTime(): Long = mReport.elapsedTime
    override fun getItemScanning(): String? = mReport.itemScanning
    override fun getItemScanningPkgName(): String? = mReport.itemScanningPkgName
    override fun getItemsInfected(): Long = mReport.itemsInfected
    override fun getItemsScanned(): Long = mReport.itemsScanned
    override fun getObjectScanning(): VSMScanObj? = mReport.objectScanning
    override fun getPerTypeItemsInfected(): Map<String, AtomicLong>? = mReport.perTypeItemsInfected
    override fun getPerTypeItemsScanned(): Map<String, AtomicLong>? = mReport.perTypeItemsScanned
    override fun getPerTypeSubItemsScanned(): Map<String, AtomicLong>? = mReport.perTypeSubItemsScanned
    override fun getPerTypeThreatsFound(): Map<String, AtomicLong>? = mReport.perTypeThreatsFound
    /**
     * This is the only getter that does not delegate; it returns the constructor's value, for
     * example 50f, whatever the wrapped report says.
     */
    override fun getPercent(): Float = mPercent
    override fun getScansExecuted(): Long = mReport.scansExecuted
    override fun getScansFailed(): Long = mReport.scansFailed
    override fun getScansToRun(): Long = mReport.scansToRun
    override fun getSubItemScanning(): String? = mReport.subItemScanning
    override fun getSubItemsScanned(): Long = mReport.subItemsScanned
    override fun getThreatsFound(): Long = mReport.threatsFound
    override fun getWaitingReferenceScans(): Boolean = mReport.waitingReferenceScans
}
