/*
 * Event for a real-time scan that found an item clean, carrying the scanned object, its content
 * type and its display name.
 */
package com.zenrivio.vsm.events

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.scan.VSMContentType

class EventVSMOnRTSOnOnClean :EventVSMOnRTSBaseEvent {
    constructor() : super()

    /**
     * Logs the inputs before storing them, and passes the content type through the base setter so
     * it lands under the shared content_type key.
     */
    constructor (scannedObject: String, contentType: VSMContentType, displayName: String) {
        McLog.d("EventVSMOnRTSOnOnClean", "Event created with obj:${scannedObject}, ct:${contentType}, name:${displayName}")
        data.put(KEY_SCANNED_OBJECT, scannedObject)
        setContentType(contentType)
        data.put(KEY_DISPLAY_NAME, displayName)
    }

    companion object {
        const val KEY_SCANNED_OBJECT = "scanned_object"
        const val KEY_DISPLAY_NAME = "display_name"
    }
}
