/*
 * An immutable value that holds which targets a scan covers, its scan type and the
 * last-file-scan-time switch.
 */
package com.zenrivio.scan.scanners.vsm

import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions

data class ScanRequest(val includeFile: Boolean,
                       val includeApp: Boolean,
                       val includeDownloadedOnly: Boolean,
                       val scanType: VSMScanOptions.ScanTypes,
                       val enableLastFileScanTime: Boolean
        )
