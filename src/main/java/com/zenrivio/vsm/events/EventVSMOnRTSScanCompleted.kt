/*
 * Completion event for a real-time scan; every instance is marked as coming from RTS, and the
 * content type is optional.
 */
package com.zenrivio.vsm.events

import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.vsm.events.base.EventVSMScanWithThreatsBaseEvent

class EventVSMOnRTSScanCompleted: EventVSMScanWithThreatsBaseEvent {
    constructor() : super() {
        setFromRTSScan(true)
    }

    /**
     * Runs the no-argument constructor first, so the RTS flag is set before the content type name
     * is written under the same key that EventVSMOnRTSBaseEvent uses.
     */
    constructor(contentType: VSMContentType) : this(){
        data.put(EventVSMOnRTSBaseEvent.KEY_CONTENT_TYPE, contentType.name)
    }
}
