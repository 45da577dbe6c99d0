/*
 * Wraps a progress report; its text form shows only the report's percent.
 */
package com.zenrivio.vsm.ui.vsm

import com.zenrivio.vsm.ui.scan.model.VSMProgressReportAdapter

data class ScanProgressDetail(val progressReport: VSMProgressReportAdapter) {
    override fun toString(): String  = "Progress[${progressReport.percent}]"
}
