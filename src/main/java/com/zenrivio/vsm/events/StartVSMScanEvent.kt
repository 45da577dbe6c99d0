/*
 * Requests a VSM scan, recording the scan type's enum name and the request time in epoch
 * milliseconds at construction; the progress-booster flag is added separately and only when its
 * setter is called.
 */
package com.zenrivio.vsm.events

import com.zenrivio.vsm.fw.scan.utils.ScanTypes

class StartVSMScanEvent : EventVSMBase {
    constructor()

    constructor(scanTypes: ScanTypes) : this() {
        data.put("scanType", scanTypes.name)
        data.put("scanRequestTime", System.currentTimeMillis())
    }

    fun setEnableProgressBooster(enable: Boolean) {
        data.put(REQ_USE_HYPED_PROGRESS_BOOSTER, enable)
    }

    companion object {
        const val REQ_USE_HYPED_PROGRESS_BOOSTER = "use_hyped_progress_booster"
    }
}
