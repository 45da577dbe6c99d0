/*
 * An event that carries a scan type name and the request time in milliseconds, and optionally a
 * boolean under REQ_USE_HYPED_PROGRESS_BOOSTER.
 */
package com.zenrivio.scan.scanners.vsm.events

import com.zenrivio.scan.scanners.vsm.events.base.EventVSMBase
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions

public class StartVSMScanEvent
constructor() : EventVSMBase() {

    // The no-argument constructor writes neither the scan type nor the request time.
    constructor(scanTypes: VSMScanOptions.ScanTypes)
            : this() {
        data.put("scanType", scanTypes.name)
        data.put("scanRequestTime", System.currentTimeMillis())
    }

    // flag indicates whether to use Hyped progress booster to update progress
    fun setEnableProgressBooster(enable: Boolean) {
        data.put(REQ_USE_HYPED_PROGRESS_BOOSTER, enable)
    }

    companion object {
        const val REQ_USE_HYPED_PROGRESS_BOOSTER = "use_hyped_progress_booster"
    }
}
