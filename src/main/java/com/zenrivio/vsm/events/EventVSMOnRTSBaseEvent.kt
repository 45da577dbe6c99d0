/*
 * Base class for real-time scan events; subclasses record the scanned content type as its enum
 * constant name under content_type.
 */
package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.Event
import com.zenrivio.sdk.vsm.scan.VSMContentType

open class EventVSMOnRTSBaseEvent: Event() {
    protected fun setContentType(contentType: VSMContentType) {
        data.put(KEY_CONTENT_TYPE, contentType.name)
    }

    companion object {
        const val KEY_CONTENT_TYPE = "content_type"
    }
}
