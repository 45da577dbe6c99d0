/*
 * Builds a bus event whose data holds the scan name (default "AV_SCAN") plus the device and app
 * threat lists under fixed keys.
 */
package com.zenrivio.scan.events

import com.android.mcafee.eventsbus.Event

class EventSendScanReportSMBState : Event {
    constructor() : super()
    constructor(
        name: String = "AV_SCAN",
        threats: List<String>,
        appThreats: List<String>
    ) : this(
    ) {
        this.data.put("name", name)
        this.data.put("threats", threats)
        this.data.put("app_threats", appThreats)
    }
}
