package com.zenrivio.vsm.ui.events

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

class EventVSMScheduleCancel(): Event() {
    /**
     * Method called to cancel scheduled scans.
     * @param taskBy: TaskBy: specify which criteria the caller wants job to be cancelled.
     * @param byData: String: data required to cancel
     */
    constructor(taskBy: TaskBy, byData: String) : this() {
        // Logs before storing; the enum is stored by name so TaskBy.getTaskBy can read it back.
        McLog.d("EventVSMScheduleCancel", "Cancelling Schedule scan by$taskBy for $byData")
        data.put("taskBy", taskBy.name)
        data.put("taskByData", byData)
    }
}
