/*
 * Threat-detected event; the boolean constructor records whether the detection came from a
 * real-time scan, and the no-argument constructor does not set it.
 */
package com.zenrivio.vsm.events

import com.zenrivio.vsm.events.base.EventVSMScanWithThreatsBaseEvent

class EventVSMOnThreatDetected : EventVSMScanWithThreatsBaseEvent {
    constructor() : super()

    constructor(isFromRTSScan: Boolean){
        setFromRTSScan(isFromRTSScan)
    }
}
