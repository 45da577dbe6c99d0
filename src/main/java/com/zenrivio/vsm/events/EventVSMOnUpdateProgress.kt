/*
 * Progress event for a running VSM update; setProgress stores the float value under the progress
 * key.
 */
package com.zenrivio.vsm.events

import com.zenrivio.vsm.events.base.EventVSMScanBaseEvent

class EventVSMOnUpdateProgress : EventVSMScanBaseEvent() {
    fun setProgress(progress:Float) {
        data.put(PROGRESS, progress)
    }

    companion object {
        const val PROGRESS = "progress"
    }
}
