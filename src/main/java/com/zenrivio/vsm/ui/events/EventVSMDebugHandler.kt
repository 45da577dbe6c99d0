/*
 * Event holding two independent flags, one to start a separate detection log and one to toggle it.
 * The two-argument constructor always writes both, under the keys held in the companion object.
 */
package com.zenrivio.vsm.ui.events

import com.android.mcafee.eventsbus.Event

class EventVSMDebugHandler() : Event() {
    companion object {
        const val REQ_START_VSM_SEPARATE_DETECTION_LOG = "start_separate_detection_log"
        const val REQ_TOGGLE_VSM_SEPARATE_DETECTION_LOG = "toggle_separate_detection_log"
    }

    constructor(startVSMSeparateDetectionLog: Boolean, toggleVSMSeparateDetectionLog: Boolean) : this() {
        data.put(REQ_START_VSM_SEPARATE_DETECTION_LOG, startVSMSeparateDetectionLog)
        data.put(REQ_TOGGLE_VSM_SEPARATE_DETECTION_LOG, toggleVSMSeparateDetectionLog)
    }
}
