/*
 * Start event for a real-time scan, optionally tagged with the scanned content type.
 */
package com.zenrivio.vsm.events

import com.zenrivio.sdk.vsm.scan.VSMContentType

class EventVSMOnRTSScanStarted : EventVSMOnRTSBaseEvent {

    constructor() : super()

    constructor(contentType: VSMContentType) {
        setContentType(contentType)
    }

}
